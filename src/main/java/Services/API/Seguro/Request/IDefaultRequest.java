/*
 * Contract every request meets: a session-independence flag and token get/set.
 */
package Services.API.Seguro.Request;

public interface IDefaultRequest {
    public boolean IndependenteDeSessaoSeguro();
    public String getToken();
    public void setToken(String token);
}
