/*
 * Shows a flight quote as a list of trips and lets the user e-mail it. The quote arrives as a
 * parcelable intent extra and is read in init, which also binds the form fields, fills the
 * service-fee display spinner and wires the buttons; init must run before the list adapter or
 * enviar touch cotacaoAereo. On send, enviar copies the form into an EnviarCotacaoRQ, splits the
 * trip ids by leg, shows a wait indicator and calls the shared TravellinkService. The callback
 * hides the indicator and then either reports an error or closes the screen. Protected factory
 * methods decide the row layout and the flight views, so a subclass can replace them.
 */
package br.com.welnevia.highlight.Scene.Aereo.Cotacao;

import SolteNo.Aereo.Disponibilidade.LayoutViewModels.InfoVooAdapter;
import SolteNo.General.GeneralAbstractView;
import SolteNo.General.GeneralActivity;

import Services.API.Aereo.Classes.Viagem;
import Services.API.Aereo.Classes.Voo;
import Services.API.Aereo.Request.EnviarCotacaoRQ;
import Services.API.Aereo.Request.IDefaultRequest;
import Services.API.Aereo.Response.EnviarCotacaoRS;
import Services.API.IHttpRequester;
import Services.API.TravellinkService;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.Aereo.Disponibilidade.DisponibilidadeActivity;
import br.com.welnevia.highlight.Scene.Aereo.Disponibilidade.LayoutViewModels.InfoVooView;
import br.com.welnevia.highlight.Scene.General.BaseView;

import java.util.ArrayList;
import java.util.List;

public class AereoCotacaoActivity extends GeneralActivity {

    /**
     * Set in init from EXTRA_COTACAO_AEREO; both the list adapter and obterViagensSelecionadas
     * read its viagens list directly.
     */
    DisponibilidadeActivity.CotacaoAereo cotacaoAereo;
    protected ListView listaDeViagens;
    protected EditText campoAssunto;
    protected EditText campoMensagem;
    protected EditText campoPara;
    protected EditText campoCopia;
    protected CheckBox campoAnexoPdf;
    protected CheckBox campoReceberCopia;
    protected Spinner campoRav;
    protected Button botaoEnviar;
    protected ImageButton botaoVoltar;

