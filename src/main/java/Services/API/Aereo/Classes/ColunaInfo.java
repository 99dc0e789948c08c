package Services.API.Aereo.Classes;

import android.support.annotation.NonNull;

import java.io.Serializable;

@SuppressWarnings("NullableProblems")
public class ColunaInfo implements Comparable<ColunaInfo>, Serializable {

    public String Coluna;
    public String Localizacao;
    public String SinalizarCorredor;

    @Override
    public int compareTo(@NonNull ColunaInfo coluna) {
        // Lexicographic by Coluna; a null value throws.
        return this.Coluna.compareTo(coluna.Coluna);
    }
}
