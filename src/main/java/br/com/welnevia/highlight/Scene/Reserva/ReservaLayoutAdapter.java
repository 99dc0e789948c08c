/*
 * Fills one reservation card: the passenger, flight and value sections of layout_reserva each get
 * child rows built by the sibling adapters. Each flight gets copies of the passengers whose seat
 * lists are cut down to seats whose Trecho matches that flight's origin and destination IATA
 * codes, so the reservation's own Passageiro objects stay unchanged. Value rows are added for each
 * fare type present on each trip, and the value section is hidden while no trip has had any fare.
 */
package br.com.welnevia.highlight.Scene.Reserva;

import Services.API.Aereo.Classes.AssentoConsultar;
import Services.API.Aereo.Classes.Bilhete;
import Services.API.Aereo.Classes.Passageiro;
import Services.API.Aereo.Classes.Reserva;
import Services.API.Aereo.Classes.Viagem;
import Services.API.Aereo.Classes.Voo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.highlight.R;

import java.util.ArrayList;
import java.util.List;

public class ReservaLayoutAdapter extends SolteNo.Reserva.ReservaLayoutAdapter
{
    public ReservaLayoutAdapter(Context context, Reserva reserva, ReservaLayoutDelegate delegate, SolteNo.Reserva.ReservaPassageirosAdapter.ReservaPassageirosDelegate delegatePassageiro) {super(context, reserva, delegate, delegatePassageiro);}

    @Override
    public void preencherPassageirosReserva(Reserva reserva, Context context, SolteNo.Reserva.ReservaPassageirosAdapter.ReservaPassageirosDelegate delegatePassageiro)
    {
        // One copy of the ticket list is made per reservation, and that same copy is handed to
        // every passenger row.
        ArrayList<Bilhete> bilheteList = new ArrayList<Bilhete>(reserva.Bilhetes);
        for(Passageiro passageiro: reserva.Passageiros)
            linearPassageiros.addView(new ReservaPassageirosAdapter(context, passageiro, bilheteList, delegatePassageiro).getView());
    }

    @Override
    public void preencherVoosReserva(Reserva reserva, Context context)
    {
        // Flights from every trip go into one list, trip by trip and in order.
        for(Viagem viagem: reserva.Viagens)
        {
            for(Voo voo: viagem.Voos)
            {
                // Each flight gets fresh passenger copies, so filtering the seats for one flight
                // does not affect the next.
                List<Passageiro> passageiros = pegarPassageirosTrecho(voo, reserva.Passageiros);
                linearVoos.addView(new ReservaVoosAdapter(context, voo, passageiros).getView());
            }
        }
    }

    /**
     * Returns one copy per passenger, in the same order. If a passenger's Assentos is null, no
     * list is assigned and the copy keeps whatever a new Passageiro starts with; otherwise the
     * copy gets a new list holding only the matching seats, which may be empty.
     */
    public List<Passageiro> pegarPassageirosTrecho(Voo voo, List<Passageiro> passageiroList){
        List<Passageiro> passageiros = new ArrayList<Passageiro>();
        for (Passageiro passageiro:passageiroList) {
            Passageiro passenger = setPassageiro(passageiro);
            if (passageiro.Assentos != null){
                List<AssentoConsultar> assentosConsultar = new ArrayList<AssentoConsultar>();
                for (AssentoConsultar assCon:passageiro.Assentos) {
                    // Trecho is expected as "ORIG - DEST", as InfosList builds it, e.g. "GRU -
                    // GIG" matches only a flight from GRU to GIG and not the return flight. A
                    // Trecho without the separator gives a one-element array, and locais[1] then
                    // throws.
                    String[] locais = assCon.Trecho.split(" - ");
                    if (locais[0].equals(voo.Origem.CodigoIata) && locais[1].equals(voo.Destino.CodigoIata)){
                        assentosConsultar.add(assCon);
                    }
                }
                passenger.Assentos = assentosConsultar;
            }
            passageiros.add(passenger);
        }
        return passageiros;
    }

