/*
 * Renders each queue entry as a list row showing creation day, month and time, locator, first
 * passenger, supplier name and queue name. Subclasses build the row widgets and set the color
 * resource ids in InicializarAdapter, which getView calls for every row. Viewed entries get their
 * own marker color, and all their texts and dividers are recolored. Unviewed entries only get a
 * marker color.
 */
package SolteNo.Filas;

import Helpers.FormatHelper;

import Services.API.Aereo.Classes.FilaListaItem;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public abstract class FilasTableAdapter extends ArrayAdapter<FilaListaItem> {

    public int corVisualizado;
    public int corNaoVisualizado;
    public int corSinalizadorVisualizado;
    public View convertView;
    public TextView viewDiaData;
    public TextView viewMesData;
    public TextView viewHorasData;
    public TextView viewLocalizador;
    public TextView viewPrimeiroPassageiro;
    public TextView viewSistema;
    public TextView viewStatus;
    public View viewDivisor1;
    public View viewDivisor2;
    public View viewVisualizado;

    public FilasTableAdapter(@NonNull Context context, @NonNull List<FilaListaItem> Filas) {
        // Resource id 0 is passed because rows come from the overridden getView, not from
        // ArrayAdapter's layout inflation.
        super(context, 0, Filas);
    }

    @NonNull
    @Override
    public View getView(int posicao, @Nullable View convert, @NonNull ViewGroup parent) {
        final FilaListaItem Fila = getItem(posicao);
        // The row is read from the fields InicializarAdapter assigns, so it must set convertView
        // and every view field before the styling below.
        InicializarAdapter(parent);

        if (Fila.Visualizado) {
            // The color fields hold resource ids, and ContextCompat.getColor resolves them for the
            // current context.
            viewVisualizado.setBackgroundColor(ContextCompat.getColor(getContext(), corSinalizadorVisualizado));
            viewDiaData.setTextColor(ContextCompat.getColor(getContext(), corVisualizado));
            viewMesData.setTextColor(ContextCompat.getColor(getContext(), corVisualizado));
            viewHorasData.setTextColor(ContextCompat.getColor(getContext(), corVisualizado));
            viewDivisor1.setBackgroundColor(ContextCompat.getColor(getContext(), corVisualizado));
            viewLocalizador.setTextColor(ContextCompat.getColor(getContext(), corVisualizado));
            viewPrimeiroPassageiro.setTextColor(ContextCompat.getColor(getContext(), corVisualizado));
            viewDivisor2.setBackgroundColor(ContextCompat.getColor(getContext(), corVisualizado));
            viewSistema.setTextColor(ContextCompat.getColor(getContext(), corVisualizado));
            viewStatus.setTextColor(ContextCompat.getColor(getContext(), corVisualizado));
        } else {
            viewVisualizado.setBackgroundColor(ContextCompat.getColor(getContext(), corNaoVisualizado));
        }

        viewDiaData.setText(FormatHelper.FormatDayToString(Fila.DataCriacao));
        // The month name is upper-cased for display, for example a formatted "jan" shows as "JAN".
        viewMesData.setText(FormatHelper.FormatMonthToString(Fila.DataCriacao).toUpperCase());
        viewHorasData.setText(FormatHelper.FormatHoraVoo(Fila.DataCriacao));
        viewLocalizador.setText(Fila.Localizador);
        viewPrimeiroPassageiro.setText(Fila.PrimeiroPassageiro);
        viewSistema.setText(Fila.NomeFornecedor);
        viewStatus.setText(Fila.NomeFila);

        // Returns the row InicializarAdapter assigned to the convertView field, not the recycled
        // view passed in as convert.
        return convertView;
    }

    public abstract void InicializarAdapter(@NonNull ViewGroup parent);
}
