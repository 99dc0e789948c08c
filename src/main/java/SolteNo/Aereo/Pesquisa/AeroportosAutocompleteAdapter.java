package SolteNo.Aereo.Pesquisa;

import Services.Database.IAeroportosRepository;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

/**
 * Airport suggestions for the origin and destination fields. Each item is a Display string such as
 * "SAO PAULO - GUARULHOS (GRU)", looked up in the airports database as the user types.
 */
public class AeroportosAutocompleteAdapter extends ArrayAdapter<String> implements Filterable {

    private final IAeroportosRepository repository;
    private List<String> aeroportos = new ArrayList<>();

    private final Filter filtro = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence texto) {
            FilterResults resultado = new FilterResults();
            // AutoComplete returns null when the query fails.
            List<String> encontrados = texto == null ? null : repository.AutoComplete(texto.toString());
            resultado.values = encontrados != null ? encontrados : new ArrayList<String>();
            resultado.count = ((List<?>) resultado.values).size();
            return resultado;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence texto, FilterResults resultado) {
            aeroportos = (List<String>) resultado.values;
            notifyDataSetChanged();
        }
    };

    public AeroportosAutocompleteAdapter(Context context, int layoutResource, IAeroportosRepository repository) {
        super(context, layoutResource);
        this.repository = repository;
    }

    @Override
    public int getCount() {
        return aeroportos.size();
    }

    @Override
    public String getItem(int position) {
        return aeroportos.get(position);
    }

    @Override
    public Filter getFilter() {
        return filtro;
    }
}
