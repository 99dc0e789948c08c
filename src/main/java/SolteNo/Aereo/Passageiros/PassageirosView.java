/*
 * Activity that shows one form row per passenger plus the booking contact, and returns the edited
 * data to its caller. onCreate wires the scene through PassageirosConfigurator, lets the subclass
 * build its widgets, then asks output to show passengers and contacts. The display methods below
 * fill those widgets, and prosseguirComPassageiros packs the result into an Intent and finishes.
 */
package SolteNo.Aereo.Passageiros;

import SolteNo.Aereo.Passageiros.LayoutViewModel.DadosPassageirosViewModel;
import SolteNo.General.GeneralActivity;

import Services.API.Aereo.Classes.Contato;
import Services.API.Aereo.Classes.ContatoReserva;
import Services.API.Aereo.Classes.Passageiro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class PassageirosView extends GeneralActivity implements PassageirosInterfaces.PassageirosViewInput, PassageirosInterfaces.PassageirosPresenterOutput {

    public PassageirosInterfaces.PassageirosViewOutput output;

    //region IMPLEMENTACAO NAS SUBCLASSES
    public abstract void iniciarElementosDeTela();
    /**
     * Called once for each passenger; the returned view model is already bound to that passenger's
     * data.
     */
    public abstract DadosPassageirosViewModel createDadosPassageirosViewModel(Context context, PassageirosModels.DadosPassageiro passageiro);
    //endregion

    public EditText contato;
    public EditText DDI;
    public EditText DDD;
    public EditText telefone;
    public LinearLayout dadosPassageiros;
    public Button btnProsseguir;
    public Button btnCancelar;
    /**
     * View models kept in the same order as their rows in dadosPassageiros.
     */
    public List<DadosPassageirosViewModel> viewsPassageiros = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PassageirosConfigurator.Configure(this);

        // Widgets must exist before the display requests, because exibirPassageiros and
        // exibirContatos write into them.
        iniciarElementosDeTela();
        output.exibirPassageiros();
        output.exibirContatos();
    }

    @Override
    protected void onDestroy() {
        // The output is notified and then cleared before the activity's own teardown.
        output.onDestroy();
        output = null;
        super.onDestroy();
    }

    //region Protocolo PassageirosViewInput
    @Override
    public void exibirPassageiros(List<PassageirosModels.DadosPassageiro> passageiros) {

        for (PassageirosModels.DadosPassageiro pax : passageiros) {
            DadosPassageirosViewModel viewPax = createDadosPassageirosViewModel(this, pax);
            viewsPassageiros.add(viewPax);
            dadosPassageiros.addView(viewPax.getView());
        }
    }

    @Override
    public void exibirContatos(Contato contato) {
        this.contato.setText(contato.Nome);
        this.DDI.setText(contato.NumeroDDI);
        this.DDD.setText(contato.NumeroDDD);
        this.telefone.setText(contato.NumeroTelefone);
    }
    //endregion

    //region Protocolo PassageirosPresenterOutput
    @Override
    public void prosseguirComPassageiros(ArrayList<Passageiro> passageiros, ContatoReserva contato) {
        Intent returnIntent = PassageirosIntent.Create(passageiros, contato);
        // The passenger list and contact go back to the caller with RESULT_OK, and finish closes
        // this screen.
        setResult(RESULT_OK, returnIntent);
        finish();
    }
    //endregion

}
