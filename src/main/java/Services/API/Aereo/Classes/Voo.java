/*
 * Describes one flight of a trip: dates, four-digit time strings, airports, airlines, stops, fare
 * bases, stopovers, fare classes, fare family and baggage allowance. dsBagagem and dsFamilia turn
 * the baggage and family fields into display text. The four hour and minute getters lazily split
 * HoraSaida and HoraChegada into numbers and cache them. The Parcelable methods write and read the
 * public fields in one matching order; the cached numbers are not parceled, so a rebuilt flight
 * parses them again on first use.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Voo implements Parcelable {
    public Date DataSaida;
    public String HoraSaida;
    public Date DataChegada;
    public String HoraChegada;
    public Aeroporto Origem;
    public Aeroporto Destino;
    public CompanhiaAerea CiaMandatoria;
    public CompanhiaAerea CiaOperacional;
    public String Duracao;
    public String Numero;
    public String Equipamento;
    public String Segmento;
    public int QuantidadeParadas;
    public List<BaseTarifaria> BaseTarifaria_2;
    public String Cabine;
    public String Classe;
    public List<Escala> Escalas;
    public List<ClasseBase> ListaDeClasses;
    public String Familia;
    public String FamiliaCodigo;
    public int BagagemIndicador;
    public int BagagemPeso;
    public int BagagemQuantidade;

    /**
     * Builds a label only when temBagagem is true. Quantity 2 and weight 23 give "2 BAG. 23KG".
     * Quantity 0 and weight 32 give " 32KG Total", with a leading space. Quantity 1 and weight 0
     * give "1 BAG. ". Otherwise the result is Sem Bagagem.
     */
    public String dsBagagem()
    {
        return (temBagagem() ?
                      (BagagemQuantidade > 0 ? BagagemQuantidade + " BAG." : "")
                        + " " + (BagagemPeso > 0 ? BagagemPeso + "KG" + (BagagemQuantidade > 0 ? "" : " Total") : "")
                :  "Sem Bagagem");
    }

    public String dsFamilia()
    {
        return "Familia: " + (this.Familia != null ? this.Familia : "---");
    }

    /**
     * Only indicator value 3 counts as baggage included; any other value, including 0, makes
     * dsBagagem return Sem Bagagem.
     */
    public boolean temBagagem()
    {
        return (this.BagagemIndicador == 3);
    }

    /**
     * Two digits for the hour, then two for the minutes, so "0930" splits into groups 09 and 30.
     */
    private static final String regexHora = "(\\d{2})(\\d{2})";
    private static final String formatoHora = "$1:$2h";

    /**
     * Null until the first call to any of the four getters; each getter checks its own field, but
     * the helper fills all four at once.
     */
    private Integer horaSaida;
    public Integer getHoraSaida()
    {
        if(horaSaida == null)
            recuperarHoraMinutosSaidaEChegada();
        return horaSaida;
    }

    private Integer minutosSaida;
    public Integer getMinutosSaida()
    {
        if(minutosSaida == null)
            recuperarHoraMinutosSaidaEChegada();
        return minutosSaida;
    }

    private Integer horaChegada;
    public Integer getHoraChegada()
    {
        if(horaChegada == null)
            recuperarHoraMinutosSaidaEChegada();
        return horaChegada;
    }

    private Integer minutosChegada;
    public Integer getMinutosChegada()
    {
        if(minutosChegada == null)
            recuperarHoraMinutosSaidaEChegada();
        return minutosChegada;
    }

    private void recuperarHoraMinutosSaidaEChegada()
    {
        // Replacing the four-digit match with a single group leaves just that group, so "1415"
        // gives 14 and 15. A string without four consecutive digits, such as "9:30", comes back
        // unchanged and later parses to 0. HoraSaida and HoraChegada must both be non-null.
        String horaSaida = HoraSaida.replaceFirst(regexHora,"$1");
        String minutosSaida = HoraSaida.replaceFirst(regexHora,"$2");
        String horaChegada = HoraChegada.replaceFirst(regexHora,"$1");
        String minutosChegada = HoraChegada.replaceFirst(regexHora,"$2");

        // The values are cached, so later edits to HoraSaida or HoraChegada do not reach the
        // getters.
        this.horaSaida = tryParse(horaSaida);
        this.minutosSaida = tryParse(minutosSaida);
        this.horaChegada = tryParse(horaChegada);
        this.minutosChegada = tryParse(minutosChegada);
    }

    /**
     * Returns 0 instead of throwing when the text is not an integer, so after one parse the cached
     * fields are never null and the getters do not parse again.
     */
    private Integer tryParse(String obj) {
        Integer retVal;
        try {
            retVal = Integer.parseInt(obj);
        } catch (NumberFormatException nfe) {
            retVal = 0;
        }
        return retVal;
    }

    public Voo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.DataSaida);
        dest.writeString(this.HoraSaida);
        dest.writeSerializable(this.DataChegada);
        dest.writeString(this.HoraChegada);
        dest.writeParcelable(this.Origem, flags);
        dest.writeParcelable(this.Destino, flags);
        dest.writeParcelable(this.CiaMandatoria, flags);
        dest.writeParcelable(this.CiaOperacional, flags);
        dest.writeString(this.Duracao);
        dest.writeString(this.Numero);
        dest.writeString(this.Equipamento);
        dest.writeString(this.Segmento);
        dest.writeInt(this.QuantidadeParadas);
        dest.writeTypedList(this.BaseTarifaria_2);
        dest.writeString(this.Cabine);
        dest.writeString(this.Classe);
        dest.writeTypedList(this.Escalas);
        dest.writeTypedList(this.ListaDeClasses);
        dest.writeString(this.Familia);
        dest.writeString(this.FamiliaCodigo);
        dest.writeInt(this.BagagemIndicador);
        dest.writeInt(this.BagagemPeso);
        dest.writeInt(this.BagagemQuantidade);
    }

    /**
     * Each list is created fresh before readTypedList, and reads follow writeToParcel's order one
     * for one; a change to either method must be mirrored in the other.
     */
    Voo(Parcel in) {
        this.DataSaida = (Date) in.readSerializable();
        this.HoraSaida = in.readString();
        this.DataChegada = (Date) in.readSerializable();
        this.HoraChegada = in.readString();
        this.Origem = in.readParcelable(Aeroporto.class.getClassLoader());
        this.Destino = in.readParcelable(Aeroporto.class.getClassLoader());
        this.CiaMandatoria = in.readParcelable(CompanhiaAerea.class.getClassLoader());
        this.CiaOperacional = in.readParcelable(CompanhiaAerea.class.getClassLoader());
        this.Duracao = in.readString();
        this.Numero = in.readString();
        this.Equipamento = in.readString();
        this.Segmento = in.readString();
        this.QuantidadeParadas = in.readInt();
        this.BaseTarifaria_2 = new ArrayList<BaseTarifaria>();
        in.readTypedList(this.BaseTarifaria_2, BaseTarifaria.CREATOR);
        this.Cabine = in.readString();
        this.Classe = in.readString();
        this.Escalas = new ArrayList<Escala>();
        in.readTypedList(this.Escalas, Escala.CREATOR);
        this.ListaDeClasses = new ArrayList<ClasseBase>();
        in.readTypedList(this.ListaDeClasses, ClasseBase.CREATOR);
        this.Familia = in.readString();
        this.FamiliaCodigo = in.readString();
        this.BagagemIndicador = in.readInt();
        this.BagagemPeso = in.readInt();
        this.BagagemQuantidade = in.readInt();
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public Voo createFromParcel(Parcel source) {
            return new Voo(source);
        }

        public Voo[] newArray(int size) {
            return new Voo[size];
        }
    };
}
