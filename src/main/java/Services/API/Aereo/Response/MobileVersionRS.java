/*
 * App version record with an active flag, numeric version, URL and platform code.
 */
package Services.API.Aereo.Response;

public class MobileVersionRS extends DefaultResponse {
    public boolean Ativo;
    public int Id;
    public double Versao;
    public String Url;
    public int Plataforma;
}
