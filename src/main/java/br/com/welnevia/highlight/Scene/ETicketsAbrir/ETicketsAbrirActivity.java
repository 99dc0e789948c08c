/*
 * Detail screen for one e-ticket reservation. It shows header data, then fills three LinearLayouts
 * from output.getETicketsAbrir(): one passenger card each, one flight card for each leg of each
 * trip, and one fare breakdown. Each flight card gets its own copies of the passengers, whose seat
 * lists are cut down to that leg so that the originals stay unchanged for the other legs. The
 * buttons lead to sending a receipt, cancelling or the main menu through the router.
 */
package br.com.welnevia.highlight.Scene.ETicketsAbrir;

import SolteNo.ETicketsAbrir.ETicketsAbrirInterfaces;
import SolteNo.ETicketsAbrir.ETicketsAbrirView;
import SolteNo.General.GeneralAbstractView;

import Services.API.Aereo.Classes.AssentoConsultar;
import Services.API.Aereo.Classes.Passageiro;
import Services.API.Aereo.Classes.Reserva;
import Services.API.Aereo.Classes.Viagem;
import Services.API.Aereo.Classes.Voo;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.Aereo.Comprovante.AereoComprovanteEnvioActivity;
import br.com.welnevia.highlight.Scene.General.BaseView;
import br.com.welnevia.highlight.Scene.Reserva.ReservaVoosAdapter;

import java.util.ArrayList;
import java.util.List;

