/*
 * Holds one insured person's identity, birth data, identity document and address for an insurance
 * request. Most fields can only be written through setters. Only Nome, Nascimento and Documento
 * can be read back, so any code that inspects an insured person after building it works from those
 * three alone.
 */
package Services.API.Seguro.Classes;

/**
 * One insured person in Parametros.segurados. Nascimento is the text typed as dd/MM/yyyy.
 */
public class Segurados {

    private int I;

    private int Id;

    private String Nome;

    private String Sobrenome;

    private String Sexo;

    private String Nascimento;

    private int Idade;

    private Documento Documento;

    private String Cep;

    private String Endereco;

    private String Cidade;

    private String Estado;

    private String Telefone;

    private String Email;

    public void setI (int I)
    {
        this.I = I;
    }

    public void setId (int Id)
    {
        this.Id = Id;
    }

    public String getNome ()
    {
        return Nome;
    }

    public void setNome (String Nome)
    {
        this.Nome = Nome;
    }

    public void setSobrenome (String Sobrenome)
    {
        this.Sobrenome = Sobrenome;
    }

    public void setSexo (String Sexo)
    {
        this.Sexo = Sexo;
    }

    public String getNascimento ()
    {
        return Nascimento;
    }

    public void setNascimento (String Nascimento)
    {
        this.Nascimento = Nascimento;
    }

    /**
     * Idade is stored as given. Nothing here derives it from Nascimento, so the caller must keep
     * the age and the typed birth date consistent.
     */
    public void setIdade (int Idade)
    {
        this.Idade = Idade;
    }

    public Documento getDocumento ()
    {
        return Documento;
    }

    /**
     * Only the reference is stored, so changes made later to the Documento passed here, or to the
     * one returned by getDocumento, show up in this insured person.
     */
    public void setDocumento (Documento Documento)
    {
        this.Documento = Documento;
    }

    public void setCep (String Cep)
    {
        this.Cep = Cep;
    }

    public void setEndereco (String Endereco)
    {
        this.Endereco = Endereco;
    }

    public void setCidade (String Cidade)
    {
        this.Cidade = Cidade;
    }

    public void setEstado (String Estado)
    {
        this.Estado = Estado;
    }

    public void setTelefone (String Telefone)
    {
        this.Telefone = Telefone;
    }

    public void setEmail (String Email)
    {
        this.Email = Email;
    }
}
