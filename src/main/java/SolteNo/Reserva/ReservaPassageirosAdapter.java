/*
 * Builds one passenger row, after the subclass's InicializarAdapter has created the views. The
 * constructor writes the passenger's name and age band. It then searches the tickets for one whose
 * passenger text contains both the first given name and the surname. A match shows the ticket
 * number and makes the row open that ticket through the delegate; with no match, or no tickets,
 * the ticket part is hidden.
 */
package SolteNo.Reserva;

import Services.API.Aereo.Classes.Bilhete;
import Services.API.Aereo.Classes.Passageiro;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class ReservaPassageirosAdapter {

    public View convertView;

    public TextView viewNomePassageiro;
    public TextView viewBilhetePassageiro;
    public LinearLayout linearPassageiroEticket;
    public TextView ButtonAbrirEticket;
    /**
     * Holds the first given name from the latest comparison and is overwritten on every pass of
     * the loop.
     */
    public String nome;

    public interface ReservaPassageirosDelegate {

        void ReservaPassageirosAbrirEticket(Bilhete bilhete);

    }

    public abstract void InicializarAdapter(Context context);

    public String[] Nomes;
    public List<Passageiro> Passageiros;

    public ReservaPassageirosAdapter(Context context, final Passageiro passageiro, final ArrayList<Bilhete> bilhetes, ReservaPassageirosDelegate delegate) {

        InicializarAdapter(context);

        viewNomePassageiro.setText(String.format("%s %s (%s)", passageiro.Nome, passageiro.Sobrenome, passageiro.FaixaEtaria));

        if(bilhetes != null && bilhetes.size() > 0){
            for (final Bilhete bilhete : bilhetes) {
                //compara apenas o primeiro nome, pois o bilhete pode trazer o nome do passageiro incompleto
                int firsIndexOf = (passageiro.Nome.indexOf(" ") > -1) ? passageiro.Nome.indexOf(" ") : passageiro.Nome.length();

                nome = passageiro.Nome.substring(0, firsIndexOf);

                // Matching is case-sensitive substring containment, applied to both the first name
                // and the surname.
                if (bilhete.Passageiro.contains(nome) && bilhete.Passageiro.contains(passageiro.Sobrenome)) {

                    // The first matching ticket is shown, even after other tickets hid the row.
                    linearPassageiroEticket.setVisibility(View.VISIBLE);
                    viewBilhetePassageiro.setVisibility(View.VISIBLE);
                    ButtonAbrirEticket.setVisibility(View.VISIBLE);

                    viewBilhetePassageiro.setText(bilhete.Numero);
                    linearPassageiroEticket.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            delegate.ReservaPassageirosAbrirEticket(bilhete);
                        }
                    });
                    // Stops at the first matching ticket, so later tickets cannot hide the row
                    // again.
                    break;
                } else {
                    // A non-matching ticket hides the ticket part, which stays hidden unless a
                    // later ticket matches.
                    viewBilhetePassageiro.setVisibility(View.GONE);
                    ButtonAbrirEticket.setVisibility(View.GONE);
                    linearPassageiroEticket.setVisibility(View.GONE);
                }
            }
        } else {
            viewBilhetePassageiro.setVisibility(View.GONE);
            ButtonAbrirEticket.setVisibility(View.GONE);
            linearPassageiroEticket.setVisibility(View.GONE);
        }

    }

    public View getView() {
        return convertView;
    }
}
