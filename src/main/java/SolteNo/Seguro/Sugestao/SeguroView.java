/*
 * Abstract activity that shows an insurance offer and its benefits with yes and no buttons.
 * onCreate wires the screen through the configurator, lets the subclass bind widgets, attaches the
 * button handlers and then asks the subclass to display values. No closes the activity, and yes
 * passes the interactor's current offer to the router. The nested adapter fills one row per
 * benefit, using views the subclass creates.
 */
package SolteNo.Seguro.Sugestao;

import SolteNo.General.GeneralActivity;

import Services.API.Seguro.Classes.SeguroBeneficio;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public abstract class SeguroView extends GeneralActivity implements SeguroInterfaces.SeguroViewInput, SeguroInterfaces.SeguroPresenterOutput {

    public SeguroInterfaces.SeguroViewOutput output;
    public SeguroRouter router;

    protected ImageView imagemSeguradora;
    protected Button botaoNao;
    protected Button botaoSim;
    protected TextView valorSeguro;
    protected TextView nomeSeguro;

    protected ListView listaBeneficios;

    /**
     * Needs botaoNao and botaoSim to be assigned already, which is why onCreate calls this only
     * after InicializarTela.
     */
    void iniciarEventos() {
        botaoNao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SeguroView.this.finish();
            }
        });
        botaoSim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Reads the offer at click time, so a setSeguro call made after setup determines
               // what gets passed on.
               SeguroView.this.router.prosseguirParaCompraSeguro(SeguroView.this, SeguroView.this.output.getSeguro());
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because the adapter constructor and the yes handler both reach output,
        // which stays null until this call.
        SeguroConfigurator.Configure(this, createRouter());
        InicializarTela();
        this.iniciarEventos();
        this.exibirValores();
    }

    protected abstract void exibirValores();

    public abstract void InicializarTela();

    public abstract SeguroRouter createRouter();

    protected abstract TextView getTextViewValor(View view);

    protected abstract TextView getTextViewDescricao(View view);

    protected abstract View createBeneficioView(ViewGroup parent);

    protected abstract SeguroBeneficiosValoresAdapter createSeguroBeneficiosArrayAdapter();


    /**
     * Lists the benefits of the offer's first insurance entry. As an inner class, it reads the
     * activity's output when it is constructed.
     */
    protected class SeguroBeneficiosValoresAdapter extends ArrayAdapter<SeguroBeneficio> {

        private TextView descricao;
        private TextView valor;

        public SeguroBeneficiosValoresAdapter(Context context, int resource) {
            super(context, resource, output.getBeneficios());
        }

        @Nullable
        @Override
        public SeguroBeneficio getItem(int position) {
            return super.getItem(position);
        }

        @Override
        public int getCount() {
            return super.getCount();
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each row gets a fresh view from the subclass, so the descricao and valor fields end
            // up holding the widgets of the last row built.
            View view = createBeneficioView(parent);
            descricao = getTextViewDescricao(view);
            valor = getTextViewValor(view);
            SeguroBeneficio source = getItem(position);
            descricao.setText(source.Nome);
            valor.setText(source.Beneficio);
            return view;
        }
    }

}
