/*
 * Voice-driven flight search. It speaks a question, opens the speech recognizer with that
 * question's code as the request code, and turns the first recognized phrase into trip type,
 * origin, destination and dates. Setup waits for text-to-speech to initialize before asking the
 * first question. While prosseguir is set, onActivityResult chains each valid answer to the next
 * question, and a failed answer is asked again up to three more times before the screen closes.
 * The finished search runs through the waiting screen under code 100, then through availability
 * under code 200, whose OK result is returned to the caller.
 */
package br.com.welnevia.highlight.Scene.Aereo.Pesquisa;

import Models.InformacoesAeroporto;
import Models.PesquisaAerea;
import Models.TipoDeCabine;
import Models.TipoDePesquisa;

import SolteNo.Aereo.AguardePesquisa.AguardePesquisaIntent;
import SolteNo.Aereo.Disponibilidade.DisponibilidadeIntent;
import SolteNo.Aereo.Pesquisa.PesquisaIntents;
import SolteNo.Workers.InformacoesAeroportoWorker;

import Services.Database.IAeroportosRepository;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import br.com.highlight.R;
import br.com.welnevia.highlight.Application.Application;
import br.com.welnevia.highlight.Scene.Aereo.AguardePesquisa.AguardeActivity;
import br.com.welnevia.highlight.Scene.Aereo.Disponibilidade.DisponibilidadeActivity;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PesquisaPorVozActivity extends AppCompatActivity {

    /**
     * Question codes double as recognizer request codes, and their order drives the chaining.
     * After an answer, code + 1 is the next question, and codes from CODIGO_PARTIDA up show the
     * proceed button.
     */
    private static final int CODIGO_INICIO = 0;
    private static final int CODIGO_ORIGEM = 1;
    private static final int CODIGO_DESTINO = 2;
    private static final int CODIGO_PARTIDA = 3;
    private static final int CODIGO_RETORNO = 4;

    /**
     * When true, a valid answer moves on to the next question. Tapping a field clears it, so only
     * that field is asked again.
     */
    private boolean prosseguir;
    /**
     * Set until the text-to-speech engine reports init, and polled by the startup thread.
     */
    private boolean inicializando;
    private TextToSpeech tts;
    /**
     * 0 means no choice yet, 1 means one way and 2 means round trip.
     */
    private int tipoDePesquisa;
    private InformacoesAeroporto origem;
    private InformacoesAeroporto destino;
    private Date partida;
    private Date retorno;

    private TextView campoTipo;
    private TextView campoOrigem;
    private TextView campoDestino;
    private TextView campoPartida;
    private TextView campoRetorno;

    private Button botaoIniciar;
    private Button botaoProsseguir;

    /**
     * Counts failed answers for the current question and is reset whenever a different question is
     * loaded.
     */
    private int tentatvasDeReconecimento;

    private IAeroportosRepository aeroportosRepository;
    private InformacoesAeroportoWorker informacoesAeroportoWorker;

    /**
     * Starts at -1 so the first question always counts as a change and resets the counter.
     */
    private int codigoAtual = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pesquisa_por_voz);
        inicializar();
    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine held by this screen.
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

    protected void inicializar() {
        inicializando = true;
        // Engine creation is asynchronous, and the listener runs once the engine is ready or has
        // failed. In both cases the flag is cleared and the fields are wired, so the questions go
        // on even without a voice, but the language is only set on success.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.forLanguageTag("pt-BR"));
                }
                inicializando = false;
                inicializarCampos();
            }
        });

        // The airport repository feeds buscarAeroporto, and the worker turns a matched suggestion
        // into full airport data.
        aeroportosRepository = Application.getInstance().getAeroportosDataSource(this);
        informacoesAeroportoWorker = new InformacoesAeroportoWorker(aeroportosRepository);
    }

    protected void inicializarCampos() {
        campoTipo = (TextView)findViewById(R.id.campo_pesquisa_por_voz_tipo);
        // Tapping a field asks only that question again, with prosseguir false, so the flow does
        // not continue afterwards.
        campoTipo.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {
            carregarCodigo(CODIGO_INICIO, false);
        }});
        campoOrigem = (TextView)findViewById(R.id.campo_pesquisa_por_voz_origem);
        campoOrigem.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {
            carregarCodigo(CODIGO_ORIGEM, false);
        }});
        campoDestino = (TextView)findViewById(R.id.campo_pesquisa_por_voz_destino);
        campoDestino.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {
            carregarCodigo(CODIGO_DESTINO, false);
        }});
        campoPartida = (TextView)findViewById(R.id.campo_pesquisa_por_voz_partida);
        campoPartida.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {
            carregarCodigo(CODIGO_PARTIDA, false);
        }});
        campoRetorno = (TextView)findViewById(R.id.campo_pesquisa_por_voz_retorno);
        campoRetorno.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {
            carregarCodigo(CODIGO_RETORNO, false);
        }});

        botaoIniciar = (Button)findViewById(R.id.botao_pesquisa_por_voz_iniciar);
        botaoIniciar.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {
            iniciar();
        }});

        botaoProsseguir = (Button)findViewById(R.id.botao_pesquisa_por_voz_prosseguir);
        botaoProsseguir.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {
            pesquisar();
        }});

        // Waits off the UI thread, checking once a second, until the engine is ready. It then
        // posts the first question to the UI thread, since views and speech calls are made there.
        new Thread(new Runnable() { @Override public void run() {
            while(inicializando) {
                try { Thread.sleep(1000);
                } catch (InterruptedException e) { e.printStackTrace(); }
            }
            _iniciar();
        }}).start();
    }

    protected void _iniciar() { runOnUiThread(new Runnable() { @Override public void run() { iniciar(); }});}
    /**
     * Starts the full guided flow from the trip-type question with chaining on.
     */
    protected void iniciar() { carregarCodigo(CODIGO_INICIO, true); }

    /**
     * Asking the same code again keeps the retry count, while a new code resets it. The trip-type
     * question has no field, so its prompt is only spoken and shown as a toast.
     */
    protected void carregarCodigo(int codigo, boolean prosseguir) {
        if (codigo != codigoAtual) {
            codigoAtual = codigo;
            tentatvasDeReconecimento = 0;
        }
        this.prosseguir = prosseguir;

        String txt = null;
        TextView campo = null;
        switch (codigo) {
            case CODIGO_INICIO:
                txt = "Deseja pesquisar somente ida ou ida e volta?";
                break;
            case CODIGO_ORIGEM:
                txt = "Qual é o aeroporto de origem?";
                campo = campoOrigem;
                break;
            case CODIGO_DESTINO:
                txt = "Qual é o aeroporto de destino?";
                campo = campoDestino;
                break;
            case CODIGO_PARTIDA:
                txt = "Qual é a data de partida?";
                campo = campoPartida;
                break;
            case CODIGO_RETORNO:
                txt = "Qual é a data de retorno?";
                campo = campoRetorno;
                break;
        }

        if (campo != null) {
            campo.setText(txt);
            campo.setVisibility(View.VISIBLE);
        }

        // Speaks before launching the recognizer, and falar returns only when speech ends, so the
        // prompt finishes first.
        falar(txt);

        iniciarReconhecimento(codigo, txt);
        // From the departure question onward the search can be started by hand, for example when a
        // one-way trip needs no return date.
        if (codigo >= CODIGO_PARTIDA) {
            botaoProsseguir.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Flushes any queued speech and shows the same text as a toast. It then blocks the calling
     * thread, checking every second, until the engine stops speaking.
     */
    protected void falar(String texto) {
        tts.speak(texto, TextToSpeech.QUEUE_FLUSH, null, "");
        Toast.makeText(getApplicationContext(), texto, Toast.LENGTH_SHORT).show();
        while(tts.isSpeaking()) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Counts failures for the current question. Each of the first three gives an apology and asks
     * the question again with the same prosseguir, and the fourth failure closes the screen with
     * no result set.
     */
    private void erroDeReconecimento() {
        if (tentatvasDeReconecimento < 3) {
            tentatvasDeReconecimento += 1;
            falar("Não consegui indentificar sua resposta. Vamos tentar mais uma vez.");
            carregarCodigo(codigoAtual, prosseguir);
        } else {
           finish();
        }
    }
    /**
     * The question code is the request code, which is how onActivityResult knows which answer it
     * received. The question text is shown as the recognizer prompt.
     */
    private void iniciarReconhecimento(int requestCode, String text) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "free_form");
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, text);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Searches with accents removed and keeps only the first suggestion. No match gives null,
     * which the caller treats as a failed answer.
     */
    protected InformacoesAeroporto buscarAeroporto(String chave) {
        List<String> itens = aeroportosRepository.AutoComplete(removerAcentos(chave));
        return itens != null && !itens.isEmpty() ? informacoesAeroportoWorker.recuperarInformacoesAeroporto(itens.get(0)) : null;
    }
    protected static String removerAcentos(String str) {
        // NFD splits an accented letter into its base letter plus a mark, and dropping non-ASCII
        // removes the marks, so 'São' becomes 'Sao'. Other non-ASCII characters are dropped as
        // well.
        return Normalizer.normalize(str, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
    }

    protected void pesquisar() {
        // Any type other than 1 is searched as round trip.
        TipoDePesquisa pesquisa = tipoDePesquisa == 1 ? TipoDePesquisa.OneWay : TipoDePesquisa.RoundTrip;
        // Passenger counts are fixed at 1, 0, 0 with economy cabin. retorno is passed as it
        // stands, so it is null if it was never answered.
        Intent intent = AguardePesquisaIntent.Create(this,
                AguardeActivity.class,
                new PesquisaAerea(pesquisa,
                        origem,
                        destino,
                        partida,
                        retorno,
                        1,
                        0,
                        0,
                        TipoDeCabine.Economica));

        // Code 100 brings the search result back into onActivityResult.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 100 is the waiting screen. An OK result is either an error, which is spoken to the
        // user, or a search result, which opens availability under code 200.
        if (requestCode == 100 && data != null) {
            if (resultCode == RESULT_OK) {
                PesquisaIntents.RetornoPesquisaIntent result = new PesquisaIntents.RetornoPesquisaIntent(data);
                if (result.status == PesquisaIntents.RetornoPesquisaIntent.Status.Erro) {
                    falar("Não foi possível concluir a pesquisa.");
                } else {
                    Intent intent = DisponibilidadeIntent.Create(this, DisponibilidadeActivity.class, result.pesquisa, result.disponibilidade);
                    startActivityForResult(intent, 200);
                }
            }
        } else if (requestCode == 200) {
            // A reservation made from availability is passed up to the search screen.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
        } else {
            // Anything else is a recognizer answer whose request code is the question code. Only
            // the first phrase, the recognizer's best match, is used.
            if (resultCode == RESULT_OK) {
                ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (matches.size() > 0) {
                    String valor = matches.get(0);
                    TextView campo = null;
                    Date data2 = new Date();
                    switch (requestCode) {
                        case CODIGO_INICIO:
                            campo = null;
                            // Resetting the type first makes each answer stand alone. An answer
                            // containing both phrases ends as round trip, because that check runs
                            // last.
                            tipoDePesquisa = 0;
                            campoRetorno.setVisibility(View.GONE);
                            String txt = valor.trim().toLowerCase();
                            if (valor == null) {
                                erroDeReconecimento();
                                return;
                            } else {
                                if (txt.contains("somente ida"))
                                    tipoDePesquisa = 1;
                                if (txt.contains("ida e volta")) {
                                    tipoDePesquisa = 2;
                                    campoRetorno.setVisibility(View.VISIBLE);
                                }

                                if (tipoDePesquisa == 0) {
                                    erroDeReconecimento();
                                    return;
                                }
                            }
                            break;
                        case CODIGO_ORIGEM:
                            campo = campoOrigem;
                            origem = buscarAeroporto(valor);
                            // An airport without an IATA code counts as not found and is asked
                            // again.
                            if (origem == null || origem.Iata == null || origem.Iata.isEmpty()) {
                                erroDeReconecimento();
                                return;
                            }
                            // The field shows the matched city name, not the raw speech.
                            valor = origem.NomeCidade;
                            break;
                        case CODIGO_DESTINO:
                            campo = campoDestino;
                            destino = buscarAeroporto(valor);
                            if (destino == null || destino.Iata == null || destino.Iata.isEmpty()) {
                                erroDeReconecimento();
                                return;
                            }
                            valor = destino.NomeCidade;
                            break;
                        case CODIGO_PARTIDA:
                            campo = campoPartida;
                            partida = carregarData(valor);
                            if (partida == null) {
                                erroDeReconecimento();
                                return;
                            }
                            break;
                        case CODIGO_RETORNO:
                            campo = campoRetorno;
                            retorno = carregarData(valor);
                            if (retorno == null) {
                                erroDeReconecimento();
                                return;
                            }
                            break;
                    }

                    if (campo != null) {
                        campo.setText(valor);
                    }

                    // Answers to codes below departure always move on to the next question. At
                    // departure, a round trip asks for the return date; otherwise the search
                    // starts, and it also starts after the return date.
                    if (prosseguir) {
                        if (requestCode < CODIGO_PARTIDA) {
                            carregarCodigo(requestCode + 1, true);
                        } else {
                            if (tipoDePesquisa == 2 && requestCode < CODIGO_RETORNO) {
                                carregarCodigo(requestCode + 1, true);
                            } else {
                                pesquisar();
                            }
                        }
                    }
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Accepts 'day de month' or 'day de month de year' as spoken words. Tokens 0 and 2 give the
     * day and month, and five tokens add a year at index 4. For '12 de março', d = 12 and obterMes
     * gives 3, so m = 2 (Date's zero-based month), with the current year. Any other token count,
     * an unknown month or a parse error returns null.
     */
    protected Date carregarData(String data) {
        Date result = null;

        try {
            String[] s = data.split(" ");
            int d = Integer.parseInt(s[0]);
            int m = obterMes(s[2]) - 1;
            if (m < 0) {
                return null;
            }
            switch (s.length) {
                case 3:
                    // getYear already counts years since 1900, so it is passed unchanged.
                    result = new Date(new Date().getYear(), m, d);
                    break;
                case 5:
                    // Date expects the year as an offset from 1900
                    result = new Date(Integer.parseInt(s[4]) - 1900, m, d);
                    break;
            }
        } catch (Exception e) { }

        return result;
    }
    /**
     * Maps lower-cased Portuguese month names to 1–12. Anything else, including 'marco' without
     * the cedilla, gives 0, which carregarData rejects.
     */
    protected int obterMes(String chave) {
        switch (chave.toLowerCase()) {
            case "janeiro": return 1;
            case "fevereiro": return 2;
            case "março": return 3;
            case "abril": return 4;
            case "maio": return 5;
            case "junho": return 6;
            case "julho": return 7;
            case "agosto": return 8;
            case "setembro": return 9;
            case "outubro": return 10;
            case "novembro": return 11;
            case "dezembro": return 12;
            default: return 0;
        }
    }
}
