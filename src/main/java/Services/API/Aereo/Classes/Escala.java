/*
 * Holds an Aeroporto, arrival and departure times and a duration text, and passes them through a
 * Parcel. The two Dates go through Java serialization with writeSerializable, so a null date comes
 * back as null. The constructor casts each one back to Date, in the same order.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Escala implements Parcelable {

    public Aeroporto Aeroporto;
    public Date Chegada;
    public Date Saida;
    public String Duracao;

    public Escala() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.Aeroporto, flags);
        dest.writeSerializable(this.Chegada);
        dest.writeSerializable(this.Saida);
        dest.writeString(this.Duracao);
    }

    public Escala(Parcel in) {
        this.Aeroporto = in.readParcelable(Aeroporto.class.getClassLoader());
        this.Chegada = (Date) in.readSerializable();
        this.Saida = (Date) in.readSerializable();
        this.Duracao = in.readString();
    }

    public static final Creator<Escala> CREATOR = new Creator<Escala>() {
        @Override
        public Escala createFromParcel(Parcel source) {
            return new Escala(source);
        }

        @Override
        public Escala[] newArray(int size) {
            return new Escala[size];
        }
    };
}
