/*
 * Holds two selection flags and a list of OpcaoTourcode entries. They are written to a Parcel as
 * two bytes and a typed list and read back in that order.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ConfiguracoesTourcode implements Parcelable {
    public boolean PermitirSelecionar;
    public boolean RequisitarSelecao;
    public List<OpcaoTourcode> OpcoesTourcode;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.PermitirSelecionar ? 1 : 0));
        dest.writeByte((byte) (this.RequisitarSelecao ? 1 : 0));
        dest.writeTypedList(this.OpcoesTourcode);
    }

    public ConfiguracoesTourcode(Parcel in) {
        this.PermitirSelecionar = in.readByte() != 0;
        this.RequisitarSelecao = in.readByte() != 0;
        // Created empty first because readTypedList adds the rebuilt elements to the list it is
        // given.
        this.OpcoesTourcode = new ArrayList<>();
        in.readTypedList(this.OpcoesTourcode, OpcaoTourcode.CREATOR);
    }

    public static final Parcelable.Creator<ConfiguracoesTourcode> CREATOR = new Parcelable.Creator<ConfiguracoesTourcode>() {
        @Override
        public ConfiguracoesTourcode createFromParcel(Parcel source) {
            return new ConfiguracoesTourcode(source);
        }

        @Override
        public ConfiguracoesTourcode[] newArray(int size) {
            return new ConfiguracoesTourcode[size];
        }
    };
}
