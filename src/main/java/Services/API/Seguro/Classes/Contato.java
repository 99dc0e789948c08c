/*
 * Write-only holder for a purchase contact's name, e-mail and phone. The class has setters and no
 * getters, so nothing here reads the values back.
 */
package Services.API.Seguro.Classes;

/**
 * Purchase contact sent in Parametros.contato.
 */
public class Contato {

    private String Nome;

    private String Email;

    private String Telefone;

    public void setNome (String Nome)
    {
        this.Nome = Nome;
    }

    public void setEmail (String Email)
    {
        this.Email = Email;
    }

    public void setTelefone (String Telefone)
    {
        this.Telefone = Telefone;
    }
}
