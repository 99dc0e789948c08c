/*
 * Supplies the sort orders for the trip availability list. A factory maps an ordering option to a
 * comparator, and the default branch sorts by grand total price. Departure and arrival comparators
 * share one helper that reads "HHmm" time strings. Departure uses the first flight of a trip and
 * arrival uses the last flight, so each trip must hold at least one flight.
 */
package SolteNo.Aereo.Disponibilidade;

import Services.API.Aereo.Classes.Viagem;

import java.util.Comparator;

public class DisponibilidadeComparators {
    static final String regexHora = "(\\d{2})(\\d{2})";
    static final String formatoHora = "$1:$2h";

    /**
     * Any option not matched by a case, including ones added to the enum later, falls back to
     * sorting by total price.
     */
    public Comparator<Viagem> createComparator(DisponibilidadeModels.Ordenacao tipo) {
        Comparator<Viagem> comparator;
        switch (tipo){
            case HorarioPartida:
                comparator = new HorarioPartida();
                break;
            case HorarioChegada:
                comparator = new HorarioChegada();
                break;
            case DuracaoViagem:
                comparator = new DuracaoViagem();
                break;
            case NumeroDeParadas:
                comparator = new NumeroDeParadas();
                break;
            default:
                comparator = new TotalGeralComparator();
                break;
        }
        return comparator;
    }

    // Compares "HHmm" strings by hour, then by minutes
    private int compareHour(String saidaA, String saidaB) {
        int resultadoComparacao;
        // replaceFirst keeps only the captured group of the first four-digit run. For example
        // "1430" gives hour "14", and "0905" against "1430" gives 9 - 14 = -5, so the earlier time
        // sorts first. A string with no four-digit run comes back unchanged, and Integer.parseInt
        // then throws unless that string is all digits.
        String horaA = saidaA.replaceFirst(regexHora, "$1");
        String horaB = saidaB.replaceFirst(regexHora, "$1");
        // An empty time sorts before any non-empty one, and two empty times compare as equal.
        if (horaA.isEmpty()) {
            resultadoComparacao = horaB.isEmpty() ? 0 : -1;
        }
        else if (horaB.isEmpty()) {
            resultadoComparacao = 1;
        }
        else {
            resultadoComparacao = Integer.parseInt(horaA) - Integer.parseInt(horaB);
            if (resultadoComparacao == 0) {
                // Minutes are read only when the hours tie. For example "1405" against "1430"
                // gives 5 - 30 = -25.
                String minutosA = saidaA.replaceFirst(regexHora, "$2");
                String minutosB = saidaB.replaceFirst(regexHora, "$2");
                if (minutosA.isEmpty()) {
                    resultadoComparacao = -1;
                }
                else if (minutosB.isEmpty()) {
                    resultadoComparacao = 1;
                }
                else {
                    resultadoComparacao = Integer.parseInt(minutosA) - Integer.parseInt(minutosB);
                }
            }
        }
        return resultadoComparacao;
    }

    public class TotalGeralComparator implements Comparator<Viagem> {
        public int compare(Viagem lhs, Viagem rhs) {
            // Float.compare orders ascending by grand total and also gives a consistent order for
            // NaN values.
            return Float.compare(lhs.Preco.TotalGeral, rhs.Preco.TotalGeral);
        }
    }

    public class HorarioPartida implements Comparator<Viagem> {
        public int compare(Viagem lhs, Viagem rhs) {
            String saidaA = lhs.Voos.get(0).HoraSaida;
            String saidaB = rhs.Voos.get(0).HoraSaida;
            return compareHour(saidaA, saidaB);
        }
    }

    public class HorarioChegada implements Comparator<Viagem> {
        public int compare(Viagem lhs, Viagem rhs) {
            String chegadaA = lhs.Voos.get(lhs.Voos.size() -1).HoraChegada;
            String chegadaB = rhs.Voos.get(rhs.Voos.size() -1).HoraChegada;
            return compareHour(chegadaA, chegadaB);
        }
    }

    public class DuracaoViagem implements Comparator<Viagem> {
        public int compare(Viagem lhs, Viagem rhs) {
            // Ascending by duration, using the difference of the two int values.
            return lhs.Duracao - rhs.Duracao;
        }
    }

    public class NumeroDeParadas implements Comparator<Viagem> {
        public int compare(Viagem lhs, Viagem rhs) {
            return lhs.NumeroParadas - rhs.NumeroParadas;
        }
    }
}
