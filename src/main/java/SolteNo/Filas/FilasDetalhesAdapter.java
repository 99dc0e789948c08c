/*
 * Fills a detail panel for one queue entry from a BuscarFilaRS response and passes the OK tap to a
 * delegate. Subclasses create the widgets in InicializarFilaDetalhes. The constructor calls it
 * before any setText, so every field used below must be assigned there or construction fails with
 * a NullPointerException.
 */
package SolteNo.Filas;

import Helpers.FormatHelper;

import Services.API.Aereo.Response.BuscarFilaRS;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

public abstract class FilasDetalhesAdapter {

    public ScrollView view;
    public TextView nomeFila;
    public TextView mensagem;
    public TextView unidade;
    public TextView agencia;
    public TextView usuario;
    public TextView localizador;
    public TextView status;
    public TextView criacao;
    public TextView sistema;
    public TextView prazo;
    public Button btnOK;
    public FilasDetalhesDelegate viewDelegate;

    public interface FilasDetalhesDelegate {
        void FilasDetalhesFechar();
    }

    public FilasDetalhesAdapter(@NonNull Context context, @NonNull BuscarFilaRS Fila, @NonNull FilasDetalhesDelegate delegate) {
        InicializarFilaDetalhes(context);
        viewDelegate = delegate;

        nomeFila.setText(Fila.NomeFila);
        // The message arrives as HTML and is shown as styled text rather than raw markup.
        mensagem.setText(Html.fromHtml(Fila.Mensagem));
        unidade.setText(Fila.Unidade);
        agencia.setText(Fila.Agencia);
        usuario.setText(Fila.Usuario);
        localizador.setText(Fila.Localizador);
        status.setText(Fila.Status);
        // The creation date is shown in the short date format from FormatHelper.
        criacao.setText(FormatHelper.FormatDateToShortDateString(Fila.DataCriacao));
        sistema.setText(Fila.NomeFornecedor);

        // The delegate is stored before this listener is set, so a tap always reaches the delegate
        // passed to the constructor.
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewDelegate.FilasDetalhesFechar();
            }
        });
    }

    public abstract void InicializarFilaDetalhes(@NonNull Context context);

    /**
     * Returns the root ScrollView that InicializarFilaDetalhes built; FilasView makes it a
     * dialog's content.
     */
    public ScrollView getView() {
        return view;
    }
}
