/*
 * Holds a phone number split into country code, area code and number, plus a name, and writes
 * those four strings to a Parcel. The String constructor parses a formatted number. It throws an
 * Exception with a user-facing message when the text is too short or has no parenthesized part.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Contato implements Parcelable {
    public String NumeroDDI;
    public String NumeroDDD;
    public String NumeroTelefone;
    public String Nome;

    public Contato() {
    }

    /**
     * Expects the form "(DD)NNNNN-NNNN": at least 13 characters, with the area code in the first
     * parentheses. Example: "(11)98765-4321" gives DDD "11" and NumeroTelefone "987654321".
     * substring(4) skips exactly four characters, so it lines up only with a two-character area
     * code in parentheses at the very start. A null argument throws NullPointerException at the
     * length check.
     */
    public Contato(String telefoneCompleto) throws Exception {
        if (telefoneCompleto.length() < 13)
            throw new Exception("Informe corretamente o número do telefone!");

        // DDD is the text between parentheses
        Pattern pattern = Pattern.compile("\\((.*?)\\)");
        Matcher matcher = pattern.matcher(telefoneCompleto);

        // If the text has no "(...)" part, it is rejected like a short string.
        if (!matcher.find())
            throw new Exception("Informe corretamente o número do telefone!");

        // Country code is set to "55" regardless of the text.
        NumeroDDI = "55";
        NumeroDDD = matcher.group(1);
        NumeroTelefone = telefoneCompleto.substring(4).replace("-", "");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.NumeroDDI);
        dest.writeString(this.NumeroDDD);
        dest.writeString(this.NumeroTelefone);
        dest.writeString(this.Nome);
    }

    Contato(Parcel in) {
        this.NumeroDDI = in.readString();
        this.NumeroDDD = in.readString();
        this.NumeroTelefone = in.readString();
        this.Nome = in.readString();
    }

    public static final Parcelable.Creator<Contato> CREATOR = new Parcelable.Creator<Contato>() {
        @Override
        public Contato createFromParcel(Parcel source) {
            return new Contato(source);
        }

        @Override
        public Contato[] newArray(int size) {
            return new Contato[size];
        }
    };
}
