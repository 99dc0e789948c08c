/*
 * Login response that extends ConfiguracoesUsuario with a token, an error list and
 * PosicaoCartaoDeSeguranca. It is parcelable, so the whole result, parent fields included, can
 * move between Android components.
 */
package Services.API.Seguro.Response;

import Services.API.Seguro.Classes.ConfiguracoesUsuario;

import android.os.Parcel;
import android.os.Parcelable;

public class AutenticacaoRS extends ConfiguracoesUsuario implements Parcelable {
    public String Token;
    public String[] Erros;
    public String PosicaoCartaoDeSeguranca;

    public AutenticacaoRS(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parent writes its fields first and these three follow. For the same reason, the Parcel
     * constructor calls super(in) before reading its own fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Token);
        dest.writeStringArray(this.Erros);
        dest.writeString(this.PosicaoCartaoDeSeguranca);
    }

    public AutenticacaoRS(Parcel in) {
        super(in);
        this.Token = in.readString();
        // createStringArray rebuilds the array from the length and strings that writeStringArray
        // wrote.
        this.Erros = in.createStringArray();
        this.PosicaoCartaoDeSeguranca = in.readString();
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public AutenticacaoRS createFromParcel(Parcel source) {
            return new AutenticacaoRS(source);
        }

        @Override
        public AutenticacaoRS[] newArray(int size) {
            return new AutenticacaoRS[size];
        }
    };
}
