/*
 * Wires the list screen's components. Reservations come from the view's launching intent into a
 * new interactor, and the outputs form a chain from view to interactor to presenter and back to
 * the view, with the router attached to the view.
 */
package SolteNo.ListagemDeReserva;

public class ListagemDeReservasConfigurator
{
    static void Configure(ListagemDeReservasView listagemDeReservasView, ListagemDeReservaRouter listagemDeReservaRouter)
    {
        ListagemDeReservasIntent listagemDeReservasIntent = new ListagemDeReservasIntent(listagemDeReservasView.getIntent());
        ListagemDeReservasInteractor listagemDeReservasInteractor = new ListagemDeReservasInteractor(listagemDeReservasView, listagemDeReservasIntent.Reservas);
        ListagemDeReservasPresenter listagemDeReservasPresenter = new ListagemDeReservasPresenter();

        listagemDeReservasPresenter.output = listagemDeReservasView;
        listagemDeReservasInteractor.output = listagemDeReservasPresenter;
        listagemDeReservasView.output = listagemDeReservasInteractor;
        listagemDeReservasView.router = listagemDeReservaRouter;
    }
}
