/*
 * Abstract base activity holding the widgets and state for the Atendimento24h user screen: text
 * views, two layout areas, three buttons, a spinner, three text inputs, a selection index and a
 * RecuperarUsuario24HorasRS result. Subclasses build and wire these through the abstract setup
 * methods. Pressing back just finishes the activity, with no other handling.
 */
package SolteNo.Usuario.Atendimento24h;

import SolteNo.General.GeneralAbstractView;
import SolteNo.General.GeneralActivity;

import Services.API.Usuario.Response.RecuperarUsuario24HorasRS;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

public abstract class UsuarioAtentimento24hView extends GeneralActivity
{
    public TextView usuarioHabilitado;
    public TextView usuarioAgencia;
    public TextView usuarioNome;
    public TextView minhaSenha;
    public TextView minhaSenhaLabel;

    public LinearLayout areaDadosDoUsuario;
    public LinearLayout areaValidacao;

    public Button botaoBuscar;
    public Button botaoLimpar;
    public Button botaoValidar;

    public Spinner campoValidacaoTipo;

    public EditText campoUsuario;
    public EditText campoNascimento;
    public EditText campoCpf;

    public int validacaoSelecionada;

    public RecuperarUsuario24HorasRS usuarioSelecionado;

    public abstract void InicializarTela();

    public abstract void InicializarEventos();

    public abstract void carregarMinhaSenha();

    public void onBackPressed()
    {
        finish();
    }

    @Override
    public GeneralAbstractView generalView()
    {
        return null;
    }
}
