package Services.Database;

import java.util.List;

/**
 * The contract for airport lookups: name autocomplete, city by IATA code, and closing.
 */
public interface IAeroportosRepository {
    List<String> AutoComplete(String valor);

    String InfoByIata(String iata);

    void Close();
}
