/*
 * Handles the answer to a seat-map request for a ReservaInteractor. Both completion paths first
 * hide the wait indicator through the interactor's output. A failure then shows an error message,
 * and a usable response is forwarded to the seat-map screen.
 */
package SolteNo.Reserva;

import Services.API.Aereo.Request.IDefaultRequest;
import Services.API.Aereo.Response.ObterMapaDeAssentosRS;
import Services.API.IHttpRequester;

class ObterMapaDeAssentosCallback implements IHttpRequester.ConcluirCom<ObterMapaDeAssentosRS> {

    private final ReservaInteractor interactor;

    ObterMapaDeAssentosCallback(ReservaInteractor interactor) {

        this.interactor = interactor;
        // This one fixed message is used both for a null response and for a transport failure in
        // AoConcluirComErro.
        this.msgErro = "Não foi possivel Mapear os assentos!";
    }

    private final String msgErro;

    @Override
    public void AoConcluir(ObterMapaDeAssentosRS rs) {
        this.interactor.output.ocultarAguarde();

        if(rs == null) {
            this.interactor.output.exibirMensagemDeErro(this.msgErro);
        } else
        if(rs.Exception != null && !rs.Exception.getMessage().isEmpty()) {
            this.interactor.output.exibirMensagemDeErro(rs.Exception.getMessage());
        } else {
            this.interactor.output.prosseguirParaMapaDeAssento(rs);
        }
    }

    @Override
    public void AoConcluirComErro(IDefaultRequest request) {
        this.interactor.output.ocultarAguarde();
        this.interactor.output.exibirMensagemDeErro(this.msgErro);
    }
}
