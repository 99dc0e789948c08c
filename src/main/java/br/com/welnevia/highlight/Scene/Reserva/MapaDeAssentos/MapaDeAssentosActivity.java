/*
 * Concrete seat-map screen that inflates the segment-list layout and binds the list, save button
 * and back button that the parent's listeners use. It also supplies BaseView as the helper that
 * builds error modals.
 */
package br.com.welnevia.highlight.Scene.Reserva.MapaDeAssentos;

import SolteNo.General.GeneralAbstractView;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.General.BaseView;

public class MapaDeAssentosActivity extends MapaDeAssentosView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void iniciarElementosTela() {
        // The parent's onCreate calls this before reading the reservation, so these fields are set
        // before any listener is wired to them.
        setContentView(R.layout.activity_trecho_mapa_assento);
        listaTrecho = (ListView) findViewById(R.id.stretchList);
        gravar_mapa = (Button) findViewById(R.id.gravar_mapa);
        back_button = (ImageButton) findViewById(R.id.back_button);
    }

    public void bindElements() {

    }

    @Override
    public GeneralAbstractView generalView() {
        return new BaseView();
    }



}
