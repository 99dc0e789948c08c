/*
 * Declares the navigation calls from the main screen to other screens, most of them taking the
 * MainView to start from, along with fixed integer request codes.
 */
package SolteNo.Main;

import Services.API.Aereo.Classes.Reserva;
import Services.API.Aereo.Classes.ReservaListaItem;
import Services.API.Aereo.Classes.VendasListaItem;
import Services.API.Aereo.Response.ConsultarReservaRS;

import java.util.ArrayList;
import java.util.List;

public interface MainRouter {

    /**
     * Interface fields are implicitly public static final. The five values all differ, so each one
     * can identify which navigation was started.
     */
    public final int MAIN_RESERVA_LISTAR_INTENT_CODE = 221;
    public final int MAIN_RESERVA_ABRIR_INTENT_CODE = 212;
    public final int MAIN_ETICKETS_LISTAR_INTENT_CODE = 332;
    public final int MAIN_ETICKETS_ABRIR_INTENT_CODE = 323;
    public final int RESERVAR_AEREO_INTENT_CODE = 100;

    void irParaUsuarioConfig(MainView activityView);

    void irParaAereo(MainView activityView);

    /**
     * Unlike the other navigation methods, this one takes no MainView.
     */
    void irParaFinanceiro();

    void irParaFilas(MainView activityView);

    void irParaChat(MainView activityView);

    void irParaAlertas(MainView activityView);

    void irParaAtendimento24h(MainView activityView);

    void irParaLogin(MainView activityView);

    void redirecionarTelaListagemReserva(MainView activityView, ArrayList<ReservaListaItem> reservas);

    void irParaListagemDeReservas(MainView activityView);

    /**
     * Takes a Reserva, while the view's redirecionarTelaReserva receives a ConsultarReservaRS.
     */
    void redirecionarTelaReserva(MainView activityView, Reserva reserva);

    void redirecionarTelaEtickets(MainView activityView, ConsultarReservaRS venda);

    void redirecionarTelaListagemEtickets(MainView activityView, List<VendasListaItem> vendas);

    void irParaListagemDeEtickets(MainView activityView);

    void irParaGerenciarIdentificacao(MainView activityView);
}
