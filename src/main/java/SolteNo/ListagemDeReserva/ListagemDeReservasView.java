/*
 * Abstract activity for the reservation list screen. Subclasses supply the layout setup, router,
 * filter adapter and table drawing, while this class wires widget events to the interactor and
 * handles results coming back. onCreate runs the configurator before InicializarTela. Every
 * onResume asks the interactor for the table, so the list is redrawn when the user returns to this
 * screen.
 */
package SolteNo.ListagemDeReserva;

import BaseComponents.BaseWheelView;

import Helpers.OrdenacaoHelper;

import SolteNo.General.GeneralActivity;
import SolteNo.Reserva.ReservaIntentResult;

import Services.API.Aereo.Classes.Reserva;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

public abstract class ListagemDeReservasView extends GeneralActivity implements ListagemDeReservasInterfaces.IListagemDeReservasViewInput, ListagemDeReservasInterfaces.IListagemDeReservasPresenterOutput, ListagemDeReservasFiltrosAdapter.ListagemDeReservasFiltroDelegate
{
    public ListagemDeReservasInterfaces.IListagemDeReservasViewOutput output;
    public ListagemDeReservaRouter router;
    public ListView listView;
    public ListagemDeReservasAdapter adapt;
    public Switch apenasMinhas;
    public ScrollView scrollview;
    public ImageButton filtrarLocPassBtn;
    public EditText filtrarLocPass;
    public Button botaoOrdenar;
    public Button botaoFiltrar;
    public Button botaoLimparFiltros;
    public int menuVoltar;
    public ListagemDeReservasFiltrosAdapter filtrosAdapter;
    public Dialog dialogFiltros;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before InicializarTela and onResume, since those use output and router.
        ListagemDeReservasConfigurator.Configure(this, createRouter());
        InicializarTela();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every return to the screen, so a held list is redrawn and an empty one is
        // fetched again.
        output.recuperarTableReservas();
    }

    protected abstract void InicializarTela();

    protected abstract ListagemDeReservaRouter createRouter();

    protected abstract ListagemDeReservasFiltrosAdapter createFiltrosAdapter();

    /**
     * The widget fields must be assigned before this runs, since it registers a listener on each
     * of them.
     */
    public void BindTela()
    {
        apenasMinhas.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle refetches at once with the new flag.
                output.selecionarSomenteMinhas(isChecked);
            }
        });

        filtrarLocPass.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String Pass = v.getText().toString().trim();
                boolean handled = false;

                // Blank or whitespace-only text is ignored; returning false leaves the editor
                // action unconsumed.
                if (!Pass.isEmpty()) {
                    output.selecionarLocalizadorPassageiro(Pass);
                }

                return handled;

            }
        });

        filtrarLocPassBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the editor action, this text is neither trimmed nor checked for being
                // empty before the search.
                output.selecionarLocalizadorPassageiro(filtrarLocPass.getText().toString());
                output.recuperarLocalizadorPassageiro();

            }
        });

        botaoOrdenar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                exibirOrdenacao(output.recuperarOrdenacao(), new ListagemDeReservasView.ISelecaoDeOrdenacao() {
                    @Override
                    public void AoSelecionar(int opcao) {
                        // indexOf in exibirOrdenacao yields -1 when the wheel item is not in the
                        // list, so nothing changes then.
                        if (opcao > -1) {
                            output.selecionarOrdenacao(opcao);
                            output.executarOrdenacao();
                        }
                    }
                });

            }
        });

        botaoFiltrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exibirModalFiltros();
            }
        });

        botaoLimparFiltros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                output.LimparFiltros();
            }
        });
    }

    public void exibirModalFiltros()
    {
        // Builds the dialog once and reuses it, so filter choices persist between openings until
        // LimparFiltros drops both.
        if (filtrosAdapter == null)
        {
            filtrosAdapter = createFiltrosAdapter();
            dialogFiltros = new Dialog(this);
            dialogFiltros.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogFiltros.setContentView(filtrosAdapter.getView());
        }

        dialogFiltros.show();
    }

    @Override
    public abstract void listarTableReservas();

    @Override
    public void prosseguirParaTelaReserva(Reserva reserva)
    {
        router.prosseguirParaAbrirRserva(this, reserva);
    }


    @Override
    public void setarLocalizadorPassageiros(String lp){

    }

    @Override
    public void atualizarTableReservas()
    {
        adapt.notifyDataSetChanged();
    }

    @Override
    public void onDestroy()
    {
        output.onDestroy();
        output = null;
        super.onDestroy();
    }

    public void exibirOrdenacao(OrdenacaoHelper.OrdenacaoListagemDeReservas ordenacao, final ISelecaoDeOrdenacao delegate)
    {

        View outterView = generalView().createWheelView(this);
        final BaseWheelView wheelView = generalView().getWheelView(outterView);

        wheelView.setOffset(2);
        wheelView.setItems(OrdenacaoHelper.OrdenacaoListagemDeReservas.getValues());
        // indexOf gives -1 for a null or unknown ordering, and then no row is preselected.
        int selectedIndex = OrdenacaoHelper.OrdenacaoListagemDeReservas.getValues().indexOf(ordenacao);
        if (selectedIndex > -1) {
            wheelView.setSeletion(selectedIndex);
        }

        final AlertDialog modal = new AlertDialog.Builder(this)
                .setTitle(String.format("Selecione uma ordenação"))
                .setView(outterView)
                .create();

        modal.setButton(DialogInterface.BUTTON_POSITIVE, "Selecionar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Reports the index of the wheel's current item in the same getValues list the
                // interactor indexes.
                delegate.AoSelecionar(OrdenacaoHelper.OrdenacaoListagemDeReservas.getValues().indexOf(wheelView.getSeletedItem()));

            }
        });

        modal.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only request code 1 with RESULT_OK is handled; an issued reservation passes the same
        // data back and closes this list too.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)
        {
            ReservaIntentResult result = new ReservaIntentResult(data);
            if (result.status == ReservaIntentResult.Status.Emitida)
            {
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    public void LimparFiltros()
    {
        filtrarLocPass.setText(""); //necessário, pois o LimparFiltros não limpa locPass
        // Forces exibirModalFiltros to build a fresh adapter and dialog, so the old filter choices
        // are not shown again.
        filtrosAdapter = null;
        dialogFiltros = null;
    }

    @Override
    public void FiltrosFechar(ListagemDeReservaFiltrosModel filtro)
    {
        // Called by the filter adapter; dialogFiltros must still exist here, and the refetch uses
        // the filters just stored.
        output.selecionarFiltros(filtro);
        dialogFiltros.dismiss();
        output.recuperarReservas();
    }

    /**
     * Callback for exibirOrdenacao, receiving the chosen index or -1.
     */
    public interface ISelecaoDeOrdenacao {
        void AoSelecionar(int opcao);
    }

}
