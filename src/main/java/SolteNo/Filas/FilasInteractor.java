/*
 * Holds the queue screen's filter state (period, system, own-only, agency-only, passenger locator)
 * and turns each filter change into a new list request through FilasWorker. Each request shows a
 * wait message on the output. Its callback hides the message, then stores the returned data or
 * reports an error. Callbacks check output for null because onDestroy clears it while a request
 * may still be pending. Picking a row fetches that entry's details and passes them to the output
 * for display.
 */
package SolteNo.Filas;

import Helpers.PeriodoHelper;

import Models.PeriodoItem;

import SolteNo.General.GeneralInteractor;

import Services.API.Aereo.Classes.FilaListaItem;
import Services.API.Aereo.Classes.Periodo;
import Services.API.Aereo.Classes.SistemaItem;
import Services.API.Aereo.Request.IDefaultRequest;
import Services.API.Aereo.Response.BuscarFilaRS;
import Services.API.Aereo.Response.ListarFilasRS;
import Services.API.IHttpRequester;
import Services.IEnviroment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class FilasInteractor extends GeneralInteractor implements FilasInterfaces.FilasInteractorInput, FilasInterfaces.FilasViewOutput {

    public FilasInterfaces.FilasInteractorOutput output;
    public List<SistemaItem> sistemas = new ArrayList<SistemaItem>();
    private PeriodoItem Data;
    private SistemaItem Sistema;
    private boolean somenteMinhas = true;
    private boolean somenteAgencia = true;
    private Periodo DataPeriodo;
    private String localizadorPessoa;
    private List<FilaListaItem> filas = new ArrayList<FilaListaItem>();
    private BuscarFilaRS filaSelecionada = new BuscarFilaRS();
    public PeriodoHelper periodoHelper = new PeriodoHelper();
    /**
     * Field initializers run in declaration order, so periodoHelper exists here, and the list is
     * ready before the constructor reads index 17.
     */
    List<PeriodoItem> periodoItems = periodoHelper.recuperarPeriodos();
    public FilasWorker worker;

    public FilasInteractor(@NonNull IEnviroment enviroment) {
        super(enviroment);
        worker = new FilasWorker(enviroment);
        // Only DataPeriodo gets a default. Data stays null until selecionarData runs, so
        // recuperarData returns null at first.
        DataPeriodo = periodoItems.get(17).periodo;  // índice do período padrão na lista
    }

    // Métodos da interface FilasInteractorInput:
    @Override
    public void recoveryTableFilas() {
        // Runs the full-filter listing with the current switch, system and period values.
        RecuperarListagemDeFilas();
    }  // Chamado na inicialização da tela de Filas

    @NonNull
    @Override
    public List<FilaListaItem> getFilas() {
        return filas;
    }

    @NonNull
    @Override
    public List<SistemaItem> getSistemas() {
        return sistemas;
    }

    // Métodos da interface FilasViewOutput:
    @Override
    public void selecionarLocalizadorPassageiro(@NonNull String LocPass) {
        localizadorPessoa = LocPass;
        // This search sends only the locator. Period, system and switch filters are not part of
        // the request.
        recuperarFilasLocalizador();
    }

    @Override
    public void recuperarFilasLocalizador() {
        output.exibirAguarde("Recuperando filas!");

        worker.RecuperarListagemDeFilas(recuperarLocalizadorPassageiro(), new IHttpRequester.ConcluirCom<ListarFilasRS>() {

            final String msgErro = "Não foi possível listar as reservas!";

            @Override
            public void AoConcluir(ListarFilasRS rs) {
                // The screen may be destroyed before the response arrives, and then output is
                // null.
                if (output == null) return;
                output.ocultarAguarde();

                if (rs != null) {
                    if (rs.Exception == null) {
                        // Unlike the full listing, this path replaces only filas and keeps the
                        // previous sistemas list.
                        filas = rs.Filas;
                        output.showTableFilas();
                    }
                    else
                        output.exibirMensagemDeErro(rs.Exception.getMessage());
                } else
                    output.exibirMensagemDeErro(msgErro);
            }

            @Override
            public void AoConcluirComErro(@NonNull IDefaultRequest request) {
                if (output == null) return;
                output.ocultarAguarde();
                output.exibirMensagemDeErro(msgErro);
            }
        });
    }

    @Override
    public void selecionarData(int opcao) {
        // opcao indexes periodoItems, which is the same list the view's picker shows. An index
        // outside it throws IndexOutOfBoundsException.
        Data = periodoItems.get(opcao);
        DataPeriodo = Data.periodo;
        // The chosen label is sent to the screen before the reload, so the filter text updates
        // even if the request fails.
        output.exibirData(opcao);
        RecuperarListagemDeFilas();
    }

    //Dispara um request para recuperar a fila selecionada
    @Override
    public void selecionarFila(int opcao) {
        //O método recuperarFila desta classe cuida de exibir o aguarde,
        // montar a request e passá-la para o worker
        recuperarFila(filas.get(opcao));
    }

    @Override
    public void selecionarSistema(int opcao) {
        // opcao indexes the sistemas list returned by the last full listing.
        Sistema = sistemas.get(opcao);
        output.exibirSistema(opcao);
        RecuperarListagemDeFilas();
    }

    @Override
    public void selecionarSomenteMinhas(boolean opcao) {
        somenteMinhas = opcao;
        RecuperarListagemDeFilas();
    }

    @Override
    public void selecionarSomenteAgencia(boolean opcao) {
        somenteAgencia = opcao;
        RecuperarListagemDeFilas();
    }

    //Dispara um request para recuperar a listagem de filas
    private void RecuperarListagemDeFilas() {
        output.exibirAguarde("Recuperando filas!");

        worker.RecuperarListagemDeFilas(recuperarSomenteMinhas(), recuperarSomenteAgencia(), recuperarSistema(), recuperarDataPeriodo(), new IHttpRequester.ConcluirCom<ListarFilasRS>() {

            final String msgErro = "Não foi possível listar as reservas!";

            @Override
            public void AoConcluir(ListarFilasRS rs) {
                if (output == null) return;
                output.ocultarAguarde();

                if (rs != null) {
                    if (rs.Exception == null) {
                        filas = rs.Filas;
                        // The system list is refreshed on every full listing, so earlier indexes
                        // into it may point to different entries after a reload.
                        sistemas = rs.Sistemas;
                        output.showTableFilas();
                    }
                    else
                        output.exibirMensagemDeErro(rs.Exception.getMessage());
                } else
                    output.exibirMensagemDeErro(msgErro);
            }

            @Override
            public void AoConcluirComErro(@NonNull IDefaultRequest request) {
                if (output == null) return;
                output.ocultarAguarde();
                output.exibirMensagemDeErro(msgErro);
            }
        });
    }

    //Métodos da interface FilasInteractorInput
    @Nullable
    @Override
    public String recuperarLocalizadorPassageiro() { return localizadorPessoa; }

    @Nullable
    @Override
    public PeriodoItem recuperarData() {
        return Data;
    }

    @Override
    public void recuperarFila(@NonNull FilaListaItem filaListaItem) {
        output.exibirAguarde("Recuperando fila!");

        worker.BuscarFila(filaListaItem.Id, new IHttpRequester.ConcluirCom<BuscarFilaRS>() {

            final String msgErro = "Não foi possível recuperar a fila!";

            @Override
            public void AoConcluir(BuscarFilaRS rs) {
                if (output == null) return;
                output.ocultarAguarde();

                if (rs != null) {
                    if (rs.Exception == null) {
                        filaSelecionada = rs;
                        output.exibirFilaSelecionada(filaSelecionada);
                    } else
                        output.exibirMensagemDeErro(rs.Exception.getMessage());
                } else
                    output.exibirMensagemDeErro(msgErro);
            }

            @Override
            public void AoConcluirComErro(@NonNull IDefaultRequest request) {
                if (output == null) return;
                output.ocultarAguarde();
                output.exibirMensagemDeErro(msgErro);
            }
        });
    }

    @NonNull
    @Override
    public Periodo recuperarDataPeriodo() { return DataPeriodo; }

    @Nullable
    @Override
    public SistemaItem recuperarSistema() {
        return Sistema;
    }

    @Override
    public boolean recuperarSomenteMinhas() {
        return somenteMinhas;
    }

    @Override
    public boolean recuperarSomenteAgencia() {
        return somenteAgencia;
    }

    // Método de destruição:
    @Override
    public void onDestroy() {
        // The presenter is told first and drops its view reference. Clearing output afterwards
        // makes pending callbacks return early.
        output.onDestroy();
        output = null;
    }
}
