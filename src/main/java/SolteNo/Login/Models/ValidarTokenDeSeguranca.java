/*
 * Wraps one token string in an inner Request object; createRequest supplies the enclosing instance
 * that the non-static inner class needs.
 */
package SolteNo.Login.Models;

public class ValidarTokenDeSeguranca {

    public ValidarTokenDeSeguranca() { super(); }

    public static Request createRequest(String token) {

        return new ValidarTokenDeSeguranca().new Request(token);
    }

    public class Request {

        public String Token;

        public Request(String token) {

            this.Token = token;
        }
    }

}
