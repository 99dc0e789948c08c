/*
 * Contracts linking view, interactor and presenter. View output extends interactor input,
 * interactor output extends presenter input, and presenter output extends view input. Each layer's
 * outgoing calls therefore match the next layer's incoming methods.
 */
package SolteNo.General;

public interface GeneralInterfaces
{
    interface GeneralPresenterInput
    {
        void exibirMensagemDeErro(String... erros);
        void exibirMensagemDeConexaoIndisponivel();
        void exibirAguarde(String mensagem);
        void ocultarAguarde();
        void onDestroy();
    }

    interface GeneralPresenterOutput extends GeneralViewInput
    {
    	
    }

    interface GeneralViewInput
    {
        void exibirMensagemDeErro(String... erros);
        void exibirMensagemDeConexaoIndisponivel();
        void exibirAguarde(String mensagem);
        void ocultarAguarde();
    }

    interface GeneralViewOutput extends GeneralInteractorInput
    {
    	
    }

    interface GeneralInteractorOutput extends GeneralPresenterInput
    {
    	
    }

    interface GeneralInteractorInput
    {
        void onDestroy();
    }
}
