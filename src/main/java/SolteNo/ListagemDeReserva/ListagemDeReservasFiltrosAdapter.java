/*
 * Builds the reservation filter form and turns its state into a ListagemDeReservaFiltrosModel. A
 * subclass supplies the widgets through InicializarFilaDetalhes. The constructor then loads the
 * period list, creates one pre-checked checkbox per environment laid out three per table row, and
 * wires the two date fields to a wheel dialog that stores the chosen PeriodoItem. Pressing the
 * filter button gathers the checked environments, the chosen emission and boarding periods and the
 * checked statuses into a new model and passes it to the delegate.
 */
package SolteNo.ListagemDeReserva;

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

public abstract class ListagemDeReservasFiltrosAdapter
{
    /**
     * Filled by createCheckBoxTable with rows of up to three environment checkboxes.
     */
    protected TableLayout tableAmbientes;
    /**
     * One checkbox per environment, in list order; each tag holds that environment's Valor.
     */
    protected List<CheckBox> checkBoxesAmbientes = new ArrayList<>();

    public ScrollView view;

    public TextView dataEmissao;
    public TextView dataEmbarque;
    public TextView Header;

    public Button botaoFiltrar;

    public CheckBox statusEmitido;
    public CheckBox statusAtivo;
    public CheckBox statusCancelado;

    /**
     * Rebuilt on each press of the filter button and then handed to the delegate.
     */
    public ListagemDeReservaFiltrosModel filtros;
    List<TableRow> rows;

    public GeneralAbstractView abstractView;
    /**
     * Null until the user picks a period, and in that case the filter keeps the model's empty
     * Periodo.
     */
    public PeriodoItem dataPeriodoEmissao;
    public PeriodoItem dataPeriodoEmbarque;
    public List<PeriodoItem> periodoItems;

    /**
     * Codes of the checked status boxes, collected in the order active, issued, cancelled.
     */
    public List<Integer> statusList;

    /**
     * Receives every model the filter button builds.
     */
    public ListagemDeReservasFiltroDelegate viewDelegate;

    public interface ListagemDeReservasFiltroDelegate
    {
        void FiltrosFechar(ListagemDeReservaFiltrosModel filtros);
    }

