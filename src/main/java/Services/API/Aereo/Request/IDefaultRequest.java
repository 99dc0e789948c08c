/*
 * Contract for IndependenteDeSessaoAerea plus a readable and writable token string.
 */
package Services.API.Aereo.Request;

public interface IDefaultRequest
{
    public boolean IndependenteDeSessaoAerea();

    public String getToken();

    public void setToken(String token);
}
