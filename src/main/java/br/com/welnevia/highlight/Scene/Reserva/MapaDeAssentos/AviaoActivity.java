/*
 * Shows the seat map of one leg of a reservation and lets the user give each passenger a seat on
 * it. onCreate reads the Reserva extra, starts a token check and requests the map by locator. The
 * map callback reaches initEvents, which reads the leg index, leg id and earlier selections from
 * the intent, then draws a header and one table per cabin into the plane layout. Seat taps add or
 * remove entries in assentosSelecionados for the current passenger. Removing a seat already held
 * in the reservation first needs a confirmation and a remove-seat request. Leaving by back or by
 * the next button returns result 5 with every passenger's seats as JSON.
 */
package br.com.welnevia.highlight.Scene.Reserva.MapaDeAssentos;

import SolteNo.General.GeneralAbstractView;
import SolteNo.General.GeneralActivity;

import Services.API.Aereo.Classes.Assento;
import Services.API.Aereo.Classes.AssentoSelecionado;
import Services.API.Aereo.Classes.Cabine;
import Services.API.Aereo.Classes.Coluna;
import Services.API.Aereo.Classes.ColunaInfo;
import Services.API.Aereo.Classes.Linha;
import Services.API.Aereo.Classes.PassageiroMapaAssento;
import Services.API.Aereo.Classes.Reserva;
import Services.API.Aereo.Classes.TrechoMapaAssento;
import Services.API.Aereo.Request.IDefaultRequest;
import Services.API.Aereo.Request.ObterMapaAssentoRQ;
import Services.API.Aereo.Request.RemoverAssentoRQ;
import Services.API.Aereo.Response.ObterMapaDeAssentosRS;
import Services.API.Aereo.Response.RemoverAssentoRS;
import Services.API.IHttpRequester;
import Services.API.IHttpRequesterUsuario;
import Services.API.TravellinkService;
import Services.API.TravellinkServiceUsuario;
import Services.API.Usuario.Request.VerificarSegurancaTokenRQ;
import Services.API.Usuario.Response.VerificarSegurancaTokenRS;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.General.BaseView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class AviaoActivity extends GeneralActivity {

    /**
     * setResult in this class passes the literal 5, the same value as this constant.
     */
    static final int MARCAR_ASSENTO_REQUEST = 5;
    /**
     * Intent key under which the caller puts the Reserva parcelable; onCreate reads it before the
     * map request, which needs its Localizador.
     */
    public static final String MARCAR_MAPA_ASSENTO_INTENT_EXTRA = "MARCAR_MAPA_ASSENTO_INTENT_EXTRA";

    private ProgressDialog aguardeDialog;
    LinearLayout plane;
    Reserva reserva;
    TextView passSelText;
    TextView netxbtn;
    LinearLayout seat_status_bar_button;
    LinearLayout seat_status_bar;
    /**
     * Selections for the current passenger list, seeded from the seatsJson extra. Entries may
     * belong to other legs, so the counting, lookup and drawing methods filter by trechoId.
     */
    List<AssentoSelecionado> assentosSelecionados;
    /**
     * Seats the server already holds for the passengers, built in
     * pegarAssentosReservadosPreviamente. Deselecting a seat that matches one of these goes
     * through the remove-seat request instead of a local removal.
     */
    List<AssentoSelecionado> assentosSelecionadosReservado;
    String trechoId;
    String seatsJson;
    PassageiroMapaAssento passenger;
    TrechoMapaAssento stretch;
    /**
     * Index into rs.Passageiros of the passenger who receives the next tapped seat.
     */
    int passengerPosition;
    int stretchPosition;
    /**
     * Left and right padding in pixels, set by setEspacamento while the header is built. Cabin
     * tables reuse it, which is why manterAeronave builds the header before any cabin.
     */
    int spaces;

    int PosicaoToken = 0;
    boolean RequerValidacaoDeToken = false;

    /**
     * Both requests start here. The map is drawn only later, when its callback reaches initEvents,
     * so the views bound in initElements stay empty until then.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initElements();
        reserva = getIntent().getParcelableExtra(MARCAR_MAPA_ASSENTO_INTENT_EXTRA);
        AutenticarUsuario();
        CarregarMapaAssentos(reserva);


    }

    /**
     * Sets the layout and binds the views every later method writes to, so it must run before
     * anything touches them. It also resets the passenger index, the selection list and the
     * padding.
     */
    public void initElements() {
        setContentView(R.layout.activity_aviao);

        plane = (LinearLayout) findViewById(R.id.aviao);
        passSelText = (TextView) findViewById(R.id.passSelText);
        netxbtn = (TextView) findViewById(R.id.netxbtn);
        seat_status_bar_button = (LinearLayout) findViewById(R.id.seat_status_bar_button);
        seat_status_bar = (LinearLayout) findViewById(R.id.seat_status_bar);
        passengerPosition = 0;
        assentosSelecionados = new ArrayList<>();
        spaces = 0;

    }

    /**
     * Reads the leg index (sent as a string and parsed, default 0), the leg id and the earlier
     * selections JSON. A non-numeric "stretch" extra throws NumberFormatException.
     */
    public void initComponets() {
        stretchPosition = getIntent().hasExtra("stretch") ? Integer.parseInt(getIntent().getStringExtra("stretch")) : 0;
        trechoId = getIntent().hasExtra("stretchID") ? getIntent().getStringExtra("stretchID") : null;
        seatsJson = getIntent().hasExtra("seatsJson") ? getIntent().getStringExtra("seatsJson") : null;
    }

    /**
     * Order matters here. initComponets must run first because trechoId and stretchPosition are
     * used by every step below. The passenger starts as the first one, and setStatusBar then moves
     * to the first passenger without a seat. Drawing comes last, so the cell loop already sees the
     * parsed selections.
     */
    public void initEvents(final ObterMapaDeAssentosRS rs) {
        initComponets();

        // Kept in a field so onBackPressed can build its result from the loaded map.
        obterMapaDeAssentosRS = rs;
        stretch = obterMapaDeAssentosRS.Trechos.get(stretchPosition);
        passenger = obterMapaDeAssentosRS.Passageiros.get(0);
        assentosSelecionados = getSeatByScretch(seatsJson);
        assentosSelecionadosReservado = pegarAssentosReservadosPreviamente(rs);
        setStatusBar(rs);
        manterTrecho(rs);
        ocultarAguarde();
    }

    /**
     * Splits each held seat code into its letters-only part and its digits-only part, for every
     * passenger and every leg. For example "07C" gives "C" and "07"; the row keeps its leading
     * zero, which bookingSeat removes by parsing before it compares.
     */
    public List<AssentoSelecionado> pegarAssentosReservadosPreviamente(ObterMapaDeAssentosRS rs) {
        List<AssentoSelecionado> assentoSelecionados = new ArrayList<>();
        for (PassageiroMapaAssento passageiro : rs.Passageiros
        ) {
            for (Assento assento : passageiro.Assentos
            ) {
                AssentoSelecionado as = new AssentoSelecionado(assento.AssentoCodigo.replaceAll("[0-9]", ""), assento.AssentoCodigo.replaceAll("[A-Za-z]", ""), passageiro.PaxID, assento.TrechoID);
                assentoSelecionados.add(as);
            }
        }
        return assentoSelecionados;

    }

    /**
     * A null JSON gives an empty list. Otherwise Gson builds the list through the TypeToken, since
     * a plain List.class would lose the element type.
     */
    public List<AssentoSelecionado> getSeatByScretch(String seatsJson) {
        List<AssentoSelecionado> listSeats = new ArrayList<>();
        Type listType = new TypeToken<List<AssentoSelecionado>>() {
        }.getType();
        if (seatsJson != null) {
            listSeats = new Gson().fromJson(seatsJson, listType);
        }
        return listSeats;
    }

    /**
     * When the number of seats on this leg equals the number of passengers, it switches to
     * next-leg mode. Otherwise it shows the picking bar with the first passenger still without a
     * seat. For example, with 2 passengers and 1 seat on this leg, the bar names the second
     * passenger.
     */
    public void setStatusBar(ObterMapaDeAssentosRS rs) {

        int seatSelectedSize = seatSelectedSizeByStretch(assentosSelecionados);

        if (rs.Passageiros.size() == seatSelectedSize) {
            nextStretch(rs);
        } else {
            netxbtn.setVisibility(View.GONE);
            seat_status_bar.setVisibility(View.VISIBLE);
            passengerPosition = nextPositionWithoutSeat(rs);
            passenger = rs.Passageiros.get(passengerPosition);
            passSelText.setText(passenger.Nome.toUpperCase());
        }
    }


    /**
     * Counts only entries on the current leg. An entry whose TrechoID is null throws here, because
     * equals is called on it.
     */
    public int seatSelectedSizeByStretch(List<AssentoSelecionado> objs) {
        List<AssentoSelecionado> assentoSelecionados = new ArrayList<>();
        for (AssentoSelecionado obj : objs) {
            if (obj.TrechoID.equals(trechoId)) {
                assentoSelecionados.add(obj);
            }
        }

        return assentoSelecionados.size();
    }

    /**
     * Next-leg mode: hides the picking bar, shows a toast with the leg's airport codes and turns
     * on the next button. Each call replaces the previous listener.
     */
    public void nextStretch(final ObterMapaDeAssentosRS rs) {
        passSelText.setText(" O PROXIMO TRECHO");
        seat_status_bar.setVisibility(View.GONE);
        showNextStretch(AviaoActivity.this, stretch);
        netxbtn.setVisibility(View.VISIBLE);
        netxbtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The listener reads the assentosSelecionados field when it is clicked, so
                        // seats changed after this method ran are included.
                        String json = new Gson().toJson(AssentosSelecionadosParaPassageiros(rs, assentosSelecionados));
                        Intent it = new Intent();
                        // The key carries the leg index; for example, leg 1 gives "trechoJson1".
                        // "trecho" repeats the index as a string so the receiver can build the
                        // same key.
                        it.putExtra("trechoJson" + stretchPosition, json);
                        it.putExtra("trecho", String.valueOf(stretchPosition));
                        AviaoActivity.this.setResult(5, it);
                        AviaoActivity.this.finish();
                    }
                }
        );
    }

    /**
     * Back returns the same result as the next button, so selections made so far are handed back
     * and not dropped. finish is called directly and super is not used.
     */
    @Override
    public void onBackPressed() {
        String json = new Gson().toJson(AssentosSelecionadosParaPassageiros(obterMapaDeAssentosRS, assentosSelecionados));
        Intent it = new Intent();
        it.putExtra("trechoJson" + stretchPosition, json);
        it.putExtra("trecho", String.valueOf(stretchPosition));
        this.setResult(5, it);
        this.finish();
    }

    /**
     * Builds one entry per passenger, in rs.Passageiros order, with every selection whose PaxID
     * matches, with no leg filter. Each seat code is the row padded to two digits plus the column.
     * For example, row "7" and column "C" give "07C"; row "07" parses to 7 and also gives "07C";
     * row "12" gives "12C".
     */
    public List<PassageiroMapaAssento> AssentosSelecionadosParaPassageiros(ObterMapaDeAssentosRS rs, List<AssentoSelecionado> assel) {
        List<PassageiroMapaAssento> passageiroMapaAssentos = new ArrayList<>();

        for (PassageiroMapaAssento pass : rs.Passageiros
        ) {
            PassageiroMapaAssento p = new PassageiroMapaAssento();
            p.PaxID = pass.PaxID;

            List<Assento> assentos = new ArrayList<>();

            for (AssentoSelecionado as : assel
            ) {
                if (as.PaxID.equals(pass.PaxID)) {
                    Assento a = new Assento();
                    a.TrechoID = as.TrechoID;

                    int linha = Integer.parseInt(as.AssentoLinha);
                    // "%01d%d" with 0 writes a literal "0" before the row, so padding happens only
                    // below 10.
                    a.AssentoCodigo = ((linha < 10) ? String.format("%01d%d", 0, linha) : String.valueOf(linha)) + as.AssentoColuna;
                    assentos.add(a);
                }
            }
            p.Assentos = assentos;
            passageiroMapaAssentos.add(p);
        }
        return passageiroMapaAssentos;
    }

    /**
     * Custom centred toast naming only the origin and destination codes of the leg.
     */
    public static void showNextStretch(Activity act, TrechoMapaAssento trecho) {
        View toastView = act.getLayoutInflater().inflate(R.layout.layout_proximo_trecho_dialog, null);

        TextView toastStretch = (TextView) toastView.findViewById(R.id.toastStretch);

        toastStretch.setText(separeIATAFromCity(2, trecho.Origem) + " - " + separeIATAFromCity(2, trecho.Destino));

        Toast toast = new Toast(act.getApplicationContext());
        toast.setView(toastView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Expects places shaped like "Cidade (ABC)". Removing ")" and splitting on " (" gives
     * ["Cidade", "ABC"]. Type 1 returns the city and type 2 the code. Any other type returns the
     * input unchanged. Type 2 on a string without " (" throws ArrayIndexOutOfBoundsException.
     */
    public static String separeIATAFromCity(int type, String place) {
        String[] places = place.replace(")", "").split(" \\(");
        if (type == 1) {
            place = places[0];
        } else if (type == 2) {
            place = places[1];
        }
        return place;
    }

    /**
     * Returns the index of the first passenger with no selection on the current leg. If all are
     * seated, it returns the last index instead of the size. For example, with 3 passengers and
     * the first two seated it returns 2, and with all three seated it also returns 2. An empty
     * passenger list returns -1.
     */
    public int nextPositionWithoutSeat(ObterMapaDeAssentosRS rs) {
        int i;
        for (i = 0; i < rs.Passageiros.size(); i++) {
            boolean exists = false;
            for (AssentoSelecionado assSel : assentosSelecionados) {
                if (assSel.PaxID.equals(rs.Passageiros.get(i).PaxID) && assSel.TrechoID.equals(trechoId)) {
                    exists = true;
                    break;
                }
            }
            if (exists == false) {
                break;
            }
        }
        return i = (i == rs.Passageiros.size() ? rs.Passageiros.size() - 1 : i);
    }

    /**
     * The wait dialog is hidden in both callbacks. A null response or an exception with a
     * non-empty message shows an error and draws nothing. Only a clean response reaches
     * initEvents.
     */
    public void CarregarMapaAssentos(Reserva reserva) {
        exibirAguarde("Carregando trechos");


        ObterMapaAssentos(reserva.Localizador, new IHttpRequester.ConcluirCom<ObterMapaDeAssentosRS>() {

            final String msgErro = "Não foi possivel Mapear os assentos!";

            @Override
            public void AoConcluir(ObterMapaDeAssentosRS rs) {
                ocultarAguarde();
                if (rs == null) {
                    exibirMensagemDeErro(msgErro);
                } else if (rs.Exception != null && !rs.Exception.getMessage().isEmpty()) {
                    exibirMensagemDeErro(rs.Exception.getMessage());
                } else {

                    initEvents(rs);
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
     * The request is sent only when the connection check returns true. Otherwise neither callback
     * of concluir runs.
     */
    public void ObterMapaAssentos(String Localizador, IHttpRequester.ConcluirCom<ObterMapaDeAssentosRS> concluir) {
        if (checkAndNotifyUnavailableConnection()) {
            ObterMapaAssentoRQ request = new ObterMapaAssentoRQ();
            request.Localizador = Localizador;
            TravellinkService.getInstance().ObterAssentos(request, concluir);
        }
    }

    /**
     * Verification runs only when the user service already holds a token. Without one, both token
     * flags keep their defaults.
     */
    public void AutenticarUsuario() {
        if (TravellinkServiceUsuario.getInstance().ObterToken() != null) {
            VerificarSegurancaToken();
        }
    }

    public void VerificarSegurancaToken() {
        VerificarSegurancaToken(new IHttpRequesterUsuario.ConcluirCom<VerificarSegurancaTokenRS>() {
            @Override
            public void AoConcluir(VerificarSegurancaTokenRS rs) {
                // Only a successful check updates these flags. An error keeps their defaults and
                // is shown.
                RequerValidacaoDeToken = rs.RequerValidacaoDeToken;
                PosicaoToken = rs.PosicaoToken;
            }

            @Override
            public void AoConcluirComErro(Services.API.Usuario.Request.IDefaultRequest request) {
                exibirMensagemDeErro("Não foi possível verificar o token de segurança!");
            }
        });
    }

    public void VerificarSegurancaToken(IHttpRequesterUsuario.ConcluirCom<VerificarSegurancaTokenRS> concluir) {
        VerificarSegurancaTokenRQ rq = new VerificarSegurancaTokenRQ();
        // Ambiente and Processo are fixed values sent with every verification request.
        rq.Ambiente = 14;
        rq.Processo = 2;
        TravellinkServiceUsuario.getInstance().VerificarSegurancaToken(rq, concluir);
    }


    /**
     * Cabins of the leg being drawn, replaced in manterAeronave.
     */
    List<Cabine> listCabin = new ArrayList<>();
    /**
     * Starts as an empty response and is replaced in initEvents. Until then onBackPressed builds
     * its result from this empty instance.
     */
    ObterMapaDeAssentosRS obterMapaDeAssentosRS = new ObterMapaDeAssentosRS();

    @Override
    public GeneralAbstractView generalView() {
        return new BaseView();
    }

    public void manterTrecho(ObterMapaDeAssentosRS rs) {
        manterAeronave(stretch, rs);
    }


    /**
     * Views are appended to plane without clearing it, so this must run once per drawn map. The
     * header goes first because building it sets spaces, which then pads each cabin table so its
     * cells line up under the header letters.
     */
    public void manterAeronave(TrechoMapaAssento stretch, ObterMapaDeAssentosRS rs) {
        listCabin = stretch.MapaDeAssentos.Cabines;
        plane.addView(manterCabecalho(listCabin));

        for (int i = 0; i < listCabin.size(); i++) {
            Cabine cabin = listCabin.get(i);
            TableLayout tableCabin = manterCabine(cabin, i, rs);
            tableCabin.setPadding(spaces, 0, spaces, 0);
            plane.addView(tableCabin);
        }

    }

    /**
     * Sorts the columns in place with their own compareTo so cells follow the header order. A
     * column flagged "S" adds its seat cell and then a corridor cell. For example, columns A B
     * C(S) D E F give 7 cells.
     */
    public TableRow manterLinha(Linha linha, int numCabine, ObterMapaDeAssentosRS rs, boolean espacoAzul) {
        TableRow row = new TableRow(this);
        List<Coluna> columnList = linha.Colunas;
        Collections.sort(columnList);
        for (int i = 0; i < columnList.size(); i++) {
            int lin = Integer.parseInt(linha.Linha);
            if (columnList.get(i).SinalizarCorredor.equals("S")) {
                row.addView(setColumnSeat(columnList.get(i), lin, 1, rs, espacoAzul));
                row.addView(setColumnSeat(columnList.get(i), lin, 2, rs, espacoAzul)); //Corredor
            } else {
                row.addView(setColumnSeat(columnList.get(i), lin, 1, rs, espacoAzul));
            }
        }

        return row;
    }

    /**
     * One TableRow per Linha. The cabin's EspacoAzul flag is passed down so free seats in it get
     * their own icon.
     */
    public TableLayout manterCabine(Cabine cabine, int numCabine, ObterMapaDeAssentosRS rs) {
        TableLayout tableCabin = new TableLayout(this);
        tableCabin.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        for (int line = 0; line < cabine.Linhas.size(); line++) {
            tableCabin.addView(manterLinha(cabine.Linhas.get(line), numCabine, rs, cabine.EspacoAzul));
        }

        return tableCabin;
    }

    /**
     * The header uses only the first cabin's ColunasInfo, so an empty cabin list throws
     * IndexOutOfBoundsException. Corridors are counted because each one adds a cell, and the total
     * cell count drives setEspacamento.
     */
    public TableLayout manterCabecalho(List<Cabine> cabinList) {
        TableLayout tableHeader = new TableLayout(this);
        int corredores = 0;
        tableHeader.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tableHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));

        TableRow rowHeader = new TableRow(this);
        rowHeader.setGravity(Gravity.CENTER_HORIZONTAL);

        int numColunas = cabinList.get(0).ColunasInfo.size();

        for (ColunaInfo info : cabinList.get(0).ColunasInfo) {
            if (info.SinalizarCorredor.equals("S")) {
                corredores ++;
                rowHeader.addView(setHeaderInfoSeat(info));
                rowHeader.addView(setHeaderInfoCorridor());
            } else {
                rowHeader.addView(setHeaderInfoSeat(info));
            }
        }

        setEspacamento(numColunas + corredores);



        tableHeader.setPadding(spaces, 0, spaces, 0);

        tableHeader.addView(rowHeader);
        return tableHeader;
    }

    /**
     * Each cell is taken as 40dp wide, and the padding on each side is half the width left over.
     * For example, a 1080px screen at density 3 makes 40dp 120px, so 7 cells use 840px and the
     * padding is (1080 - 840) / 2 = 120px. A screen narrower than the cells gives 0.
     */
    public void setEspacamento(int colunas) {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        int espacamento = Math.round((width - colunas * dpTopixel(this, 40)) / 2);
        if (espacamento <= 0)
            espacamento = 0;

        spaces = espacamento;
    }

    /**
     * Converts dp to pixels with the display density; for example, 40dp at density 2.0 is 80px.
     */
    public static float dpTopixel(Context c, float dp) {
        float density = c.getResources().getDisplayMetrics().density;
        float pixel = dp * density;

        return pixel;
    }

    /**
     * Blank header cell from the seat layout, so the corridor column in the header takes the same
     * space as in the rows.
     */
    public View setHeaderInfoCorridor() {
        View view = getLayoutInflater().inflate(R.layout.layout_seat, null);
        TextView column = view.findViewById(R.id.column_desc);
        column.setVisibility(View.VISIBLE);
        column.setText("");

        return view;
    }

    public View setHeaderInfoSeat(ColunaInfo info) {
        View view = getLayoutInflater().inflate(R.layout.layout_seat, null);
        TextView column = view.findViewById(R.id.column_desc);
        column.setVisibility(View.VISIBLE);

        column.setText(info.Coluna);

        return view;
    }

    /**
     * Type 1 builds a seat cell, which gets a tap listener only when Situacao is "D". Type 2
     * builds the corridor cell, which shows the row number. The loop then marks any selection on
     * the current leg at this row and column. It shows the passenger's first name and the selected
     * icon, and attaches a listener even when the seat is not "D", so a seat chosen earlier can
     * still be tapped to release it.
     */
    public View setColumnSeat(Coluna column, int line, int type, ObterMapaDeAssentosRS rs, boolean espacoAzul) {
        View view = getLayoutInflater().inflate(R.layout.layout_seat, null);

        ImageButton seat = view.findViewById(R.id.column_img);
        TextView column_corridor = view.findViewById(R.id.line_desc);
        TextView pass_name = view.findViewById(R.id.pass_name);

        if (type == 1) {
            pass_name.setText("");
            pass_name.setVisibility(View.VISIBLE);
            seat.setVisibility(View.VISIBLE);

            if (column.Situacao.equals("D")) {
                seat.setOnClickListener(bookingSeat(column, line, seat, rs, pass_name, espacoAzul));
            }


        } else {
            column_corridor.setVisibility(View.VISIBLE);
        }

        column_corridor.setText(String.valueOf(line));
        seat.setImageResource(getStatusSeat(column, espacoAzul));

        for (AssentoSelecionado assentoSelecionado : assentosSelecionados) {
            // Parsing the stored row lets a padded "07" from the JSON match row 7.
            if (line == Integer.parseInt(assentoSelecionado.AssentoLinha) && (column.Coluna.equals(assentoSelecionado.AssentoColuna)) && (assentoSelecionado.TrechoID.equals(trechoId))) {
                pass_name.setText(getPassengerByStretch(assentoSelecionado.PaxID, rs.Passageiros));
                seat.setOnClickListener(bookingSeat(column, line, seat, rs, pass_name, espacoAzul));
                seat.setImageResource(R.drawable.icon_selected);
            }
        }
        return view;
    }

    /**
     * Returns the first word of the matching passenger's name; the last match wins. With no match
     * the name stays "", and splitting "" gives [""], so the result is "".
     */
    public String getPassengerByStretch(String PaxID, List<PassageiroMapaAssento> passageiros) {
        String nome = "";
        for (PassageiroMapaAssento passenger : passageiros) {
            if (passenger.PaxID.equals(PaxID)) {
                nome = passenger.Nome;
            }
        }
        return nome.split(" ")[0];
    }

    /**
     * The tap builds a candidate for the current passenger and leg. If AssentoSelecionado.exists
     * finds it in the selections, the seat is being released; otherwise it is selected.
     */
    private View.OnClickListener bookingSeat(final Coluna column, final int line, final ImageButton seat, final ObterMapaDeAssentosRS rs, final TextView pass_name, final boolean espacoAzul) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssentoSelecionado seatSel = setAssentoSelacionado(column, line);
                boolean ifDel = false;

                if (seatSel.exists(assentosSelecionados)) {
                    // ifDel ends true only when the loop breaks on a held seat, because each
                    // mismatch resets it. An empty held list leaves it false.
                    for (AssentoSelecionado assentoSelecionado : assentosSelecionadosReservado) {
                        // Held rows come zero-padded ("07"), the tapped row does not ("7")
                        if (seatSel.AssentoColuna.equals(assentoSelecionado.AssentoColuna) && seatSel.AssentoLinha.equals(String.valueOf(Integer.parseInt(assentoSelecionado.AssentoLinha)))) {
                            showInputDialog(AviaoActivity.this, seat, seatSel, getPassengerDeselectSeat(seatSel, rs), rs, pass_name, espacoAzul);
                            ifDel = true;
                            break;
                        } else {
                            ifDel = false;
                        }
                    }

                    // Seats not held by the server are released locally, with no request.
                    if (!ifDel)
                        delOneSeat(seat, seatSel, getPassengerDeselectSeat(seatSel, rs), pass_name, espacoAzul);

                } else {
                    selectSeat(seat, seatSel, line, column.Coluna, rs, pass_name);
                }
            }
        };
    }

    /**
     * A seat is added only while this leg has fewer seats than passengers. After adding, it moves
     * to the next passenger without a seat. setStatusBar always runs last, so seating the last
     * passenger switches straight to next-leg mode. For example, with 2 passengers the second tap
     * makes the count 2 and shows the next button.
     */
    public void selectSeat(ImageButton seat, AssentoSelecionado seatSel, int line, String column, ObterMapaDeAssentosRS rs, TextView pass_name) {
        int seatSelectedSize = seatSelectedSizeByStretch(assentosSelecionados);
        if (rs.Passageiros.size() > seatSelectedSize) {
            // Pads the row the same way as the stored codes, so 7 is shown as "07".
            String s = ((line < 10) ? String.format("%01d%s", 0, String.valueOf(line)) : String.valueOf(line));
            // The toast names passenger before it is moved to the next one, so it shows who got
            // this seat.
            showBookingToast(AviaoActivity.this, stretch, s + " - " + column, passenger);
            seat.setImageResource(R.drawable.icon_selected);
            pass_name.setText(getPassengerByStretch(seatSel.PaxID, rs.Passageiros));
            assentosSelecionados.add(seatSel);
            passengerPosition = nextPositionWithoutSeat(rs);
            passenger = rs.Passageiros.get(passengerPosition);
            passSelText.setText(passenger.Nome.toUpperCase());
        }

        setStatusBar(rs);
    }

    /**
     * Centred toast with flight number, airport codes, departure date, passenger surname and name,
     * and the seat text given by the caller.
     */
    public static void showBookingToast(Activity act, TrechoMapaAssento trecho, String seat, PassageiroMapaAssento passenger) {
        View toastView = act.getLayoutInflater().inflate(R.layout.layout_select_seat_dialog, null);

        TextView toastFlight = (TextView) toastView.findViewById(R.id.toastFlight);
        TextView toastOrgDst = (TextView) toastView.findViewById(R.id.toastOrgDst);
        TextView toastDate = (TextView) toastView.findViewById(R.id.toastDate);
        TextView toastPassenger = (TextView) toastView.findViewById(R.id.toastPassenger);
        TextView toastSeat = (TextView) toastView.findViewById(R.id.toastSeat);

        toastFlight.setText("Voo: " + trecho.NumeroDoVoo);
        toastOrgDst.setText(separeIATAFromCity(2, trecho.Origem) + " - " + separeIATAFromCity(2, trecho.Destino));
        toastDate.setText("Data: " + deserializeDate(trecho.DataDeSaida));
        toastPassenger.setText("Passageiro: " + passenger.Sobrenome + " " + passenger.Nome);
        toastSeat.setText(seat);

        Toast toast = new Toast(act.getApplicationContext());
        toast.setView(toastView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Reads dates shaped like "/Date(1500000000000-0300)/". Removing "/" and ")" and cutting
     * between "(" and the first '-' or '+' leaves the millisecond count "1500000000000". The
     * offset is cut out but not used, so the date is formatted in the device's default time zone
     * and locale.
     */
    public static String deserializeDate(String strData) {
        String dataStr = strData.replace("/", "").replace(")", "");
        String dataMil;
        String offset;
        int indexOf;

        if (dataStr.contains("-")) {
            indexOf = dataStr.indexOf("-");
        } else if (dataStr.contains("+")) {
            indexOf = dataStr.indexOf("+");
        } else
            indexOf = dataStr.length();

        dataMil = dataStr.substring(dataStr.indexOf("(") + 1, indexOf);
        offset = dataStr.substring(indexOf);
        Date date = new Date(Long.parseLong(dataMil));
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yy");
        return format.format(date);
    }

    /**
     * Finds whoever holds the seat at this position on the current leg, whichever passenger is
     * current. Parsing the row to an int makes "07" match "7". If nothing matches, an empty
     * passenger is returned.
     */
    public PassageiroMapaAssento getPassengerDeselectSeat(AssentoSelecionado seatSel, ObterMapaDeAssentosRS rs) {
        PassageiroMapaAssento passageiro = new PassageiroMapaAssento();
        for (AssentoSelecionado as : assentosSelecionados
        ) {
            int linha = Integer.parseInt(as.AssentoLinha);
            if (as.AssentoColuna.equals(seatSel.AssentoColuna) && String.valueOf(linha).equals(seatSel.AssentoLinha) && as.TrechoID.equals(trechoId)) {
                for (PassageiroMapaAssento pass : rs.Passageiros
                ) {
                    if (as.PaxID.equals(pass.PaxID)) {
                        passageiro = pass;
                        return passageiro;
                    }
                }
                return passageiro;
            }
        }
        return passageiro;
    }

    /**
     * The request names the leg, passenger and locator but no seat code. The button colours are
     * set after show() because getButton returns the buttons only once the dialog has been shown.
     */
    public void showInputDialog(Context cls, final ImageButton seat, final AssentoSelecionado seatSel, final PassageiroMapaAssento passageiro, final ObterMapaDeAssentosRS rs, final TextView pass_name, final boolean espacoAzul) {
        AlertDialog.Builder builder = new AlertDialog.Builder(cls);
        builder.setTitle("Atenção")
                .setMessage("Deseja cancelar o assento de " + passageiro.Nome + "?")
                .setIcon(R.mipmap.ic_launcher);
        // Set up the buttons
        builder.setPositiveButton("SIM", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                RemoverAssentoRQ request = new RemoverAssentoRQ();

                request.TrechoID = trechoId;
                request.PaxID = passageiro.PaxID;
                request.Localizador = reserva.Localizador;

                removerAssento(request, seat, seatSel, passageiro, rs, pass_name, espacoAzul);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("NÃO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alerta = builder.create();
        alerta.show();

        alerta.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
        alerta.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }

    /**
     * The token check is started again without waiting for it. On success the seat is released
     * locally, and the passenger is looked up again from the selections. On any error the
     * selection and icon stay as they were.
     */
    public void removerAssento(RemoverAssentoRQ request, final ImageButton seat, final AssentoSelecionado seatSel, final PassageiroMapaAssento passageiro, final ObterMapaDeAssentosRS ObterRs, final TextView pass_name, final boolean espacoAzul) {
        AutenticarUsuario();
        exibirAguarde("Removendo assento...");
        RemoverAssento(request, new IHttpRequester.ConcluirCom<RemoverAssentoRS>() {

            final String msgErro = "Não foi possivel remover o assento!";

            @Override
            public void AoConcluir(RemoverAssentoRS rs) {
                ocultarAguarde();
                if (rs == null) {
                    exibirMensagemDeErro(msgErro);
                } else if (rs.Exception != null && !rs.Exception.getMessage().isEmpty()) {
                    exibirMensagemDeErro(rs.Exception.getMessage());
                } else {
                    delOneSeat(seat, seatSel, getPassengerDeselectSeat(seatSel, ObterRs), pass_name, espacoAzul);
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
     * Sent only when the connection check returns true; otherwise the callback never runs.
     */
    public void RemoverAssento(RemoverAssentoRQ request, IHttpRequester.ConcluirCom<RemoverAssentoRS> concluir) {
        if (checkAndNotifyUnavailableConnection()) {
            TravellinkService.getInstance().RemoverAssento(request, concluir);
        }
    }

    //passageiro novo
    public void delOneSeat(ImageButton seat, AssentoSelecionado seatSel, PassageiroMapaAssento passageiro, TextView pass_name, boolean espacoAzul) {
        passenger = passageiro;
        assentosSelecionados = seatSel.delFromList(assentosSelecionados);
        pass_name.setText("");

        seat.setImageResource(espacoAzul ? R.drawable.icon_espaco_azul : R.drawable.icon_available);

        netxbtn.setVisibility(View.GONE);
        seat_status_bar.setVisibility(View.VISIBLE);

        passSelText.setText(passenger.Nome.toUpperCase());

    }

    /**
     * The row is stored without padding; for example, 7 becomes "7". The padded form is made only
     * when results are serialised or shown.
     */
    public AssentoSelecionado setAssentoSelacionado(Coluna column, int line) {
        AssentoSelecionado seatSel = new AssentoSelecionado();
        seatSel.PaxID = passenger.PaxID;
        seatSel.TrechoID = trechoId;
        seatSel.AssentoColuna = column.Coluna;
        seatSel.AssentoLinha = String.valueOf(line);
        return seatSel;
    }

    /**
     * Ocupado wins over Situacao. Otherwise "B" means unavailable, "D" available (blue-space icon
     * inside such cabins) and "I" transparent. Any other value returns 0, which is not a drawable
     * id.
     */
    public int getStatusSeat(Coluna column, boolean espacoAzul) {
        int i = 0;

        if (column.Ocupado) {
            i = R.drawable.icon_occupied;
        } else {

            switch (column.Situacao) {
                case "B":
                    i = R.drawable.icon_unavailable;
                    break;
                case "D":
                    i = espacoAzul ? R.drawable.icon_espaco_azul : R.drawable.icon_available;
                    break;
                case "I":
                    i = R.drawable.icon_transparent;
                    break;
                default:
                    break;
            }
        }
        return i;
    }
}
