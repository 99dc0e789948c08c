/*
 * Sets up process-wide services when the app process starts: crash reporting, a fixed default time
 * zone, three service singletons under one base URL (Aereo.svc, Seguro.svc, Usuario.svc), a chat
 * service and push notifications. The same object is the re-authenticator for all three services.
 * When a service calls ReAutenticar, it reads the active user from a fresh repository and calls
 * Autenticar on the matching singleton. It also hands out a lazily built Volley queue,
 * repositories, and the databases folder used by the airports data source.
 */
package br.com.welnevia.highlight.Application;

import Services.API.Aereo.Classes.AutenticacaoUsuario;
import Services.API.Aereo.Response.AutenticacaoRS;
import Services.API.ChatService;
import Services.API.Credencial;
import Services.API.IHttpRequester;
import Services.API.IHttpRequesterSeguro;
import Services.API.IHttpRequesterUsuario;
import Services.API.ITravellinkService;
import Services.API.ITravellinkServiceSeguro;
import Services.API.ITravellinkServiceUsuario;
import Services.API.TravellinkService;
import Services.API.TravellinkServiceSeguro;
import Services.API.TravellinkServiceUsuario;
import Services.API.Usuario.Response.AutenticarRS;
import Services.Database.AeroportosDataSource;
import Services.Database.IRepository;
import Services.Database.Repository;

import android.content.Context;
import android.util.Log;

import br.com.welnevia.highlight.Services.DataBaseBuilder;
import br.com.welnevia.highlight.Services.HttpRequester;
import br.com.welnevia.highlight.Services.HttpRequesterSeguro;
import br.com.welnevia.highlight.Services.HttpRequesterUsuario;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.crashlytics.android.Crashlytics;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Each ReAutenticar overload below is chosen by the callback type the calling service passes.
 */
