/*
 * Base screen for the e-ticket list. User actions go to output: searching by passenger e-ticket,
 * the "only mine" switch, the sort wheel, the filter dialog and clearing filters. Table refreshes
 * and navigation come back to this activity. onCreate runs ETicketsConfigurator with the
 * subclass's router before the subclass builds its widgets in InicializarTela. onResume asks
 * output for the table each time the screen returns to the foreground. The filter dialog is built
 * lazily, reused between openings and discarded by LimparFiltros.
 */
package SolteNo.ETickets;

import BaseComponents.BaseWheelView;

import Helpers.OrdenacaoHelper;
import Helpers.PeriodoHelper;

import Models.PeriodoItem;

import SolteNo.General.GeneralActivity;

import Services.API.Aereo.Classes.Reserva;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.List;

public abstract class ETicketsView extends GeneralActivity implements ETicketsInterfaces.ETicketsViewInput, ETicketsInterfaces.ETicketsPresenterOutput, ETicketsFiltrosAdapter.ETicketsFiltroDelegate
{
    public ETicketsInterfaces.ETicketsViewOutput output;
    public ETicketsRouter router;

    public PeriodoHelper periodoHelper = new PeriodoHelper();
    public List<PeriodoItem> periodoItems;

    public ETicketsFiltrosAdapter filtrosAdapter;
    public Dialog dialogFiltros;

    public Button botaoFiltrar;
    public Button botaoOrdenar;

    public TableLayout tableLayout;
    public ListView listView;
    public ScrollView scrollview;

    public EditText filtrarETicketPass;
    public ETicketsTableAdapter adapt;

    public ImageButton filtrarETicketPassBtn;
    public Button botaoLimparFiltros;

    public Switch apenasMinhas;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The configurator runs before InicializarTela, so whatever it wires is in place before
        // the subclass builds and binds the screen.
        ETicketsConfigurator.Configure(this, this.createRouter());
        InicializarTela();
    }

    protected abstract ETicketsRouter createRouter();

    public abstract void InicializarTela();

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on first display and on every return to this activity, so the list is reloaded
        // after coming back from an opened e-ticket.
        output.recuperarTableEtickets();
    }

    public abstract void listarTableEtickets();

    public void atualizarTableEtickets()
    {
        // Only redraws from the adapter's current data; nothing is fetched here.
        adapt.notifyDataSetChanged();
    }

    @Override
    public void prosseguirParaTelaETicketsAbrir(Reserva reserva)
    {
        this.router.prosseguirParaAbrirETicket(this, reserva);
    }

    /**
     * Must run after InicializarTela has assigned apenasMinhas, filtrarETicketPass,
     * filtrarETicketPassBtn and the three buttons, since each one gets a listener here.
     */
    public void BindTela()
    {
        this.periodoItems = periodoHelper.recuperarPeriodos();
        apenasMinhas.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                ETicketsView.this.output.selecionarSomenteMinhas(isChecked);
            }
        });

        filtrarETicketPass.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // The keyboard action searches only when the trimmed text is non-empty. The search
                // button below has no such check and sends whatever text is in the field.
                String Pass = v.getText().toString().trim();
                if (!Pass.isEmpty())
                {
                    ETicketsView.this.output.selecionarEticketPassageiro(filtrarETicketPass.getText().toString());
                    ETicketsView.this.output.recuperarListagemEticketPorLoc();
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs.
                return false;
            }
        });

        filtrarETicketPassBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ETicketsView.this.output.selecionarEticketPassageiro(filtrarETicketPass.getText().toString());
                ETicketsView.this.output.recuperarListagemEticketPorLoc();
            }
        });

        botaoOrdenar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ETicketsView.this.exibirOrdenacao(ETicketsView.this.output.recuperarOrdenacao(), new ISelecaoDeOrdenacao()
                {
                    @Override
                    public void AoSelecionar(int opcao)
                    {
                        // exibirOrdenacao reports -1 when the wheel's item is not found among the
                        // values; in that case the ordering is left unchanged.
                        if (opcao > -1)
                        {
                            ETicketsView.this.output.selecionarOrdenacao(opcao);
                            ETicketsView.this.output.executarOrdenacao();
                        }
                    }
                });
            }
        });

        botaoFiltrar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ETicketsView.this.exibirModalFiltros();
            }
        });

        botaoLimparFiltros.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ETicketsView.this.output.LimparFiltros();
            }
        });
    }

    /**
     * Empties the search field and passes 19 to selecionarDataEmissao. It also drops the filter
     * adapter and dialog, so the next opening builds them anew without the old selections.
     */
    public void LimparFiltros()
    {
        filtrarETicketPass.setText("");
        this.output.selecionarDataEmissao(19);
        filtrosAdapter = null;
        dialogFiltros = null;
    }

    public void exibirModalFiltros()
    {
        // The adapter and dialog are created together on the first opening and reused afterwards,
        // so choices made in the dialog persist until LimparFiltros clears them.
        if (filtrosAdapter == null)
        {
            filtrosAdapter = this.createFiltrosAdapter();
            dialogFiltros = new Dialog(this);
            dialogFiltros.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogFiltros.setContentView(filtrosAdapter.getView());
        }

        dialogFiltros.show();
    }

    /**
     * Called by the filter adapter when it closes. The filter is stored in output before the table
     * is reloaded, so the new fetch uses it.
     */
    @Override
    public void FiltrosFechar(ETicketsFiltrosModel filtro)
    {
        this.output.selecionarFiltros(filtro);
        dialogFiltros.dismiss();
        this.output.recuperarTableEtickets();
    }

    protected abstract ETicketsFiltrosAdapter createFiltrosAdapter();

    public void exibirOrdenacao(OrdenacaoHelper.OrdenacaoListagemDeETickets ordenacao, final ISelecaoDeOrdenacao delegate)
    {
        View outerView = generalView().createWheelView(this);
        final BaseWheelView wheelView = generalView().getWheelView(outerView);
        wheelView.setOffset(2);
        wheelView.setItems(OrdenacaoHelper.OrdenacaoListagemDeETickets.getValues());
        // The wheel starts on the current ordering when it is in getValues(); otherwise it keeps
        // its default position.
        int selectedIndex = OrdenacaoHelper.OrdenacaoListagemDeETickets.getValues().indexOf(ordenacao);

        if(selectedIndex > -1)
        {
            wheelView.setSeletion(selectedIndex);
        }

        AlertDialog modal = new AlertDialog.Builder(this)
            .setTitle(String.format("Selecione uma ordenação"))
            .setView(outerView)
            .create();

        modal.setButton(DialogInterface.BUTTON_POSITIVE, "Selecionar", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // The chosen item is turned back into its index in getValues(), the same list the
                // wheel was filled from; the index is -1 if the item is absent.
                delegate.AoSelecionar(OrdenacaoHelper.OrdenacaoListagemDeETickets.getValues().indexOf(wheelView.getSeletedItem()));
            }
        });
        modal.show();
    }

    /**
     * Callback for exibirOrdenacao; it receives the index of the chosen ordering.
     */
    public interface ISelecaoDeOrdenacao
    {
        void AoSelecionar(int opcao);
    }
}
