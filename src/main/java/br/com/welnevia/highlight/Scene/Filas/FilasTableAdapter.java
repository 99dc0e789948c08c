/*
 * Binds the row layout for the queue list in SolteNo.Filas.FilasTableAdapter. InicializarAdapter
 * inflates one row and stores the seen marker, date parts, locator, passenger, system and status
 * views and two dividers. It also sets the three color fields.
 */
package br.com.welnevia.highlight.Scene.Filas;

import Services.API.Aereo.Classes.FilaListaItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.highlight.R;

import java.util.List;

public class FilasTableAdapter extends SolteNo.Filas.FilasTableAdapter {


    public FilasTableAdapter(final Context context, final List<FilaListaItem> Filas) {
        super(context, Filas);

    }
    @Override
    public void InicializarAdapter(ViewGroup parent) {
        // Passing parent with attachToRoot false gives the row layout params from the ListView but
        // leaves attaching to the list; attaching here would throw, since AdapterView does not
        // support addView.
        this.convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.activity_filas_item, parent, false);

        // The marker and dividers are kept as plain Views, so only View methods such as background
        // or visibility apply to them without a cast.
        viewVisualizado =  convertView.findViewById(R.id.listagem_filas_sinalizador);
        viewDiaData = (TextView) convertView.findViewById(R.id.listagem_filas_diaData);
        viewMesData =  (TextView) convertView.findViewById(R.id.listagem_filas_mesData);
        viewHorasData = (TextView) convertView.findViewById(R.id.listagem_filas_horasData);

        viewDivisor1  = convertView.findViewById(R.id.listagem_filas_divisor1);

        viewLocalizador  =  (TextView) convertView.findViewById(R.id.listagem_filas_localizador);
        viewPrimeiroPassageiro = (TextView) convertView.findViewById(R.id.listagem_filas_NomePassageiro);

        viewDivisor2 = convertView.findViewById(R.id.listagem_filas_divisor2);

        viewSistema = (TextView) convertView.findViewById(R.id.listagem_filas_sistema);
        viewStatus =  (TextView) convertView.findViewById(R.id.listagem_filas_nomefila);

        // These hold color resource ids, not color values: they need resolving through resources
        // before use, or setBackgroundColor would treat the id itself as an ARGB value.
        corNaoVisualizado = R.color.color_NaoVisualizado;
        corSinalizadorVisualizado = R.color.color_SinalizadorVisualizado;
        corVisualizado =R.color.color_Visualizado;

    }

}
