/*
 * Moves the purchased reservation array between screens as an intent extra. Create writes the
 * array under the key constant, and ReadReservas restores it into the reserva field.
 */
package SolteNo.Seguro.Compra;

import Services.API.Seguro.Classes.ListReserva;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.util.Arrays;

public class SeguroComprarIntent {

    public static final String SUGESTAO_SEGURO_COMFIRMACAO_INTENT = "SUGESTAO_SEGURO_COMFIRMACAO_INTENT";
    public ListReserva[] reserva;


    public static Intent Create(Context context, Class<?> klass, ListReserva[] reserva) {
        Intent intent = new Intent(context, klass);
        intent.putExtra(SUGESTAO_SEGURO_COMFIRMACAO_INTENT, reserva);

        return intent;
    }

    public void ReadReservas(Intent intent) {

        Parcelable[] parcelables = intent.getParcelableArrayExtra(SUGESTAO_SEGURO_COMFIRMACAO_INTENT);
        // The extra comes back as Parcelable[], which cannot be cast to ListReserva[], so it is
        // copied into a typed array. A missing extra leaves reserva null.
        this.reserva = parcelables == null ? null : Arrays.copyOf(parcelables, parcelables.length, ListReserva[].class);

    }
}
