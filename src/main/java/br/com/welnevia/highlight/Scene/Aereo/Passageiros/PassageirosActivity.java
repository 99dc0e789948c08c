/*
 * Passenger-data screen that supplies its layout, binds the contact and phone fields the parent
 * screen uses, and creates this app's passenger view models. When the continue button is pressed,
 * it reads every passenger form held in viewsPassageiros plus the contact fields and hands both to
 * output in one call.
 */
package br.com.welnevia.highlight.Scene.Aereo.Passageiros;

import SolteNo.Aereo.Passageiros.LayoutViewModel.DadosPassageirosViewModel;
import SolteNo.Aereo.Passageiros.PassageirosInterfaces;
import SolteNo.Aereo.Passageiros.PassageirosModels;
import SolteNo.Aereo.Passageiros.PassageirosView;
import SolteNo.General.GeneralAbstractView;

import Services.API.Aereo.Classes.ContatoReserva;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.General.BaseView;

import java.util.ArrayList;
import java.util.List;

public class PassageirosActivity extends PassageirosView implements PassageirosInterfaces.PassageirosViewInput, PassageirosInterfaces.PassageirosPresenterOutput {

    /**
     * Returns a new BaseView on each call, so every passenger view model created below gets its
     * own instance.
     */
    public GeneralAbstractView generalView() {
        return new BaseView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void iniciarElementosDeTela() {

        // Content must be set before any findViewById below, or every lookup returns null.
        setContentView (R.layout.activity_passageiros);

        dadosPassageiros = (LinearLayout) findViewById(R.id.passageiros_dados);

        contato = (EditText) findViewById(R.id.passageiros_telefone_contato);
        DDI = (EditText) findViewById(R.id.passageiros_telefone_DDI);
        DDD = (EditText) findViewById(R.id.passageiros_telefone_DDD);
        telefone = (EditText) findViewById(R.id.passageiros_telefone_numero);

        btnProsseguir = (Button)findViewById(R.id.passageiros_botao_prosseguir);
        btnProsseguir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the list in the same order as viewsPassageiros, one entry per form, by
                // asking each view model for its current values.
                List<PassageirosModels.DadosPassageiro> passageiros = new ArrayList<>();
                for (DadosPassageirosViewModel viewPax : viewsPassageiros) {
                    passageiros.add(viewPax.recuperarDadosPassageiros());
                }
                // Contact fields are copied as raw text, with no trimming or checks here, so an
                // empty field gives an empty string.
                ContatoReserva dadosContato = new ContatoReserva();
                dadosContato.Nome = contato.getText().toString();
                dadosContato.NumeroDDI = DDI.getText().toString();
                dadosContato.NumeroDDD = DDD.getText().toString();
                dadosContato.NumeroTelefone = telefone.getText().toString();

                output.informarPassageiros(passageiros, dadosContato);
            }
        });
    }

    /**
     * Returns the app subclass typed as the parent view model, so the parent can work with it
     * while the app layout is used.
     */
    public DadosPassageirosViewModel createDadosPassageirosViewModel(Context context, PassageirosModels.DadosPassageiro pax) {
        return new br.com.welnevia.highlight.Scene.Aereo.Passageiros.LayoutViewModel.DadosPassageirosViewModel(context, generalView(), pax);
    }
}
