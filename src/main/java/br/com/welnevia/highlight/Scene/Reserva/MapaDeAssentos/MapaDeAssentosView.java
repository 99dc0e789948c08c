/*
 * Base screen for picking seats on each flight segment of a reservation and sending the choices to
 * the seat-marking service. onCreate binds the subclass's widgets, reads the Reserva from the
 * intent and requests the seat map. A successful response is stored as JSON in a private
 * SharedPreferences file and becomes the working copy of passengers, segments and seats. Tapping a
 * segment opens AviaoActivity with that copy's seats, and its result is merged back into the copy.
 * Saving builds the request from the stored seats and returns the service's answer to the caller
 * as JSON.
 */
package br.com.welnevia.highlight.Scene.Reserva.MapaDeAssentos;

import SolteNo.General.GeneralActivity;

import Services.API.Aereo.Classes.Assento;
import Services.API.Aereo.Classes.AssentoSelecionado;
import Services.API.Aereo.Classes.PassageiroMapaAssento;
import Services.API.Aereo.Classes.Reserva;
import Services.API.Aereo.Classes.TrechoMapaAssento;
import Services.API.Aereo.Request.IDefaultRequest;
import Services.API.Aereo.Request.MarcarAssentosRQ;
import Services.API.Aereo.Request.ObterMapaAssentoRQ;
import Services.API.Aereo.Response.MarcarAssentosRS;
import Services.API.Aereo.Response.ObterMapaDeAssentosRS;
import Services.API.IHttpRequester;
import Services.API.IHttpRequesterUsuario;
import Services.API.TravellinkService;
import Services.API.TravellinkServiceUsuario;
import Services.API.Usuario.Request.VerificarSegurancaTokenRQ;
import Services.API.Usuario.Response.VerificarSegurancaTokenRS;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class MapaDeAssentosView extends GeneralActivity {
    /**
     * Key under which the Reserva arrives in this screen's intent and is passed on to
     * AviaoActivity.
     */
    public static final String MARCAR_MAPA_ASSENTO_INTENT_EXTRA = "MARCAR_MAPA_ASSENTO_INTENT_EXTRA";
    /**
     * Name of the SharedPreferences file holding the working seat map; write, read and the merge
     * in onActivityResult all go through it.
     */
    public static final String FILEJSONNAME = "fileobterassentos.json";
    protected ListView listaTrecho;
    protected Button gravar_mapa;
    protected ImageButton back_button;
    protected TrechoAdapter adapter;
    /**
     * Serves both as the request code for AviaoActivity and as the result code this screen returns
     * to its caller.
     */
    static final int MARCAR_ASSENTO_REQUEST = 5;
    Reserva reserva;
    protected ObterMapaDeAssentosRS obterMapaDeAssentosRS;
    public String assentoJson;
    private boolean RequerValidacaoDeToken = false;
    private int PosicaoToken = 0;
    /**
     * Most recent wait dialog; exibirAguarde replaces it on each call, and ocultarAguarde
     * dismisses only this one.
     */
    private ProgressDialog aguardeDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Widgets must be bound first, because the listeners wired after the seat map loads use
        // listaTrecho, gravar_mapa and back_button.
        iniciarElementosTela();
        reserva = getIntent().getParcelableExtra(MARCAR_MAPA_ASSENTO_INTENT_EXTRA);
        CarregarTrechos(reserva);
    }

    /**
     * Subclasses set the layout here and assign listaTrecho, gravar_mapa and back_button.
     */
    protected abstract void iniciarElementosTela();

    /**
     * Runs only after a seat map loads without error, and rs becomes the stored working copy.
     */
    public void IniciarEventos(final ObterMapaDeAssentosRS rs) {
        // Saving first matters: the row click, save and result handlers all re-read this stored
        // copy rather than rs.
        write(rs, this, FILEJSONNAME);
        adapter = new TrechoAdapter(rs.Passageiros, rs.Trechos, this);
        listaTrecho.setAdapter(adapter);
        // Closes the dialog opened by CarregarTrechos, whose success path leaves it open.
        ocultarAguarde();

        listaTrecho.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(getApplicationContext(), AviaoActivity.class);
                // The position goes as a string under "stretch"; onActivityResult expects a
                // "trecho" extra and a "trechoJson" key built from it.
                intent.putExtra("stretch", String.valueOf(position));
                intent.putExtra("stretchID", rs.Trechos.get(position).TrechoID);
                // Carries the seats of every passenger on every segment, not only this one, as
                // serialized AssentoSelecionado objects.
                intent.putExtra("seatsJson", setInitJsonSeat(position));
                intent.putExtra(MARCAR_MAPA_ASSENTO_INTENT_EXTRA, reserva);
                startActivityForResult(intent, MARCAR_ASSENTO_REQUEST);
            }
        });

        gravar_mapa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    MarcarAssentosRQ marcarAssentosRQ = new MarcarAssentosRQ();
                    marcarAssentosRQ.Localizador = reserva.Localizador;
                    // Seats come from the stored copy, so they include any merged back from
                    // AviaoActivity.
                    marcarAssentosRQ.Assentos = pegarAssentosSelecionados();
                    requestMarcarAssento(marcarAssentosRQ);
            }
        });

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Back returns the same result code as a save; only a save carries an "Assentos"
                // extra.
                setResult(MARCAR_ASSENTO_REQUEST, intent);
                finish();
            }
        });

    }

    /**
     * Shows a wait dialog and sends the request. On a usable answer it fills in segment cities and
     * returns to the caller. A null response, or one carrying an exception message, shows an error
     * and keeps the screen open.
     */
    public void requestMarcarAssento(MarcarAssentosRQ request) {

        exibirAguarde("Marcando Assentos...");
        MarcarAssentos(request, new IHttpRequester.ConcluirCom<MarcarAssentosRS>() {

            final String msgErro = "N\u00e3o foi possivel Gravar assentos!";

            @Override
            public void AoConcluir(MarcarAssentosRS rs) {
                ocultarAguarde();
                if (rs == null) {
                    exibirMensagemDeErro(msgErro);
                } else if (rs.Exception != null && !rs.Exception.getMessage().isEmpty()) {
                    exibirMensagemDeErro(rs.Exception.getMessage());
                } else {

                    definirOrigenDestinoMarcarAssento(rs);
                }
            }

            @Override
            public void AoConcluirComErro(IDefaultRequest request) {
                ocultarAguarde();
                exibirMensagemDeErro(msgErro);
            }

        });

    }

    /**
     * For each returned seat, copies Origem and Destino from the stored segment with the same
     * TrechoID. A seat with no matching segment keeps the values it came with, and if several
     * segments match, the last one wins.
     */
    public void definirOrigenDestinoMarcarAssento(MarcarAssentosRS rs) {
        Gson gson = new Gson();
        ObterMapaDeAssentosRS obterMapaDeAssentosRS = gson.fromJson(read(this, FILEJSONNAME), ObterMapaDeAssentosRS.class);
        for (PassageiroMapaAssento passageiro : rs.Passageiros) {
            for (Assento assento : passageiro.Assentos) {
                for (TrechoMapaAssento trecho : obterMapaDeAssentosRS.Trechos)
                    if (assento.TrechoID.equals(trecho.TrechoID)) {
                        assento.Origem = trecho.Origem;
                        assento.Destino = trecho.Destino;
                    }
            }
        }
        voltarParaReserva(rs);
    }

    /**
     * Hands the whole response back as JSON under "Assentos", with MARCAR_ASSENTO_REQUEST (5) as
     * the result code, then closes the screen.
     */
    public void voltarParaReserva(MarcarAssentosRS rs) {
        Intent intent = new Intent();
        Gson gson = new Gson();
        String json = gson.toJson(rs);
        intent.putExtra("Assentos", json);
        setResult(MARCAR_ASSENTO_REQUEST, intent);
        finish();
    }

    public void MarcarAssentos(MarcarAssentosRQ request, IHttpRequester.ConcluirCom<MarcarAssentosRS> concluir) {
        // When offline the callback is never invoked, so the connection check itself closes any
        // wait dialog and shows the error.
        if (!checkAndNotifyUnavailableConnection()) {
            return;
        }
        TravellinkService.getInstance().MarcarAssentos(request, concluir);
    }

    /**
     * Builds one AssentoSelecionado per seat of every passenger in the stored copy, splitting the
     * seat code into its letter part and digit part. For example, "12A" gives "A" and "12", passed
     * with the passenger's PaxID and the seat's TrechoID.
     */
    public List<AssentoSelecionado> pegarAssentosSelecionados() {
        Gson gson = new Gson();
        ObterMapaDeAssentosRS obterMapaDeAssentosRS = gson.fromJson(read(this, FILEJSONNAME), ObterMapaDeAssentosRS.class);
        AssentoSelecionado as;
        List<AssentoSelecionado> assentos = new ArrayList<>();

        for (final PassageiroMapaAssento PMA : obterMapaDeAssentosRS.Passageiros) {
            for (final Assento a : PMA.Assentos) {
                as = new AssentoSelecionado(a.AssentoCodigo.replaceAll("[0-9]", ""), a.AssentoCodigo.replaceAll("[A-Za-z]", ""), PMA.PaxID, a.TrechoID);
                assentos.add(as);
            }
        }
        return assentos;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores the request and result codes and acts only when the returned intent has a
        // "trecho" extra.
        if (data != null && data.hasExtra("trecho")) {
            String trecho = data.getStringExtra("trecho");
            // The passenger list sits under a key ending in the segment value, so trecho "0" reads
            // "trechoJson0".
            String json = data.getStringExtra("trechoJson" + trecho);

            Type listType = new TypeToken<List<PassageiroMapaAssento>>() {
            }.getType();
            List<PassageiroMapaAssento> listPassengers = new Gson().fromJson(json, listType);

            Gson gson = new Gson();
            ObterMapaDeAssentosRS obterMapaDeAssentosRS = gson.fromJson(read(this, FILEJSONNAME), ObterMapaDeAssentosRS.class);
            // Each stored passenger takes the whole seat list, across all segments, of the first
            // returned passenger whose PaxID equals or is contained in its own. Stored passengers
            // with no match keep their seats.
            for (PassageiroMapaAssento passMapAss : obterMapaDeAssentosRS.Passageiros) {
                for (PassageiroMapaAssento passList : listPassengers) {
                    if (passMapAss.PaxID.equals(passList.PaxID) ||
                            passMapAss.PaxID.contains(passList.PaxID)) {
                        passMapAss.Assentos = passList.Assentos;
                        break;
                    }
                }
            }
            // The merged copy is saved and a new adapter is built, since TrechoAdapter keeps the
            // lists it was given.
            write(obterMapaDeAssentosRS, this, FILEJSONNAME);
            adapter = new TrechoAdapter(obterMapaDeAssentosRS.Passageiros, obterMapaDeAssentosRS.Trechos, this) ;
            listaTrecho.setAdapter(adapter);
            listaTrecho.invalidateViews();
        }
    }

    /**
     * AssentoColuna gets the letters and AssentoLinha the digits of each seat code, so "3C"
     * becomes "C" and "3".
     */
    public String setInitJsonSeat(int position) {
        Gson gson = new Gson();
        ObterMapaDeAssentosRS obterMapaDeAssentosRS = gson.fromJson(read(this, FILEJSONNAME), ObterMapaDeAssentosRS.class);
        List<AssentoSelecionado> assentoSelecionados = new ArrayList<>();

        for (PassageiroMapaAssento passageiro : obterMapaDeAssentosRS.Passageiros)
            for (Assento assento : passageiro.Assentos) {
                AssentoSelecionado assSel = new AssentoSelecionado();
                assSel.PaxID = passageiro.PaxID;
                assSel.TrechoID = assento.TrechoID;
                assSel.AssentoColuna = assento.AssentoCodigo.replaceAll("[0-9]", "");
                assSel.AssentoLinha = assento.AssentoCodigo.replaceAll("[A-Za-z]", "");
                assentoSelecionados.add(assSel);
            }
        return new Gson().toJson(assentoSelecionados);

    }

    public void write(ObterMapaDeAssentosRS obj, Context context, String key) {
        // Mode 0 is Context.MODE_PRIVATE; the whole object is stored as one JSON string under the
        // key "JSON".
        SharedPreferences sPrefs = getSharedPreferences(key, 0);
        SharedPreferences.Editor prefsEditor = sPrefs.edit();
        prefsEditor.putString("JSON", new Gson().toJson(obj));
        // commit() writes synchronously, so a read right after this sees the new value.
        prefsEditor.commit();
    }

    public  String read(Context context, String key) {
        SharedPreferences prefs = getSharedPreferences(key, 0);
        // Returns the empty JSON object "{}" when nothing has been written yet.
        String object = prefs.getString("JSON", "{}");
        return object;
    }

    public static void eraseFile(Context context, String key) {
        // Deletes a private file with this name from the app's file storage.
        context.deleteFile(key);
    }

    /**
     * Starts the token check only when a token exists, then shows a wait dialog and requests the
     * seat map for the reservation's Localizador. Both error paths close the dialog, while success
     * leaves that to IniciarEventos.
     */
    public void CarregarTrechos(Reserva reserva) {
        AutenticarUsuario();

        exibirAguarde("Carregando trechos");

        ObterMapaAssentos(reserva.Localizador, new IHttpRequester.ConcluirCom<ObterMapaDeAssentosRS>() {

            final String msgErro = "N\u00e3o foi possivel Mapear os assentos!";

            @Override
            public void AoConcluir(ObterMapaDeAssentosRS rs) {
                if (rs == null) {
                    ocultarAguarde();
                    exibirMensagemDeErro(msgErro);
                } else if (rs.Exception != null && !rs.Exception.getMessage().isEmpty()) {
                    ocultarAguarde();
                    exibirMensagemDeErro(rs.Exception.getMessage());
                } else {
                    IniciarEventos(rs);
                }
            }

            @Override
            public void AoConcluirComErro(IDefaultRequest request) {
                ocultarAguarde();
                exibirMensagemDeErro(msgErro);
            }

        });
    }

    @Override
    public void exibirMensagemDeErro(String ...erros) {
        // Builds the modal with generalView()'s helper, listing each message as a row. Its minimum
        // height is a third of the screen, so 640 px on a display 1920 px tall.
        View dialogView = generalView().createModalErrosView(this);
        ListView list = generalView().getListViewModalErros(dialogView);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1, erros);
        list.setAdapter(adapter);
        dialogView.setMinimumHeight(getResources().getDisplayMetrics().heightPixels/3);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);//Primeiro cria um alertdialog
        alertDialog.setView(dialogView);//Atribui a view a ser usada no alertdialog
        alertDialog.setTitle("Erro");
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });//Atribui o comando para o botão
        alertDialog.show();
    }


    public void ObterMapaAssentos(String Localizador, IHttpRequester.ConcluirCom<ObterMapaDeAssentosRS> concluir) {
        if (!checkAndNotifyUnavailableConnection()) {
            return;
        }
        ObterMapaAssentoRQ request = new ObterMapaAssentoRQ();
        request.Localizador = Localizador;
        TravellinkService.getInstance().ObterAssentos(request, concluir);
    }

    @Override
    public boolean checkAndNotifyUnavailableConnection() {
        if (!checkNetworkConnection()) {
            if (aguardeDialog != null) {
                ocultarAguarde();
            }
            exibirMensagemDeErro("Sua conex\u00e3o com a internet est\u00e1 indispon\u00edvel!");
            return false;
        }
        return true;
    }

    @Override
    public void exibirAguarde(String mensagem) {
        // A new dialog is made on each call, and the user cannot cancel it, so it stays until
        // ocultarAguarde runs.
        aguardeDialog = new ProgressDialog(this);
        aguardeDialog.setMessage(mensagem);
        aguardeDialog.setCancelable(false);
        aguardeDialog.show();

    }

    @Override
    public void ocultarAguarde() {
        // Requires exibirAguarde to have run at least once on this screen.
        aguardeDialog.dismiss();
    }

    /**
     * Checks the security token only when the user service already holds one.
     */
    public void AutenticarUsuario() {
        if (TravellinkServiceUsuario.getInstance().ObterToken() != null) {
            VerificarSegurancaToken();
        }
    }

    public void VerificarSegurancaToken(){
        VerificarSegurancaToken( new IHttpRequesterUsuario.ConcluirCom<VerificarSegurancaTokenRS>(){

            @Override
            public void AoConcluir(VerificarSegurancaTokenRS rs) {
                // Copies both flags from the response into this screen's fields.
                RequerValidacaoDeToken = rs.RequerValidacaoDeToken;
                PosicaoToken = rs.PosicaoToken;
            }

            @Override
            public void AoConcluirComErro(Services.API.Usuario.Request.IDefaultRequest request) {
                exibirMensagemDeErro("Não foi possível verificar o token de segurança!");
            }
        });
    }

    public void VerificarSegurancaToken(IHttpRequesterUsuario.ConcluirCom<VerificarSegurancaTokenRS> concluir){
        VerificarSegurancaTokenRQ rq =  new VerificarSegurancaTokenRQ();
        // Fixed environment and process codes are sent with every check.
        rq.Ambiente = 14;
        rq.Processo = 2;
        TravellinkServiceUsuario.getInstance().VerificarSegurancaToken(rq, concluir);
    }


}
