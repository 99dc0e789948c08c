/*
 * Base Android activity for cancelling a reservation. Subclasses supply the router, the repository
 * and the widgets, and this class connects the widgets to an output object that holds the
 * cancellation choices. onCreate sets up output and router, asks output to authenticate the user,
 * and then calls InicializarTela. BindTela loads the cancellation reasons, shows the locator and
 * attaches the click handlers. The reason picker and setarMotivoCancelamento both index into the
 * list BindTela loads, so it must run first. Pressing the yes button stores the key and the
 * e-ticket flag in output, then either cancels at once or opens a numeric token dialog first.
 */
package SolteNo.ReservaCancelar;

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

public abstract class ReservaCancelarView extends GeneralActivity implements ReservaCancelarInterfaces.ReservaCancelarViewInput, ReservaCancelarInterfaces.ReservaCancelarPresenterOutput {

    ////<--- BLACKBOX
    public ReservaCancelarInterfaces.ReservaCancelarViewOutput output;
    public ReservaCancelarRouter router;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither output nor router is assigned anywhere in this class, and the next line already
        // calls output, so this call has to run first.
        ReservaCancelarConfigurator.Configure(this, this.createRouter(), this.createDatabase());
        this.output.AutenticarUsuario();
        this.InicializarTela();
    }

    /**
     * Called last in onCreate, after authentication has been requested. The widget fields that
     * BindTela dereferences are never assigned in this class, so they must be set before BindTela
     * runs.
     */
    public abstract void InicializarTela();

    protected abstract Repository createDatabase();

    protected abstract ReservaCancelarRouter createRouter();

    //<--- INFORMAÇÕES DA TELA
    public Button botaoSIM;
    public Button botaoNAO;
    public CheckBox cancelarBilhete;

    public CheckBox MandarEmail;

    public LinearLayout linearChaveDeSeguranca;
    public TextView ChaveDeSeguranca;
    public TextView Localizador;
    public TextView Motivo;
    public TextView Observacao;


    public List<MotivoCancelamentoItem> motivoCancelamentoItens;

    //FIM<----- INFORMAÇÕES DA TELA

    //<--- MONTAGEM DA TELA
    public void BindTela() {

        // The reason picker and setarMotivoCancelamento both read this list, so it has to be
        // loaded before either of them is used.
        this.motivoCancelamentoItens = output.getMotivosCancelamento();


        this.Localizador.setText(this.output.getReserva().Localizador);

        this.Motivo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives -1 when the wheel's selected item is not found in the
                // list, and the guard then leaves the current reason unchanged.
                exibirSelecaoDeMotivoCancelamento("motivo", output.recuperarMotivoCancelamentoItem(), new ISelecaoWheelView() {
                    @Override
                    public void AoSelecionarItemWheelView(int periodoIndex) {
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
                // The checkbox is read once, so the same value goes to output and to the token
                // test below.
                final boolean cancelTicket = cancelarBilhete.isChecked();
                setarChaveDeSeguranca(ChaveDeSeguranca.getText().toString());
                setarCancelarEticket(cancelTicket);
                output.exibirChaveSeguranca();
                // The token dialog opens only when output requires validation and the e-ticket box
                // is checked. With the box unchecked, the cancellation runs at once even if
                // validation is required.
                if(output.getRequerValidacaoDeToken() && cancelTicket){
                    //Fazer a validação de segurança.
                    ValidarSegurancaToken();
                }else{
                    output.executarCancelamento();
                }
            }
        });

        botaoNAO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the screen without cancelling, and none of the screen's choices are sent
                // to output.
                router.prosseguirParaTelaReserva(ReservaCancelarView.this);
            }
        });

    }
    //METODOS QUE O PRESENTER EXIGE
    @Override
    public void setarMotivoCancelamento(int posicao) {
        // posicao must be a valid index into the list loaded by BindTela, or get throws
        // IndexOutOfBoundsException. The label shows the item's toString.
        this.Motivo.setText(this.motivoCancelamentoItens.get(posicao).toString());
    }


    @Override
    public void exibirMensagemDeSucesso(String mensagem) {
        Toast.makeText(getApplicationContext(), mensagem, Toast.LENGTH_LONG).show();
    }

    @Override
    public void exibirChaveSeguranca(boolean opcao) {
        if (opcao) {
            linearChaveDeSeguranca.setVisibility(View.VISIBLE);
        } else {
            // GONE, unlike INVISIBLE, also frees the layout space that the key section took up.
            linearChaveDeSeguranca.setVisibility(View.GONE);
        }
    }

    @Override
    public void setarChaveDeSeguranca(String chave) {
        this.output.selecionarChaveDeSeguranca(chave);
    }

    @Override
    public void setarCancelarEticket(boolean check) {
        this.output.selecionarCancelarEticket(check);
    }

    @Override
    public void setarReceberComprovante(boolean opcao) {
        this.output.selecionarReceberComprovante(opcao);
    }

    @Override
    public void setarObservacao(String observacao) {
        this.output.selecionarObservacao(observacao);
    }

    //FIM - METODOS QUE O PRESENTER EXIGE


    @Override
    public void prosseguirParaTelaListagemDeReservas() {
        router.prosseguirParaTelaListagemDeReservas(this);
    }


    //WHEEL VIEW
    //++++ SELEÇÃO DE MOTIVO DE CANCELAMENTO DE UMA PASSAGEM ++++//
    public interface ISelecaoWheelView {
        void AoSelecionarItemWheelView(int periodoIndex);
    }

    public void exibirSelecaoDeMotivoCancelamento(String descricao, MotivoCancelamentoItem cancelamentoSelecionado, final ISelecaoWheelView delegate) {

        final View outerView = generalView().createWheelView(this);
        final BaseWheelView wheelView = generalView().getWheelView(outerView);

        wheelView.setOffset(2);
        wheelView.setItems(motivoCancelamentoItens);

        // indexOf returns -1 when the current reason is not in the list, and the wheel then keeps
        // its default position.
        int selectedIndex = motivoCancelamentoItens.indexOf(cancelamentoSelecionado);
        if (selectedIndex > -1) {
            wheelView.setSeletion(selectedIndex);
        }

        AlertDialog modal = new AlertDialog.Builder(ReservaCancelarView.this)
                .setTitle(String.format("Selecione um %s", descricao))
                .setView(outerView)
                .create();

        modal.setButton(DialogInterface.BUTTON_POSITIVE, "Selecionar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // indexOf maps the selected item back to a position using equals and returns the
                // first match, so two equal reasons resolve to the earlier index.
                delegate.AoSelecionarItemWheelView(motivoCancelamentoItens.indexOf(wheelView.getSeletedItem()));
            }
        });

        modal.show();
    }
    //Tela de Validar Token.
    public void ValidarSegurancaToken(){
        AlertDialog.Builder builder = new AlertDialog.Builder(ReservaCancelarView.this);
        final EditText campoTokenDeSeguranca = new EditText(this);
        // Asks for a numeric keyboard for the token field.
        campoTokenDeSeguranca.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        int posicao = output.getPosicaoToken();
        // Example: position 3 gives "Digite o Token N° 3:", while 0 or a negative value gives the
        // generic prompt.
        String mensagemToken = (posicao > 0) ? "Digite o Token N° "+posicao+":" : "Digite o Token:";
        builder.setTitle("Token de Segurança").setMessage(mensagemToken).setView(campoTokenDeSeguranca);
        builder.setPositiveButton("Prosseguir", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                exibirAguarde("Aguarde.");
                String tokenDeSeguranca = campoTokenDeSeguranca.getText().toString();
                output.ValidarSegurancaToken(tokenDeSeguranca, new IHttpRequesterUsuario.ConcluirCom<ValidarSegurancaTokenRS>() {
                    @Override
                    public void AoConcluir(ValidarSegurancaTokenRS rs) {
                        // ocultarAguarde runs in every callback branch, so the wait message shown
                        // when Prosseguir was pressed is dismissed on each outcome.
                        if (rs.TokenValidado) {
                            ocultarAguarde();
                            // Clearing the flag means later presses of the yes button skip the
                            // token dialog and cancel directly.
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
        // The empty listener still closes the dialog, because AlertDialog dismisses on a button
        // press, and nothing is sent to output.
        builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    //FIM<--- WHEEL VIEW



}
