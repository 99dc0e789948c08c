/*
 * Abstract activity for the Senha screen, holding four text inputs, a request button and an int
 * type field. Subclasses build the layout and attach events through the two abstract methods.
 */
package SolteNo.Usuario.Senha;

import SolteNo.General.GeneralActivity;

import android.widget.Button;
import android.widget.EditText;

public abstract class UsuarioSenhaRecuperarView extends GeneralActivity
        implements UsuarioSenhaRecuperarInterfaces.UsuarioSenhaRecuperarViewInput,
        UsuarioSenhaRecuperarInterfaces.UsuarioSenhaRecuperarPresenterOutput
{
    public EditText usuario;
    public EditText cpf;
    public EditText nascimento;
    public EditText tokenDeSeguranca;
    public Button botaoSolicitar;

    public int campoCoringaTipo;

    public abstract void InicializarTela();

    public abstract void InicializarEventos();
}
