/*
 * Keeps the single active user in Realm as the AutenticacaoEntity row with Id 1. Each method opens
 * its own Realm through the IDataBaseBuilder and closes it in finally, so no Realm or managed
 * object outlives the call. The three Recupera methods read the same row and copy it into plain
 * objects for the Aereo, Seguro and Usuario packages, and each copies a different set of fields.
 * AdicionarOuAtualizarUsuario is the only method that catches its exceptions. The others let
 * failures reach the caller.
 */
package Services.Database;

import Services.API.Aereo.Classes.AutenticacaoUsuario;
import Services.API.Aereo.Classes.Identificacao;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class Repository implements IRepository {
    IDataBaseBuilder realmBuilder;
    Context context;

    public Repository(IDataBaseBuilder realmBuilder, Context context) {
        this.realmBuilder = realmBuilder;
        this.context = context;
    }

    @Override
    public void AdicionarOuAtualizarUsuario(final AutenticacaoUsuario usuario) {
        final AutenticacaoEntity entity = new AutenticacaoEntity(usuario);
        final Realm realm = realmBuilder.create(context);
        try {
            // executeTransaction runs the block synchronously on this thread. copyToRealmOrUpdate
            // inserts the row or overwrites the existing row with Id 1.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    AutenticacaoEntity aut = realm.copyToRealmOrUpdate(entity);
                }
            });
        } catch (Exception ex) {
            // A failed save is only printed, so the caller gets no sign that it failed.
            ex.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public void AtualizarIdentificacao(Identificacao identificacao) {
        // There must already be a stored user here, because findFirst returns null when no row has
        // Id 1.
        Realm realm = realmBuilder.create(context);
        try {
            RealmQuery<AutenticacaoEntity> query = realm.where(AutenticacaoEntity.class);
            query.equalTo("Id", 1);

            AutenticacaoEntity autenticacao = query.findFirst();

            // Changing a managed Realm object needs an open write transaction, so the setters must
            // stay between beginTransaction and commitTransaction.
            realm.beginTransaction();

            // Only unit, agency and client and their names are replaced. The user name,
            // permissions and credentials keep their stored values.
            autenticacao.setUnidade(identificacao.Unidade);
            autenticacao.setAgencia(identificacao.Agencia);
            autenticacao.setCliente(identificacao.Cliente);
            autenticacao.setNomeUnidadeOperacional(identificacao.NomeUnidadeOperacional);
            autenticacao.setNomeAgencia(identificacao.NomeAgencia);
            autenticacao.setNomeCliente(identificacao.NomeCliente);

            realm.commitTransaction();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public AutenticacaoUsuario RecuperaUsuarioAtivo() {
        Realm realm = realmBuilder.create(context);
        try {
            RealmQuery<AutenticacaoEntity> query = realm.where(AutenticacaoEntity.class);
            query.equalTo("Id", 1);

            // Returns null when no user has been saved, so callers must handle a logged-out state.
            if (query.count() == 0) {
                return null;
            }

            AutenticacaoEntity entity = query.findFirst();

            // All values are copied into plain objects before the finally block closes the Realm,
            // because a managed entity cannot be read after its Realm is closed.
            Identificacao identificacao = new Identificacao(entity.getUnidade(), entity.getAgencia(), entity.getCliente(),
                    entity.getNomeUnidadeOperacional(), entity.getNomeAgencia(), entity.getNomeCliente(), entity.getNomeUsuario(),
                    entity.getPermiteAlterarUnidade(), entity.getPermiteAlterarAgencia(), entity.getPermiteAlterarCliente(),
                    entity.getAtendente24horas(), entity.getSenha24Horas());
            return new AutenticacaoUsuario(entity.getLogin(), entity.getSenha(), entity.getPontoDeVenda(), entity.getPermiteAlterarUnidade(),
                    entity.getPermiteAlterarAgencia(), entity.getPermiteAlterarCliente(), entity.getAtendente24horas(), entity.getSenha24Horas(), identificacao);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public Services.API.Seguro.Classes.AutenticacaoUsuario RecuperaUsuarioAtivoSeguro() {
        Realm realm = realmBuilder.create(context);
        try {
            RealmQuery<AutenticacaoEntity> query = realm.where(AutenticacaoEntity.class);
            query.equalTo("Id", 1);

            if (query.count() == 0) {
                return null;
            }

            AutenticacaoEntity entity = query.findFirst();

            // The Seguro model leaves out Atendente24horas and Senha24Horas at both levels.
            Services.API.Seguro.Classes.Identificacao identificacao = new Services.API.Seguro.Classes.Identificacao(entity.getUnidade(), entity.getAgencia(), entity.getCliente(),
                    entity.getNomeUnidadeOperacional(), entity.getNomeAgencia(), entity.getNomeCliente(), entity.getNomeUsuario(),
                    entity.getPermiteAlterarUnidade(), entity.getPermiteAlterarAgencia(), entity.getPermiteAlterarCliente());
            return new Services.API.Seguro.Classes.AutenticacaoUsuario(entity.getLogin(), entity.getSenha(), entity.getPontoDeVenda(), entity.getPermiteAlterarUnidade(),
                    entity.getPermiteAlterarAgencia(), entity.getPermiteAlterarCliente(), identificacao);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public Services.API.Usuario.Classes.AutenticacaoUsuario RecuperaUsuarioAtivoUsuario() {
        Realm realm = realmBuilder.create(context);
        try {
            RealmQuery<AutenticacaoEntity> query = realm.where(AutenticacaoEntity.class);
            query.equalTo("Id", 1);

            if (query.count() == 0) {
                return null;
            }

            AutenticacaoEntity entity = query.findFirst();

            // Here the Identificacao carries the 24-hour flag and password, but the outer user
            // gets only the flag.
            Services.API.Usuario.Classes.Identificacao identificacao = new Services.API.Usuario.Classes.Identificacao(entity.getUnidade(), entity.getAgencia(), entity.getCliente(),
                    entity.getNomeUnidadeOperacional(), entity.getNomeAgencia(), entity.getNomeCliente(), entity.getNomeUsuario(),
                    entity.getPermiteAlterarUnidade(), entity.getPermiteAlterarAgencia(), entity.getPermiteAlterarCliente(), entity.getAtendente24horas(), entity.getSenha24Horas());
            return new Services.API.Usuario.Classes.AutenticacaoUsuario(entity.getLogin(), entity.getSenha(), entity.getPontoDeVenda(),
                    entity.getPermiteAlterarUnidade(), entity.getPermiteAlterarAgencia(), entity.getPermiteAlterarCliente(), entity.getAtendente24horas(), identificacao);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public void ApagarUsuarioAtivo() {
        Realm realm = realmBuilder.create(context);
        try {
            RealmQuery<AutenticacaoEntity> query = realm.where(AutenticacaoEntity.class);
            realm.beginTransaction();
            // Deletes every AutenticacaoEntity, not just Id 1, so no stored user remains
            // afterwards.
            RealmResults<AutenticacaoEntity> results = query.findAll();
            results.deleteAllFromRealm();

            realm.commitTransaction();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }
}
