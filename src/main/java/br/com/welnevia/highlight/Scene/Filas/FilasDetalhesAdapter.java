/*
 * Supplies the Android layout for the detail view of one queue entry in
 * SolteNo.Filas.FilasDetalhesAdapter. InicializarFilaDetalhes inflates a scrolling layout and
 * stores its TextViews and OK button in inherited fields. The constructor only forwards the
 * context, the BuscarFilaRS details and the delegate.
 */
package br.com.welnevia.highlight.Scene.Filas;

import Services.API.Aereo.Response.BuscarFilaRS;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import br.com.highlight.R;

public class FilasDetalhesAdapter extends SolteNo.Filas.FilasDetalhesAdapter {

    public FilasDetalhesAdapter (Context context, BuscarFilaRS detalhes, FilasDetalhesDelegate filaDetalhesDelegate) {
        super(context, detalhes, filaDetalhesDelegate);
    }

    @Override
    public void InicializarFilaDetalhes(Context context) {
        // The layout root must be a ScrollView for this cast, and it is inflated with no parent,
        // so it stays detached. Every lookup below searches it, so it must be assigned first.
        view = (ScrollView) LayoutInflater.from(context).inflate(R.layout.activity_filas_item_selecionado, null, false);

        //Configurando os elementos de tela
        this.nomeFila = (TextView) view.findViewById(R.id.listagem_filas_item_selecionado_titulomensagemFornecedor);
        this.mensagem = (TextView) view.findViewById(R.id.listagem_filas_item_selecionado_mensagemFornecedor);
        this.unidade = (TextView) view.findViewById(R.id.listagem_filas_item_selecionado_unidade);
        this.agencia = (TextView) view.findViewById(R.id.listagem_filas_item_selecionado_agencia);
        this.usuario = (TextView) view.findViewById(R.id.listagem_filas_item_selecionado_usuario);
        this.localizador = (TextView) view.findViewById(R.id.listagem_filas_item_selecionado_localizador);
        this.status = (TextView) view.findViewById(R.id.listagem_filas_item_selecionado_status);
        this.criacao = (TextView) view.findViewById(R.id.listagem_filas_item_selecionado_criacao);
        this.sistema = (TextView) view.findViewById(R.id.listagem_filas_item_selecionado_sistema);
        // btnOK is the only non-TextView here; a null result means the id is missing from this
        // layout.
        this.btnOK = (Button) view.findViewById(R.id.listagem_filas_item_selecionado_botaoOK);
    }
}
