/*
 * Wraps Android text-to-speech and the speech recognizer so the app can say a prompt aloud, show
 * it as a toast, and then open the recognizer with the same prompt. The engine starts up
 * asynchronously, so any text given before startup finishes is kept in pendente and spoken by the
 * init callback. solicitar calls falar first and then ler, so the prompt is spoken before the
 * recognizer screen opens.
 */
package Services.API.Voz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

public class Servico {
    private Context contexto;

    private TextToSpeech tts;
    private boolean inicializado, erro;
    private String pendente;

    public Servico(Context appContext) {
        this.contexto = appContext;
        this.inicializar();
    }

    private void inicializar() {
        // onInit runs later, after the constructor returns, so inicializado can stay false for the
        // first calls to falar.
        tts =  new TextToSpeech(this.contexto, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.ERROR){
                    erro = true;
                } else {
                    inicializado = true;
                    // Only the last text stored before startup is spoken, because each earlier
                    // call to falar overwrites pendente.
                    if (pendente != null) {
                        tts.speak(pendente, android.speech.tts.TextToSpeech.QUEUE_FLUSH, null, "");
                        pendente = null;
                    }
                }
            }
        });
    }

    public void solicitar(String texto){
        falar(texto);

        ler(0, texto);
    }

    public void falar(String texto) {
        if (!inicializado) {
            pendente = texto;
        } else {
            tts.speak(texto, android.speech.tts.TextToSpeech.QUEUE_FLUSH, null, "");
        }

        Toast.makeText(this.contexto, texto, Toast.LENGTH_SHORT).show();

        // Bloqueia ate o fim da fala
        while (tts.isSpeaking()) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void ler(int codigo, String texto) {
        Intent i = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        i.putExtra(RecognizerIntent.EXTRA_PROMPT, texto);

        // An Activity gets the recognized text back through onActivityResult with this request
        // code, which solicitar sets to 0. Any other context needs FLAG_ACTIVITY_NEW_TASK to start
        // the activity and gets no result back.
        if (this.contexto instanceof Activity) {
            Activity a = (Activity) this.contexto;
            a.startActivityForResult(i, codigo);
        } else {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.contexto.startActivity(i);
        }
    }
}
