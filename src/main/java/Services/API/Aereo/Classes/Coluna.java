package Services.API.Aereo.Classes;

import android.support.annotation.NonNull;

import java.io.Serializable;

@SuppressWarnings("NullableProblems")
public class Coluna implements Comparable<Coluna>, Serializable {

    public String Coluna;
    public String Localizacao;
    public String SinalizarCorredor;
    public String TipoDeAssentoDescricao;
    public int TipoDeAssento;
    public double Valor;
    public String Caracteristicas;
    public String PagamentoDescricao;
    public boolean PagamentoObrigatorio;
    public String CabineDeServico;
    public boolean Ocupado;
    public String Situacao;
    public String Moeda;

    @Override
    public int compareTo(@NonNull Coluna coluna) {
        // Throws NullPointerException if either Coluna is null.
        return this.Coluna.compareTo(coluna.Coluna);
    }
}
