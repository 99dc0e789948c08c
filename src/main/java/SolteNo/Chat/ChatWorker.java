/*
 * Worker the chat interactor creates from the environment; its constructor keeps no state.
 */
package SolteNo.Chat;

import Services.IEnviroment;

public class ChatWorker {

    public ChatWorker(IEnviroment appEnviro){
    }
}
