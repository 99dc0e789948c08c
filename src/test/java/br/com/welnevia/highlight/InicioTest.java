/*
 * Starts the launcher screen under Robolectric and checks that the airports database file exists
 * and is not empty once setup returns. It then advances the main looper in steps to show that the
 * login screen is not started after two seconds but is started after three, with the launcher
 * finishing.
 */
package br.com.welnevia.highlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import br.com.highlight.R;
import br.com.welnevia.highlight.Application.Application;
import br.com.welnevia.highlight.Scene.Launcher.LauncherActivity;
import br.com.welnevia.highlight.Scene.Login.LoginActivity;

/** The app starts: the splash prepares the airports database and hands over to the login screen. Also the README's start command. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InicioTest extends TesteDoApp {

    @Test
    public void splashCopiaAeroportosEAbreLogin() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertNotNull(launcher.findViewById(android.R.id.content));
        // The database name is appended straight to the databases path, with no separator added
        // here.
        File banco = new File(Application.getInstance().getDatabasesPath() + Application.AEROPORTOSDATABASENAME);
        assertTrue(banco.length() > 0);
        foto(launcher.getWindow().getDecorView(), "tela-inicial");

        // Two seconds of idling is not yet enough for the next screen to start, and one more
        // second is.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(null, org.robolectric.Shadows.shadowOf(launcher).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        LoginActivity login = proxima(launcher, LoginActivity.class);
        assertTrue(launcher.isFinishing());
        assertEquals(View.VISIBLE, login.findViewById(R.id.email).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.password).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.email_sign_in_button).getVisibility());
        // Prints where the login screenshot was saved, using the File that foto returns.
        System.out.println("Login screen: " + foto(login.getWindow().getDecorView(), "tela-login").getAbsolutePath());
    }
}
