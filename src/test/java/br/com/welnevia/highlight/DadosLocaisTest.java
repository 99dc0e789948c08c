/*
 * Checks two kinds of data kept on the device, both reached through the application singleton. The
 * first test stores, updates and deletes the active user, taking a new repository for almost every
 * step. The second copies the airports database into place and then queries it through a data
 * source, by partial name or by IATA code.
 */
package br.com.welnevia.highlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import Services.API.Aereo.Classes.AutenticacaoUsuario;
import Services.API.Aereo.Classes.Identificacao;
import Services.Database.AeroportosDataSource;
import Services.Database.AeroportosHelper;
import Services.Database.IRepository;
import br.com.welnevia.highlight.Application.Application;

/** The data kept on the device: the logged-in user (Repository over the Realm store) and the shipped airports database. */
@RunWith(RobolectricTestRunner.class)
public class DadosLocaisTest {

    @Test
    public void repositorioGuardaAtualizaEApagaOUsuario() {
        Application app = Application.getInstance();
        // Every later step calls createRepository again, so these checks pass only if the stored
        // user outlives any single repository instance.
        IRepository repositorio = app.createRepository();
        // The test starts from no active user, so a user left in the store by an earlier run would
        // fail here.
        assertNull(repositorio.RecuperaUsuarioAtivo());

        Identificacao identificacao = new Identificacao(1, 10, 0, "SAO PAULO", "CENTRO", "", "Ana", false, false, false, false, "");
        repositorio.AdicionarOuAtualizarUsuario(new AutenticacaoUsuario("ana", "segredo", "PV1", true, true, false, false, "", identificacao));
        // A second add with the same login replaces the first, and the later read returns the
        // password nova, not segredo.
        repositorio.AdicionarOuAtualizarUsuario(new AutenticacaoUsuario("ana", "nova", "PV1", true, true, false, false, "", identificacao));

        Identificacao nova = new Identificacao(2, 20, 5, "RIO", "PRAIA", "EMPRESA X", "Ana", false, false, false, false, "");
        // Only the identification is replaced here; the password from the second add stays in
        // place, as the read below shows.
        app.createRepository().AtualizarIdentificacao(nova);

        AutenticacaoUsuario guardado = app.createRepository().RecuperaUsuarioAtivo();
        assertEquals("nova", guardado.getSenha());
        assertEquals(Integer.valueOf(20), guardado.getIdentificacao().Agencia);
        assertEquals("EMPRESA X", guardado.getIdentificacao().NomeCliente);
        // The stored flag reads true even though all four boolean arguments of both
        // identifications passed in are false.
        assertTrue(guardado.getIdentificacao().PermiteAlterarUnidade);
        assertEquals("ana", app.createRepository().RecuperaUsuarioAtivoUsuario().getLogin());

        app.createRepository().ApagarUsuarioAtivo();
        assertNull(app.createRepository().RecuperaUsuarioAtivo());
    }

    @Test
    public void aeroportosPorCodigoPorNomeECidade() throws Exception {
        Application app = Application.getInstance();
        // The database file must exist under the databases path before the data source opens it;
        // createDataBase may throw, hence the throws clause.
        new AeroportosHelper(app, app.getDatabasesPath(), Application.AEROPORTOSDATABASENAME).createDataBase();
        AeroportosDataSource aeroportos = app.getAeroportosDataSource(app);

        // A lowercase code finds the row, and each match is formatted as city - airport (code).
        assertEquals("[SAO PAULO - GUARULHOS (GRU)]", aeroportos.AutoComplete("gru").toString());
        // A fragment of the city name also matches; two airports are expected for it.
        List<String> rio = aeroportos.AutoComplete("janei");
        assertEquals(2, rio.size());
        assertTrue(rio.contains("RIO DE JANEIRO - SANTOS DUMONT (SDU)"));
        assertTrue(aeroportos.AutoComplete("xyz").isEmpty());
        assertEquals("LISBOA", aeroportos.InfoByIata("lis"));
        // An unknown code gives null, not an empty string.
        assertNull(aeroportos.InfoByIata("ZZZ"));
        aeroportos.Close();
    }
}
