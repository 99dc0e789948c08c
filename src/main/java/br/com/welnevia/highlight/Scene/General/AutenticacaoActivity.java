/*
 * Shared base for login-flow screens: it shows error alerts and a blocking wait dialog for the
 * login presenter, and checks network connectivity before requests.
 * checkAndNotifyUnavailableConnection ties these together: when no connection is found, it closes
 * any open wait dialog and shows an error alert instead, returning false. The wait dialog lives in
 * one field, so ocultarAguarde is meant to follow an exibirAguarde call.
 */
package br.com.welnevia.highlight.Scene.General;

import SolteNo.Login.LoginInterfaces;

import Services.IEnviroment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.Login.LoginRouter;

public abstract class AutenticacaoActivity extends Activity implements LoginInterfaces.LoginPresenterOutput, IEnviroment {

    /**
     * Set by exibirAguarde and read by ocultarAguarde; stays null until the first exibirAguarde
     * call.
     */
    private ProgressDialog aguardeDialog;

    public LoginRouter router;
    public LoginInterfaces.LoginViewOutput output;

    @Override
    public void exibirMensagemDeErro(String mensagem) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Erro");
        alertDialog.setMessage(mensagem);
        alertDialog.setPositiveButton(getString(R.string.comuns_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void exibirAguarde(String mensagem) {
        aguardeDialog = new ProgressDialog(this);
        aguardeDialog.setMessage(mensagem);
        // Not cancelable, so the back key cannot close it; it stays until ocultarAguarde dismisses
        // it.
        aguardeDialog.setCancelable(false);
        aguardeDialog.show();
    }

    @Override
    public void ocultarAguarde() {
        aguardeDialog.dismiss();
    }

    @Override
    public boolean checkNetworkConnection() {
        return isNetworkAvailable(this);
    }

    @Override
    public boolean checkAndNotifyUnavailableConnection() {
        if (!checkNetworkConnection()) {
            // The null check avoids calling ocultarAguarde before any wait dialog was ever
            // created.
            if (aguardeDialog != null){
                ocultarAguarde();
            }
            exibirMensagemDeErro("Sua conexão com a internet está indisponível!");

            return false;
        }

        return true;
    }

    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // True only when an active network exists and reports connected; with no active network
        // the result is false.
        return connectivityManager.getActiveNetworkInfo() != null &&
            connectivityManager.getActiveNetworkInfo().isConnected();
    }

}
