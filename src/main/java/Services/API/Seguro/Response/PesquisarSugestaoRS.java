/*
 * Search result bundling exceptions, a success flag, Conteudo, SeguroDisponibilidade and the
 * payment options in PesquisarSugestaoPagamentoRS.
 */
package Services.API.Seguro.Response;

import Services.API.Seguro.Classes.Conteudo;
import Services.API.Seguro.Classes.SeguroDisponibilidade;

import java.util.List;

public class PesquisarSugestaoRS {
    public List<String> Excecoes;
    public boolean Sucesso;
    public Conteudo conteudo;
    public SeguroDisponibilidade disponibilidade;
    public PesquisarSugestaoPagamentoRS pagamento;
}
