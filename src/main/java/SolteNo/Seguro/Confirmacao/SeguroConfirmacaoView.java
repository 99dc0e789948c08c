/*
 * Abstract base activity for the confirmation screen. Subclasses supply screen setup, event
 * wiring, a router and a per-passenger view.
 */
package SolteNo.Seguro.Confirmacao;

import SolteNo.General.GeneralActivity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public abstract class SeguroConfirmacaoView extends GeneralActivity implements SeguroConfirmacaoInterfaces.SeguroConfirmacaoViewInput, SeguroConfirmacaoInterfaces.SeguroConfirmacaoPresenterOutput {

    public SeguroConfirmacaoInterfaces.SeguroConfirmacaoViewOutput output;
    public SeguroConfirmacaoRouter router;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wiring runs before the subclass hooks, so output and router are already set when
        // InicializarTela and InicializarEventos run.
        SeguroConfirmacaoConfigurator.Configure(this, createRouter());
        InicializarTela();
        InicializarEventos();

    }

    public abstract void InicializarEventos();

    public abstract void InicializarTela();

    public abstract SeguroConfirmacaoRouter createRouter();

    protected abstract View getPaxViewHolder(ViewGroup parent);


}
