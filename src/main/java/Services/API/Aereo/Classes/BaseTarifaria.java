/*
 * Fare basis (code, class, family) made parcelable for Android. writeToParcel and the Parcel
 * constructor read by CREATOR must list the three strings in the same order.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseTarifaria implements android.os.Parcelable {

	public String Codigo;
	public String Classe;
	public String Familia;
	
	public BaseTarifaria() { }
	
	public BaseTarifaria(String codigo, String classe, String familia) {
		this.Codigo = codigo;
		this.Classe = classe;
		this.Familia = familia;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.Codigo);
		dest.writeString(this.Classe);
		dest.writeString(this.Familia);
	}
	
	/**
	 * Raw, untyped Creator: createFromParcel builds a BaseTarifaria, but callers going through
	 * CREATOR get Object unless they cast.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public BaseTarifaria createFromParcel(Parcel in) {
            return new BaseTarifaria(in);
        }

        public BaseTarifaria[] newArray(int size) {
            return new BaseTarifaria[size];
        }
    };
    
    BaseTarifaria(Parcel in) {
        this.Codigo = in.readString();
        this.Classe = in.readString();
        this.Familia = in.readString();
    }

}
