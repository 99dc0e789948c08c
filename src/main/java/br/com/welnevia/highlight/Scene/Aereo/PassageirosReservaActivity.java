/*
 * A screen that only inflates the passenger reservation layout and adds nothing to the activity
 * lifecycle it inherits.
 */
package br.com.welnevia.highlight.Scene.Aereo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import br.com.highlight.R;

public class PassageirosReservaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passageiros_reserva);
    }
}
