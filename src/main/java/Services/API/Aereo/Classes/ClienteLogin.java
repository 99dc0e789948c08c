/*
 * Plain holder of two public strings, Login and Senha, with no methods.
 */
package Services.API.Aereo.Classes;

public class ClienteLogin {
    public String Login;
    public String Senha;
}
