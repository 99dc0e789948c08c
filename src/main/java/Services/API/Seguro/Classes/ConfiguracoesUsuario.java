/*
 * User permission settings, three change flags plus an Aereo Identificacao, carried as a
 * Parcelable. Each flag is written as one byte, 1 for true and 0 for false, and read back as byte
 * != 0.
 */
package Services.API.Seguro.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfiguracoesUsuario implements Parcelable {
    /**
     * Boxed Booleans default to false; the ternaries in writeToParcel unbox them, so each must be
     * non-null when written.
     */
    public Boolean PermiteAlterarUnidade = false;
    public Boolean PermiteAlterarAgencia = false;
    public Boolean PermiteAlterarCliente = false;
    public Services.API.Aereo.Classes.Identificacao Identificacao;


    public ConfiguracoesUsuario() {
    }

    public ConfiguracoesUsuario(Parcel in) {
        PermiteAlterarUnidade = in.readByte() != 0;
        PermiteAlterarAgencia = in.readByte() != 0;
        PermiteAlterarCliente = in.readByte() != 0;
        // Nested Identificacao, read with its own class loader; null comes back when null was
        // written.
        Identificacao = in.readParcelable(Services.API.Aereo.Classes.Identificacao.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (PermiteAlterarUnidade ? 1 : 0));
        dest.writeByte((byte) (PermiteAlterarAgencia ? 1 : 0));
        dest.writeByte((byte) (PermiteAlterarCliente ? 1 : 0));
        dest.writeParcelable(Identificacao, flags);
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public ConfiguracoesUsuario createFromParcel(Parcel in) {
            return new ConfiguracoesUsuario(in);
        }

        @Override
        public ConfiguracoesUsuario[] newArray(int size) {
            return new ConfiguracoesUsuario[size];
        }
    };
}