    /**
     * InicializarFilaDetalhes runs first because the lines after it dereference Header,
     * botaoFiltrar, the date fields and the table, which it must assign. Since it is called from
     * this constructor, a subclass's own field initializers have not run yet.
     */
    public ListagemDeReservasFiltrosAdapter(Context context, List<AmbienteItem> ambientes, GeneralAbstractView AbstractView, ListagemDeReservasFiltroDelegate delegate)
    {
        this.InicializarFilaDetalhes(context);

        this.viewDelegate = delegate;
        this.abstractView = AbstractView;

        this.Header.setText("FILTRAR LISTAGEM DE RESERVAS");

        PeriodoHelper periodoHelper = new PeriodoHelper();
        // Loaded once here; the wheel shows this list and the selection callbacks index into it.
        this.periodoItems = periodoHelper.recuperarPeriodos();

        //region "Botao de filtrar"
        botaoFiltrar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A fresh model on each press, so choices from an earlier press never carry over.
                filtros = new ListagemDeReservaFiltrosModel();
                statusList = new ArrayList<>();

                // Sized at twice the checkbox count, room for every checkbox to write a pair; only
                // the n slots written are kept. Example: 3 checkboxes give 6 slots.
                filtros.Ambiente = new int[checkBoxesAmbientes.size()*2];
                int n = 0;
                for(int i = 0; checkBoxesAmbientes.size() > i; i++)
                {
                    if (checkBoxesAmbientes.get(i).isChecked())
                    {
                        // Tags were set from the Integer Valor, so toString gives its decimal
                        // text.
                        int checkValue = Integer.parseInt(checkBoxesAmbientes.get(i).getTag().toString());
                        // Ambientes 8 and 10 are always filtered together
                        if (checkValue == 8 || checkValue == 10)
                        {
                            filtros.Ambiente[n++] = 8;
                            filtros.Ambiente[n++] = 10;
                        }
                        else
                        {
                            filtros.Ambiente[n++] = checkValue;
                        }
                    }
                }
                // Sorting puts repeats side by side before duplicates are removed.
                filtros.Ambiente = Arrays.copyOf(filtros.Ambiente, n);
                // Example: checked tags 3, 10 and 8 write 3, 8, 10, 8, 10, so n is 5 and the
                // sorted copy is 3, 8, 8, 10, 10.
                Arrays.sort(filtros.Ambiente);
                filtros.Ambiente = AmbienteHelper.removeDuplicates(filtros.Ambiente);
                // With no period chosen, the model keeps the empty Periodo its constructor made.
                if(dataPeriodoEmbarque != null && dataPeriodoEmbarque.periodo != null)
                {
                    filtros.Embarque = dataPeriodoEmbarque.periodo;
                }

                if(dataPeriodoEmissao != null && dataPeriodoEmissao.periodo != null)
                {
                    filtros.Emissao = dataPeriodoEmissao.periodo;
                }

                // Codes match the list rows: 1 active, 2 issued, 3 cancelled. If no box is
                // checked, Status ends up an empty array.
                if(statusAtivo.isChecked())
                {
                    statusList.add(1);
                }
                if(statusEmitido.isChecked())
                {
                    statusList.add(2);
                }
                if(statusCancelado.isChecked())
                {
                    statusList.add(3);
                }

                filtros.Status = new int[statusList.size()];
                for (int i = 0; statusList.size()>i; i++)
                {
                    filtros.Status[i] = statusList.get(i);
                }

                filtros.Status = AmbienteHelper.removeDuplicates(filtros.Status);

                // The delegate gets the finished filters; this class keeps no further use of them.
                viewDelegate.FiltrosFechar(filtros);
            }
        });
        //endregion

        //region "Checkboxes para listagem de ambientes"
        if(ambientes != null)
        {
            // With a null environment list no checkboxes or rows are made, so the Ambiente filter
            // always comes out empty.
            createCheckBoxs(context, ambientes);
            createCheckBoxTable(context);
        }
        //endregion

        dataEmbarque.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                exibirSelecaoDePrazos("período", context, new ISelecaoDePrazos()
                {
                    @Override
                    public void AoSelecionarPrazo(int index)
                    {
                        // -1 means the wheel's item was not found in periodoItems, so the previous
                        // choice and its label stay.
                        if (index > -1)
                        {
                            dataPeriodoEmbarque = periodoItems.get(index);
                            dataEmbarque.setText(dataPeriodoEmbarque.descricao);
                        }
                    }
                });
            }
        });

        dataEmissao.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                exibirSelecaoDePrazos("período", context, new ISelecaoDePrazos()
                {
                    @Override
                    public void AoSelecionarPrazo(int index)
                    {
                        if (index > -1)
                        {
                            dataPeriodoEmissao = periodoItems.get(index);
                            dataEmissao.setText(dataPeriodoEmissao.descricao);
                        }
                    }
                });
            }
        });
    }

    /**
     * The scroll view the subclass assigns in InicializarFilaDetalhes.
     */
    public ScrollView getView()
    {
        return view;
    }

    public abstract void InicializarFilaDetalhes(Context context);

    public interface ISelecaoDePrazos
    {
        void AoSelecionarPrazo(int index);
    }

    /**
     * Shows periodoItems on a wheel inside a dialog. Only the Selecionar button reports back,
     * passing the chosen item's index in periodoItems, or -1 if indexOf finds none; closing the
     * dialog any other way calls nothing.
     */
    public void exibirSelecaoDePrazos(String descricao, Context context, final ISelecaoDePrazos delegate)
    {
        View outerView = this.abstractView.createWheelView(context);
        final BaseWheelView wheelView = this.abstractView.getWheelView(outerView);
        wheelView.setSeletion(17);
        wheelView.setOffset(2);
        wheelView.setItems(this.periodoItems);

        AlertDialog modal = new AlertDialog.Builder(context)
                .setTitle(String.format("Selecione um %s", descricao))
                .setView(outerView)
                .create();

        modal.setButton(DialogInterface.BUTTON_POSITIVE, "Selecionar", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                delegate.AoSelecionarPrazo(periodoItems.indexOf(wheelView.getSeletedItem()));
            }
        });

        modal.show();
    }

    private void createCheckBoxTable(Context context)
    {
        // Three checkboxes per row, rounded up: 7 checkboxes give ceil(7/3F) = ceil(2.33) = 3
        // rows.
        int linhas = new Double(Math.ceil(checkBoxesAmbientes.size()/3F)).intValue();

        rows = new ArrayList<>();
        for (int i = 0; i < linhas; i++) {
            TableRow tr = new TableRow(context);
            tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            rows.add(tr);
        }

        for (int j = 0; j < checkBoxesAmbientes.size(); j++) {
            // Integer division puts checkbox j in row j/3, so j 0 to 2 go to row 0, 3 to 5 to row
            // 1 and 6 to row 2.
            int i = j / 3;

            TableRow tblRow = rows.get(i);
            tblRow.addView(checkBoxesAmbientes.get(j));
        }

        // Rows are added to the table only after they have been filled.
        for (TableRow row : rows)
        {
            this.tableAmbientes.addView(row, new
                    TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private void createCheckBoxs(Context context, List<AmbienteItem> ambientes)
    {
        if (ambientes.size() > 0)
        {
            for (int i = 0; i < ambientes.size(); i++)
            {
                checkBoxesAmbientes.add(createCheckBox(context, ambientes.get(i)));
            }
        }
    }

    private CheckBox createCheckBox(Context context, AmbienteItem ambiente)
    {
        return createCheckBox(context, ambiente.Valor, ambiente.Nome);
    }

    private CheckBox createCheckBox(Context context, int valor, String nome)
    {
        CheckBox checkbox = new CheckBox(context);
        // Starts checked, so by default every environment is part of the filter.
        checkbox.setChecked(true);
        checkbox.setText(nome);
        checkbox.setTextSize(8F);
        // This Integer tag is what the filter button parses back into an environment code.
        checkbox.setTag(valor);
        // Weight 1F on each checkbox splits a row's spare width equally among its boxes.
        checkbox.setLayoutParams(new TableRow.LayoutParams
                (TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT, 1F));
        return checkbox;
    }
}
