/*
 * List adapter with one row per flight segment, showing the flight number, origin and destination
 * airport codes, the departure day and month, and a table of every passenger with their seat on
 * that segment. The table turns grey when every passenger holds a seat on the segment and stays
 * white otherwise. Each getView call builds its row from scratch, and the shared listPassengers
 * field must point at that new row before the passenger table is added to it.
 */
package br.com.welnevia.highlight.Scene.Reserva.MapaDeAssentos;

import Services.API.Aereo.Classes.Assento;
import Services.API.Aereo.Classes.PassageiroMapaAssento;
import Services.API.Aereo.Classes.TrechoMapaAssento;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import br.com.highlight.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrechoAdapter extends BaseAdapter {


    // Declare Variables
    private String FILENAME;

    /**
     * Both lists are kept by reference, not copied, and getView reads them on every call.
     */
    private final List<PassageiroMapaAssento> passageiros;
    private final List<TrechoMapaAssento> trechos;
    private final Activity activity;

    /**
     * Container of the row currently being built; getView sets it and maintainListPassengers fills
     * it.
     */
    LinearLayout listPassengers;
    /**
     * Selectors for separeIATAFromCity: CITY returns the text before the parenthesis, IATA the
     * code inside it.
     */
    private final int CITY = 1;
    private final int IATA = 2;


    boolean completed = false;

    public TrechoAdapter(List<PassageiroMapaAssento> passageiros,  List<TrechoMapaAssento> trechos, Activity activity) {
        this.passageiros = passageiros;
        this.trechos = trechos;
        this.activity = activity;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    @Override
    public int getCount() {
        return trechos.size();
    }

    @Override
    public Object getItem(int position) {
        return trechos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public List<TrechoMapaAssento> getAlldata() {
        return trechos;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        // Always inflates a fresh row instead of reusing view, because maintainListPassengers
        // appends a table and a reused row would stack tables.
        view = activity.getLayoutInflater().inflate(R.layout.layout_lista_trecho, parent, false);
        final TrechoMapaAssento trecho = trechos.get(position);

        TextView idFlight = (TextView) view.findViewById(R.id.idFlight);
        TextView destiny = (TextView) view.findViewById(R.id.destiny);
        TextView origin = (TextView) view.findViewById(R.id.origin);
        TextView schedule = (TextView) view.findViewById(R.id.schedule);
        listPassengers = (LinearLayout) view.findViewById(R.id.listPassengers);

        // Must run after listPassengers is looked up for this row.
        maintainListPassengers(position, trecho.TrechoID);

        idFlight.setText("VOO : "+ trecho.NumeroDoVoo);
        origin.setText(separeIATAFromCity(IATA, trecho.Origem));
        destiny.setText(separeIATAFromCity(IATA, trecho.Destino));
        schedule.setText(deserializeDate(trecho.DataDeSaida));

        return view;
    }

    /**
     * Adds a header row and then one row per passenger, in the order of the passengers list, and
     * appends the table to the current row's container.
     */
    public void maintainListPassengers(int position, String trechoID) {
            TableLayout tablePassengers = new TableLayout(activity.getApplicationContext());
            tablePassengers.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tablePassengers.setGravity(Gravity.CENTER_HORIZONTAL);
            tablePassengers.addView(maintainHeaderPassengers());

            // Grey (217) when every passenger holds a seat on this segment, white otherwise.
            if (isStretchCompleted(trechoID))
                tablePassengers.setBackgroundColor(Color.rgb(217, 217, 217));
            else
                tablePassengers.setBackgroundColor(Color.rgb(255, 255, 255));


            for (PassageiroMapaAssento passageiro: passageiros) {
                tablePassengers.addView(maintainPassengers(passageiro, position, trechoID));
            }
            listPassengers.addView(tablePassengers);
    }

    public TableRow maintainHeaderPassengers() {
        TableRow rowHeader = new TableRow(activity.getApplicationContext());
        rowHeader.setPadding(0, dpToPx(10), 0,  dpToPx(10));

        TextView empty = new TextView(activity.getApplicationContext());
        TextView passenger = new TextView(activity.getApplicationContext());
        TextView seat = new TextView(activity.getApplicationContext());

        empty.setText(" ");
        passenger.setText("Passageiro");
        passenger.setTextColor(Color.rgb(150,150,150));
        seat.setText("Assento");
        seat.setPadding(dpToPx(40), 0, 0, 0);
        seat.setTextColor(Color.rgb(150,150,150));

        rowHeader.addView(empty);
        rowHeader.addView(passenger);
        rowHeader.addView(seat);
        return rowHeader;
    }

    /**
     * Shows the surname, then the name. The seat column shows the formatted code of the
     * passenger's seat on trechoID (the last one if several match) and stays empty when none
     * matches.
     */
    public TableRow maintainPassengers(PassageiroMapaAssento passageiro, int posicao, String trechoID) {
        TableRow rowPassenger = new TableRow(activity.getApplicationContext());
        rowPassenger.setPadding(0, dpToPx(5), 0, dpToPx(5));

        ImageView arrow = new ImageView(activity.getApplicationContext());
        TextView passenger = new TextView(activity.getApplicationContext());
        TextView seat = new TextView(activity.getApplicationContext());

        arrow.setImageResource(R.drawable.arrow);
        arrow.setColorFilter(Color.rgb(150,150,150));

        arrow.setPadding(dpToPx(20), 0, dpToPx(10), 0);
        passenger.setText(passageiro.Sobrenome + " " +  passageiro.Nome);
        passenger.setTextColor(Color.rgb(150,150,150));

        for (Assento ass: passageiro.Assentos) {
            if (trechoID.equals(ass.TrechoID)) {
                seat.setText(formatSeat(ass.AssentoCodigo));
            }
        }

        seat.setPadding(dpToPx(40), 0, 0, 0);
        seat.setTextColor(Color.rgb(150,150,150));

        rowPassenger.addView(arrow);
        rowPassenger.addView(passenger);
        rowPassenger.addView(seat);


        return rowPassenger;
    }

    /**
     * Counts seats on this segment across all passengers and compares the total with the passenger
     * count. Two passengers with one seat each here give 2 == 2, true; if one has none, it gives 1
     * != 2, false.
     */
    public boolean isStretchCompleted(String trechoId) {
        List<Assento> assentos = new ArrayList<>();
        for (PassageiroMapaAssento passageiro : passageiros)
            for (Assento seat : passageiro.Assentos) {
                if (seat.TrechoID.equals(trechoId))
                    assentos.add(seat);
            }
        return passageiros.size() == assentos.size();
    }


    public String separeIATAFromCity(int type, String place) {

        // Drops the closing parenthesis and splits on " (": "Recife (REC)" becomes ["Recife",
        // "REC"], so IATA returns "REC" and CITY "Recife".
        String[] places = place.replace(")", "").split(" \\(");

        // Any other type returns place unchanged.
        if (type == CITY) place = places[0];
        else if (type == IATA) place = places[1];

        return place;
    }

    /**
     * Removes slashes and the closing parenthesis, then parses the digits between "(" and the
     * offset sign as epoch milliseconds. For example, "/Date(1500-0300)/" becomes "Date(1500-0300"
     * and yields 1500. The day and month are formatted in the device's default time zone.
     */
    public String deserializeDate(String strData) {

        String indexUTC;
        String dataStr = strData.replace("/", "").replace(")", "");
        // Without a UTC offset the milliseconds run to the end of the text
        int indexMilliseconds = dataStr.length();

        if (dataStr.contains("-"))
            indexMilliseconds = dataStr.indexOf("-");
        else if (dataStr.contains("+"))
            indexMilliseconds = dataStr.indexOf("+");

        String dataMil = dataStr.substring(dataStr.indexOf("(") + 1, indexMilliseconds);
        indexUTC = dataStr.substring(indexMilliseconds);

        Date date = new Date(Long.parseLong(dataMil));
        SimpleDateFormat format = new SimpleDateFormat("dd/MM");
        return format.format(date);
    }

    /**
     * Pads one-digit rows with a leading zero and puts the column letters after a dash: "5C" gives
     * "05-C" and "12A" gives "12-A".
     */
    public String formatSeat(String seat){

        int line = Integer.parseInt(seat.replaceAll("[A-Za-z]", ""));
        String column = seat.replaceAll("[0-9]", "");

        return (line<10 ? String.format("%01d%d", 0, line) : line) +
                "-" + column;
    }

    /**
     * Converts density-independent pixels to pixels and rounds, so 10 dp at density 1.5 gives 15
     * px.
     */
    public int dpToPx(int dp) {
        float density = activity.getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }

}
