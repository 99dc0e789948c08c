/*
 * Builds the request objects for login, holding login, senha, pontoDeVenda and the automatica
 * flag. Request is an inner class, so createRequest first makes an enclosing Autenticacao to
 * construct it.
 */
package SolteNo.Login.Models;

public class Autenticacao {

    public Autenticacao() { super(); }

    public static Request createRequest(String login, String senha, String pontoDeVenda, Boolean automatica ) {

        // A throwaway outer instance is needed because Request is not static.
        return new Autenticacao().new Request(login, senha, pontoDeVenda, automatica);
    }

    public class Request {

        public String Login;
        public String Senha;
        public String PontoDeVenda;
        public Boolean Automatica;

        public Request(String login, String senha, String pontoDeVenda, Boolean automatica) {
            this.Login = login;
            this.Senha = senha;
            this.PontoDeVenda = pontoDeVenda;
            this.Automatica = automatica;
        }
    }
}
