/*
 * Abstract settings activity. On creation it builds its interactor, presenter and worker from a
 * subclass-provided router and repository. It then lets the subclass set up widgets and events.
 */
package SolteNo.Usuario.Configuracoes;

import SolteNo.General.GeneralAbstractView;
import SolteNo.General.GeneralActivity;

import Services.Database.Repository;

import android.os.Bundle;
import android.support.annotation.Nullable;

public abstract class UsuarioConfiguracoesView extends GeneralActivity
        implements UsuarioConfiguracoesInterfaces.UsuarioConfiguracoesViewInput,
        UsuarioConfiguracoesInterfaces.UsuarioConfiguracoesPresenterOutput
{
    public UsuarioConfiguracoesInterfaces.UsuarioConfiguracoesViewOutput output;
    public UsuarioConfiguracoesRouter router;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Must run before the two setup calls, so output and router are already set when event
        // handlers are attached.
        UsuarioConfiguracoesConfigurator.Configure(this, createRouter(), createDatabase());

        InicializarTela();
        InicializarEventos();
    }

    @Override
    public GeneralAbstractView generalView()
    {
        return null;
    }

    protected abstract Repository createDatabase();

    public abstract UsuarioConfiguracoesRouter createRouter();

    public abstract void InicializarTela();

    public abstract void InicializarEventos();
}
