/*
 * A Realm model that stores the logged-in user's credentials and identification data as a single
 * record. The primary key Id always starts at 1 and has no setter, so saving with
 * copyToRealmOrUpdate replaces that one row rather than adding a new one. The second constructor
 * copies the fields from an AutenticacaoUsuario and its Identificacao. Repository reads the fields
 * back through the getters to rebuild the API-side user objects.
 */
package Services.Database;

import Services.API.Aereo.Classes.AutenticacaoUsuario;
import Services.API.Aereo.Classes.Identificacao;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class AutenticacaoEntity extends RealmObject {

    @PrimaryKey
    private int Id = 1;

    @Required
    private String Login;
    @Required
    private String Senha;

    private String PontoDeVenda;
    /**
     * The int fields default to 0 when no Identificacao is given, while the Boolean fields below
     * stay null.
     */
    private int Unidade;
    private int Agencia;
    private int Cliente;
    private String NomeUnidadeOperacional;
    private String NomeAgencia;
    private String NomeCliente;
    private String NomeUsuario;
    private Boolean PermiteAlterarUnidade;
    private Boolean PermiteAlterarAgencia;
    private Boolean PermiteAlterarCliente;
    private Boolean Atendente24horas;
    private String Senha24Horas;
    private Boolean UrlWS;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public AutenticacaoEntity() {
    }

    public AutenticacaoEntity(AutenticacaoUsuario auth) {
        this.setLogin(auth.getLogin());
        this.setSenha(auth.getSenha());
        this.setPontoDeVenda(auth.getPontoDeVenda());

        Identificacao ident = auth.getIdentificacao();
        // If the user has no Identificacao, only login, password and point of sale are filled in.
        if (ident != null) {
            this.setUnidade(ident.Unidade);
            this.setAgencia(ident.Agencia);
            this.setCliente(ident.Cliente);
            this.setNomeUnidadeOperacional(ident.NomeUnidadeOperacional);
            this.setNomeAgencia(ident.NomeAgencia);
            this.setNomeCliente(ident.NomeCliente);
            this.setNomeUsuario(ident.NomeUsuario);
            this.setPermiteAlterarUnidade(ident.PermiteAlterarUnidade);
            this.setPermiteAlterarAgencia(ident.PermiteAlterarAgencia);
            this.setPermiteAlterarCliente(ident.PermiteAlterarCliente);
            this.setAtendente24horas(ident.Atendente24horas);
            // UrlWS is never set here, so it stays null.
            this.setSenha24Horas(ident.Senha24Horas);
        }
    }

    /**
     * No matching setter exists, so the key cannot be changed after construction.
     */
    public int getId() {
        return Id;
    }

    public String getLogin() {
        return Login;
    }

    public void setLogin(String login) {
        Login = login;
    }

    public String getSenha() {
        return Senha;
    }

    public void setSenha(String senha) {
        Senha = senha;
    }

    public String getPontoDeVenda() {
        return PontoDeVenda;
    }

    public void setPontoDeVenda(String pontoDeVenda) {
        PontoDeVenda = pontoDeVenda;
    }

    public int getUnidade() {
        return Unidade;
    }

    public void setUnidade(int unidade) {
        Unidade = unidade;
    }

    public int getAgencia() {
        return Agencia;
    }

    public void setAgencia(int agencia) {
        Agencia = agencia;
    }

    public int getCliente() {
        return Cliente;
    }

    public void setCliente(int cliente) {
        Cliente = cliente;
    }

    public String getNomeUnidadeOperacional() {
        return NomeUnidadeOperacional;
    }

    public void setNomeUnidadeOperacional(String nomeUnidadeOperacional) {
        NomeUnidadeOperacional = nomeUnidadeOperacional;
    }

    public String getNomeAgencia() {
        return NomeAgencia;
    }

    public void setNomeAgencia(String nomeAgencia) {
        NomeAgencia = nomeAgencia;
    }

    public String getNomeCliente() {
        return NomeCliente;
    }

    public void setNomeCliente(String nomeCliente) {
        NomeCliente = nomeCliente;
    }

    public String getNomeUsuario() {
        return NomeUsuario;
    }

    public void setNomeUsuario(String nomeUsuario) {
        NomeUsuario = nomeUsuario;
    }

    public Boolean getPermiteAlterarUnidade() {
        return PermiteAlterarUnidade;
    }

    public void setPermiteAlterarUnidade(Boolean permiteAlterarUnidade) {
        PermiteAlterarUnidade = permiteAlterarUnidade;
    }

    public Boolean getPermiteAlterarAgencia() {
        return PermiteAlterarAgencia;
    }

    public void setPermiteAlterarAgencia(Boolean permiteAlterarAgencia) {
        PermiteAlterarAgencia = permiteAlterarAgencia;
    }

    public Boolean getPermiteAlterarCliente() {
        return PermiteAlterarCliente;
    }

    public void setPermiteAlterarCliente(Boolean permiteAlterarCliente) {
        PermiteAlterarCliente = permiteAlterarCliente;
    }

    public Boolean getAtendente24horas() {
        return Atendente24horas;
    }

    public void setAtendente24horas(Boolean atendente24horas) {
        Atendente24horas = atendente24horas;
    }

    public String getSenha24Horas() {
        return Senha24Horas;
    }

    public void setSenha24Horas(String senha24Horas) {
        Senha24Horas = senha24Horas;
    }
}
