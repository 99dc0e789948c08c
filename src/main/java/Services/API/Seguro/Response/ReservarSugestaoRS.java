/*
 * Booking response with private fields behind getters and setters: exception strings, an error
 * string, success and session-expired flags, and an array of ListReserva.
 */
package Services.API.Seguro.Response;

import Services.API.Seguro.Classes.ListReserva;

public class ReservarSugestaoRS {
    private String[] Excecoes;
    private String erro;
    private boolean sucesso;
    private boolean SessaoExpirada;
    /**
     * Stays null until it is set. getListReserva returns this array itself, not a copy.
     */
    private ListReserva[] ListReserva;

    public String[] getExcecoes ()
    {
        return Excecoes;
    }

    public void setExcecoes (String[] Excecoes)
    {
        this.Excecoes = Excecoes;
    }

    public String getErro ()
    {
        return erro;
    }

    public void setErro (String erro)
    {
        this.erro = erro;
    }

    public boolean getSucesso ()
    {
        return sucesso;
    }

    public void setSucesso (boolean sucesso)
    {
        this.sucesso = sucesso;
    }

    public boolean getSessaoExpirada ()
    {
        return SessaoExpirada;
    }

    public void setSessaoExpirada (boolean SessaoExpirada)
    {
        this.SessaoExpirada = SessaoExpirada;
    }

    public ListReserva[] getListReserva ()
    {
        return ListReserva;
    }

    public void setListReserva (ListReserva[] ListReserva)
    {
        this.ListReserva = ListReserva;
    }

    @Override
    public String toString()
    {
        // The arrays are concatenated with Java's default array toString, which prints the array
        // type and hash rather than the elements.
        return "ClassPojo [Excecoes = "+Excecoes+", erro = "+erro+", sucesso = "+sucesso+", SessaoExpirada = "+SessaoExpirada+", ListReserva = "+ListReserva+"]";
    }
}
