/*
 * Holds a user's permission flags, an Identificacao object and a text value, and moves them
 * through a Parcel. The four flags are boxed Booleans written as single bytes, and Identificacao
 * goes through its own Parcelable form. The read order in the Parcel constructor mirrors the write
 * order.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfiguracoesUsuario implements Parcelable {
    /**
     * Each flag starts as false. writeToParcel unboxes them, which throws NullPointerException if
     * one has been set to null.
     */
    public Boolean PermiteAlterarUnidade = false;
    public Boolean PermiteAlterarAgencia = false;
    public Boolean PermiteAlterarCliente = false;
    public Identificacao Identificacao;
    public Boolean Atendente24horas = false;
    public String Senha24Horas;

    public ConfiguracoesUsuario() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.PermiteAlterarUnidade ? 1 : 0));
        dest.writeByte((byte) (this.PermiteAlterarAgencia ? 1 : 0));
        dest.writeByte((byte) (this.PermiteAlterarCliente ? 1 : 0));
        dest.writeParcelable(this.Identificacao, flags);
        dest.writeByte((byte) (this.Atendente24horas ? 1 : 0));
        dest.writeString(this.Senha24Horas);
    }

    public ConfiguracoesUsuario(Parcel in) {
        // Any non-zero byte reads as true, so a flag never comes back null from a Parcel.
        this.PermiteAlterarUnidade = in.readByte() != 0;
        this.PermiteAlterarAgencia = in.readByte() != 0;
        this.PermiteAlterarCliente = in.readByte() != 0;
        this.Identificacao = in.readParcelable(Identificacao.class.getClassLoader());
        this.Atendente24horas = in.readByte() != 0;
        this.Senha24Horas = in.readString();
    }

    public static final Creator<ConfiguracoesUsuario> CREATOR = new Creator<ConfiguracoesUsuario>() {
        @Override
        public ConfiguracoesUsuario createFromParcel(Parcel source) {
            return new ConfiguracoesUsuario(source);
        }

        @Override
        public ConfiguracoesUsuario[] newArray(int size) {
            return new ConfiguracoesUsuario[size];
        }
    };
}
