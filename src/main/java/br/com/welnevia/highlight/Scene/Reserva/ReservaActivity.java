/*
 * Shows the reservation screen. Each Reserva from the presenter output becomes a card built by
 * ReservaLayoutAdapter inside reserva_layoutsReservas. Buttons on those cards call back into this
 * activity, which passes issue and cancel requests to the presenter and opens the seat map itself.
 * The receipt button lookup in onCreate depends on InicializarTela having set the layout.
 * InfosList rebuilds every card after seats are marked, writing each seat's Trecho as "ORIG -
 * DEST" so that ReservaLayoutAdapter can split it later to place the seat on its flight.
 */
package br.com.welnevia.highlight.Scene.Reserva;

import SolteNo.General.GeneralAbstractView;
import SolteNo.Reserva.ReservaInterfaces;
import SolteNo.Reserva.ReservaView;

import Services.API.Aereo.Classes.Assento;
import Services.API.Aereo.Classes.AssentoConsultar;
import Services.API.Aereo.Classes.Passageiro;
import Services.API.Aereo.Classes.PassageiroMapaAssento;
import Services.API.Aereo.Classes.Reserva;
import Services.API.Aereo.Response.MarcarAssentosRS;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.Aereo.Comprovante.AereoComprovanteEnvioActivity;
import br.com.welnevia.highlight.Scene.General.BaseView;
import br.com.welnevia.highlight.Scene.Reserva.MapaDeAssentos.MapaDeAssentosActivity;

import java.util.ArrayList;

public class ReservaActivity extends ReservaView implements ReservaInterfaces.ReservaViewInput, ReservaInterfaces.ReservaPresenterOutput
{
    /**
     * Request code for the seat map. It differs from the router's codes 1 to 3, so a returning
     * result can be told apart.
     */
    static final int MARCAR_ASSENTO_REQUEST = 4;
    public static final String MARCAR_MAPA_ASSENTO_INTENT_EXTRA = "MARCAR_MAPA_ASSENTO_INTENT_EXTRA";

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_voltar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Every item returns true, so every menu selection counts as handled, but only the home
        // item navigates.
        if (item.getItemId() == R.id.menu_item_home)
            router.prosseguirParaMenuPrincipal(this);
        return true;
    }

    @Override
    public GeneralAbstractView generalView()
    {
        // A new BaseView is created on every call.
        return new BaseView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // findViewById only finds the button if activity_reserva is already the content view,
        // which InicializarTela sets.
        Button botaoEnviarComprovante = (Button) findViewById(R.id.reserva_botaoEnviarComprovante);
        botaoEnviarComprovante.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                EnviarComprovante();
            }
        });
    }

    protected void EnviarComprovante()
    {
        // This uses a plain startActivity, so no result comes back here, unlike the seat map and
        // the router launches.
        Intent intent = new Intent(this, AereoComprovanteEnvioActivity.class);
        intent.putExtra("EXTRA_EMISSAO", false);
        startActivity(intent);
    }

    //region MVP Logic

    @Override
    protected SolteNo.Reserva.ReservaRouter createRouter()
    {
        return new ReservaRouter();
    }

    @Override
    public void InicializarTela()
    {
        setContentView(R.layout.activity_reserva);
        MenuInicial = (Button) findViewById(R.id.reserva_botaoMenuPrincipal);
        BindTela();
    }

    @Override
    public void FillInfosList()
    {
        // Appends one card per reservation without clearing the container first; InfosList is the
        // variant that clears before rebuilding.
        LinearLayout linearView = (LinearLayout) findViewById(R.id.reserva_layoutsReservas);
        for(Reserva reserva: output.getConfirmacaoReservas())
            linearView.addView(new ReservaLayoutAdapter(this, reserva, this, this).getView());
    }

    @Override
    public void ReservaLayoutEmitir(Reserva reserva)
    {
        // Issuing and cancelling go through the presenter output, while seat marking is handled
        // locally in ReservaLayoutMarcarAssento.
        output.EmitirReserva(reserva);
    }

    @Override
    public void ReservaLayoutCancelar(Reserva reserva)
    {
        output.CancelarReserva(reserva);
    }

    @Override
    public void InfosList(MarcarAssentosRS rs)
    {
        // Copies the seats in rs onto the matching passengers of every reservation held by output,
        // then redraws every card from those updated passengers.
        LinearLayout linearView = (LinearLayout) findViewById(R.id.reserva_layoutsReservas);
        // Cleared once, so every reservation's card is rebuilt
        linearView.removeAllViews();
        for(Reserva reserva: output.getConfirmacaoReservas())
        {
            for(Passageiro pas: reserva.Passageiros)
            {
                // Replaces any earlier seat list. A passenger with no entry in rs keeps the
                // list it already had.
                boolean temEntrada = false;
                // This first pass only checks whether rs lists the passenger at all; the second
                // pass collects the seats.
                for(PassageiroMapaAssento pass: rs.Passageiros)
                    if(pass.Nome.equals(pas.Nome) && pas.Sobrenome.equals(pass.Sobrenome))
                        temEntrada = true;
                if(!temEntrada)
                    continue;
                pas.Assentos = new ArrayList<AssentoConsultar>();
                for(PassageiroMapaAssento pass: rs.Passageiros)
                {
                    // Every seat of every passenger in rs is visited, and the name test below
                    // keeps only the current passenger's seats.
                    for(Assento ass: pass.Assentos)
                    {
                        // Passengers are matched on Nome and Sobrenome, so two passengers who
                        // share a first name keep their own seats.
                        if(pass.Nome.equals(pas.Nome) && pas.Sobrenome.equals(pass.Sobrenome))
                        {
                            AssentoConsultar ac = new AssentoConsultar();
                            ac.CodAssento = ass.AssentoCodigo;
                            // Origem and Destino must each contain a code in parentheses, and the
                            // text between the first "(" and the first ")" is kept, e.g. "Cidade
                            // (ABC)" gives ABC. Without parentheses indexOf returns -1 and
                            // substring throws.
                            String origem = ass.Origem.substring(ass.Origem.indexOf("(")+1, ass.Origem.indexOf(")"));
                            String destino = ass.Destino.substring(ass.Destino.indexOf("(")+1, ass.Destino.indexOf(")"));
                            // ReservaLayoutAdapter.pegarPassageirosTrecho splits on this " - "
                            // separator, so the two must change together, e.g. "ABC - XYZ".
                            ac.Trecho = origem + " - " + destino;
                            pas.Assentos.add(ac);
                        }
                    }
                }
            }
            // The card is added only after all passengers of this reservation have been updated.
            linearView.addView(new ReservaLayoutAdapter(this, reserva, this, this).getView());
        }
    }

    @Override
    public void ReservaLayoutMarcarAssento(Reserva reserva)
    {
        Intent intent = new Intent(this, MapaDeAssentosActivity.class);
        // Passing the object as an extra requires Reserva to be Serializable or Parcelable; the
        // key is a public constant so the seat map screen can use the same name.
        intent.putExtra(MARCAR_MAPA_ASSENTO_INTENT_EXTRA, reserva);
        startActivityForResult(intent, MARCAR_ASSENTO_REQUEST);
    }

    //endregion
}
