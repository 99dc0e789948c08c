package br.com.welnevia.highlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.Launcher.LauncherActivity;
import br.com.welnevia.highlight.Scene.Login.LoginActivity;
import standin.ws.ServidorWS;

/**
 * Runs the app as Android would under Robolectric, against the web-service stand-in (stubs/server) started on a free
 * port of this machine; the "highlight.url" setting points the app at it before the Application is created.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TesteDoApp {

    private static final int PORTA = portaLivre();

    /** Before Robolectric creates the Application of the class's first test (a static block would run after it). */
    @BeforeClass
    public static void apontarParaOServidor() {
        System.setProperty("highlight.url", "http://127.0.0.1:" + PORTA + ServidorWS.CAMINHO);
    }

    protected ServidorWS servidor;

    @Before
    public void iniciarServidor() throws Exception {
        servidor = ServidorWS.iniciar(PORTA);
    }

    @After
    public void pararServidor() {
        servidor.parar();
    }

    private static int portaLivre() {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (the service answers arrive on other threads), at most 15 s. */
    protected static void esperar(Callable<Boolean> condicao) throws Exception {
        long limite = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condicao.call()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < limite);
            Thread.sleep(20);
        }
    }

    /** Waits for the screen that the given one starts, checks its class and creates it with that Intent. */
    protected static <T extends Activity> T proxima(final Activity de, Class<T> tipo) throws Exception {
        final Intent[] intent = new Intent[1];
        esperar(() -> (intent[0] = shadowOf(de).getNextStartedActivity()) != null);
        assertEquals(tipo.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(tipo, intent[0]).setup().get();
    }

    /** From the splash: LauncherActivity hands over to LoginActivity after its 3 s. */
    protected static LoginActivity abrirLogin() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        return proxima(launcher, LoginActivity.class);
    }

    /** Logs in from the splash as a user would and returns the screen that follows the login screen. */
    protected static Activity entrar(String login, String senha) throws Exception {
        LoginActivity tela = abrirLogin();
        digitar(tela, R.id.email, login);
        digitar(tela, R.id.password, senha);
        tela.findViewById(R.id.email_sign_in_button).performClick();
        final Intent[] intent = new Intent[1];
        esperar(() -> (intent[0] = shadowOf(tela).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(Class.forName(intent[0].getComponent().getClassName()).asSubclass(Activity.class),
                intent[0]).setup().get();
    }

    protected static void digitar(Activity tela, int id, String texto) {
        ((EditText) tela.findViewById(id)).setText(texto);
    }

    protected static void clicar(Activity tela, int id) {
        View v = tela.findViewById(id);
        assertNotNull(v);
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the screen into target/<nome>.png (needs @GraphicsMode(NATIVE) on the test class). */
    protected static File foto(View view, String nome) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File arquivo = new File("target/" + nome + ".png");
        try (OutputStream out = new FileOutputStream(arquivo)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        return arquivo;
    }
}
