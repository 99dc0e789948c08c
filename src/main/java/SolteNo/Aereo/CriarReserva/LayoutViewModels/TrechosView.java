/*
 * Base view holder for one flight segment in the reservation screen. The constructor first has the
 * subclass create the layout and bind every public widget field, then copies each text value of
 * the given segment model into its matching widget. getView returns the root layout so a caller
 * can add it to a parent.
 */
package SolteNo.Aereo.CriarReserva.LayoutViewModels;

import SolteNo.Aereo.CriarReserva.CriarReservaModels;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class TrechosView {
    public LinearLayout view;
    public TextView segmento;
    public TextView passageiros;
    public TextView duracao;
    public TextView paradas;
    public TextView iataOrigem;
    public TextView cidadeOrigem;
    public TextView saidaOrigem;
    public TextView iataDestino;
    public TextView cidadeDestino;
    public TextView chegadaDestino;



    /**
     * InicializarTrechosView runs before any setText, so it must assign view and all ten
     * TextViews; any one left null throws here. Because it is called from the superclass
     * constructor, the subclass's own field initializers have not yet run at that point.
     */
    public TrechosView(Context context, CriarReservaModels.DetalhesTrecho trecho) {

        this.InicializarTrechosView(context);

        segmento.setText(trecho.trecho);
        passageiros.setText(trecho.passageiros);
        duracao.setText(trecho.duracao);
        paradas.setText(trecho.paradas);
        iataOrigem.setText(trecho.iataOrigem);
        cidadeOrigem.setText(trecho.cidadeOrigem);
        saidaOrigem.setText(trecho.saidaOrigem);
        iataDestino.setText(trecho.iataDestino);
        cidadeDestino.setText(trecho.cidadeDestino);
        chegadaDestino.setText(trecho.chegadaDestino);
    }

    public abstract void InicializarTrechosView(Context context);

    public LinearLayout getView(){
        return view;
    }
}
