/*
 * Declares the chat contracts as three input and output pairs that chain into a loop: the view's
 * output extends the interactor's input, the interactor's output extends the presenter's input,
 * and the presenter's output extends the view's input, each also extending its General
 * counterpart.
 */
package SolteNo.Chat;

import SolteNo.General.GeneralInterfaces;

public interface ChatInterfaces {

    interface ChatViewInput extends GeneralInterfaces.GeneralViewInput {

    }

    interface ChatInteractorInput extends GeneralInterfaces.GeneralInteractorInput {
        void onDestroy();
    }

    interface ChatPresenterInput extends GeneralInterfaces.GeneralPresenterInput  {
        void onDestroy();
    }

    interface ChatViewOutput extends ChatInteractorInput,GeneralInterfaces.GeneralViewOutput {

    }

    interface ChatInteractorOutput extends ChatPresenterInput,GeneralInterfaces.GeneralInteractorOutput  {

    }

    interface ChatPresenterOutput extends ChatViewInput,GeneralInterfaces.GeneralPresenterOutput  {

    }
}
