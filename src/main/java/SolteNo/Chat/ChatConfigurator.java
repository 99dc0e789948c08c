/*
 * Wires one chat screen into a loop: the view sends to the interactor, the interactor to the
 * presenter, and the presenter back to the view, with the router kept on the view.
 */
package SolteNo.Chat;

public class ChatConfigurator {
    static void Configure(ChatView view, ChatRouter router) {
        ChatIntent intent = new ChatIntent(view.getIntent());
        ChatInteractor interactor = new ChatInteractor(view);
        ChatPresenter presenter = new ChatPresenter();
        presenter.output = view;
        interactor.output = presenter;
        view.output = interactor;
        view.router = router;
    }
}
