/*
 * Login record for the Seguro services: credentials, point of sale, push and Google identifiers,
 * and an Identificacao. The full constructor writes three permission flags into the given
 * Identificacao before storing it, so the caller's object is changed. toString masks the password.
 * ClonarIdentificadcaoAereo replaces the Identificacao with a new one built from an Aereo-package
 * Identificacao.
 */
package Services.API.Seguro.Classes;

public class AutenticacaoUsuario {
    private int id;
    private String Login;
    private String Senha;
    private String PontoDeVenda;
    private String PushNotificationID;
    private String GoogleID;
    private Identificacao Identificacao;

    /**
     * Leaves all references null and id at 0, for code that fills the fields through the setters.
     */
    public AutenticacaoUsuario() {
        // contrutor padrão
    }

    /**
     * The three flags are written only when identificacao is non-null; with null they are dropped
     * and Identificacao stays null.
     */
    public AutenticacaoUsuario(String login, String senha, String pontoDeVenda, boolean permitirAlterarUnidade,
                               boolean permitirAlterarAgencia, boolean permitirAlterarCliente, Identificacao identificacao) {


        setLogin(login);
        setSenha(senha);
        setPontoDeVenda(pontoDeVenda);
        if (identificacao != null) {
            identificacao.PermiteAlterarUnidade = permitirAlterarUnidade;
            identificacao.PermiteAlterarAgencia = permitirAlterarAgencia;
            identificacao.PermiteAlterarCliente = permitirAlterarCliente;
        }

        setIdentificacao(identificacao);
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

    public String getPushNotificationID() {
        return PushNotificationID;
    }

    public String getGoogleID() {
        return GoogleID;
    }

    public void setSenha(String senha) {
        Senha = senha;
    }

    public String getPontoDeVenda() {
        return PontoDeVenda;
    }

    /**
     * Esse método define o identificador para o ponto de venda onde o comprador está efetuando o
     * seu pedido.
     *
     * @param pontoDeVenda - Identificador para ponto de venda
     */
    public void setPontoDeVenda(String pontoDeVenda) {
        PontoDeVenda = pontoDeVenda;
    }

    public void setPushNotificationID(String pushNotificationID) {
        PushNotificationID = pushNotificationID;
    }

    public void setGoogleID(String googleID) {
        GoogleID = googleID;
    }

    @Override
    public String toString() {
        // Senha is replaced by a fixed mask, so logging this object does not show the password;
        // id, login and point of sale are printed as they are.
        return "Usuario [id=" + getId() + ", login=" + Login + ", senha="
                + "****" + ", pontoDeVenda=" + PontoDeVenda + "]";
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Identificacao getIdentificacao() {
        return Identificacao;
    }

    public void setIdentificacao(Identificacao identificacao) {
        Identificacao = identificacao;
    }

    /**
     * Builds a fresh Identificacao and copies only Unidade, Agencia and Cliente; the earlier
     * Identificacao, with its permission flags, is discarded.
     */
    public void ClonarIdentificadcaoAereo(Services.API.Aereo.Classes.Identificacao identificacaoAereo) {
        Identificacao = new Identificacao();
        Identificacao.Unidade = identificacaoAereo.Unidade;
        Identificacao.Agencia = identificacaoAereo.Agencia;
        Identificacao.Cliente = identificacaoAereo.Cliente;
    }

}
