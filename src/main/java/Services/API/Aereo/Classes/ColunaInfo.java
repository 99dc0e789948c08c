/*
 * A reduced form of Coluna with only the label and two location texts. It is sortable by the label
 * and can be transferred by Java serialization or by Parcel through ColunaInfoCreator.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.io.Serializable;

@SuppressWarnings("NullableProblems")
public class ColunaInfo implements Comparable<ColunaInfo>, Serializable, Parcelable {

    public String Coluna;
    public String Localizacao;
    public String SinalizarCorredor;

    public static final Parcelable.Creator<ColunaInfo> CREATOR = new ColunaInfoCreator();

    public ColunaInfo() {
    }

    ColunaInfo(Parcel in) {
        this.Coluna = in.readString();
        this.Localizacao = in.readString();
        this.SinalizarCorredor = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Coluna);
        dest.writeString(this.Localizacao);
        dest.writeString(this.SinalizarCorredor);
    }

    @Override
    public int compareTo(@NonNull ColunaInfo coluna) {
        return this.Coluna.compareTo(coluna.Coluna);
    }
}
