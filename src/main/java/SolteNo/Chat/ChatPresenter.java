/*
 * Presenter stage of the chat flow: the interactor reaches it through ChatInteractorOutput, and
 * the configurator stores the view in its output field.
 */
package SolteNo.Chat;

import SolteNo.General.GeneralInterfaces;
import SolteNo.General.GeneralPresenter;

public class ChatPresenter extends GeneralPresenter implements ChatInterfaces.ChatPresenterInput, ChatInterfaces.ChatInteractorOutput {

    public ChatInterfaces.ChatPresenterOutput output;

    @Override
    public void onDestroy() {

    }

    @Override
    public GeneralInterfaces.GeneralPresenterOutput getOutput() {
        return null;
    }
}
