/*
 * Abstract Android activity for the flight search form. It shows origin, destination, dates,
 * passenger counts and cabin, and it reports every user action to output, the interactor.
 * Subclasses supply the widgets, layout resources, airport repository and router. In onCreate,
 * configuration runs first because every later step calls output. Widgets are bound next, then
 * listeners are attached, and finally the interactor is asked to push the current search back
 * through the display methods. Date and passenger-count dialogs report choices through small local
 * callbacks, and results from launched screens are handled in onActivityResult.
 */
package SolteNo.Aereo.Pesquisa;

import BaseComponents.BaseWheelView;

import Models.InformacoesAeroporto;
import Models.PesquisaAerea;
import Models.TipoDeCabine;
import Models.TipoDePesquisa;

import SolteNo.General.GeneralActivity;

import Services.Database.IAeroportosRepository;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.timessquare.CalendarPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public abstract class PesquisaView extends GeneralActivity implements PesquisaInterfaces.PesquisaViewInput,
        PesquisaInterfaces.PesquisaPresenterOutput {

    //region LocalInterfaces-Models
    private interface ICalendarioDelegate {
        /**
         * Receives the single date picked in the calendar dialog.
         */
        void aoSelecionarData(Date data);
    }

    private interface ISelecaoQuantidadePassageiros {
        /**
         * Receives the count chosen on the passenger wheel, from 0 to 9.
         */
        void AoSelecionarQuantidade(int quantidade);
    }
    //endregion

    public PesquisaInterfaces.PesquisaViewOutput output;
    /**
     * Performs navigation to the waiting and availability screens, taking this activity as
     * context.
     */
    public IPesquisaRouter router;

    protected TabLayout tabLayout;
    protected AutoCompleteTextView autoCompleteOrigem;
    protected TextView cidadeOrigemText;
    protected AutoCompleteTextView autoCompleteDestino;
    protected TextView cidadeDestinoText;
    protected RelativeLayout layoutSaida;
    protected PesquisaDataTrechoViewModel saidaViewModel;
    protected RelativeLayout layoutRetorno;
    protected PesquisaDataTrechoViewModel retornoViewModel;
    protected RelativeLayout layoutAdultos;
    protected TextView qtdAdultosText;
    protected RelativeLayout layoutCriancas;
    protected TextView qtdCriancasText;
    protected RelativeLayout layoutBebes;
    protected TextView qtdBebesText;
    protected RadioGroup radioGroupCabines;
    protected Button botaoPesquisar;
    /**
     * Replaced by a fresh picker every time a calendar dialog opens.
     */
    protected CalendarPickerView calendar;
    /**
     * Wheel entries "0" to "9". Each entry's index equals its value, so a count doubles as a wheel
     * position.
     */
    List<String> itensQuantidadePassageiros;

    @Override
    protected void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        // Runs before the steps below, since iniciarEventos and exibirDadosPesquisa both call
        // output and iniciarEventos also reads it for the repository.
        PesquisaConfigurator.Configure(this, this.getAeroportosRepository(), this.createRouter());

        // Widgets must be bound before iniciarEventos attaches listeners to them.
        this.iniciarElementosDeTela();
        this.iniciarEventos();

        // Asks the interactor to send the current search state back through the exibir methods,
        // which fill the form.
        this.output.exibirDadosPesquisa();
    }

    @Override
    public void prosseguirComPesquisa(PesquisaAerea pesquisa) {

        this.router.prosseguirParaAguardeDePesquisa(this, pesquisa);
    }

    @Override
    public void exibirTipoDePesquisaSelecionada(TipoDePesquisa tipoDePesquisa) {

        // Only RoundTrip shows the return-date block; any other type hides it with GONE, so it
        // takes no space in the layout.
        Boolean roundTrip = tipoDePesquisa == TipoDePesquisa.RoundTrip;

        this.layoutRetorno.setVisibility(roundTrip ? View.VISIBLE : View.GONE);
    }

    //region Implementação-Interface-PesquisaView
    @Override
    public void exibirInformacaoOrigem(InformacoesAeroporto informacoesAeroporto) {

        // Fields are read without a null check, so this relies on the presenter's placeholder for
        // a missing airport.
        this.autoCompleteOrigem.setText(informacoesAeroporto.Iata);
        this.cidadeOrigemText.setText(informacoesAeroporto.NomeCidade);
    }

    @Override
    public void exibirInformacaoDestino(InformacoesAeroporto informacoesAeroporto) {

        this.autoCompleteDestino.setText(informacoesAeroporto.Iata);
        this.cidadeDestinoText.setText(informacoesAeroporto.NomeCidade);
    }

    @Override
    public void exibirDataDeSaida(PesquisaModels.DataTrecho data) {

        this.saidaViewModel.Atualizar(data);
    }

    @Override
    public void exibirDataDeRetorno(PesquisaModels.DataTrecho data) {

        this.retornoViewModel.Atualizar(data);
    }

    @Override
    public void exibirSelecaoDeDataDeSaida(Date dataInicial, Date dataSelecionada) {

        // The callback reports the picked date to the interactor as the departure date; no label
        // is changed here.
        this.exibirCalendario(dataInicial, dataSelecionada, new ICalendarioDelegate() {
            @Override
            public void aoSelecionarData(Date data) {
                output.selecionarDataDeSaida(data);
            }
        });
    }

    @Override
    public void exibirSelecaoDeDataDeRetorno(Date dataInicial, Date dataSelecionada) {

        this.exibirCalendario(dataInicial, dataSelecionada, new ICalendarioDelegate() {
            @Override
            public void aoSelecionarData(Date data) {
                output.selecionarDataDeRetorno(data);
            }
        });
    }

    @Override
    public void exibirQuantidadeDeAdultos(String quantidade) {
        this.qtdAdultosText.setText(quantidade);
    }

    @Override
    public void exibirQuantidadeDeCriancas(String quantidade) {
        this.qtdCriancasText.setText(quantidade);
    }

    @Override
    public void exibirQuantidadeDeBebes(String quantidade) {
        this.qtdBebesText.setText(quantidade);
    }

    @Override
    public void exibirCabineSelecionada(TipoDeCabine tipoDeCabine) {
        // Radio button ids are the cabin Valor numbers set in iniciarEventos, so this checks the
        // matching button. RadioGroup.check also fires the checked-change listener when the
        // selection changes, which reports the cabin back to selecionarCabine.
        this.radioGroupCabines.check(tipoDeCabine.Valor);
    }
    //endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Code 100 needs a result Intent; with null data nothing happens, even when the result is
        // OK.
        if (requestCode == 100 && data != null) {

            if (resultCode == RESULT_OK) {

                // Wraps the returned Intent. On Erro only the errors are shown; otherwise the
                // search and its availability go to the router.
                PesquisaIntents.RetornoPesquisaIntent result = new PesquisaIntents.RetornoPesquisaIntent(data);

                if (result.status == PesquisaIntents.RetornoPesquisaIntent.Status.Erro)
                    this.exibirMensagemDeErro(result.erros);

                else
                    this.router.prosseguirParaDisponbilidade(this, result.pesquisa, result.disponibilidade);
            }

        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            // Passes the returned Intent on to the activity that started this one, then closes the
            // form.
            this.setResult(RESULT_OK, data);
            this.finish();
        }
    }

    /**
     * Must assign every protected widget field, since iniciarEventos and the display methods use
     * them without null checks.
     */
    protected abstract void iniciarElementosDeTela();

    protected abstract int getAutocompleteLayoutResource();

    protected abstract int getCalendarLayoutResource();

    /**
     * Both this and getCalendarButton look up widgets inside the calendar dialog after its content
     * view has been set.
     */
    protected abstract CalendarPickerView getCalendarPickerView(Dialog dialog);

    protected abstract Button getCalendarButton(Dialog dialog);

    protected abstract IAeroportosRepository getAeroportosRepository();

    protected abstract IPesquisaRouter createRouter();

    //region Private-Methods
    private void iniciarEventos() {

        // A single adapter serves both airport fields, built on the repository obtained from the
        // interactor.
        AeroportosAutocompleteAdapter aeroportosAdapter = new AeroportosAutocompleteAdapter(this,
                this.getAutocompleteLayoutResource(), this.output.getAeroportosRepository());

        this.autoCompleteOrigem.setAdapter(aeroportosAdapter);
        this.autoCompleteDestino.setAdapter(aeroportosAdapter);

        this.autoCompleteOrigem.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // Adapter items are IATA code strings; the cast relies on that.
                String iata = (String) adapterView.getItemAtPosition(position);

                // The keyboard closes before the choice is reported to the interactor.
                fecharTeclado(autoCompleteOrigem);

                output.selecionarAeroportoDeOrigem(iata);
            }
        });

        this.autoCompleteDestino.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                String iata = (String) adapterView.getItemAtPosition(position);

                fecharTeclado(autoCompleteDestino);

                output.selecionarAeroportoDeDestino(iata);
            }
        });

        this.itensQuantidadePassageiros = new ArrayList<>();

        // Fills ten entries, "0" through "9", shared by all three passenger pickers.
        for (int i = 0; i <= 9; i++)
            this.itensQuantidadePassageiros.add(String.valueOf(i));

        this.layoutAdultos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current count preselects the wheel, and the callback sends the new count to
                // the interactor. Children and infants follow the same pattern below.
                exibirSelecaoDeQuantidadeDePassageiros("adultos", output.recuperarQuantidadeAdultos(), new ISelecaoQuantidadePassageiros() {
                    @Override
                    public void AoSelecionarQuantidade(int quantidade) {
                        output.selecionarQuantidadeDeAdultos(quantidade);
                    }
                });
            }
        });

        this.layoutCriancas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exibirSelecaoDeQuantidadeDePassageiros("crianças", output.recuperarQuantidadeCriancas(), new ISelecaoQuantidadePassageiros() {
                    @Override
                    public void AoSelecionarQuantidade(int quantidade) {
                        output.selecionarQuantidadeDeCriancas(quantidade);
                    }
                });
            }
        });

        this.layoutBebes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exibirSelecaoDeQuantidadeDePassageiros("bebês", output.recuperarQuantidadeBebes(), new ISelecaoQuantidadePassageiros() {
                    @Override
                    public void AoSelecionarQuantidade(int quantidade) {
                        output.selecionarQuantidadeDeBebes(quantidade);
                    }
                });
            }
        });

        this.layoutSaida.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                output.abrirSelecaoDeDataDeSaida();
            }
        });

        this.layoutRetorno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                output.abrirSelecaoDeDataDeRetorno();
            }
        });

        this.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Tab 0 is round trip; every other tab means one way.
                Boolean roundTrip = tab.getPosition() == 0;

                output.selecionarTipoDePesquisa(roundTrip ? TipoDePesquisa.RoundTrip : TipoDePesquisa.OneWay);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Adds one radio button per cabin value, using Valor as the view id, so checks and
        // listener callbacks can map ids back to cabins.
        for (TipoDeCabine cabine : TipoDeCabine.values()) {

            RadioButton radioButton = new RadioButton(this);
            radioButton.setTextSize(10);
            radioButton.setText(cabine.Descricao);
            radioButton.setId(cabine.Valor);

            this.radioGroupCabines.addView(radioButton);
        }

        this.radioGroupCabines.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // recuperarPorValor turns the checked id back into a cabin.
                output.selecionarCabine(TipoDeCabine.recuperarPorValor(id));
            }
        });

        this.botaoPesquisar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                output.efetuarPesquisa();
            }
        });
    }

    private void exibirCalendario(Date dataInicial, Date dataSelecionada, final ICalendarioDelegate delegate) {

        // End of the selectable range: one year from the current moment.
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);

        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this.getCalendarLayoutResource());

        // Each dialog gets its own picker, replacing the previous one stored in the field.
        this.calendar = this.getCalendarPickerView(dialog);

        // Offers dates from dataInicial up to the end date, with only one selectable at a time.
        this.calendar.init(dataInicial, nextYear.getTime()).inMode(CalendarPickerView.SelectionMode.SINGLE);
        this.calendar.selectDate(dataSelecionada);
        this.calendar.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {

                // The dialog closes before the interactor reacts to the new date.
                dialog.dismiss();
                delegate.aoSelecionarData(date);
            }

            @Override
            public void onDateUnselected(Date date) {

            }
        });

        Button button = this.getCalendarButton(dialog);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing with this button reports nothing, so the previous date stays as it was.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void exibirSelecaoDeQuantidadeDePassageiros(String descricaoPax, int quantidadeSelecionada, final ISelecaoQuantidadePassageiros delegate) {

        // generalView comes from the parent activity and supplies the wheel and its container.
        View outerView = this.generalView().createWheelView(this);
        final BaseWheelView wheelView = this.generalView().getWheelView(outerView);

        wheelView.setOffset(2);
        wheelView.setItems(this.itensQuantidadePassageiros);
        // Index equals count, e.g. 3 adults selects the entry "3".
        wheelView.setSeletion(quantidadeSelecionada);

        AlertDialog modal = new AlertDialog.Builder(this)
                .setTitle(String.format("Quantidade de %s", descricaoPax))
                .setView(outerView)
                .create();

        // Only the positive button reports a choice; closing the dialog any other way keeps the
        // count unchanged.
        modal.setButton(AlertDialog.BUTTON_POSITIVE, "Selecionar" ,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Entries are digit strings, so the parsed value is a count from 0 to 9.
                delegate.AoSelecionarQuantidade(Integer.parseInt(wheelView.getSeletedItem().toString()));
            }
        });

        modal.show();
    }
    //endregion
}
