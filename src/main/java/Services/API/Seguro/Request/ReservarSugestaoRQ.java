/*
 * Booking request built through setters: a Diferenciado flag, Parametros, a ChaveDeSeguranca
 * string, an int Id and a Pagamento, plus the token held by DefaultRequest. Unlike the other
 * requests, it keeps its fields private and overrides getToken and setToken. Both read and write
 * the inherited token field directly.
 */
package Services.API.Seguro.Request;

import Services.API.Seguro.Classes.Pagamento;
import Services.API.Seguro.Classes.Parametros;

public class ReservarSugestaoRQ extends DefaultRequest {
    private boolean Diferenciado;
    private Parametros Parametros;
    private String ChaveDeSeguranca;
    /**
     * A primitive int, so an unset Id is 0 rather than null.
     */
    private int Id;
    private Pagamento Pagamento;

    public boolean getDiferenciado ()
    {
        return Diferenciado;
    }

    public void setDiferenciado (boolean Diferenciado)
    {
        this.Diferenciado = Diferenciado;
    }

    public Parametros getParametros ()
    {
        return Parametros;
    }

    public void setParametros (Parametros Parametros)
    {
        this.Parametros = Parametros;
    }

    public String getChaveDeSeguranca ()
    {
        return ChaveDeSeguranca;
    }

    public void setChaveDeSeguranca (String ChaveDeSeguranca)
    {
        this.ChaveDeSeguranca = ChaveDeSeguranca;
    }

    /**
     * Reads the token field declared in DefaultRequest; this class adds no token of its own.
     */
    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public boolean IndependenteDeSessaoSeguro() {
        return false;
    }

    public int getId ()
    {
        return Id;
    }

    public void setId (int Id)
    {
        this.Id = Id;
    }

    public Pagamento getPagamento ()
    {
        return Pagamento;
    }

    public void setPagamento (Pagamento Pagamento)
    {
        this.Pagamento = Pagamento;
    }

    /**
     * Concatenates every field, token and ChaveDeSeguranca included. Parametros and Pagamento
     * print through their own toString.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [Diferenciado = "+Diferenciado+", Parametros = "+Parametros+", ChaveDeSeguranca = "+ChaveDeSeguranca+", token = "+token+", Id = "+Id+", Pagamento = "+Pagamento+"]";
    }
}
