/*
 * Shows the confirmation of an insurance booking. InicializarTela fills the header labels from the
 * first reservation returned by the inherited output, stamps today's date as the creation date,
 * and lists every reservation in a RecyclerView through the inner adapter. The adapter builds its
 * rows with getPaxViewHolder and binds one passenger per reservation. The menu button and the back
 * key both go through the router to the main screen, so this screen never just returns to the
 * previous one.
 */
package br.com.welnevia.highlight.Scene.Seguro.Confirmacao;

import SolteNo.General.GeneralAbstractView;
import SolteNo.Seguro.Confirmacao.SeguroConfirmacaoView;

import Services.API.Seguro.Classes.ListReserva;
import Services.API.Seguro.Classes.SeguroPassageiro;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import br.com.highlight.R;

import java.util.Calendar;

public class SeguroConfirmacaoActivity extends SeguroConfirmacaoView {

    @Override
    public void InicializarTela()
    {
        this.setContentView(R.layout.activity_seguro_confirmacao);

        // Nothing is filled when the array is null or empty, and the layout keeps its default
        // contents. The agency, user, payment and contact labels take their values from the first
        // reservation alone.
        ListReserva[] reservas = output.getReserva();
        if(reservas != null &&  reservas.length > 0)
        {
            ListReserva reserva = reservas[0];

            TextView unidade = (TextView)findViewById(R.id.__seguro_confirmacao_unidade);
            unidade.setText(reserva.MaisDetalhes.Unidade);

            TextView agencia = (TextView)findViewById(R.id.__seguro_confirmacao_agencia);
            agencia.setText(reserva.MaisDetalhes.Agencia);

            TextView usuario = (TextView)findViewById(R.id.__seguro_confirmacao_usuario);
            usuario.setText(reserva.MaisDetalhes.Usuario);

            // The creation label shows the device's current date, not a value from the
            // reservation. Calendar.MONTH is zero-based, hence the +1, and the parts are not
            // zero-padded: the fifth day of March becomes 5/3/ followed by the four-digit year.
            Calendar hoje = Calendar.getInstance();
            TextView criacao = (TextView)findViewById(R.id.__seguro_confirmacao_criacao);
            criacao.setText(hoje.get(Calendar.DAY_OF_MONTH) + "/" + (hoje.get(Calendar.MONTH) + 1) + "/" + hoje.get(Calendar.YEAR));

            TextView pagamento = (TextView)findViewById(R.id.__seguro_confirmacao_pagamento);
            pagamento.setText(reserva.seguro.CodigoPagamento);

            RecyclerView passageiros = (RecyclerView) findViewById(R.id.__seguro_confirmacao_passageiros);
            passageiros.setLayoutManager(new LinearLayoutManager(this));
            // The adapter gets the whole array, so each reservation becomes one passenger row.
            passageiros.setAdapter(new SeguroConfirmacaoPaxAdapter(reservas));

            TextView contatoNome = (TextView)findViewById(R.id.__seguro_confirmacao_contato_nome);
            contatoNome.setText(reserva.seguro.NomeContato);

            TextView contatoFone = (TextView)findViewById(R.id.__seguro_confirmacao_contato_fone);
            contatoFone.setText(reserva.seguro.TelefoneContato);

            TextView contatoEmail = (TextView)findViewById(R.id.__seguro_confirmacao_contato_email);
            contatoEmail.setText(reserva.seguro.EmailContato);
        }
    }

    /**
     * Binds the reservation array to list rows, one row per reservation, and creates each row view
     * through the activity's getPaxViewHolder.
     */
    protected class SeguroConfirmacaoPaxAdapter extends RecyclerView.Adapter<SeguroConfirmacaoPaxAdapter.PaxCustomViewHolder>
    {
        ListReserva[] reservas;
        public SeguroConfirmacaoPaxAdapter(ListReserva[] reservas)
        {
            this.reservas = reservas;
        }

        @Override
        public void onBindViewHolder(PaxCustomViewHolder holder, int position) {

            ListReserva item = this.reservas[position];
            // Only the first passenger of each reservation is shown, so each Passageiros list
            // needs at least one entry. Name and surname are trimmed before joining, so stray
            // spaces in either part don't widen the gap between them.
            SeguroPassageiro pax = item.Passageiros.get(0);

            holder.nome.setText(pax.Nome.trim() + " " + pax.Sobrenome.trim());
            holder.loc.setText(item.localizador);

            Calendar nasc = Calendar.getInstance();
            // The birth date uses the same day/month+1/year format as the creation date.
            nasc.setTime(pax.Nascimento);
            holder.nasc.setText(nasc.get(Calendar.DAY_OF_MONTH) + "/" + (nasc.get(Calendar.MONTH) + 1) + "/" + nasc.get(Calendar.YEAR));

            holder.idade.setText(pax.Idade);
            holder.fone.setText(pax.Telefone);
            holder.doc.setText(pax.Documento);
            holder.email.setText(pax.Email);
        }

        @Override
        public PaxCustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = getPaxViewHolder(parent);
            PaxCustomViewHolder viewHolder = new PaxCustomViewHolder(view);
            return viewHolder;
        }

        @Override
        public int getItemCount() {
            return this.reservas.length;
        }

        /**
         * Keeps the seven labels of a passenger row, so binding doesn't search the view tree each
         * time.
         */
        protected class PaxCustomViewHolder extends RecyclerView.ViewHolder {
            protected TextView nome;
            protected TextView loc;
            protected TextView nasc;
            protected TextView idade;
            protected TextView fone;
            protected TextView doc;
            protected TextView email;

            public PaxCustomViewHolder(View view) {
                super(view);

                this.nome = (TextView) view.findViewById(R.id.__seguro_confirmacao_pax_nome);
                this.loc = (TextView) view.findViewById(R.id.__seguro_confirmacao_pax_loc);
                this.nasc = (TextView) view.findViewById(R.id.__seguro_confirmacao_pax_nasc);
                this.idade = (TextView) view.findViewById(R.id.__seguro_confirmacao_pax_idade);
                this.fone = (TextView) view.findViewById(R.id.__seguro_confirmacao_pax_fone);
                this.doc = (TextView) view.findViewById(R.id.__seguro_confirmacao_pax_doc);
                this.email = (TextView) view.findViewById(R.id.__seguro_confirmacao_pax_email);
            }

        }
    }

    @Override
    public void InicializarEventos() {
        Button menuPrincipal = (Button) findViewById(R.id.__seguro_confirmacao_botaoMenuPrincipal);
        menuPrincipal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SeguroConfirmacaoActivity.this.prosseguirParaTelaPrincipal();
            }
        });
    }

    public void prosseguirParaTelaPrincipal()
    {
        this.router.prosseguirParaTelaPrincipal(this);
    }

    @Override
    public SeguroConfirmacaoRouter createRouter() {
        return new SeguroConfirmacaoRouter();
    }

    @Override
    protected View getPaxViewHolder(ViewGroup parent) {

        // The row is inflated without a parent, which drops the root layout params from its XML.
        // Explicit RecyclerView params give it the full list width and a height that wraps its
        // content.
        View rootView = LayoutInflater.from(this).inflate(R.layout.layout_seguro_confirmacao_passageiro, null, false);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(lp);
        return rootView;
    }

    @Override
    public GeneralAbstractView generalView() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Back goes to the main screen through the router instead of returning to the previous
        // activity.
        this.router.prosseguirParaTelaPrincipal(this);
    }
}