    public static final String EXTRA_COTACAO_AEREO = "EXTRA_COTACAO_AEREO";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aereo_cotacao);

        init();
    }

    @Override
    public GeneralAbstractView generalView() {
        return new BaseView();
    }

    public void init() {
        // Must be read before the adapter is created, because the adapter's constructor passes
        // cotacaoAereo.viagens to ArrayAdapter.
        cotacaoAereo = getIntent().getParcelableExtra(EXTRA_COTACAO_AEREO);

        // Propriedades iniciais
        listaDeViagens = (ListView) findViewById(R.id.__aereo_cotacao_listaDeViagens);
        listaDeViagens.setAdapter(createDisponibilidadeArrayAdapter());

        campoAssunto = (EditText) findViewById(R.id.__aereo_cotacao_assunto);
        campoMensagem = (EditText) findViewById(R.id.__aereo_cotacao_mensagem);
        campoPara = (EditText) findViewById(R.id.__aereo_cotacao_para);
        campoCopia = (EditText) findViewById(R.id.__aereo_cotacao_copia);
        campoAnexoPdf = (CheckBox) findViewById(R.id.__aereo_cotacao_anexoPdf);
        campoReceberCopia = (CheckBox) findViewById(R.id.__aereo_cotacao_receberCopia);

        // The order of these labels matters: the selected position, 0 to 2, is sent as the fee
        // display type, so reordering them changes what the server receives.
        String[] opcoesRav = new String[3];
        opcoesRav[0] = "RAV Desmembrado";
        opcoesRav[1] = "RAV Totalizado na Taxa";
        opcoesRav[2] = "RAV Totalizado na Tarifa";

        campoRav = (Spinner) findViewById(R.id.__aereo_cotacao_rav);
        campoRav.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, opcoesRav));

        botaoVoltar = (ImageButton) findViewById(R.id.__aereo_cotacao_fechar);
        botaoEnviar = (Button) findViewById(R.id.__aereo_cotacao_enviar);

        // Handlers
        botaoVoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        botaoEnviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enviar();
            }
        });
    }

    /**
     * Returns the ids of the trips on the given leg. Leg 1 matches segment "I", any other value
     * matches "V", and a trip with an empty segment counts as leg 1. For example, trips 10 "I", 11
     * "" and 12 "V" give [10, 11] for leg 1 and [12] for leg 2. Every trip in the quote is
     * checked, not only those flagged Cotar, and an empty quote gives an empty list.
     */
    protected List<Integer> obterViagensSelecionadas(int trecho) {
        List<Integer> viagens = new ArrayList<Integer>();

        String segmento = "";

        if (trecho == 1) {
            segmento = "I";
        }
        else {
            segmento = "V";
        }

        for (Viagem viagem : cotacaoAereo.viagens) {
            if (((viagem.Segmento.isEmpty() && trecho == 1) || viagem.Segmento.equals(segmento))) {
                viagens.add(viagem.Id);
            }
        }

        return viagens;
    }

    /**
     * The spinner position equals the index into opcoesRav built in init.
     */
    protected int getSelecaoRav() {
        return campoRav.getSelectedItemPosition();
    }

    protected void enviar() {
        EnviarCotacaoRQ rq = new EnviarCotacaoRQ();

        rq.Anexo = campoAnexoPdf.isChecked();
        rq.Assunto = campoAssunto.getText().toString();
        rq.Mensagem = campoMensagem.getText().toString();
        rq.Para = campoPara.getText().toString();
        rq.Copia = campoCopia.getText().toString();
        rq.ReceberCopia = campoReceberCopia.isChecked();
        rq.TipoDeExibicaoDaTaxaDeServico = getSelecaoRav();

        rq.IdViagensSelecionadasTrecho1 = obterViagensSelecionadas(1);
        rq.IdViagensSelecionadasTrecho2 = obterViagensSelecionadas(2);

        // Shown before the call and hidden on both callback paths, so the indicator does not stay
        // up once a reply arrives.
        exibirAguarde("Aguarde.");
        TravellinkService.getInstance().EnviarCotacao(rq, new IHttpRequester.ConcluirCom<EnviarCotacaoRS>() {

            @Override
            public void AoConcluir(EnviarCotacaoRS rs) {
                ocultarAguarde();

                // A reply can arrive on the success path and still carry Sucesso false. In that
                // case the server's exception message is shown when present, otherwise a generic
                // text, and the screen stays open with the form intact.
                if (!rs.Sucesso) {
                    String mensagem = "Não foi possível enviar a cotação.";

                    if (rs.Exception != null && rs.Exception.Message != null) {
                        mensagem = rs.Exception.Message;
                    }

                    exibirMensagemDeErro(mensagem);
                }
                else {
                    Toast.makeText(getBaseContext(), "Cotação enviada com sucesso.", Toast.LENGTH_LONG).show();
                    finish();
                }
            }

            @Override
            public void AoConcluirComErro(IDefaultRequest request) {
                ocultarAguarde();
                exibirMensagemDeErro("Não foi possível concluir a operação.");
            }
        });
    }

    protected DisponibilidadeArrayAdapter createDisponibilidadeArrayAdapter() {
        return new DisponibilidadeArrayAdapter(this, R.layout.layout_viagem_disponibilidade);
    }

    protected View createViagemView(final ViewGroup parent) {
        return LayoutInflater.from(AereoCotacaoActivity.this).inflate(R.layout.layout_viagem_disponibilidade, parent, false);
    }

    protected LinearLayout getLayoutListaDeVoos(final View view) {
        return (LinearLayout) view.findViewById(R.id.disponibilidade_voos_lista);
    }

    protected InfoVooAdapter createInfoVooAdapter(Context context, Voo voo, boolean isFlex) {
        return new InfoVooView(context, voo, isFlex);
    }

    /**
     * Row adapter over the quote's trips; getItem and getCount read cotacaoAereo.viagens directly
     * instead of going through ArrayAdapter's own storage.
     */
    protected class DisponibilidadeArrayAdapter extends ArrayAdapter<Viagem> {
        private TextView valorTotal;
        private LinearLayout listaDeVoos;

        public DisponibilidadeArrayAdapter(final Context context, final int viagemLayout) {
            super(context, viagemLayout, cotacaoAereo.viagens);
        }

        @Override
        public Viagem getItem(int position) {
            return cotacaoAereo.viagens.get(position);
        }

        @Override
        public int getCount() {
            return cotacaoAereo.viagens.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so a row never keeps
            // flight views added for another trip.
            final View view = createViagemView(parent);
            listaDeVoos = getLayoutListaDeVoos(view);

            final Viagem viagem = getItem(position);

            // Trips flagged Cotar get a fixed highlight colour; all other trips keep the layout's
            // default background.
            if (viagem.Cotar) {
                view.setBackgroundColor(Color.parseColor("#e7e525"));
            }

            // Appends one flight view per Voo to the row's flight list, always with isFlex false.
            for(Voo voo : viagem.Voos) {
                InfoVooAdapter infoVoo = createInfoVooAdapter(getContext(), voo, false);
                listaDeVoos.addView(infoVoo.getView());
            }

            return view;
        }
    }

}
