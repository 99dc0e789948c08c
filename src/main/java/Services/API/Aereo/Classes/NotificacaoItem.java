/*
 * Plain notification record holding an id, title, message, sender and date, with no behaviour.
 */
package Services.API.Aereo.Classes;

import java.util.Date;

public class NotificacaoItem {
    public int Id;
    public String Titulo, Mensagem, Remetente;
    public Date Data;
    public NotificacaoItem(){

    }
}
