/*
 * Base activity for the queue screen. It builds the view, interactor and presenter loop in
 * onCreate, sends user filter actions to the interactor, and shows what the presenter pushes back.
 * Subclasses supply the widgets, the list filling, the detail panel and the router. Period and
 * system choices use a wheel picker inside an alert dialog. The chosen item is mapped back to a
 * list index and given to the interactor, which echoes it through setarData or setarSistema and
 * reloads the list.
 */
package SolteNo.Filas;

import BaseComponents.BaseWheelView;

import Helpers.PeriodoHelper;

import Models.PeriodoItem;

import SolteNo.General.GeneralActivity;

import Services.API.Aereo.Classes.SistemaItem;
import Services.API.Aereo.Response.BuscarFilaRS;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import java.util.List;

public abstract class FilasView extends GeneralActivity implements FilasInterfaces.FilasViewInput, FilasInterfaces.FilasPresenterOutput, FilasDetalhesAdapter.FilasDetalhesDelegate {

    public FilasInterfaces.FilasViewOutput output;
    public ListView listView;
    public TextView filtrarData;
    public TextView filtrarSistema;
    public EditText filtrarLocPass;
    public ImageButton filtrarLocPassButton;
    public Switch apenasMinhas;
    public Switch apenasAgencia;
    public FilasTableAdapter adapt;
    public Dialog dialogFilaDetalhes;
    public FilasDetalhesAdapter filaDetalhesAdapter;
    public PeriodoHelper periodoHelper = new PeriodoHelper();
    public List<PeriodoItem> periodoItems;
    public FilasRouter router;
    public List<SistemaItem> sistemaItems;

