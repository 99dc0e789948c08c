/*
 * Holds a set of fare, baggage and price values and moves them between Android components as a
 * Parcel. writeToParcel and the Parcel constructor handle the same fifteen values in the same
 * order and with matching types, so changing one side without the other shifts every later field.
 * CREATOR is what the platform calls to rebuild the object from the Parcel.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class ClasseBase implements Parcelable {

    public String Classe;
    public String BaseTarifaria;
    public String Perfil;
    public String Familia;
    public String Moeda;
    public float TarifaAdulto;
    public float TarifaCrianca;
    public float TarifaBeba;
    public String FamiliaCodigo;
    public CaracteristicaBagagemClasse BagagemIndicador;
    /**
     * Boxed so it can be absent; writeValue and readValue carry a null through the round trip as
     * null.
     */
    public Integer BagagemQuantidade;
    public int BagagemPeso;
    public String BagagemUnidadeDeMedida;
    public Boolean BagagemInclusa;
    public Preco Preco;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Classe);
        dest.writeString(BaseTarifaria);
        dest.writeString(Perfil);
        dest.writeString(Familia);
        dest.writeString(Moeda);
        dest.writeFloat(TarifaAdulto);
        dest.writeFloat(TarifaCrianca);
        dest.writeFloat(TarifaBeba);
        dest.writeString(FamiliaCodigo);
        // The enum goes through Java serialization and is cast back in the constructor, so its
        // type has to be Serializable.
        dest.writeSerializable(BagagemIndicador);
        dest.writeValue(BagagemQuantidade);
        dest.writeInt(BagagemPeso);
        dest.writeString(BagagemUnidadeDeMedida);
        // Only 1 or 0 is stored: a null BagagemInclusa is written as 0 and comes back as false,
        // not null.
        dest.writeInt(Boolean.TRUE.equals(BagagemInclusa) ? 1 : 0);
        dest.writeParcelable(Preco, flags);
    }

    public ClasseBase(Parcel in) {
        Classe = in.readString();
        BaseTarifaria = in.readString();
        Perfil = in.readString();
        Familia = in.readString();
        Moeda = in.readString();
        TarifaAdulto = in.readFloat();
        TarifaCrianca = in.readFloat();
        TarifaBeba = in.readFloat();
        FamiliaCodigo = in.readString();
        BagagemIndicador = (CaracteristicaBagagemClasse) in.readSerializable();
        BagagemQuantidade = (Integer) in.readValue(Integer.class.getClassLoader());
        BagagemPeso = in.readInt();
        BagagemUnidadeDeMedida = in.readString();
        BagagemInclusa = (in.readInt() == 1) ? true : false;
        // readParcelable returns null when writeParcelable was given null.
        Preco = in.readParcelable(Preco.class.getClassLoader());
    }

    /**
     * Raw Creator type; both methods still return ClasseBase values.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public ClasseBase createFromParcel(Parcel source) {
            return new ClasseBase(source);
        }

        @Override
        public ClasseBase[] newArray(int size) {
            return new ClasseBase[size];
        }
    };
}
