/*
 * Narrows the trips of an availability search by departure hour, direct-only, airline and baggage.
 * It runs on the Android Filter machinery, which calls performFiltering off the main thread and
 * publishResults on it. The result goes to the delegate callback, and setFiltro must be called
 * before filter() is started.
 */
package SolteNo.Aereo.Disponibilidade;

import Services.API.Aereo.Classes.ClasseBase;
import Services.API.Aereo.Classes.Viagem;
import Services.API.Aereo.Classes.Voo;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public class DisponibilidadeFilter extends Filter {
    /**
     * publishResults replaces this list with the filtered result, so each later filter pass starts
     * from the narrowed list rather than from the list given to the constructor.
     */
    List<Viagem> viagens;
    DisponibilidadeModels.Filtro filtro;
    DisponibilidadeFilterDelegate delegate;

    public DisponibilidadeFilter(List<Viagem> viagensDaPesquisa, DisponibilidadeFilterDelegate delegate) {
        this.viagens = viagensDaPesquisa;
        this.delegate = delegate;
    }

    public void setFiltro(DisponibilidadeModels.Filtro filtro) {
        this.filtro = filtro;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        List<Viagem> result = new ArrayList<>();
        for (Viagem viagem : this.viagens) {
            Boolean incluir = true;
            Integer horaDeSaida = viagem.Voos.get(0).getHoraSaida();
            // The departure time of the first flight must fall within the filter's start and end
            // hours, with both ends inclusive.
            incluir &= horaDeSaida >= this.filtro.horarioSaidaInicio && horaDeSaida <= this.filtro.horarioSaidaFim;
            if (filtro.apenasVoosDiretos) {
                incluir &= viagem.NumeroParadas == 0;
            }
            // A trip is kept only when the filter's airline set contains the IATA code of its main
            // carrier; an empty set therefore excludes every trip.
            incluir &= this.filtro.cias.contains(viagem.CiaMandatoria.CodigoIata);
            Boolean hasBagagem = false;
            Boolean hasNoBagagem = false;
            for (Voo voo : viagem.Voos) {
                // When a flight lists fare classes, each class counts toward with-bag or
                // without-bag, so one trip can set both flags. A flight with no classes falls back
                // to the flight's own baggage check.
                if (voo.ListaDeClasses != null && voo.ListaDeClasses.size() > 0) {
                    for (ClasseBase classe : voo.ListaDeClasses) {
                        if (classe.BagagemInclusa) {
                            hasBagagem = true;
                        }
                        else {
                            hasNoBagagem = true;
                        }
                    }
                }
                else if (voo.temBagagem()) {
                    hasBagagem = true;
                }
                else {
                    hasNoBagagem = true;
                }
            }
            // A trip passes when either checkbox matches its flag. With comBagagem true and
            // semBagagem false, a trip where every option includes a bag has hasNoBagagem false,
            // which matches semBagagem, so it is kept. A trip with no bag anywhere matches neither
            // checkbox and is dropped.
            incluir &= this.filtro.semBagagem == hasNoBagagem || this.filtro.comBagagem == hasBagagem;

            if (incluir) {
                result.add(viagem);
            }
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        filterResults.count = result.size();
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // The cast relies on performFiltering always storing an ArrayList in values.
        this.viagens = (ArrayList<Viagem>) results.values;
        this.delegate.AoConcluirFiltro(this.viagens);
    }

    public interface DisponibilidadeFilterDelegate {
        void AoConcluirFiltro(List<Viagem> viagemList);
    }
}
