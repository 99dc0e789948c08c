/*
 * Runs the availability search for the waiting screen. It builds the request from the
 * PesquisaAerea it was given, hands it to AguardeWorker, and routes the outcome to output. A
 * missing response, or one carrying an exception, goes back as an error message. A good response
 * is passed on together with the original search. Callbacks check output first, so results that
 * arrive after onDestroy are dropped.
 */
package SolteNo.Aereo.AguardePesquisa;

import Models.PesquisaAerea;

import SolteNo.General.GeneralInteractor;

import Services.API.Aereo.Request.IDefaultRequest;
import Services.API.Aereo.Response.DisponibilidadeRS;
import Services.API.IHttpRequester;
import Services.IEnviroment;

public class AguardeInteractor extends GeneralInteractor implements AguardeInterfaces.AguardeInteractorInput, AguardeInterfaces.AguardeViewOutput {
    /**
     * The caller must set this before efetuarPesquisa. onDestroy clears it.
     */
    public AguardeInterfaces.AguardeInteractorOutput output;
    private AguardeWorker worker;
    public PesquisaAerea pesquisa;

    public AguardeInteractor(IEnviroment iEnviroment, PesquisaAerea pesquisa) {
        super(iEnviroment);
        this.pesquisa = pesquisa;
        this.worker = new AguardeWorker(iEnviroment);
    }

    @Override
    public void efetuarPesquisa() {
        worker.efetuarPesquisa(
            pesquisa.recuperarDadosDePesquisa(),
            new IHttpRequester.ConcluirCom<DisponibilidadeRS>() {
                // Message used when the response is null or the request completes with an error.
                private final String msgErro = "Não foi possível recuperar o resultado para a pesquisa!";

                @Override
                public void AoConcluir(DisponibilidadeRS rs) {
                    // The callback can arrive after onDestroy has cleared output, and the result
                    // is then ignored.
                    if (output == null)
                        return;
                    if (rs != null) {
                        // A response object can carry an exception, and its message is shown
                        // instead of the generic text.
                        if (rs.Exception != null)
                            output.retornarParaPesquisaComErros(rs.Exception.getMessage());
                        else
                            output.prosseguirParaExibicaoDeDisponibilidade(pesquisa, rs);
                    } else
                        output.retornarParaPesquisaComErros(msgErro);
                }

                @Override
                public void AoConcluirComErro(IDefaultRequest request) {
                    if (output == null)
                        return;
                    output.retornarParaPesquisaComErros(msgErro);
                }
            }
        );
    }

    @Override
    public void onDestroy() {
        // output must still be set here. The teardown is forwarded before the reference is
        // dropped, so later callbacks see null and return early.
        output.onDestroy();
        output =  null;
    }
}
