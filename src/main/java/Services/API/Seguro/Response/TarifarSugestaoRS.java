/*
 * Pricing response with success and session flags, exceptions, and the suggested product's title,
 * id, code, system number and maximum age for the normal rate.
 */
package Services.API.Seguro.Response;

import java.util.List;

public class TarifarSugestaoRS {
    public boolean sucesso;
    public boolean SessaoExpirada;
    public List<String> Excecoes;
    public String SeguroSugestaoTitulo;
    public int SeguroSugestaoId;
    public String SeguroSugestaoCodigoDoProduto;
    public int SeguroSugestaoSistema;
    public int SeguroSugestaoIdadeMaximaParaTarifaNormal;
}
