/*
 * Abstract base for the reservation screen. In onCreate, ReservaConfigurator runs first, then the
 * subclass builds the screen, then the output is asked to recover the reservation confirmations.
 * User actions and presenter callbacks go to the router, which opens the e-ticket, cancellation,
 * issuance and seat screens. Results from those screens come back in onActivityResult. Subclasses
 * supply the router, the screen setup and the list filling, and must assign the widget fields
 * before BindTela uses them.
 */
package SolteNo.Reserva;

import SolteNo.Emitir.EmitirIntentResult;
import SolteNo.General.GeneralActivity;

import Services.API.Aereo.Classes.Bilhete;
import Services.API.Aereo.Classes.Reserva;
import Services.API.Aereo.Response.IniciarEmissaoRS;
import Services.API.Aereo.Response.MarcarAssentosRS;
import Services.API.Aereo.Response.ObterMapaDeAssentosRS;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

public abstract class ReservaView extends GeneralActivity implements ReservaInterfaces.ReservaViewInput, ReservaInterfaces.ReservaPresenterOutput, ReservaLayoutAdapter.ReservaLayoutDelegate, ReservaPassageirosAdapter.ReservaPassageirosDelegate {

    //region Fields
    public Button MenuInicial;
    public Button CancelarReserva;
    public Button EmitirReserva;
    public TextView Localizador;
    public TextView Criacao;
    public TextView Prazo;
    public TextView tituloPrazo;
    public TextView Unidade;
    public TextView Agencia;
    public TextView Usuario;
    public ListView listViewPassageiros;

    public ReservaInterfaces.ReservaViewOutput output;
    public ReservaPassageirosAdapter adapterListagemPassageiros;
    public ReservaRouter router;
    //endregion

    //region Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the screen is built and before output is used on the next lines, so whatever
        // it wires up is in place for both.
        ReservaConfigurator.Configure(this, createRouter());
        InicializarTela();
        output.recoveryConfirmacaoReservas();
    }
    //endregion

    //region Instance
    protected abstract ReservaRouter createRouter();
    public abstract void InicializarTela();
    @Override
    public abstract void FillInfosList();
    @Override
    public abstract void InfosList(MarcarAssentosRS assentos);
    //endregion

    //region Supers
    public void BindTela(){
        // BindTela is not called in this class: a subclass calls it once MenuInicial is assigned,
        // otherwise setOnClickListener fails on null.
        MenuInicial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ReservaView.this is needed because a plain this here would be the anonymous
                // listener, not the activity.
                router.prosseguirParaTelaPrincipal(ReservaView.this);
            }
        });
    }

    //endregion

    //region Output
    @Override
    public void prosseguirParaTelaETicket(Reserva reserva) {
        router.prosseguirParaTelaETicket(this, reserva);
    }

    @Override
    public void prosseguirParaTelaCancelarReserva(Reserva reserva) {
        router.prosseguirParaCancelarReserva(this, reserva);
    }

    @Override
    public void prosseguirParaEmissao(IniciarEmissaoRS configuracoesEmissao, String sistema) {
        router.prosseguirParaEmitirReserva(this, configuracoesEmissao, sistema);
    }

    @Override
    public void prosseguirParaMapaDeAssento(ObterMapaDeAssentosRS rs) {
        // The seat map screen loads the map itself from the reservation, as from the card's seat
        // button; this screen's first reservation is the one opened.
        ReservaLayoutMarcarAssento(output.getConfirmacaoReservas().get(0));
    }

    //endregion

    //region IntentResult
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 1: cancelamento, 2: emissão, 4: marcação de assentos
        if (requestCode == 1) {
            // A successful cancellation also closes this screen; any other result leaves it open.
            if(resultCode == RESULT_OK) {
                finish();
            }
        } else if(requestCode == 2) {

            if(resultCode == RESULT_OK) {
                // EmitirIntentResult unpacks the issued tickets from the returned data. They are
                // forwarded to this screen's caller, marked as issued, before this screen closes.
                EmitirIntentResult result = new EmitirIntentResult(data);

                Intent returnIntent = ReservaIntentResult.Create(ReservaIntentResult.Status.Emitida, result.bilhetes);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        } else if (requestCode == 4 && data != null && data.hasExtra("Assentos")) {

            // Seat marking returns its response as a JSON string under the "Assentos" extra. It is
            // parsed back into MarcarAssentosRS and handed to the subclass's InfosList. Null data
            // or a missing extra is ignored.
            String strPassageiro = data.getStringExtra("Assentos");
            Gson gson = new Gson();

            MarcarAssentosRS assentos = gson.fromJson(strPassageiro, MarcarAssentosRS.class);

            InfosList(assentos);
        }
    }

    @Override
    public void ReservaPassageirosAbrirEticket(Bilhete bilhete) {
        // Only the number of the tapped ticket is passed to the output, not the Bilhete itself.
        output.prosseguirParaTelaETicket(bilhete.Numero);
    }
    //endregion
}
