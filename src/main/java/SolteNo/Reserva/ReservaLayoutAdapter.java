/*
 * Builds the card for one reservation, with the constructor fixing the order of steps. First, the
 * subclass's InicializarAdapter must create convertView and assign every view field. Next, the
 * shared header fields are filled, and the subclass then fills passengers, flights and values.
 * Finally, the three buttons are wired to the delegate, and getView returns the finished card.
 */
package SolteNo.Reserva;

import Helpers.FormatHelper;

import Services.API.Aereo.Classes.Reserva;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ReservaLayoutAdapter {

    public View convertView;
    public TextView reservaUnidade;
    public TextView reservaAgencia;
    public TextView reservaUsuario;
    public TextView reservaLocalizador;
    public TextView reservaCriacao;
    public TextView reservaStatus;
    public TextView reservaSistema;

    public TextView reservaPrazo;
    public TextView reservaPrazoTitulo;

    public Button btnEmitir;
    public Button btnCancelar;
    public Button btnMarcarAssento;

    public LinearLayout linearVoos;
    public LinearLayout linearPaiValores;
    public LinearLayout linearValores;
    public LinearLayout linearPassageiros;

    /**
     * Receives the reservation behind each button press; it is assigned before the buttons are
     * bound.
     */
    public ReservaLayoutDelegate viewDelegate;

    public interface ReservaLayoutDelegate {

        void ReservaLayoutCancelar(Reserva reserva);

        void ReservaLayoutEmitir(Reserva reserva);

        void ReservaLayoutMarcarAssento(Reserva reserva);

    }

    /**
     * This runs from the superclass constructor, before any subclass field initialisers run, so
     * implementations cannot rely on their own instance fields being set.
     */
    public abstract void InicializarAdapter(Context context);

    public abstract void preencherPassageirosReserva(final Reserva reserva, Context context, ReservaPassageirosAdapter.ReservaPassageirosDelegate delegate);

    public abstract void preencherVoosReserva(final Reserva reserva, Context context);

    public abstract void preencherValoresReserva(final Reserva reserva, Context context);

    public ReservaLayoutAdapter(Context context, final Reserva reserva, ReservaLayoutDelegate delegate, ReservaPassageirosAdapter.ReservaPassageirosDelegate delegatePassageiro) {

        this.viewDelegate = delegate;

        InicializarAdapter(context);

        preencherInformacoesReserva(reserva);

        preencherPassageirosReserva(reserva, context, delegatePassageiro);

        preencherVoosReserva(reserva, context);

        preencherValoresReserva(reserva, context);

        bindBotoes(reserva);

    }

    /**
     * Each listener captures the reservation passed to the constructor, so a press reports the
     * reservation this card was built for.
     */
    private void bindBotoes(final Reserva reserva){

        btnEmitir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewDelegate.ReservaLayoutEmitir(reserva);
            }
        });

        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewDelegate.ReservaLayoutCancelar(reserva);
            }
        });

        btnMarcarAssento.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewDelegate.ReservaLayoutMarcarAssento(reserva);
            }
        });

    }

    /**
     * Fills the header texts and hides the controls the reservation does not allow. Without
     * PermiteEmitir, the deadline value, its title and the emit button are hidden. Without
     * PermiteCancelar, the cancel button is hidden. The seat button is not hidden by this method.
     */
    private void preencherInformacoesReserva(final Reserva reserva) {

        reservaUnidade.setText(reserva.Agencia.Unidade);
        reservaAgencia.setText(reserva.Agencia.Nome);
        reservaUsuario.setText(reserva.Usuario.Nome);
        reservaLocalizador.setText(reserva.Localizador);
        reservaCriacao.setText(FormatHelper.FormatDateHourToLongString(reserva.DataCriacao));
        reservaStatus.setText(reserva.Status);
        reservaSistema.setText(reserva.Sistema);

        if(reserva.PermiteEmitir) {
            reservaPrazo.setText(FormatHelper.FormatDateHourToLongString(reserva.PrazoEmissao));
        } else {
            reservaPrazo.setVisibility(View.GONE);
            reservaPrazoTitulo.setVisibility(View.GONE);
        }

        if(!reserva.PermiteCancelar){
            btnCancelar.setVisibility(View.GONE);
        }
        if(!reserva.PermiteEmitir){
            btnEmitir.setVisibility(View.GONE);
        }
    }



     /**
      * Returns whatever InicializarAdapter assigned to convertView.
      */
     public View getView() {
        return convertView;
    }
}
