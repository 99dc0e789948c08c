/*
 * Builds the e-ticket filter panel. A subclass assigns the widgets in InicializarFilaDetalhes,
 * which the constructor calls first. The constructor then fills a three-column table with one
 * checkbox per environment. It also wires the two date fields to a wheel dialog that stores the
 * chosen PeriodoItem. Pressing the filter button reads the checkboxes and periods into a fresh
 * ETicketsFiltrosModel and passes it to the delegate's FiltrosFechar.
 */
package SolteNo.ETickets;

import BaseComponents.BaseWheelView;

import Helpers.AmbienteHelper;
import Helpers.PeriodoHelper;

import Models.AmbienteItem;
import Models.PeriodoItem;

import SolteNo.General.GeneralAbstractView;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ETicketsFiltrosAdapter {

    /**
     * Callback for the wheel dialog; receives the index of the chosen item in periodoItems, or -1
     * when indexOf finds no match.
     */
    public interface ISelecaoDePrazos  {
        void AoSelecionarPrazo(int indice);
    }

    /**
     * Receives the finished filter model each time the filter button is pressed.
     */
    public interface ETicketsFiltroDelegate
    {
        void FiltrosFechar(ETicketsFiltrosModel filtros);
    }


    public ScrollView view;

    public TextView Header;

    public List<PeriodoItem> periodoItems;
    public List<Integer> statusList;

    public Button botaoFiltrar;
    /**
     * Last period confirmed for each date field; stays null until the user picks one.
     */
    public PeriodoItem dataPeriodoEmissao;
    public PeriodoItem dataPeriodoEmbarque;
    public TextView dataEmissao;
    public TextView dataEmbarque;
    public CheckBox statusEmitido;
    public CheckBox statusCancelado;
    public CheckBox statusAtivo;

    protected TableLayout tableAmbientes;
    List<TableRow> rows;
    protected List<CheckBox> checkBoxesAmbientes = new ArrayList<>();

    public ETicketsFiltroDelegate viewDelegate;

    public ETicketsFiltrosModel filtros;

    public GeneralAbstractView abstractView;

    public ETicketsFiltrosAdapter(final Context context, final List<AmbienteItem> ambientes, GeneralAbstractView AbstractView, ETicketsFiltroDelegate delegate) {
        super();

        // Runs first because the lines below dereference Header, botaoFiltrar, tableAmbientes and
        // the date and status widgets, none of which this class assigns itself.
        InicializarFilaDetalhes(context);

        viewDelegate = delegate;
        abstractView = AbstractView;

        Header.setText("FILTRAR LISTAGEM DE E-TICKETS");

        periodoItems = new PeriodoHelper().recuperarPeriodos();

        botaoFiltrar.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new model on every press, so models already handed to the delegate are not
                // altered by later presses.
                filtros = new ETicketsFiltrosModel();

                statusList = new ArrayList<>();

                // Sized at twice the checkbox count so that values 8 and 10 can both be written as
                // a pair. Only the n slots written are kept.
                filtros.Ambiente = new int[checkBoxesAmbientes.size() * 2];
                int i=0, n=0;
                for(;checkBoxesAmbientes.size() > i; i++) {
                    if(checkBoxesAmbientes.get(i).isChecked()) {
                        // The tag holds the AmbienteItem.Valor set in createCheckBox; parsing its
                        // string form yields that int back.
                        int checkValue = Integer.parseInt(checkBoxesAmbientes.get(i).getTag().toString());
                        // Checking either 8 or 10 always stores both.
                        if ((checkValue == 8) || (checkValue == 10)) {
                            filtros.Ambiente[n++] = 8;
                            filtros.Ambiente[n++] = 10; }
                        else {
                            filtros.Ambiente[n++] = checkValue; }
                    }
                }

                // Sorting puts repeats side by side before duplicates are removed.
                filtros.Ambiente = Arrays.copyOf(filtros.Ambiente, n);
                // Example: checked tags 10, 3 and 8 fill a six-slot array with n=5, trimmed to
                // [8,10,3,8,10]; sorting gives [3,8,8,10,10] for removeDuplicates.
                Arrays.sort(filtros.Ambiente);
                filtros.Ambiente = AmbienteHelper.removeDuplicates(filtros.Ambiente);
                // Each period is copied only when the user picked one; otherwise the model keeps
                // its default new Periodo().
                if (dataPeriodoEmbarque != null && dataPeriodoEmbarque.periodo != null) {
                    filtros.Embarque = dataPeriodoEmbarque.periodo;
                }

                if (dataPeriodoEmissao != null && dataPeriodoEmissao.periodo != null) {
                    filtros.Emissao = dataPeriodoEmissao.periodo;
                }

                // Fixed status codes: ativo 1, emitido 2, cancelado 3, added in that order so the
                // list stays ascending.
                if(statusAtivo.isChecked()){
                    statusList.add(1);
                }
                if(statusEmitido.isChecked()){
                    statusList.add(2);
                }
                if(statusCancelado.isChecked()){
                    statusList.add(3);
                }

                // Unboxes the list into the int array the model expects; with no status checked
                // this is a zero-length array.
                filtros.Status = new int[statusList.size()];
                for(i=0;statusList.size() > i; i++) {
                    filtros.Status[i] = statusList.get(i); }
                filtros.Status = AmbienteHelper.removeDuplicates(filtros.Status);
                // The delegate gets the model directly; nothing in this handler closes or hides
                // the panel.
                viewDelegate.FiltrosFechar(filtros);
            }
        });

        // With a null list no checkboxes or rows are made, and Ambiente is a zero-length array on
        // every press.
        if (ambientes != null) {
            createCheckBoxs(context, ambientes);
            createCheckBoxTable(context);
        }


        dataEmbarque.setOnClickListener(new TextView.OnClickListener() {
            @Override
            public void onClick(View v) {
                exibirSelecaoDePrazos("período", context, new ISelecaoDePrazos() {
                    @Override
                    public void AoSelecionarPrazo(int periodo) {
                        // -1 means the wheel's item was not found in periodoItems, so the previous
                        // choice and label are left unchanged.
                        if(periodo > -1){
                            dataPeriodoEmbarque = periodoItems.get(periodo);
                            dataEmbarque.setText(dataPeriodoEmbarque.descricao); } } } ); } } );

        dataEmissao.setOnClickListener(new TextView.OnClickListener() {
        @Override
        public void onClick(View v) {
            exibirSelecaoDePrazos("período", context, new ISelecaoDePrazos() {
                @Override
                public void AoSelecionarPrazo(int periodo) {
                        if(periodo > -1){
                            dataPeriodoEmissao = periodoItems.get(periodo);
                            dataEmissao.setText(dataPeriodoEmissao.descricao); } } } ); } } );

    }

    public ScrollView getView() {
        return view;
    }

    /**
     * Shows a modal wheel over periodoItems, titled with descricao. Only the positive button
     * reports back, so dismissing the dialog leaves the caller's state unchanged.
     */
    public void exibirSelecaoDePrazos(String descricao, Context context, final ISelecaoDePrazos delegate) {

        View wheelContainerView = abstractView.createWheelView(context);

        final BaseWheelView wheelView = abstractView.getWheelView(wheelContainerView);

        wheelView.setSeletion(17);
        wheelView.setOffset(2);
        wheelView.setItems(periodoItems);

        AlertDialog modal = new AlertDialog.Builder(context)
                .setTitle(String.format("Selecione um %s", descricao))
                .setView(wheelContainerView).create();

        modal.setButton(DialogInterface.BUTTON_POSITIVE, "Selecionar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Maps the selected object back to its position by an equality lookup in
                // periodoItems.
                delegate.AoSelecionarPrazo(periodoItems.indexOf(wheelView.getSeletedItem())); } } );

        modal.show();
    }

    /**
     * Lays the checkboxes out three per row: rows = ceil(count / 3), and checkbox i goes to row i
     * / 3. Example: 7 checkboxes give 3 rows holding 3, 3 and 1.
     */
    private void createCheckBoxTable(Context context) {

        int linhas = new Double(Math.ceil(checkBoxesAmbientes.size() / 3.0F)).intValue();
        rows = new ArrayList<>();

        for (int i = 0; i < linhas; i++) {
            TableRow tr = new TableRow(context);
            tr.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.FILL_PARENT,
                    TableRow.LayoutParams.WRAP_CONTENT));

            rows.add(tr);
        }


        for (int i = 0; i < checkBoxesAmbientes.size(); i++) {

            int position = (int) (i / 3);
            TableRow tblRow = rows.get(position);
            tblRow.addView(checkBoxesAmbientes.get(i)); }

        // Rows are attached to tableAmbientes only after all checkboxes have been placed.
        for (TableRow row: rows) {
            tableAmbientes.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * One checkbox per environment in list order, which is also the table order; an empty list
     * adds none.
     */
    private void createCheckBoxs(Context context, List<AmbienteItem> ambientes) {
        if (ambientes.size() > 0) {
            for (int i = 0; i < ambientes.size(); i++) { checkBoxesAmbientes.add(createCheckBox(context, ambientes.get(i))); } }
    }

    private CheckBox createCheckBox(Context context, AmbienteItem ambiente) {
        return createCheckBox(context, ambiente.Valor, ambiente.Nome);
    }

    /**
     * Every checkbox starts checked, so pressing filter without changes includes every
     * environment. The tag keeps valor for the click handler to parse. Weight 1.0 lets the
     * checkboxes in a row share its width.
     */
    private CheckBox createCheckBox(Context context, int valor, String nome) {
        CheckBox Checkbox = new CheckBox(context);
        Checkbox.setChecked(true);
        Checkbox.setText(nome);
        Checkbox.setTextSize(8);
        Checkbox.setTag(valor);

        Checkbox.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
        return Checkbox;
    }

    /**
     * Subclass hook that assigns the widgets. When the constructor calls it, checkBoxesAmbientes
     * already exists, but viewDelegate and abstractView are still null.
     */
    public abstract void InicializarFilaDetalhes(Context context);

}
