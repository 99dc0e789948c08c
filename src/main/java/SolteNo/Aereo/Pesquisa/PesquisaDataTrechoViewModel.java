/*
 * Fills three text views with one leg's date, weekday and year. The constructor casts each View,
 * so each must be a TextView.
 */
package SolteNo.Aereo.Pesquisa;

import android.view.View;
import android.widget.TextView;

public class PesquisaDataTrechoViewModel {

    public PesquisaDataTrechoViewModel(View DataText, View DiaSemanaText, View AnoText) {
        this.DataText = (TextView) DataText;
        this.DiaSemanaText = (TextView) DiaSemanaText;
        this.AnoText = (TextView) AnoText;
    }

    TextView DataText;
    TextView DiaSemanaText;
    TextView AnoText;

    public void Atualizar(PesquisaModels.DataTrecho data) {
        DataText.setText(data.Data);
        DiaSemanaText.setText(data.DiaDaSemana);
        AnoText.setText(data.Ano);
    }
}
