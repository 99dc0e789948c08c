/*
 * Base presenter that forwards each display call unchanged to the view returned by getOutput:
 * error messages, offline notice, and showing or hiding progress.
 */
package SolteNo.General;

public abstract class GeneralPresenter implements GeneralInterfaces.GeneralPresenterInput
{
    @Override
    public void exibirMensagemDeErro(String... erros)
    {
        getOutput().exibirMensagemDeErro(erros);
    }

    @Override
    public void exibirMensagemDeConexaoIndisponivel()
    {
        getOutput().exibirMensagemDeConexaoIndisponivel();
    }

    @Override
    public void exibirAguarde(String mensagem)
    {
        getOutput().exibirAguarde(mensagem);
    }

    @Override
    public void ocultarAguarde()
    {
        getOutput().ocultarAguarde();
    }

    /**
     * Read on every forwarded call, so it must return a non-null view while any of them can run.
     */
    public abstract GeneralInterfaces.GeneralPresenterOutput getOutput();
}
