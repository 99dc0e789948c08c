/*
 * An Opcao with an extra Corporativa flag that stays null until assigned.
 */
package Services.API.Aereo.Classes;

public class OpcaoAgencia extends Opcao {
    public Boolean Corporativa;
    public OpcaoAgencia(){
        super();
    }
}
