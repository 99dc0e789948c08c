/*
 * Lets the user e-mail a flight document. A form collects a recipient, a copy address and two
 * options, and the send button posts them through the shared TravellinkService singleton. A
 * boolean intent extra, read once in onCreate, picks which endpoint is called: the issuance
 * receipt or the travel plan. Both endpoints share one completion callback, which shows a toast
 * and closes the screen.
 */
package br.com.welnevia.highlight.Scene.Aereo.Comprovante;

import SolteNo.General.GeneralAbstractView;
import SolteNo.General.GeneralActivity;

import Services.API.Aereo.Request.EnviarComprovanteRQ;
import Services.API.Aereo.Request.IDefaultRequest;
import Services.API.Aereo.Response.EnviarComprovanteRS;
import Services.API.IHttpRequester;
import Services.API.TravellinkService;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.General.BaseView;

public class AereoComprovanteEnvioActivity extends GeneralActivity {

    /**
     * Key of the boolean intent extra read in onCreate; when the extra is absent, emissao stays
     * false and the travel plan endpoint is used.
     */
    public static final String EXTRA_EMISSAO = "EXTRA_EMISSAO";

    @Override
    public GeneralAbstractView generalView() {
        return new BaseView();
    }

    public boolean emissao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aereo_comprovante_envio);

        // The default of false means a caller that does not pass the extra gets the travel plan
        // send.
        this.emissao = getIntent().getBooleanExtra(EXTRA_EMISSAO, false);

        InicializarElementos();
    }

    /**
     * Looks up the views once and captures them as finals in the click listener, so the field
     * values are read when the button is clicked, not when the screen is set up.
     */
    protected void InicializarElementos() {
        final EditText para = (EditText) findViewById(R.id.__aereo_comprovante_envio_email);
        final EditText copia = (EditText) findViewById(R.id.__aereo_comprovante_envio_enviarCopia);
        final CheckBox receberCopia = (CheckBox) findViewById(R.id.__aereo_comprovante_envio_receberCopia);
        final CheckBox regras = (CheckBox) findViewById(R.id.__aereo_comprovante_envio_regras);
        Button botaoEnviar = (Button) findViewById(R.id.__aereo_comprovante_envio_enviar);

        botaoEnviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnviarComprovanteRQ rq = new EnviarComprovanteRQ();
                rq.Para = para.getText().toString();
                rq.Copia = copia.getText().toString();
                rq.DesejoReceberUmaCopia = receberCopia.isChecked();
                rq.EnviarRegrasTarifarias = regras.isChecked();

                IHttpRequester.ConcluirCom<EnviarComprovanteRS> concluir = new IHttpRequester.ConcluirCom<EnviarComprovanteRS>() {
                    @Override
                    public void AoConcluir(EnviarComprovanteRS rs) {
                        Toast.makeText(getBaseContext(), "Email enviado com sucesso.", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void AoConcluirComErro(IDefaultRequest request) {
                        Toast.makeText(getBaseContext(), "Não foi possível concluir a operação.", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                };

                // Both branches send the same request with the same callback; only the service
                // method differs.
                if (emissao) {
                    TravellinkService.getInstance().EnviarComprovanteDeEmissao(rq, concluir);
                }
                else {
                    TravellinkService.getInstance().EnviarPlanoDeViagem(rq, concluir);
                }

                // Closes the screen right after the request is dispatched, without waiting for the
                // reply; the user learns the outcome only from the callback's toast.
                finish();
            }
        });
    }

}
