/*
 * Flight search form screen. The inherited PesquisaView holds the search logic, and this activity
 * only feeds it this app's layouts, widgets, airport repository and router. iniciarElementosDeTela
 * binds the fields the parent reads, and the get methods give it resources for the autocomplete
 * rows and the calendar dialog. createRouter supplies navigation. A separate button opens the
 * voice search screen as a second way into the same flow.
 */
package br.com.welnevia.highlight.Scene.Aereo.Pesquisa;

import SolteNo.Aereo.Pesquisa.IPesquisaRouter;
import SolteNo.Aereo.Pesquisa.PesquisaDataTrechoViewModel;
import SolteNo.Aereo.Pesquisa.PesquisaInterfaces;
import SolteNo.Aereo.Pesquisa.PesquisaView;
import SolteNo.General.GeneralAbstractView;

import Services.Database.IAeroportosRepository;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.highlight.R;
import br.com.welnevia.highlight.Application.Application;
import br.com.welnevia.highlight.Scene.General.BaseView;

import com.squareup.timessquare.CalendarPickerView;

public class PesquisaActivity extends PesquisaView  implements PesquisaInterfaces.PesquisaViewInput, PesquisaInterfaces.PesquisaPresenterOutput {

    /**
     * Returns a new BaseView on every call rather than a shared one.
     */
    public GeneralAbstractView generalView() {
        return new BaseView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the back/home menu, while the parent's result decides whether the menu is shown.
        getMenuInflater().inflate(R.menu.menu_voltar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is acted on, yet true is returned for every item. No item is passed
        // on to default handling such as the up arrow.
        if (item.getItemId() == R.id.menu_item_home) {
            router.prosseguirParaTelaPrincipal(this);
        }
        return true;
    }

    protected void iniciarElementosDeTela() {
        // Must run before the lookups below, since they read from this content view.
        setContentView(R.layout.activity_pesquisa);

        cidadeOrigemText = (TextView)findViewById(R.id.pesquisa_label_cidade_origem);
        cidadeDestinoText = (TextView)findViewById(R.id.pesquisa_label_cidade_destino);

        autoCompleteOrigem = (AutoCompleteTextView)findViewById(R.id.pesquisa_text_origem);
        autoCompleteDestino = (AutoCompleteTextView)findViewById(R.id.pesquisa_text_destino);
        // Makes each suggestion dropdown as wide as the screen in pixels rather than as wide as
        // its text field.
        autoCompleteOrigem.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);
        autoCompleteDestino.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);

        layoutAdultos = (RelativeLayout)findViewById(R.id.pesquisa_layout_adultos);
        layoutCriancas = (RelativeLayout)findViewById(R.id.pesquisa_layout_criancas);
        layoutBebes = (RelativeLayout)findViewById(R.id.pesquisa_layout_bebes);

        qtdAdultosText = (TextView)findViewById(R.id.pesquisa_label_quantidade_adulto);
        qtdCriancasText = (TextView)findViewById(R.id.pesquisa_label_quantidade_crianca);
        qtdBebesText = (TextView)findViewById(R.id.pesquisa_label_quantidade_infantil);

        // Each trip date is handled by one view model built from three views: the date field, the
        // day label and the year label. Departure is built first, then return.
        saidaViewModel = new PesquisaDataTrechoViewModel(findViewById (R.id.pesquisa_text_data_saida),
                findViewById(R.id.pesquisa_label_dia_saida),
                findViewById(R.id.pesquisa_label_ano_saida));

        retornoViewModel = new PesquisaDataTrechoViewModel(findViewById (R.id.pesquisa_text_data_retorno),
                findViewById(R.id.pesquisa_label_dia_retorno),
                findViewById(R.id.pesquisa_label_ano_retorno));

        layoutSaida = (RelativeLayout)findViewById(R.id.pesquisa_layout_saida);
        layoutRetorno = (RelativeLayout)findViewById(R.id.pesquisa_layout_retorno);

        tabLayout = (TabLayout)findViewById(R.id.tab_layout);

        radioGroupCabines = (RadioGroup)findViewById(R.id.pesquisa_cabines);

        botaoPesquisar = (Button)findViewById(R.id.pesquisa_botao_pesquisar);

        // Voice search opens with no extras under the availability request code, so a reservation
        // made from it comes back here and goes up to the caller as from the form.
        ImageButton botaoPesquisarPorVoz = (ImageButton)findViewById(R.id.pesquisa_botao_pesquisarPorVoz);
        botaoPesquisarPorVoz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PesquisaActivity.this, PesquisaPorVozActivity.class);
                startActivityForResult(intent, 200);
            }
        });
    }

    /**
     * Supplies the row layout for autocomplete suggestions.
     */
    protected int getAutocompleteLayoutResource() { return R.layout.layout_autocomplete_item; }

    /**
     * The calendar methods work as a set. The dialog must hold this layout, because the picker and
     * cancel button are looked up by id inside the given container, and a dialog with another
     * layout yields null for both.
     */
    protected int getCalendarLayoutResource() { return R.layout.layout_calendar; }
    protected CalendarPickerView getCalendarPickerView(Dialog container) { return (CalendarPickerView)container.findViewById(R.id.calendar_view); }
    protected Button getCalendarButton(Dialog container) { return (Button)container.findViewById(R.id.calendar_botao_cancelar); }

    /**
     * Takes the airport data source from the application singleton, bound to this activity.
     */
    protected IAeroportosRepository getAeroportosRepository() {
        return Application.getInstance().getAeroportosDataSource(this);
    }
    /**
     * Supplies the router, which the home menu item above uses.
     */
    protected IPesquisaRouter createRouter() { return new PesquisaRouter(); }
}
