package Services.API.Seguro.Classes;

/**
 * Document of an insured person. Tipo: 1 CPF, 2 RNE, 3 RG, 4 Passaporte.
 */
public class Documento {

    private String Nome;

    private String Numero;

    private int Tipo;

    public void setNome (String Nome)
    {
        this.Nome = Nome;
    }

    public void setNumero (String Numero)
    {
        this.Numero = Numero;
    }

    public void setTipo (int Tipo)
    {
        this.Tipo = Tipo;
    }
}