public class ETicketsAbrirActivity extends ETicketsAbrirView
        implements ETicketsAbrirInterfaces.ETicketsAbrirViewInput,
        ETicketsAbrirInterfaces.ETicketsAbrirPresenterOutput {


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_voltar, menu);

        return super.onCreateOptionsMenu(menu);

    }

    /**
     * Returns true for every item; only the home item navigates.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_item_home) {
            router.prosseguirParaMenuPrincipal(this);
        }

        return true;
    }

    @Override
    public GeneralAbstractView generalView() {
        return new BaseView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public ETicketsAbrirRouter createRouter() {return new ETicketsAbrirRouter();}

    @Override
    public void InicializarTela() {

        // The layout must be set before the lookups below, and all fields are set before BindTela
        // runs.
        setContentView(R.layout.activity_etickets_abrir);

        Unidade = (TextView) findViewById(R.id.etickets_abrir_nomeUnidade);
        Agencia = (TextView) findViewById(R.id.etickets_abrir_nomeAgencia);
        Usuario = (TextView) findViewById(R.id.etickets_abrir_nomeUsuario);
        Criacao = (TextView) findViewById(R.id.etickets_abrir_dataCriacao);
        Sistema = (TextView) findViewById(R.id.etickets_abrir_sistema);
        Status = (TextView) findViewById(R.id.etickets_abrir_status);
        Localizador = (TextView) findViewById(R.id.etickets_abrir_bilhete);
        EnviarComprovante = (Button) findViewById(R.id.etickets_abrir_botaoEnviarComprovante);
        CancelarReserva = (Button) findViewById(R.id.etickets_abrir_botaoCancelarETicket);
        MenuInicial = (Button) findViewById(R.id.etickets_abrir_botaoMenuPrincipal);
        linearPaiValores = (LinearLayout) findViewById(R.id.etickets_abrir_linearpaivalores);

        BindTela();

    }

    /**
     * Appends one view per passenger without clearing old children, so a second call would list
     * each passenger twice.
     */
    @Override
    public void FillPassageirosList() {

        LinearLayout linearView = (LinearLayout) findViewById(R.id.etickets_abrir_passageiros);

        for (Passageiro passageiro : output.getETicketsAbrir().Passageiros) {
            linearView.addView(new ETicketsAbrirPassageirosAdapter(this, passageiro).getView());
        }
    }

    /**
     * Flights are flattened in trip order, then leg order, so a trip with two legs adds two cards.
     */
    @Override
    public void FillVoosList() {

        LinearLayout linearView = (LinearLayout) findViewById(R.id.etickets_abrir_voos);

        for (Viagem viagem : output.getETicketsAbrir().Viagens) {
            for(Voo voo : viagem.Voos) {

                // The passengers are rebuilt for each leg so that each card sees only the seats
                // for its own origin and destination.
                List<Passageiro> passageiros = pegarPassageirosTrecho(voo, output.getETicketsAbrir().Passageiros);

                linearView.addView(new ReservaVoosAdapter(this, voo, passageiros).getView());
            }
        }
    }

    /**
     * Returns fresh copies of all passengers in the same order; a copy's Assentos is replaced only
     * when the source has seats, otherwise it keeps the value a new Passageiro starts with.
     */
    public List<Passageiro> pegarPassageirosTrecho(Voo voo, List<Passageiro> passageiroList) {
        List<Passageiro> passageiros = new ArrayList<>();

        for (Passageiro passageiro : passageiroList) {
            Passageiro passenger = setPassageiro(passageiro);

            if (passageiro.Assentos != null) {
                List<AssentoConsultar> assentosConsultar = new ArrayList<>();
                for (AssentoConsultar assCon : passageiro.Assentos) {
                    // Trecho must look like "ORIG - DEST". For example, "GRU - REC" splits into
                    // GRU and REC and matches a leg from GRU to REC. Text without " - " yields one
                    // element, and reading locais[1] then throws.
                    String[] locais = assCon.Trecho.split(" - ");
                    if (locais[0].equals(voo.Origem.CodigoIata) && locais[1].equals(voo.Destino.CodigoIata) == true) {
                        assentosConsultar.add(assCon);
                    }
                }
                // Assigned on the copy, so the source passenger's full seat list is still there
                // for the next leg.
                passenger.Assentos = assentosConsultar;
            }
            passageiros.add(passenger);
        }
        return passageiros;
    }

    /**
     * Field-by-field copy that leaves out Assentos. Values are assigned, not cloned, so any
     * mutable object a field refers to is shared with the source.
     */
    public Passageiro setPassageiro(Passageiro passageiro) {

        Passageiro passenger = new Passageiro();

        passenger.Nome = passageiro.Nome;
        passenger.Sobrenome = passageiro.Sobrenome;
        passenger.NomeDoMeio = passageiro.NomeDoMeio;
        passenger.Redress = passageiro.Redress;
        passenger.Sexo = passageiro.Sexo;
        passenger.FaixaEtaria = passageiro.FaixaEtaria;
        passenger.CPF = passageiro.CPF;
        passenger.PossuiBebe = passageiro.PossuiBebe;
        passenger.Nascimento = passageiro.Nascimento;
        passenger.InfantilNome = passageiro.InfantilNome;
        passenger.InfantilSobrenome = passageiro.InfantilSobrenome;
        passenger.InfantilNascimento = passageiro.InfantilNascimento;
        passenger.InfantilSexo = passageiro.InfantilSexo;
        passenger.FidelidadeTam = passageiro.FidelidadeTam;
        passenger.SmilesGol = passageiro.SmilesGol;
        passenger.NumeroAzul = passageiro.NumeroAzul;
        passenger.Passaporte = passageiro.Passaporte;
        passenger.Contato = passageiro.Contato;
        passenger.ReceberInformativos = passageiro.ReceberInformativos;
        passenger.CriarCadastroLoja = passageiro.CriarCadastroLoja;
        passenger.RG= passageiro.RG;

        return passenger;
    }
    @Override
    protected void EnviarComprovante() {

        // Only the EXTRA_EMISSAO flag set to true is passed; nothing about this reservation goes
        // into the intent.
        Intent intent = new Intent(ETicketsAbrirActivity.this, AereoComprovanteEnvioActivity.class);

        intent.putExtra("EXTRA_EMISSAO", true);

        this.startActivity(intent);
    }

    /**
     * Shows a single fare block, chosen from the first passenger's age band and priced from the
     * first trip's Preco. An empty passenger or trip list makes get(0) throw, and a null
     * FaixaEtaria makes the string switch throw NullPointerException.
     */
    @Override
    public void FillValoresList() {

        LinearLayout linearView = (LinearLayout) findViewById(R.id.etickets_abrir_valores);

        Reserva r = output.getETicketsAbrir();

        // For example, if the first passenger is "CHD" and PrecoCrianca is set, one block with the
        // child fare in Moeda is added; if PrecoCrianca is null, both the list and its parent are
        // hidden.
        switch(r.Passageiros.get(0).FaixaEtaria)
        {
            case "ADT":

                if (r.Viagens.get(0).Preco.PrecoAdulto != null) {
                    linearView.addView(new ETicketsAbrirValoresAdapter(this, r.Viagens.get(0).Preco.PrecoAdulto, r.Viagens.get(0).Preco.Moeda).getView());
                } else {

                    // Both containers are hidden so that no empty values section is left on
                    // screen.
                    linearView.setVisibility(View.GONE);
                    linearPaiValores.setVisibility(View.GONE);
                }
                break;
            case "CHD":

                if(r.Viagens.get(0).Preco.PrecoCrianca != null) {
                    linearView.addView(new ETicketsAbrirValoresAdapter(this, r.Viagens.get(0).Preco.PrecoCrianca, r.Viagens.get(0).Preco.Moeda).getView());
                } else {

                    linearView.setVisibility(View.GONE);
                    linearPaiValores.setVisibility(View.GONE);
                }
                break;
            case "INF":

                if(r.Viagens.get(0).Preco.PrecoBebe != null) {
                    linearView.addView(new ETicketsAbrirValoresAdapter(this, r.Viagens.get(0).Preco.PrecoBebe, r.Viagens.get(0).Preco.Moeda).getView());
                }
                else
                {
                    linearView.setVisibility(View.GONE);

                    linearPaiValores.setVisibility(View.GONE);
                }
                // Any other band matches no case, so nothing is added and both containers stay
                // visible.
                break;
        }
    }

    @Override
    public void atribuirVisibilidadeBotaoCancelar(int visibilidade) {

    }

}
