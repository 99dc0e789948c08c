/*
 * Base AppCompatActivity that implements the general view and environment contracts shared by
 * screens. It provides a modal listing several error messages, a progress dialog, keyboard hiding
 * and a network check. Subclasses supply a GeneralAbstractView through generalView(); the error
 * modal is built from it. checkAndNotifyUnavailableConnection hides any open progress dialog and
 * shows the offline error when no connected active network exists. It then returns false so
 * callers skip their request.
 */
package SolteNo.General;

import Services.IEnviroment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public abstract class GeneralActivity extends AppCompatActivity implements GeneralInterfaces.GeneralViewInput, IEnviroment
{
    /**
     * Replaced on each exibirAguarde; ocultarAguarde dismisses only the latest one and needs
     * exibirAguarde to have run first.
     */
    private ProgressDialog aguardeDialog;

    /**
     * Called twice per error modal, once to build the view and once to find its list, so the list
     * lookup must work on a view the same factory created.
     */
    public abstract GeneralAbstractView generalView();

    public void fecharTeclado(View view)
    {
        // Hides the soft keyboard attached to the window of the given view.
        InputMethodManager imm = (InputMethodManager) getSystemService(getBaseContext().INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void exibirMensagemDeErro(String... erros)
    {
        View modalErros = generalView().createModalErrosView(this);
        ListView listaErros = generalView().getListViewModalErros(modalErros);
        // Each string passed in becomes one row of the modal's list.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1, erros);
        listaErros.setAdapter(adapter);

        // Minimum height is a third of the screen height; for example, a 1920-pixel-tall display
        // gives at least 640 pixels.
        modalErros.setMinimumHeight(getResources().getDisplayMetrics().heightPixels / 3);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setView(modalErros);
        alertDialog.setTitle("Erro");

        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void exibirMensagemDeConexaoIndisponivel()
    {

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
            // Guards the case where no progress dialog was ever shown, since ocultarAguarde
            // dereferences the field.
            if(aguardeDialog != null)
                ocultarAguarde();

            conexaoDisponivel = false;
            exibirMensagemDeErro("Sua conexão com a internet está indisponível!");
        }

        return conexaoDisponivel;
    }

    private boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // True only when an active network exists and reports itself connected.
        return connectivityManager.getActiveNetworkInfo() != null
            && connectivityManager.getActiveNetworkInfo().isConnected();
    }
}
