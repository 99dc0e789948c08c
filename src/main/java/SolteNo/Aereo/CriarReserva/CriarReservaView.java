/*
 * Abstract screen that shows the fare details and lets the user open the passenger screen and
 * book. Subclasses supply the router, the database, the row views and the widget setup. onCreate
 * wires the module, then asks for the details, which come back formatted through
 * exibirDetalhesDaReserva. Passenger data returns through onActivityResult into the interactor. A
 * created reservation goes back to the caller as the activity result before the screen closes.
 */
package SolteNo.Aereo.CriarReserva;

import SolteNo.Aereo.CriarReserva.LayoutViewModels.TrechosView;
import SolteNo.Aereo.CriarReserva.LayoutViewModels.ValoresPassageirosView;
import SolteNo.Aereo.Passageiros.PassageirosIntent;
import SolteNo.Aereo.ReservarAereoIntent;
import SolteNo.General.GeneralActivity;

import Services.API.Aereo.Classes.Reserva;
import Services.Database.Repository;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public abstract class CriarReservaView extends GeneralActivity implements CriarReservaInterfaces.CriarReservaViewInput, CriarReservaInterfaces.CriarReservaPresenterOutput {

    public CriarReservaInterfaces.CriarReservaViewOutput output;
    public CriarReservaRouter router;

    public LinearLayout trechosLayout;
    public LinearLayout valoresLayout;
    public TextView valorTotalText;
    public Button btnDadosPassageiros;
    public Button btnReserva;

    // MARK: Override Methods of GeneralActivity abstract class

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Configure must run first, because it sets output and router, which every later call here
        // uses.
        CriarReservaConfigurator.Configure(this, this.createRouter(), this.createDatabase());

        this.iniciarElementosTela();

        // The layouts and total text must exist by now, because this call runs through the
        // presenter synchronously and adds rows to them.
        this.output.exibirDetalhesDaReserva();
    }

    public abstract void iniciarElementosTela();
    /**
     * Attaches the two button listeners, so both buttons must be assigned before it runs.
     */
    public void bindElementosTela(){

        this.btnDadosPassageiros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CriarReservaView.this.prosseguirParaDadosDePassageiros();
            }
        });

        this.btnReserva.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CriarReservaView.this.output.reservar();
            }
        });
    }

    protected abstract Repository createDatabase();

    // MARK: Override Methods of CriarReservaPresenterOutput Interface

    @Override
    public void exibirDetalhesDaReserva(CriarReservaModels.DetalhesReserva detalhesReserva) {

        // Rows are appended to whatever the layouts already hold.
        for(CriarReservaModels.DetalhesTrecho trecho : detalhesReserva.Trechos){
            TrechosView trechosView = this.createTrechosView(this, trecho);
            this.trechosLayout.addView(trechosView.getView());
        }

        for(CriarReservaModels.DetalhesTarifasPassageiros tarifa : detalhesReserva.Tarifas){
            ValoresPassageirosView passageiroView = this.createValoresPassageirosView(this, tarifa);
            this.valoresLayout.addView(passageiroView.getView());
        }

        this.valorTotalText.setText(detalhesReserva.ValorTotal);
    }

    @Override
    public void exibirReservaCriada(ArrayList<Reserva> reserva){
        // The reservations go back to the starting activity as an OK result, and finish then
        // closes this screen.
        Intent returnIntent = ReservarAereoIntent.Create(reserva);
        this.setResult(android.app.Activity.RESULT_OK, returnIntent);

        this.finish();
    }

    // MARK: Result of the passenger data screen

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){

        // Only the passenger screen's request code with RESULT_OK is handled. Any other result
        // leaves the stored passengers and contact unchanged.
        if(requestCode == CriarReservaRouter.RECUPERAR_DADOS_PASSAGEIROS_CODE){
            if(resultCode == RESULT_OK){

                PassageirosIntent intent = new PassageirosIntent(data);
                this.output.atribuirContato(intent.contato);
                this.output.atribuirPassageiros(intent.passageiros);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown goes through the interactor, which in turn tears down the presenter, before the
        // activity's own onDestroy runs.
        this.output.onDestroy();
        this.output = null;
        super.onDestroy();
    }

    // MARK: Router Methods

    private void prosseguirParaDadosDePassageiros(){
        this.router.prosseguirParaDadosDePassageiros(this);
    }

    // MARK: Methods that is going to instantiate the objects

    public abstract CriarReservaRouter createRouter();
    public abstract TrechosView createTrechosView(Context context, CriarReservaModels.DetalhesTrecho detalhes);
    public abstract ValoresPassageirosView createValoresPassageirosView(Context context, CriarReservaModels.DetalhesTarifasPassageiros detalhes);

}
