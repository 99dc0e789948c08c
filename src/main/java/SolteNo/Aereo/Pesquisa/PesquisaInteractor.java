/*
 * Holds the flight search form's state: trip type, origin, destination, dates, passenger counts
 * and cabin. It starts as a round trip departing now and returning a day later, with one adult in
 * economy. Each selecionar method updates a field and echoes the value to output for display.
 * efetuarPesquisa validates the state and either sends the error list or a PesquisaAerea snapshot.
 * onDestroy closes the airport repository and drops output.
 */
package SolteNo.Aereo.Pesquisa;

import Models.InformacoesAeroporto;
import Models.PesquisaAerea;
import Models.TipoDeCabine;
import Models.TipoDePesquisa;

import SolteNo.General.GeneralInteractor;
import SolteNo.Workers.InformacoesAeroportoWorker;

import Services.Database.IAeroportosRepository;
import Services.IEnviroment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PesquisaInteractor extends GeneralInteractor implements PesquisaInterfaces.PesquisaInteractorInput, PesquisaInterfaces.PesquisaViewOutput {
    //region CONTRUCTORS
    public PesquisaInteractor(IEnviroment Enviroment, IAeroportosRepository aeroportosRepository, String[] erros) {
        super(Enviroment);

        this.aeroportosRepository = aeroportosRepository;
        informacoesAeroportoWorker = new InformacoesAeroportoWorker(aeroportosRepository);

        tipoDePesquisa = TipoDePesquisa.RoundTrip;
        // Example: created on the 10th, departure is the 10th at the current time and return the
        // 11th at the same time.
        Calendar calendar = Calendar.getInstance();
        this.saida = calendar.getTime();
        calendar.add(Calendar.DATE, 1);
        this.retorno = calendar.getTime();
        this.tipoDeCabine = TipoDeCabine.Economica;

        // Non-empty error messages passed in are sent to output for display right at construction.
        if (erros != null) {
            if (erros.length > 0) output.exibirMensagemDeErro(erros);
        }

    }
    //endregion

    //region PROTOCOLO PesquisaViewOutput
    @Override
    public void efetuarPesquisa() {
        //Valida formulario do usuario.
        String[] erros = validarPesquisa();

        //Prossegue para próxima cena ou envia erros para a view exibir.
        if (erros.length > 0) output.exibirMensagemDeErro(erros);
        else output.prosseguirComPesquisa(recuperarDadosDePesquisa());
    }
    //endregion

    //region PROTOCOLO PesquisaInteractorInput
    @Override
    public void exibirDadosPesquisa() {
        // Pushes every current value to output, so the screen can be redrawn from this state
        // alone.
        output.exibirTipoDePesquisaSelecionada(tipoDePesquisa);
        output.exibirDataDeSaida(saida);
        output.exibirDataDeRetorno(retorno);
        output.exibirQuantidadeDeAdultos(adultos);
        output.exibirQuantidadeDeCriancas(criancas);
        output.exibirQuantidadeDeBebes(bebes);
        output.exibirCabineSelecionada(tipoDeCabine);
    }

    @Override
    public void selecionarTipoDePesquisa(TipoDePesquisa tipoDePesquisa) {
        this.tipoDePesquisa = tipoDePesquisa;
        output.exibirTipoDePesquisaSelecionada(tipoDePesquisa);
    }
    @Override
    public void selecionarAeroportoDeOrigem(String aeroporto) {
        // If the worker finds no information (null), the previous origin and its display stay
        // unchanged.
        InformacoesAeroporto info = informacoesAeroportoWorker.recuperarInformacoesAeroporto(aeroporto);
        if (info != null) {
            this.origem = info;
            output.exibirInformacaoOrigem(info);
        }
    }
    @Override
    public void selecionarAeroportoDeDestino(String aeroporto) {
        InformacoesAeroporto info = informacoesAeroportoWorker.recuperarInformacoesAeroporto(aeroporto);
        if (info != null) {
            this.destino = info;
            output.exibirInformacaoDestino(info);
        }
    }
    @Override
    public void abrirSelecaoDeDataDeSaida() {
        Calendar calendar = Calendar.getInstance();
        // The departure picker receives the current moment together with the selected departure.
        output.exibirSelecaoDeDataDeSaida(calendar.getTime(), this.saida);
    }
    @Override
    public void abrirSelecaoDeDataDeRetorno() {
        // The return picker receives the departure together with the current return.
        output.exibirSelecaoDeDataDeRetorno(this.saida, this.retorno);
    }
    @Override
    public void selecionarDataDeSaida(Date data) {

        saida = data;
        output.exibirDataDeSaida(data);

        Date dataRetorno;

        // Example: return on the 10th, new departure on the 12th: the return moves to the 13th. A
        // departure on the 8th, or exactly at the return time, keeps the 10th. In both cases
        // selecionarDataDeRetorno redisplays the return date.
        if (data.after(retorno)) {
            //Ajusta data de retorno para o dia seguinte ao da partida
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(data);
            calendar.add(Calendar.DATE, 1);
            dataRetorno = calendar.getTime();
        } else {
            dataRetorno = this.retorno;
        }
        selecionarDataDeRetorno(dataRetorno);

    }
    @Override
    public void selecionarDataDeRetorno(Date data) {
        // No check against the departure here; only selecionarDataDeSaida pushes the return
        // forward.
        retorno = data;
        output.exibirDataDeRetorno(data);
    }
    @Override
    public int recuperarQuantidadeAdultos() {
        return adultos;
    }
    @Override
    public int recuperarQuantidadeCriancas() {
        return criancas;
    }
    @Override
    public int recuperarQuantidadeBebes() {
        return bebes;
    }
    @Override
    public void selecionarQuantidadeDeAdultos(int quantidade){
        // Counts are not checked here; validarPesquisa enforces the total range.
        adultos = quantidade;
        output.exibirQuantidadeDeAdultos(quantidade);
    }
    @Override
    public void selecionarQuantidadeDeCriancas(int quantidade){
        criancas = quantidade;
        output.exibirQuantidadeDeCriancas(quantidade);
    }
    @Override
    public void selecionarQuantidadeDeBebes(int quantidade) {
        bebes = quantidade;
        output.exibirQuantidadeDeBebes(quantidade);
    }
    @Override
    public void selecionarCabine(TipoDeCabine tipoDeCabine) {
        this.tipoDeCabine = tipoDeCabine;
        output.exibirCabineSelecionada(tipoDeCabine);
    }
    @Override
    public IAeroportosRepository getAeroportosRepository() {
        return this.aeroportosRepository;
    }
    //endregion

    //region GeneralInterface Implementation
    @Override
    public void onDestroy() {
        // Closes the repository, notifies output, and only then clears the reference.
        aeroportosRepository.Close();
        output.onDestroy();
        output = null;
    }
    //endregion

    //region PRIVATE PROPERTIES && METHODS
    public PesquisaInterfaces.PesquisaInteractorOutput output;

    private InformacoesAeroporto origem;
    private InformacoesAeroporto destino;
    private int adultos = 1;
    private int criancas = 0;
    private int bebes = 0;
    private TipoDePesquisa tipoDePesquisa;
    private Date saida;
    private Date retorno;
    private TipoDeCabine tipoDeCabine;

    private IAeroportosRepository aeroportosRepository;
    private InformacoesAeroportoWorker informacoesAeroportoWorker;

    private PesquisaAerea recuperarDadosDePesquisa() {
        // Snapshot of the current fields; efetuarPesquisa calls it only after validation finds no
        // errors.
        return new PesquisaAerea(tipoDePesquisa, origem, destino, saida, retorno, adultos, criancas, bebes, tipoDeCabine);
    }

    /**
     * Collects every failed rule in order; an empty array means the search may proceed. A return
     * date is required only for RoundTrip.
     */
    public String[] validarPesquisa() {
        List<String> erros = new ArrayList<String>();
        if (origem == null) erros.add("Informe a origem.");
        if (destino == null) erros.add("Informe o destino.");
        if (saida == null) erros.add("Informe a data de saída.");
        if (tipoDePesquisa == TipoDePesquisa.RoundTrip) {
            if (retorno == null) erros.add("Informe a data de retorno.");
        }

        // Example: 4 adults, 3 children and 3 babies total 10 and trigger the "nove" message; all
        // zero triggers the at-least-one message.
        int totalDePassageiros = adultos + criancas + bebes;

        if (totalDePassageiros == 0) erros.add("Informe pelo menos um passageiro para a pesquisa.");
        if (totalDePassageiros > 9) erros.add("Total de passageiros não deve ser superior a nove.");


        return erros.toArray(new String[]{});
    }
    //endregion

}
