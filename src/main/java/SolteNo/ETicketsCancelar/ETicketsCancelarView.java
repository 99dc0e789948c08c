/*
 * Abstract activity for cancelling an e-ticket: onCreate wires the screen to its collaborators,
 * then asks output to authenticate, lets the subclass build the screen, and loads the cancellation
 * reasons and security-key visibility. BindTela fills the ticket number and attaches handlers.
 * Choosing a reason goes through a wheel dialog, and confirming either cancels at once or first
 * asks for a numeric security token. Most user input is not kept here but pushed to output through
 * the setar methods, so output is the shared state that the later cancel call reads.
 */
package SolteNo.ETicketsCancelar;

import BaseComponents.BaseWheelView;

import Models.MotivoCancelamentoItem;

import SolteNo.General.GeneralActivity;

import Services.API.IHttpRequesterUsuario;
import Services.API.Usuario.Request.IDefaultRequest;
import Services.API.Usuario.Response.ValidarSegurancaTokenRS;
import Services.Database.Repository;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public abstract class ETicketsCancelarView extends GeneralActivity implements ETicketsCancelarInterfaces.ETicketsCancelarViewInput,
        ETicketsCancelarInterfaces.ETicketsCancelarPresenterOutput {

    //region Abstract Methods

    protected abstract Repository createDatabase();

    /**
     * Used by onCreate so the configurator can attach the router that the NAO button and
     * prosseguirParaTelaListagemDeEtickets rely on.
     */
    protected abstract ETicketsCancelarRouter createRouter();

    public abstract void InicializarTela();

    //endregion

    //region Fields

    public ETicketsCancelarInterfaces.ETicketsCancelarViewOutput output;
    public ETicketsCancelarRouter router;
    //endregion

    //region View Objects

    public TextView Bilhete;
    public TextView Motivo;
    public TextView ChaveDeSeguranca;
    public TextView Observacao;

    public CheckBox MandarEmail;
    public Button botaoSIM;
    public Button botaoNAO;

    public LinearLayout linearChaveDeSeguranca;
    public List<MotivoCancelamentoItem> motivoCancelamentoItens;

    //endregion

    //region Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before every other step because each call below goes through output, which this
        // class never assigns itself.
        ETicketsCancelarConfigurator.Configure(this, createRouter(), createDatabase());
        output.AutenticarUsuario();
        InicializarTela();
        output.recoveryMotivosCancelamento();
        output.exibirChaveSeguranca();
    }

    //endregion

    //region ComponentEvents

    public void BindTela()
    {
        // Caches the reasons list; setarMotivoCancelamento and the wheel dialog index into this
        // same list, so positions stay consistent only while it is not replaced.
        motivoCancelamentoItens = output.getMotivosCancelamento();
        // Assumes the reservation holds at least one ticket and shows only the first one's number.
        Bilhete.setText(output.getReserva().Bilhetes.get(0).Numero);

        Motivo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exibirSelecaoDeMotivoCancelamento("motivo", output.recuperarMotivoCancelamentoItem(), new ISelecaoWheelView() {
                    @Override
                    public void AoSelecionarItemWheelView(int periodoIndex) {
                        // A negative index means the chosen wheel item was not found in the list,
                        // so no reason is sent to output.
                        if (periodoIndex > -1) {
                            output.selecionarMotivoCancelamento(periodoIndex);
                        }
                    }
                });
            }
        });

        botaoSIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed key is handed to output before either branch, so the cancel call sees
                // the current text whether or not a token is asked for.
                setarChaveDeSeguranca(ChaveDeSeguranca.getText().toString());

                // When a token is required the cancel call is deferred to the token dialog's
                // success callback; otherwise it runs immediately.
                if(output.getRequerValidacaoDeToken()){
                    ValidarSegurancaToken();
                }else{
                    output.executarCancelamento();
                }
            }
        });

        botaoNAO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                router.prosseguirParaTelaETicket(ETicketsCancelarView.this);
            }
        });
    }

    //endregion

    //region Interface Implementation ETicketsCancelarViewInput

    @Override
    public void setarMotivoCancelamento(int position)
    {
        // The position indexes the list cached in BindTela, and the label shows that item's
        // toString text.
        Motivo.setText(motivoCancelamentoItens.get(position).toString());
    }

    @Override
    public void exibirMensagemDeSucesso(String menssagem)
    {
        Toast.makeText(getApplicationContext(), menssagem, Toast.LENGTH_LONG).show();
    }

    @Override
    public void exibirChaveSeguranca(boolean exibir)
    {
        // GONE, unlike INVISIBLE, also frees the space the key field would occupy in the layout.
        if(exibir)
            linearChaveDeSeguranca.setVisibility(View.VISIBLE);
        else
            linearChaveDeSeguranca.setVisibility(View.GONE);
    }

    @Override
    public void setarChaveDeSeguranca(String chaveDeSeguranca)
    {
        output.selecionarChaveDeSeguranca(chaveDeSeguranca);
    }

    @Override
    public void setarReceberComprovante(boolean receberComprovante)
    {
        output.selecionarReceberComprovante(receberComprovante);
    }

    @Override
    public void setarObservacao(String observacao)
    {
        output.selecionarObservacao(observacao);
    }

    //endregion

    //region Interface Implementation ETicketsCancelarPresenterOutput

    @Override
    public void prosseguirParaTelaListagemDeEtickets()
    {
        router.prosseguirParaTelaListagemDeETickets(this);
    }

    //endregion

    //region Dialogs

    public interface ISelecaoWheelView {
        void AoSelecionarItemWheelView(int periodoIndex);
    }

    public void exibirSelecaoDeMotivoCancelamento(String descricao, MotivoCancelamentoItem cancelamentoSelecionado, final ISelecaoWheelView delegate) {

        View outerView = generalView().createWheelView(this);
        final BaseWheelView wheelView = generalView().getWheelView(outerView);
        wheelView.setOffset(2);
        wheelView.setItems(motivoCancelamentoItens);

        // indexOf returns -1 when the current reason is null or absent from the list; the wheel
        // then keeps its default selection.
        int selectedIndex = motivoCancelamentoItens.indexOf(cancelamentoSelecionado);
        if(selectedIndex > -1) {
            wheelView.setSeletion(selectedIndex);
        }

        final AlertDialog modal = new AlertDialog.Builder(this)
                .setTitle(String.format("Selecione um %s", descricao))
                .setView(outerView)
                .create();

        modal.setButton(DialogInterface.BUTTON_POSITIVE, "Selecionar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The picked item is turned back into an index with indexOf, which can be -1; the
                // delegate in BindTela filters that case.
                delegate.AoSelecionarItemWheelView(motivoCancelamentoItens.indexOf(wheelView.getSeletedItem()));
            }
        });

        modal.show();
    }

    public void ValidarSegurancaToken()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final EditText campoTokenDeSeguranca = new EditText(this);
        // Brings up a numeric keyboard for the token field.
        campoTokenDeSeguranca.setRawInputType(InputType.TYPE_CLASS_NUMBER);

        int posicao = output.getPosicaoToken();
        String infoAdicional = "Digite o Token:";

        // A position above zero is shown in the prompt, so position 3 reads "Digite o Token N°
        // 3:"; zero or negative keeps the plain prompt.
        if(posicao > 0)
            infoAdicional = "Digite o Token N\u00b0 " + posicao  + ":";

        builder.setTitle("Token de Segurança").setMessage(infoAdicional).setView(campoTokenDeSeguranca);

        builder.setPositiveButton("Prosseguir", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                exibirAguarde("Aguarde.");

                String newTokenDeSeguranca = campoTokenDeSeguranca.getText().toString();

                output.ValidarSegurancaToken(newTokenDeSeguranca, new IHttpRequesterUsuario.ConcluirCom<ValidarSegurancaTokenRS>() {
                    @Override
                    public void AoConcluir(ValidarSegurancaTokenRS response) {
                        // Each branch hides the wait indicator itself because it was shown before
                        // the request started.
                        if(response.TokenValidado) {
                            ocultarAguarde();
                            // Clearing the flag means a later SIM tap skips this dialog and
                            // cancels directly.
                            output.setRequerValidacaoDeToken(false);
                            output.executarCancelamento();
                        } else {
                            ocultarAguarde();
                            exibirMensagemDeErro("Token inválido.");
                        }
                    }

                    @Override
                    public void AoConcluirComErro(IDefaultRequest request) {
                        ocultarAguarde();
                        exibirMensagemDeErro("Não foi possível concluir a operação.");
                    }
                });
            }
        });
        // The empty handler just lets the dialog close without validating or cancelling.
        builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {}
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    //endregion
}