    /**
     * Attaches listeners to the widget fields, so those fields must be assigned first. It also
     * loads periodoItems, which setarData and the period picker read.
     */
    public void BindTela() {
        periodoItems = periodoHelper.recuperarPeriodos();

        apenasMinhas.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each switch toggle makes the interactor reload the whole list with the new
                // value.
                output.selecionarSomenteMinhas(isChecked);
            }
        });

        apenasAgencia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                output.selecionarSomenteAgencia(isChecked);
            }
        });

        filtrarLocPass.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Surrounding spaces are trimmed, and blank input starts no search.
                String Pass = v.getText().toString().trim();
                if (!Pass.isEmpty()) {
                    output.selecionarLocalizadorPassageiro(Pass);
                }
                // Returning false leaves the editor action unconsumed, so the default handling of
                // the keyboard action still runs.
                return false;
            }
        });

        filtrarData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exibirSelecaoDePrazos("período", output.recuperarData(), new ISelecaoWheelView() {
                    @Override
                    public void AoSelecionarItemWheelView(int periodo) {
                        // indexOf yields -1 when the picked item is not found, and that value is
                        // never passed on.
                        if (periodo > -1)
                            output.selecionarData(periodo);
                    }
                });
            }
        });

        filtrarSistema.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current system, or null if none was chosen, sets the picker's starting
                // position.
                exibirSelecaoDeSistema("sistema", output.recuperarSistema(), new ISelecaoWheelView() {
                    @Override
                    public void AoSelecionarItemWheelView(int periodo) {
                        if (periodo > -1)
                            output.selecionarSistema(periodo);
                    }
                });
            }
        });

        filtrarLocPassButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String Pass = filtrarLocPass.getText().toString().trim();
                if (!Pass.isEmpty()) {
                    output.selecionarLocalizadorPassageiro(Pass);
                }
            }
        });
    }

    // Métodos da interface FilasViewInput:

    @Override
    public void setarLocalizadorPassageiro(String localizador) {
        // Resets the date and system labels to their prompts, because a locator search sends
        // neither filter.
        filtrarData.setText("Filtrar por data");
        filtrarSistema.setText("Filtrar por sistema");
    }

    @Override
    public void setarData(int posicao) {
        filtrarData.setText(periodoItems.get(posicao).toString());
        // A date choice replaces any locator search, so the locator box is cleared.
        filtrarLocPass.setText("");
    }

    @Override
    public void setarSistema(int posicao) {
        // Reads sistemaItems, which only FillWheelSistemas assigns. It is null until that runs.
        filtrarSistema.setText(sistemaItems.get(posicao).toString());
        filtrarLocPass.setText("");
    }

    public abstract void FillTableFilas();

    @Override
    public void FillWheelSistemas() { sistemaItems = output.getSistemas(); }

    @Override
    public void updateTableFilas() {
        adapt.notifyDataSetChanged();
    }

    @Override
    public void exibirFilaSelecionada(@NonNull BuscarFilaRS fila) {

        // A new panel and dialog are built for each selection. This activity acts as both context
        // and close delegate, so OK leads to FilasDetalhesFechar.
        filaDetalhesAdapter = createFilasDetalhes(this, fila, this);

        dialogFilaDetalhes = new Dialog(this);
        dialogFilaDetalhes.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogFilaDetalhes.setContentView(filaDetalhesAdapter.getView());
        dialogFilaDetalhes.show();
    }

    @Override
    public void FilasDetalhesFechar() {
        // Closes the dialog created by the most recent exibirFilaSelecionada.
        dialogFilaDetalhes.dismiss();
    }

    public abstract FilasDetalhesAdapter createFilasDetalhes(@NonNull Context context, @NonNull BuscarFilaRS fila, @NonNull FilasDetalhesAdapter.FilasDetalhesDelegate delegate);

    public void exibirSelecaoDePrazos(@NonNull String descricao, @Nullable PeriodoItem prazoSelecionado, @NonNull final ISelecaoWheelView delegate) {

        View outerView = generalView().createWheelView(this);
        final BaseWheelView wheelView = generalView().getWheelView(outerView);
        // Index 17 matches the interactor's default period. Before any choice, recuperarData
        // returns null, indexOf(null) gives -1, and 17 stays selected.
        wheelView.setSeletion(17);
        wheelView.setOffset(2);
        wheelView.setItems(periodoItems);

        int selectedIndex = periodoItems.indexOf(prazoSelecionado);
        if (selectedIndex > -1)
            wheelView.setSeletion(selectedIndex);

        AlertDialog modal = new AlertDialog.Builder(this)
                .setTitle(String.format("Selecione um %s", descricao))
                .setView(outerView)
                .create();

        modal.setButton(DialogInterface.BUTTON_POSITIVE, "Selecionar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The selected item is mapped back to its position with indexOf, which uses equals
                // and returns the first match.
                delegate.AoSelecionarItemWheelView(periodoItems.indexOf(wheelView.getSeletedItem()));
            }
        });

        modal.show();
    }

    public void exibirSelecaoDeSistema(@NonNull String descricao, @Nullable SistemaItem sistemaSelecionado, @NonNull final ISelecaoWheelView delegate) {

        View outerView = generalView().createWheelView(this);
        final BaseWheelView wheelView = generalView().getWheelView(outerView);
        wheelView.setOffset(2);
        wheelView.setItems(sistemaItems);
        // With no system chosen, indexOf(null) gives -1 and the wheel keeps its default position.
        int selectedIndex = sistemaItems.indexOf(sistemaSelecionado);
        if (selectedIndex > -1)
            wheelView.setSeletion(selectedIndex);

        AlertDialog modal = new AlertDialog.Builder(this)
                .setTitle(String.format("Selecione um %s", descricao))
                .setView(outerView)
                .create();

        modal.setButton(DialogInterface.BUTTON_POSITIVE, "Selecionar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                delegate.AoSelecionarItemWheelView(sistemaItems.indexOf(wheelView.getSeletedItem()));
            }
        });

        modal.show();
    }

    public interface ISelecaoWheelView {
        void AoSelecionarItemWheelView(int periodo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Configure sets output, so it must run before output is used on the next line.
        FilasConfigurator.Configure(this, createRouter());
        output.recoveryTableFilas();

        InicializarTela();
    }

    protected abstract FilasRouter createRouter();

    public abstract void InicializarTela();

    @Override
    protected void onDestroy() {
        // The interactor's onDestroy clears the presenter's and the interactor's outputs. This
        // line then drops the view's reference, which breaks the loop before the activity is torn
        // down.
        output.onDestroy();
        output = null;
        super.onDestroy();
    }
}
