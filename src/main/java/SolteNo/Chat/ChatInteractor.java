/*
 * Middle stage of the chat flow: the view calls it through ChatViewOutput, it reports to the
 * presenter held in output, and it owns a worker built from the environment it also passes to its
 * base class.
 */
package SolteNo.Chat;

import SolteNo.General.GeneralInteractor;

import Services.IEnviroment;

public class ChatInteractor extends GeneralInteractor implements ChatInterfaces.ChatInteractorInput,ChatInterfaces.ChatViewOutput {

    public ChatInterfaces.ChatInteractorOutput output;

    public ChatWorker worker;

    public ChatInteractor(IEnviroment appEnviro) {
        super (appEnviro);

        worker = new ChatWorker(appEnviro);

    }

    @Override
    public void onDestroy() {

    }
}
