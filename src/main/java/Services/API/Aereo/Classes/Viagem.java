/*
 * Represents one itinerary leg, with its airports, stops, duration, supplier, airline, fare basis
 * and price, and the flights that make it up, each flight carrying its own fare classes. The
 * lookup methods walk Voos and each flight's ListaDeClasses in list order, so they require Voos
 * and every ListaDeClasses to be non-null. Equality is by Id alone, and the Parcelable methods
 * write and read the fields in one matching sequence, rebuilding Voos through Voo.CREATOR.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Viagem implements Parcelable {
    /*
    * IMPORTANTE --------------------------------------------------------------------------------------------
    * - Sempre usar metodos ObterClasse ou ObterClasses para obter as classes
    * -------------------------------------------------------------------------------------------------------
    * */

    public int Id;
    public String Segmento;
    public Aeroporto Origem;
    public Aeroporto Destino;
    public int Duracao;
    public int NumeroParadas;
    public String TempoDeDuracao;
    public Fornecedor Fornecedor;
    public CompanhiaAerea CiaMandatoria;
    public String BaseTarifaria;
    public Preco Preco;
    public List<Voo> Voos;
    public boolean Cotar;

    public Viagem() {
    }

    /**
     * Keeps the first class seen for each BaseTarifaria-FamiliaCodigo pair. For example, Y/LT on
     * flight 1 plus Y/LT and Y/PL on flight 2 yield two entries: Y/LT from flight 1, then Y/PL.
     * Null parts become the text null in the key, so classes with both parts null also collapse to
     * one.
     */
    public List<ClasseBase> ObterClasses()
    {
        List<ClasseBase> classesSaida = new ArrayList<ClasseBase>();

        List<String> nomeClasses = new ArrayList<String>();
        for(Voo voo : this.Voos)
        {
            for(ClasseBase classe : voo.ListaDeClasses)
            {
                String chave = classe.BaseTarifaria + "-" + classe.FamiliaCodigo;
                if(!nomeClasses.contains(chave))
                {
                    classesSaida.add(classe);
                    nomeClasses.add(chave);
                }
            }
        }
        return classesSaida;
    }

    /**
     * Returns the first class whose BagagemInclusa matches the argument, scanning flights in order
     * and then each flight's classes, or null when none match. The check after the inner loop ends
     * the outer loop once a match is found.
     */
    public ClasseBase ObterClasse(Boolean bagagemInclusa)
    {
        ClasseBase classeSaida = null;
        for(Voo voo : this.Voos)
        {
            for(ClasseBase classe : voo.ListaDeClasses)
            {
                if(classe.BagagemInclusa == bagagemInclusa)
                {
                    classeSaida = classe;
                    break;
                }
            }
            if(classeSaida != null)
                break;
        }
        return classeSaida;
    }

    public ClasseBase ObterClasse(String classe)
    {
        ClasseBase classeSaida = null;
        for(Voo voo : this.Voos)
        {
            for(ClasseBase classeLoop : voo.ListaDeClasses)
            {
                // The reference check lets a null argument match a class whose BaseTarifaria is
                // null. The equals call matches distinct String objects with the same text, such
                // as a "YLOW" read from a Parcel against a "YLOW" built elsewhere.
                if(classeLoop.BaseTarifaria == classe || (classe != null && classe.equals(classeLoop.BaseTarifaria)))
                {
                    classeSaida = classeLoop;
                    break;
                }
            }
            if(classeSaida != null)
                break;
        }
        return classeSaida;
    }

    @Override
    public boolean equals(Object obj) {
        // Trips are equal when their Id values match, whatever else differs, so list searches such
        // as contains find a trip by Id.
        return this.Id == ((Viagem)obj).Id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeInt(this.NumeroParadas);
        dest.writeString(this.Segmento);
        dest.writeInt(this.Duracao);
        dest.writeParcelable(this.Origem, flags);
        dest.writeParcelable(this.Destino, flags);
        dest.writeParcelable(this.Fornecedor, flags);
        dest.writeParcelable(this.CiaMandatoria, flags);
        dest.writeString(this.BaseTarifaria);
        dest.writeParcelable(this.Preco, flags);
        dest.writeTypedList(this.Voos);
        dest.writeString(this.TempoDeDuracao);
        // Cotar travels as a single byte, 1 for true and 0 for false, and the constructor reads
        // any non-zero byte back as true.
        dest.writeByte((byte) (this.Cotar ? 1 : 0));
    }

    Viagem(Parcel in) {
        this.Id = in.readInt();
        this.NumeroParadas = in.readInt();
        this.Segmento = in.readString();
        this.Duracao = in.readInt();
        this.Origem = in.readParcelable(Aeroporto.class.getClassLoader());
        this.Destino = in.readParcelable(Aeroporto.class.getClassLoader());
        this.Fornecedor = in.readParcelable(Fornecedor.class.getClassLoader());
        this.CiaMandatoria = in.readParcelable(CompanhiaAerea.class.getClassLoader());
        this.BaseTarifaria = in.readString();
        this.Preco = in.readParcelable(Preco.class.getClassLoader());
        // A new list is needed first because readTypedList fills an existing list and does not
        // create one.
        this.Voos = new ArrayList<Voo>();
        in.readTypedList(this.Voos, Voo.CREATOR);
        this.TempoDeDuracao = in.readString();
        this.Cotar = in.readByte() != 0;
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public Viagem createFromParcel(Parcel source) {
            return new Viagem(source);
        }

        public Viagem[] newArray(int size) {
            return new Viagem[size];
        }
    };
}
