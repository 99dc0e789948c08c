/*
 * Builds one passenger row for the open e-ticket screen. The subclass's InicializarAdapter must
 * assign all five view fields before the constructor fills them, and only the name line is left
 * visible.
 */
package SolteNo.ETicketsAbrir;

import Services.API.Aereo.Classes.Passageiro;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ETicketsAbrirPassageirosAdapter {
    public TextView viewNomePassageiro;
    public TextView viewBilhetePassageiro;
    public TextView ButtonAbrirEticket;

    public LinearLayout linearPassageiroEticket;
    public View convertView;

    public ETicketsAbrirPassageirosAdapter(Context context, Passageiro Passageiro) {
        InicializarAdapter(context);

        // For example, a passenger created by tratarReserva from the single name "X" shows as "X
        // (INF)", with a double space left by the empty Sobrenome.
        viewNomePassageiro.setText(String.format("%s %s (%s)", Passageiro.Nome, Passageiro.Sobrenome, Passageiro.FaixaEtaria));
        viewBilhetePassageiro.setVisibility(View.GONE);
        ButtonAbrirEticket.setVisibility(View.GONE);
        linearPassageiroEticket.setVisibility(View.GONE);
    }

    public abstract void InicializarAdapter(Context context);

    public View getView() {
        return convertView;
    }
}
