/*
 * Base screen for an opened ticket reservation. On creation it configures itself, lets the
 * subclass build its views, then asks output to load the reservation. FillInfosList and BindTela
 * both read the reservation back through output.getETicketsAbrir(). Only its first ticket decides
 * the status, the locator and whether the cancel and receipt buttons show. Cancel clicks go to
 * output, main-screen clicks to the router and receipt clicks to the subclass, and an OK result
 * for request code 1 closes the screen.
 */
package SolteNo.ETicketsAbrir;

import Helpers.FormatHelper;

import SolteNo.General.GeneralActivity;

import Services.API.Aereo.Classes.Bilhete;
import Services.API.Aereo.Classes.Reserva;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public abstract class ETicketsAbrirView extends GeneralActivity
        implements ETicketsAbrirInterfaces.ETicketsAbrirViewInput, ETicketsAbrirInterfaces.ETicketsAbrirPresenterOutput {

    /**
     * Assigned from outside this class; onCreate dereferences it right after the configurator
     * call, so it must be set by then.
     */
    public ETicketsAbrirInterfaces.ETicketsAbrirViewOutput output;

    public LinearLayout linearPaiValores;

    public TextView Criacao, Localizador, Agencia, Unidade, Usuario, Sistema, Status, tituloPrazo, Prazo;

    public ListView listViewPassageiros;
    public Button EmitirReserva, MenuInicial, CancelarReserva, EnviarComprovante;

    public ETicketsAbrirPassageirosAdapter adapterListagemPassageiros;

    public ETicketsAbrirRouter router;

    /**
     * Called inside onCreate before InicializarTela, so an implementation cannot rely on any view
     * existing yet.
     */
    public abstract ETicketsAbrirRouter createRouter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ETicketsAbrirConfigurator.Configure(this, createRouter());
        InicializarTela();
        output.recoveryETicketsAbrir();
    }

    public abstract void InicializarTela();

    public abstract void FillValoresList();

    /**
     * Assumes the reservation, its agency, user and ticket list are present. With an empty ticket
     * list the status and locator views keep their previous text and the buttons stay visible.
     */
    public void FillInfosList() {
        Reserva res = this.output.getETicketsAbrir();
        this.Unidade.setText(res.Agencia.Unidade);
        this.Agencia.setText(res.Agencia.Nome);
        this.Usuario.setText(res.Usuario.Nome);
        this.Sistema.setText(res.Sistema);

        if (res.Bilhetes.size() > 0) {
            Bilhete bilhete = res.Bilhetes.get(0);
            this.Status.setText(bilhete.Status);

            this.Localizador.setText(bilhete.Numero);

            // A cancelled first ticket hides both cancel controls and the receipt button, matching
            // the check in BindTela.
            if (bilhete.Status.equals("Cancelada")) {
                CancelarReserva.setVisibility(View.GONE);
                atribuirVisibilidadeBotaoCancelar(View.GONE);
                EnviarComprovante.setVisibility(View.GONE);
            }
        }

        this.Criacao.setText(FormatHelper.FormatDateToShortDateString(res.DataCriacao));
    }

    public abstract void FillVoosList();

    @Override
    public abstract void FillPassageirosList();

    protected abstract void EnviarComprovante();

    @Override
    public void prosseguirParaTelaCancelarETickets(Reserva reserva) {
        this.router.prosseguirParaCancelarEticket(this, reserva);
    }

    public abstract void atribuirVisibilidadeBotaoCancelar(int Visibilidade);

    public void BindTela() {
        CancelarReserva.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                output.CancelarETicketsAbrir();
            }
        });

        MenuInicial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                router.prosseguirParaTelaPrincipal(ETicketsAbrirView.this);
            }
        });

        Reserva res = this.output.getETicketsAbrir();

        // Any missing piece counts as not cancellable; putting the constant first in equals also
        // tolerates a null status.
        if (res == null || res.Bilhetes == null || res.Bilhetes.size() == 0 || "Cancelada".equals(res.Bilhetes.get(0).Status)) {
            CancelarReserva.setVisibility(View.GONE);
            atribuirVisibilidadeBotaoCancelar(View.GONE);
        }
        // The receipt listener is only attached when the subclass has assigned this button.
        if (EnviarComprovante != null)
            EnviarComprovante.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    EnviarComprovante();
                }
            });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 1 closes this screen; any other code or result leaves
        // it open.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }
}
