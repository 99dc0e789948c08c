/*
 * Builds a plain Intent from an origin screen to a destination class, with no extras attached.
 */
package SolteNo.Chat;

import android.content.Context;
import android.content.Intent;

public class ChatIntent {

    public static Intent Create(Context telaOrigem, Class<?> telaDestino) {
        Intent intent = new Intent(telaOrigem, telaDestino);
        return intent;
    }


    public ChatIntent(Intent intent) {
    }
}
