/*
 * Abstract login Activity that provides the display helpers and connectivity check the login
 * presenter and environment contracts require: a single-button error alert, a non-cancelable
 * progress dialog and an active-network test. checkAndNotifyUnavailableConnection combines them.
 * When offline it closes any open progress dialog, shows a fixed error and returns false. On
 * destroy it forwards the event to the login output and drops that reference before the Activity
 * tears down.
 */
package SolteNo.General;

import SolteNo.Login.LoginInterfaces;
import SolteNo.Login.LoginRouter;

import Services.IEnviroment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;

public abstract class AutenticacaoView extends Activity implements LoginInterfaces.LoginPresenterOutput, IEnviroment
{
    /**
     * Holds only the latest progress dialog, because each exibirAguarde replaces it;
     * ocultarAguarde must not run before the first exibirAguarde, since the field starts null.
     */
    private ProgressDialog aguardeDialog;
    public LoginInterfaces.LoginViewOutput output;
    public LoginRouter router;

    @Override
    public void exibirMensagemDeErro(String mensagem)
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        alertDialog.setTitle("Erro");
        alertDialog.setMessage(mensagem);

        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });

        alertDialog.show();
    }

    @Override
    public void exibirAguarde(String mensagem)
    {
        aguardeDialog = new ProgressDialog(this);
        aguardeDialog.setMessage(mensagem);
        aguardeDialog.setCancelable(false);
        aguardeDialog.show();
    }

    @Override
    public void ocultarAguarde()
    {
        aguardeDialog.dismiss();
    }

    @Override
    public boolean checkNetworkConnection()
    {
        return isNetworkAvailable(this);
    }

    @Override
    public boolean checkAndNotifyUnavailableConnection()
    {
        boolean conexaoDisponivel = true;

        if(!checkNetworkConnection())
        {
            // The null check covers the case where no progress dialog has been shown yet.
            if(aguardeDialog != null)
                ocultarAguarde();

            conexaoDisponivel = false;
            exibirMensagemDeErro("Sua conexão com a internet está indisponível!");
        }

        return conexaoDisponivel;
    }

    @Override
    public void onDestroy()
    {
        // output must already be assigned when the Activity is destroyed; it is cleared afterwards
        // so the view no longer refers to it.
        output.onDestroy();
        output = null;

        super.onDestroy();
    }

    private boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Requires both an active network and a connected state on it; the active network info is
        // queried twice.
        return connectivityManager.getActiveNetworkInfo() != null
            && connectivityManager.getActiveNetworkInfo().isConnected();
    }
}
