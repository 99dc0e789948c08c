/*
 * Android screen for cancelling an e-ticket. It plugs app-specific pieces into the shared
 * ETicketsCancelarView base: a menu with a home item, a BaseView helper, the app's
 * ETicketsCancelarRouter and a Repository built on DataBaseBuilder. InicializarTela inflates the
 * cancellation layout and stores the ticket, reason, note, security-key, e-mail checkbox and
 * yes/no widgets in inherited fields before calling BindTela.
 */
package br.com.welnevia.highlight.Scene.ETicketsCancelar;

import SolteNo.ETicketsCancelar.ETicketsCancelarInterfaces;
import SolteNo.ETicketsCancelar.ETicketsCancelarView;
import SolteNo.General.GeneralAbstractView;

import Services.Database.Repository;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.General.BaseView;
import br.com.welnevia.highlight.Services.DataBaseBuilder;

public class ETicketsCancelarActivity extends ETicketsCancelarView implements ETicketsCancelarInterfaces.ETicketsCancelarViewInput, ETicketsCancelarInterfaces.ETicketsCancelarPresenterOutput {

    //region Configuração da Tela
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates menu_voltar into the options menu; the superclass result then decides whether
        // the menu is shown.
        getMenuInflater().inflate(R.menu.menu_voltar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home item acts, sending the user to the main menu through the inherited router.
        if(item.getItemId() == R.id.menu_item_home){
            router.prosseguirParaMenuPrincipal(this);
        }

        // True is returned for every item, home or not, so any selection counts as handled and the
        // superclass handler is never reached.
        return true;
    }
    //endregion

    @Override
    public GeneralAbstractView generalView(){

        return new BaseView();
    }

    // region Ciclo de Vida da View
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected SolteNo.ETicketsCancelar.ETicketsCancelarRouter createRouter() {

        // Supplies the app's router, whose methods finish this screen with RESULT_OK or
        // RESULT_CANCELED or jump back to MainActivity.
        return new ETicketsCancelarRouter();
    }

    @Override
    public void InicializarTela() {

        //Trocar o layout da tela
        setContentView(R.layout.activity_etickets_cancelar);

        // Each cast must match the widget type in activity_etickets_cancelar; a different view
        // type there would throw ClassCastException here.
        Bilhete = (TextView)findViewById(R.id.etickets_cancelar_bilhete);
        Motivo = (TextView)findViewById(R.id.etickets_cancelar_motivo);
        Observacao = (TextView)findViewById(R.id.etickets_cancelar_observacao);
        ChaveDeSeguranca = (TextView)findViewById(R.id.etickets_cancelar_chaveDeSeguranca);
        MandarEmail = (CheckBox)findViewById(R.id.etickets_cancelar_receberComprovante);
        botaoSIM = (Button)findViewById(R.id.etickets_cancelar_botaoSIM);
        botaoNAO = (Button)findViewById(R.id.etickets_cancelar_botaoNAO);
        linearChaveDeSeguranca = (LinearLayout)findViewById(R.id.etickets_cancelar_chaveDeSegurancaLayout);

        // BindTela comes from the base class and runs only after all the fields above have been
        // assigned.
        BindTela();
    }

    @Override
    protected Repository createDatabase(){
        // The repository is built with this activity as its second argument.
        return new Repository(new DataBaseBuilder(), this);
    }
    // endregion
}
