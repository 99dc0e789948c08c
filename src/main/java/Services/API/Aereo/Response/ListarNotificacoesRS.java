/*
 * Notification list response; the constructor starts Notificacoes as an empty ArrayList instead of
 * null.
 */
package Services.API.Aereo.Response;

import Services.API.Aereo.Classes.NotificacaoItem;

import java.util.ArrayList;
import java.util.List;

public class ListarNotificacoesRS extends DefaultResponse {
    public List<NotificacaoItem> Notificacoes;

    public ListarNotificacoesRS(){
        Notificacoes = new ArrayList<NotificacaoItem>();
    }
}
