package Services.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Read-only access to the prebuilt airports database (table PI_Aeroportos), copied once from the
 * assets file of the same name into the databases folder.
 */
public class AeroportosHelper extends SQLiteOpenHelper {
    private Context context;
    private String dbPath;
    private String dbName;
    private SQLiteDatabase database;

    public AeroportosHelper(Context context, String dbPath, String dbName) {
        super(context, dbName, null, 1);
        this.context = context;
        this.dbPath = dbPath;
        this.dbName = dbName;
    }

    // Copies the asset to dbPath + dbName unless the file is already there
    public void createDataBase() throws IOException {
        File arquivo = new File(dbPath + dbName);
        if (arquivo.exists())
            return;

        new File(dbPath).mkdirs();
        InputStream entrada = context.getAssets().open(dbName);
        try {
            OutputStream saida = new FileOutputStream(arquivo);
            try {
                byte[] buffer = new byte[8192];
                int lidos;
                while ((lidos = entrada.read(buffer)) > 0) {
                    saida.write(buffer, 0, lidos);
                }
                saida.flush();
            } finally {
                saida.close();
            }
        } finally {
            entrada.close();
        }
    }

    // Opens the copy read-only; an instance that is still open is kept, since callers hold it
    public void openDataBase() {
        if (database == null || !database.isOpen())
            database = SQLiteDatabase.openDatabase(dbPath + dbName, null, SQLiteDatabase.OPEN_READONLY);
    }

    public SQLiteDatabase getDatabase() {
        openDataBase();
        return database;
    }

    @Override
    public synchronized void close() {
        if (database != null)
            database.close();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
