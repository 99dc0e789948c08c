/*
 * Reads airport rows from the PI_Aeroportos SQLite table through AeroportosHelper, using the
 * database handle taken once in the constructor. AutoComplete returns up to 25 Display strings,
 * and InfoByIata returns one NomeCidade. Both reopen the database through the helper before each
 * query and close their cursor in finally. Close, which finalize also calls, releases the helper.
 */
package Services.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AeroportosDataSource implements IAeroportosRepository {
    private AeroportosHelper helper;
    private SQLiteDatabase db;

    public AeroportosDataSource(Context context, String dbPastaDestino, String dbNome) {
        helper = new AeroportosHelper(context, dbPastaDestino, dbNome);
        db = helper.getDatabase();
    }

    @Override
    public List<String> AutoComplete(String valor) {
        List<String> lista = new ArrayList<>();

        String filtro;
        // Input of exactly three characters is treated as an IATA code. For example, "gru" matches
        // CodigoIata = 'GRU'. Any other length becomes a substring search: "Rio" becomes "%Rio%",
        // and UPPER turns it into "%RIO%".
        if (valor.length() == 3)
        {
            filtro = "CodigoIata = UPPER(?)";
        } else {
            filtro = "Display like UPPER(?)";
            valor = "%" + valor + "%";
        }

        Cursor aeroportos = null;
        try {
            this.helper.openDataBase();

            // The last argument "25" is the SQL LIMIT, so callers never get more than 25
            // suggestions.
            aeroportos = db.query("PI_Aeroportos", new String[] { "Display" }, filtro, new String[] { valor }, null, null, null, "25");

            aeroportos.moveToFirst();

            //Pega o indice da coluna que esta o Display
            int DisplayIndice = aeroportos.getColumnIndex("Display");

            while(aeroportos.isAfterLast() == false) {
                try {
                    // A row whose Display cannot be read is skipped, and the loop moves on to the
                    // next row.
                    lista.add(aeroportos.getString(DisplayIndice));
                } catch (Exception e) {
                }

                //Passar para a proxima linha
                aeroportos.moveToNext();
            }

            return lista;

        } catch (Exception e) {
            Log.e("AeroportosDataSource", "Erro ao consultar aeroportos", e);
        } finally {
            if (aeroportos != null) aeroportos.close();
        }

        // Returns null only when the query throws. When nothing matches, the result is an empty
        // list instead.
        return null;
    }

    @Override
    public String InfoByIata(String iata) {
        String retorno = null;

        Cursor aeroportos = null;
        try {
            this.helper.openDataBase();

            aeroportos = db.query("PI_Aeroportos", new String[] { "NomeCidade" }, "CodigoIata = UPPER(?)", new String[] { iata }, null, null, null, "1");
            aeroportos.moveToFirst();

            // Returns the city from the first row. If no row has that code, the loop never runs
            // and the method returns null.
            while(aeroportos.isAfterLast() == false) {
                try {
                    return aeroportos.getString(0);
                } catch (Exception e) {
                }

                aeroportos.moveToNext();
            }
        } catch (Exception e) {
            Log.e("AeroportosDataSource", "Erro ao consultar cidade", e);
        } finally {
            if (aeroportos != null) aeroportos.close();
        }

        return retorno;
    }

    @Override
    public void Close() {
        helper.close();
    }

    @Override
    protected void finalize() throws Throwable {
        Close();
        super.finalize();
    }
}
