/*
 * Abstract chat activity: on creation it asks the subclass for a router and has ChatConfigurator
 * wire the view, interactor and presenter. Only then does it call the subclass's InicializarTela,
 * so output and router are already set when screen setup runs.
 */
package SolteNo.Chat;

import SolteNo.General.GeneralAbstractView;
import SolteNo.General.GeneralActivity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

public  abstract class ChatView extends GeneralActivity implements  ChatInterfaces.ChatViewInput,ChatInterfaces.ChatPresenterOutput {

    public ChatInterfaces.ChatViewOutput output;

    public ChatTabAdapter tab;
    public TabLayout tabLayout;

    public ChatRouter router;

    public abstract ChatRouter createRouter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ChatConfigurator.Configure(this, createRouter());
        InicializarTela();
    }

    public abstract void InicializarTela();

    public void BindTela() {
    }

    @Override
    public abstract GeneralAbstractView generalView();
}
