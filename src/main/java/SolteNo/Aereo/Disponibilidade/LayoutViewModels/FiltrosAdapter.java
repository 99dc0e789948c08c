/*
 * Builds a flight-availability filter panel: departure-hour range, direct-flights-only, baggage
 * options and a three-column grid with one checkbox per airline. Subclasses inflate the widgets in
 * iniciarElementos, which the constructor calls before it attaches any listener or builds the
 * grid. A "TODAS" checkbox goes first in checkBoxesCias and copies its checked state to every
 * airline box. Pressing the filter button reads all widgets into a DisponibilidadeModels.Filtro
 * and passes it to the delegate. limparFiltros puts every control back to its default.
 */
package SolteNo.Aereo.Disponibilidade.LayoutViewModels;

import BaseComponents.RangeSeekBar;

import SolteNo.Aereo.Disponibilidade.DisponibilidadeModels;

import Services.API.Aereo.Classes.CompanhiaAerea;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.util.ArrayList;
import java.util.List;

public abstract class FiltrosAdapter
{
    protected Button botaoEfetuarFiltro;
    protected RangeSeekBar horarioSaida;
    protected CheckBox apenasVoosDiretos;
    protected CheckBox campoSemBagagem;
    protected CheckBox campoComBagagem;
    protected TableLayout tabelaCias;
    protected LinearLayout filtrosView;

    /**
     * Holds chkTodas at index 0 and then one box per airline, in list order; each box's tag is its
     * IATA code.
     */
    protected List<CheckBox> checkBoxesCias = new ArrayList<>();
    CheckBox chkTodas;

    public interface FiltrosViewDelegate {
        void aplicarFiltro(DisponibilidadeModels.Filtro filtro);
    }

    /**
     * iniciarElementos runs inside this super constructor, so it must assign every protected
     * widget field before the listener and grid code below read them.
     */
    public FiltrosAdapter(final Context context, List<CompanhiaAerea> Companhias, final FiltrosViewDelegate delegate)
    {
        iniciarElementos(context);

        botaoEfetuarFiltro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<String> cias = new ArrayList<String>();
                for (CheckBox chk : checkBoxesCias){
                    if (chk.isChecked()){
                        // chkTodas carries an empty-string tag, so while it is checked the list
                        // also contains "".
                        cias.add(chk.getTag().toString());
                    }
                }

                Boolean semBagagem = true;
                Boolean comBagagem = true;
                // Screens without baggage checkboxes leave both flags true, which means no baggage
                // restriction.
                if (campoSemBagagem != null && campoComBagagem != null){
                    semBagagem = campoSemBagagem.isChecked();
                    comBagagem = campoComBagagem.isChecked();
                }
                // Having neither baggage option checked would match nothing, so it is treated the
                // same as having both checked.
                if (!semBagagem && !comBagagem){
                    semBagagem = true;
                    comBagagem = true;
                }

                DisponibilidadeModels.Filtro filtro = DisponibilidadeModels.createFiltro(
                        apenasVoosDiretos.isChecked(),
                        horarioSaida.getSelectedMinValue().intValue(),
                        horarioSaida.getSelectedMaxValue().intValue(),
                        cias,
                        semBagagem,
                        comBagagem);

                delegate.aplicarFiltro(filtro);
            }
        });

        chkTodas = createCheckBox(context, "TODAS", null);
        chkTodas.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Copies chkTodas's new state to all other boxes, so checking it selects every
                // airline and unchecking it clears them all.
                for (CheckBox chk : checkBoxesCias){
                    if (chk != chkTodas){
                        chk.setChecked(chkTodas.isChecked());
                    }
                }
            }
        });
        // Added before the airline boxes, so TODAS fills the first cell of the grid.
        checkBoxesCias.add(chkTodas);

        // With a null list the grid is never built, although chkTodas is still in checkBoxesCias.
        if (Companhias != null) {
            createCheckBoxs(context, Companhias);
            createCheckBoxTable(context);
        }
    }

    abstract protected void iniciarElementos(Context context);

    /**
     * Restores the defaults: any flight type, both baggage options, every airline checked and the
     * full 0–24 hour range.
     */
    public void limparFiltros(){
        apenasVoosDiretos.setChecked(false);

        if (campoSemBagagem != null){
            campoSemBagagem.setChecked(true);
        }
        if (campoComBagagem != null){
            campoComBagagem.setChecked(true);
        }

        for (CheckBox chk : checkBoxesCias) {
            chk.setChecked(true);
        }

        horarioSaida.setSelectedMinValue(0);
        horarioSaida.setSelectedMaxValue(24);
    }

    List<TableRow> rows;
    private void createCheckBoxTable(Context context) {
        // One row for every three boxes, rounded up: TODAS plus 6 airlines gives 7 boxes and
        // ceil(7/3f) = 3 rows.
        int linhas = new Double(Math.ceil(checkBoxesCias.size() / 3f)).intValue();

        rows = new ArrayList<>();
        int i;
        for (i = 0; i < linhas; i++){
            TableRow tr = new TableRow(context);
            tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            rows.add(tr);
        }
        for (i = 0; i < checkBoxesCias.size(); i++){
            // Integer division puts boxes 0–2 in row 0 and 3–5 in row 1, and box 6 alone in row 2.
            int position = i / 3;
            TableRow tblRow = rows.get(position);

            tblRow.addView(checkBoxesCias.get(i));
        }

        for (TableRow row : rows){
            tabelaCias.addView(row, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        }
    }

    private void createCheckBoxs(Context context, List<CompanhiaAerea> Companhias){
        if (Companhias.size() > 0)
        {
            for (int i = 0; i < Companhias.size(); i++)
            {
                checkBoxesCias.add(createCheckBox(context, Companhias.get(i)));
            }
        }
    }

    private CheckBox createCheckBox(Context context, CompanhiaAerea cia){
        return createCheckBox(context, cia.Descricao, cia.CodigoIata);
    }

    /**
     * Each box starts checked. It shows the drawable named "iata_" plus the lowercased code when
     * that resource exists, because getIdentifier returns 0 when nothing matches, and otherwise
     * falls back to the text label.
     */
    private CheckBox createCheckBox(Context context, String text, String iata) {
        CheckBox checkbox = new CheckBox(context);
        checkbox.setChecked(true);

        boolean possuiLogo = false;
        if (iata != null && !iata.isEmpty()){
            int id = context.getResources().getIdentifier(String.format("iata_%s", iata).toLowerCase(), "drawable", context.getPackageName());
            if (id > 0){
                possuiLogo = true;
            } else {
                possuiLogo = false;
            }

            if (possuiLogo) {
                checkbox.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
            }
        }
        checkbox.setTag(iata == null ? "" : iata);
        if (!possuiLogo && text != null && !text.isEmpty()) {
            checkbox.setText(text);
        }
        // A weight of 1 gives the boxes in a row equal widths.
        checkbox.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT, 1f));
        return checkbox;
    }

    /**
     * Returns the root layout that the subclass assigned in iniciarElementos.
     */
    public LinearLayout Get(){
        return filtrosView;
    }
}
