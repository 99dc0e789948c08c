/*
 * Response to a payment choice: session and success flags, an exception list and the
 * FormaDePagamentoSelecionada that was chosen.
 */
package Services.API.Seguro.Response;

import Services.API.Seguro.Classes.FormaDePagamentoSelecionada;

import java.util.List;

public class SelecionarFormaDePagamentoRS {
    public boolean SessaoExpirada;
    public List<String> Excecoes;
    public FormaDePagamentoSelecionada FormaSelecionada;
    public boolean Sucesso;
}
