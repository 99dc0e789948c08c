/*
 * Chosen payment: form code, currency and amount, plus card brands and bank options.
 */
package Services.API.Seguro.Classes;

import java.util.List;

public class FormaDePagamentoSelecionada {
    public List<BandeiraCartao> BandeirasCartao;
    public List<OpcaoBancaria> OpcoesBancarias;
    public int Forma;
    public String Moeda;
    public float Valor;
}
