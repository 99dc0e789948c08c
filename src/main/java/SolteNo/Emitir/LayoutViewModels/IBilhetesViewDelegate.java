package SolteNo.Emitir.LayoutViewModels;

/**
 * Callback BilhetesViewAdapter fires from its dismiss listener once the ticket modal closes.
 */
public interface IBilhetesViewDelegate {
    void concluir();
}