public class Application extends android.app.Application
        implements ITravellinkService.IAutenticador,
        ITravellinkServiceSeguro.IAutenticador,
        ITravellinkServiceUsuario.IAutenticador {

    /**
     * Joined to getDatabasesPath to locate the airports database file.
     */
    public static final String AEROPORTOSDATABASENAME = "Aeroportos.db";

    /**
     * Assigned only in onCreate, so getInstance returns null until the framework has created the
     * application.
     */
    private static Application appInstance;
    private RequestQueue mRequestQueue;

    public static synchronized Application getInstance() {
        return appInstance;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ChatService.GetInstance().disconnect();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());

        appInstance = this;
        // This replaces the JVM-wide default, so every date formatting or Calendar in the process
        // that relies on the default zone uses GMT-3 from here on.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-3"));

        // The system property "highlight.url" points the app at another server (the stand-in under stubs/).
        String _baseURL = System.getProperty("highlight.url", "https://www.travel-agency.example/WCF/wcfTravellinkAppV1/");

        // The suffixes are appended with no separator, so the base URL must end with a slash.
        String _url = _baseURL + "Aereo.svc/";
        String _urlSeguro = _baseURL + "Seguro.svc/";
        String _urlUsuario = _baseURL + "Usuario.svc/";

        // All three singletons share one credential, and each gets its own requester bound to this
        // context. They must be built before the ReAutenticar methods call getInstance.
        TravellinkService.BuildInstance(new HttpRequester(this), new Credencial("APP_USER", "APP_PASSWORD"), _url);
        TravellinkServiceSeguro.BuildInstance(new HttpRequesterSeguro(this), new Credencial("APP_USER", "APP_PASSWORD"), _urlSeguro);
        TravellinkServiceUsuario.BuildInstance(new HttpRequesterUsuario(this), new Credencial("APP_USER", "APP_PASSWORD"), _urlUsuario);

        String _url_chatserver = "127.0.0.1";
        int _port = 2502;
        // The chat singleton gets a fixed host and port; onTerminate disconnects this same
        // instance.
        ChatService.BuildInstance(_url_chatserver, _port);

        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new ExampleNotificationOpenedHandler())
                .init();
        // Notifications stay visible while the app is active, the in-app alert is off, and
        // vibration and sound are on.
        OneSignal.enableNotificationsWhenActive(true);
        OneSignal.enableInAppAlertNotification(false);
        OneSignal.enableVibrate(true);
        OneSignal.enableSound(true);
    }

    private class ExampleNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
        // This fires when a notification is opened by tapping on it.
        @Override
        public void notificationOpened(String message, JSONObject additionalData, boolean isActive) {
            // Notifications without extra data are ignored, and a JSON error while reading one is
            // caught and only printed.
            if (additionalData != null) {
                try {
                    if (additionalData.has("actionSelected"))
                        Log.d("OneSignalExample", "OneSignal notification button with id " + additionalData.getString("actionSelected") + " pressed");

                    Log.d("OneSignalExample", "Full additionalData:\n" + additionalData.toString());
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }

    // Métodos para provisionar os componentes que serão utilizados na aplicação
    public IRepository createRepository(){
        // Nothing is cached, so each ReAutenticar call builds its own repository.
        return new Repository(new DataBaseBuilder(), this);
    }

    // Método para re-Autenticar o usuário ativo
    @Override
    public void ReAutenticar(IHttpRequester.ConcluirCom<AutenticacaoRS> concluir) {
        IRepository repository = createRepository();
        AutenticacaoUsuario autenticacaoUsuario = repository.RecuperaUsuarioAtivo();
        // The stored active user is passed unchanged, and the service's callback receives the
        // authentication result directly.
        TravellinkService.getInstance().Autenticar(autenticacaoUsuario, concluir);
    }

    // Método para re-Autenticar o usuário ativo
    @Override
    public void ReAutenticar(IHttpRequesterSeguro.ConcluirCom<Services.API.Seguro.Response.AutenticacaoRS> concluir) {
        IRepository repository = createRepository();
        Services.API.Seguro.Classes.AutenticacaoUsuario autenticacaoUsuario = repository.RecuperaUsuarioAtivoSeguro();
        TravellinkServiceSeguro.getInstance().Autenticar(autenticacaoUsuario, concluir);
    }

    // Método para re-Autenticar o usuário ativo
    @Override
    public void ReAutenticar(IHttpRequesterUsuario.ConcluirCom<AutenticarRS> concluir) {
        IRepository repository = createRepository();
        Services.API.Usuario.Classes.AutenticacaoUsuario autenticacaoUsuario = repository.RecuperaUsuarioAtivoUsuario();
        TravellinkServiceUsuario.getInstance().Autenticar(autenticacaoUsuario, concluir);
    }

    // Métodos para configura o gerenciamento de requisições utilizando a biblioteca Volley
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {

            // Cria um cookie manager que irá gerenciar o cookie de sessão reutilizando-o
            CookieManager manager = new CookieManager();
            // The manager is installed once, right before the queue is built, so connections made
            // by the queue's HttpURLConnection-based stack store the session cookie and send it
            // again.
            CookieHandler.setDefault(manager);

            // Inicializa a fila de requisições para ser utilizada pelo Volley
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return mRequestQueue;
    }

    // Método que monta o caminho da pasta de bancos de dados a partir da pasta de arquivos
    public String getDatabasesPath() {
        String _databasePathCombined = getFilesDir().getPath();
        // Example: a files folder of "/data/user/0/app/files" is cut at its last slash to
        // "/data/user/0/app" and becomes "/data/user/0/app/databases/". The trailing slash lets a
        // file name be appended directly.
        String _databasesPath = _databasePathCombined.substring(0, _databasePathCombined.lastIndexOf("/")) + "/databases/";
        return _databasesPath;
    }

    // Método para recuperar o data source de Aeroportos
    public AeroportosDataSource getAeroportosDataSource(Context _context) {
        String _databasesPath = getDatabasesPath();
        // A new data source is built on each call, using the caller's context rather than this
        // application.
        return new AeroportosDataSource(_context, _databasesPath, AEROPORTOSDATABASENAME);
    }
}