    /**
     * Copies the fields one by one, except Assentos, which the caller sets. Values are assigned
     * directly, so any object-valued field is shared with the source, and a new Passageiro field
     * must be added here to carry over.
     */
    public Passageiro setPassageiro(Passageiro passageiro){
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
        passenger.RG = passageiro.RG;
        return passenger;
    }
    @Override
    public void preencherValoresReserva(Reserva reserva, Context context)
    {
        // Adds up to three rows per trip, one each for the adult, child and infant fare, and each
        // row gets the trip's whole Preco plus that fare. Example: trips [no fares, adult+child]
        // first hide the section, then show it with two rows; trips [adult, no fares] show one row
        // and stay visible.
        for(Viagem viagem: reserva.Viagens)
        {
            // A trip with no fare type hides the value section only while no rows have been added.
            // A later trip with prices sets it back to visible.
            if((viagem.Preco.PrecoAdulto == null) &&  (viagem.Preco.PrecoCrianca == null) && ( viagem.Preco.PrecoBebe == null))
            {
                if(linearValores.getChildCount() == 0)
                    linearPaiValores.setVisibility(View.GONE);
            }
            else
            {
                linearPaiValores.setVisibility(View.VISIBLE);
                if(viagem.Preco.PrecoAdulto != null)
                    linearValores.addView(new ReservaValoresAdapter(context, viagem.Preco, viagem.Preco.PrecoAdulto).getView());
                if(viagem.Preco.PrecoCrianca != null)
                    linearValores.addView(new ReservaValoresAdapter(context, viagem.Preco, viagem.Preco.PrecoCrianca).getView());
                if(viagem.Preco.PrecoBebe != null)
                    linearValores.addView(new ReservaValoresAdapter(context, viagem.Preco, viagem.Preco.PrecoBebe).getView());
            }
        }
    }

    @Override
    public void InicializarAdapter(Context context)
    {
        // Inflated with no parent and attachToRoot false; the activity attaches the card later
        // with addView.
        convertView = LayoutInflater.from(context).inflate(R.layout.layout_reserva, null, false);

        reservaLocalizador = (TextView) convertView.findViewById(R.id.layout_reserva_localizador);
        reservaUnidade = (TextView) convertView.findViewById(R.id.layout_reserva_nomeUnidade);
        reservaAgencia = (TextView) convertView.findViewById(R.id.layout_reserva_nomeAgencia);
        reservaUsuario = (TextView) convertView.findViewById(R.id.layout_reserva_nomeUsuario);
        reservaSistema = (TextView) convertView.findViewById(R.id.layout_reserva_sistema);
        reservaCriacao = (TextView) convertView.findViewById(R.id.layout_reserva_dataCriacao);
        reservaStatus = (TextView) convertView.findViewById(R.id.layout_reserva_status);

        reservaPrazoTitulo = (TextView) convertView.findViewById(R.id.layout_reserva_titulodataPrazo);
        reservaPrazo = (TextView) convertView.findViewById(R.id.layout_reserva_dataPrazo);

        // These containers receive the rows added by the preencher methods above, and
        // linearPaiValores is the one whose visibility is toggled.
        linearPassageiros = (LinearLayout) convertView.findViewById(R.id.layout_reserva_passageiros);
        linearVoos = (LinearLayout) convertView.findViewById(R.id.layout_reserva_voos);
        linearValores = (LinearLayout) convertView.findViewById(R.id.layout_reserva_valores);
        linearPaiValores = (LinearLayout) convertView.findViewById(R.id.layout_reserva_linearpaivalores);

        btnCancelar = (Button) convertView.findViewById(R.id.layout_reserva_botaoCancelarReserva);
        btnEmitir = (Button) convertView.findViewById(R.id.layout_reserva_botaoEmitirReserva);
        btnMarcarAssento = (Button) convertView.findViewById(R.id.layout_reserva_botaoMarcarAssentos);
    }
}
