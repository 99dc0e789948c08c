/*
 * Maps AutenticacaoEntity objects onto rows of the Realm table class_AutenticacaoEntity, which has
 * 17 columns with Id as the primary key. The nested column-info class looks up each column's index
 * once, and every accessor of the proxy then reads or writes its row through ProxyState using
 * those indexes, after first checking that the owning Realm is valid. Static helpers either create
 * the table (initTable) or check an existing one against the expected schema (validateTable).
 * Other helpers build managed objects from a JSONObject, from a JsonReader stream, or from another
 * instance through copyOrUpdate, copy and update. createDetachedCopy goes the other way and fills
 * a plain AutenticacaoEntity from a managed one, while equals and hashCode identify a proxy by
 * Realm path, table name and row index.
 */
package io.realm;

import Services.Database.AutenticacaoEntity;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AutenticacaoEntityRealmProxy extends AutenticacaoEntity
    implements RealmObjectProxy, AutenticacaoEntityRealmProxyInterface {

    /**
     * Holds the column index of each of the 17 fields of one table. Each index is looked up by
     * name once, at construction, so the accessors can use a plain long on every call instead of
     * searching by name.
     */
    static final class AutenticacaoEntityColumnInfo extends ColumnInfo {

        /**
         * Index of the Id column. The accessors use it, and so do validateTable's nullability and
         * findFirstNull checks on the primary key.
         */
        public final long IdIndex;
        /**
         * This and the next field index Login and Senha, the two STRING columns that initTable
         * creates as non-nullable. Their setters reject null.
         */
        public final long LoginIndex;
        public final long SenhaIndex;
        /**
         * Index of PontoDeVenda, a nullable STRING column. Its setter turns null into setNull
         * instead of throwing.
         */
        public final long PontoDeVendaIndex;
        /**
         * This and the next two fields index Unidade, Agencia and Cliente. These are non-nullable
         * INTEGER columns that the accessors expose as primitive int.
         */
        public final long UnidadeIndex;
        public final long AgenciaIndex;
        public final long ClienteIndex;
        /**
         * This and the next three fields index nullable STRING columns. Their getters may return
         * null and their setters accept it.
         */
        public final long NomeUnidadeOperacionalIndex;
        public final long NomeAgenciaIndex;
        public final long NomeClienteIndex;
        public final long NomeUsuarioIndex;
        /**
         * This field and the next four index nullable BOOLEAN columns, exposed as Boolean so that
         * null can round-trip through getter and setter.
         */
        public final long PermiteAlterarUnidadeIndex;
        public final long PermiteAlterarAgenciaIndex;
        public final long PermiteAlterarClienteIndex;
        public final long UrlWSIndex;
        public final long Atendente24horasIndex;
        /**
         * Index of Senha24Horas. Unlike Senha, this is a nullable STRING column.
         */
        public final long Senha24HorasIndex;

        /**
         * Looks up each index with getValidColumnIndex, passing the Realm path, the table and the
         * class name. It records the same name-to-index pairs in a map. java.util.HashMap rounds
         * the initial capacity of 17 up to 32 buckets, so the 17 entries fit without a resize.
         */
        AutenticacaoEntityColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(17);
            this.IdIndex = getValidColumnIndex(path, table, "AutenticacaoEntity", "Id");
            indicesMap.put("Id", this.IdIndex);

            this.LoginIndex = getValidColumnIndex(path, table, "AutenticacaoEntity", "Login");
            indicesMap.put("Login", this.LoginIndex);

            this.SenhaIndex = getValidColumnIndex(path, table, "AutenticacaoEntity", "Senha");
            indicesMap.put("Senha", this.SenhaIndex);

            this.PontoDeVendaIndex = getValidColumnIndex(path, table, "AutenticacaoEntity", "PontoDeVenda");
            indicesMap.put("PontoDeVenda", this.PontoDeVendaIndex);

            this.UnidadeIndex = getValidColumnIndex(path, table, "AutenticacaoEntity", "Unidade");
            indicesMap.put("Unidade", this.UnidadeIndex);

            this.AgenciaIndex = getValidColumnIndex(path, table, "AutenticacaoEntity", "Agencia");
            indicesMap.put("Agencia", this.AgenciaIndex);

            this.ClienteIndex = getValidColumnIndex(path, table, "AutenticacaoEntity", "Cliente");
            indicesMap.put("Cliente", this.ClienteIndex);

            this.NomeUnidadeOperacionalIndex = getValidColumnIndex(path, table, "AutenticacaoEntity", "NomeUnidadeOperacional");
            indicesMap.put("NomeUnidadeOperacional", this.NomeUnidadeOperacionalIndex);

            this.NomeAgenciaIndex = getValidColumnIndex(path, table, "AutenticacaoEntity", "NomeAgencia");
            indicesMap.put("NomeAgencia", this.NomeAgenciaIndex);

            this.NomeClienteIndex = getValidColumnIndex(path, table, "AutenticacaoEntity", "NomeCliente");
            indicesMap.put("NomeCliente", this.NomeClienteIndex);

            this.NomeUsuarioIndex = getValidColumnIndex(path, table, "AutenticacaoEntity", "NomeUsuario");
            indicesMap.put("NomeUsuario", this.NomeUsuarioIndex);

            this.PermiteAlterarUnidadeIndex = getValidColumnIndex(path, table, "AutenticacaoEntity", "PermiteAlterarUnidade");
            indicesMap.put("PermiteAlterarUnidade", this.PermiteAlterarUnidadeIndex);

            this.PermiteAlterarAgenciaIndex = getValidColumnIndex(path, table, "AutenticacaoEntity", "PermiteAlterarAgencia");
            indicesMap.put("PermiteAlterarAgencia", this.PermiteAlterarAgenciaIndex);

            this.PermiteAlterarClienteIndex = getValidColumnIndex(path, table, "AutenticacaoEntity", "PermiteAlterarCliente");
            indicesMap.put("PermiteAlterarCliente", this.PermiteAlterarClienteIndex);

            this.UrlWSIndex = getValidColumnIndex(path, table, "AutenticacaoEntity", "UrlWS");
            indicesMap.put("UrlWS", this.UrlWSIndex);

            this.Atendente24horasIndex = getValidColumnIndex(path, table, "AutenticacaoEntity", "Atendente24horas");
            indicesMap.put("Atendente24horas", this.Atendente24horasIndex);

            this.Senha24HorasIndex = getValidColumnIndex(path, table, "AutenticacaoEntity", "Senha24Horas");
            indicesMap.put("Senha24Horas", this.Senha24HorasIndex);

            // Called only after all 17 entries are in the map, so the base ColumnInfo receives the
            // complete name-to-index mapping in one call.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast to the concrete column-info type once, in the constructor, so every accessor can read
     * the typed index fields directly with no further casts.
     */
    private final AutenticacaoEntityColumnInfo columnInfo;
    /**
     * Carries the Realm instance and the row that this proxy reads and writes. Both are assigned
     * after construction, as shown in createOrUpdateUsingJsonObject and copyOrUpdate. Any accessor
     * called before that has no row to work on.
     */
    private final ProxyState<AutenticacaoEntity> proxyState;

    /**
     * Field names in the same order as the columns that initTable adds. The list is wrapped as
     * unmodifiable, so getFieldNames can return this one shared instance without callers being
     * able to add, remove or reorder entries.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("Id");
        fieldNames.add("Login");
        fieldNames.add("Senha");
        fieldNames.add("PontoDeVenda");
        fieldNames.add("Unidade");
        fieldNames.add("Agencia");
        fieldNames.add("Cliente");
        fieldNames.add("NomeUnidadeOperacional");
        fieldNames.add("NomeAgencia");
        fieldNames.add("NomeCliente");
        fieldNames.add("NomeUsuario");
        fieldNames.add("PermiteAlterarUnidade");
        fieldNames.add("PermiteAlterarAgencia");
        fieldNames.add("PermiteAlterarCliente");
        fieldNames.add("UrlWS");
        fieldNames.add("Atendente24horas");
        fieldNames.add("Senha24Horas");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private. It accepts only column info of this class's nested type, and any other kind
     * fails the cast with ClassCastException. The ProxyState is created with just the class and
     * this proxy. Callers must bind the Realm and row before using any accessor.
     */
    AutenticacaoEntityRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (AutenticacaoEntityColumnInfo) columnInfo;
        this.proxyState = new ProxyState<AutenticacaoEntity>(AutenticacaoEntity.class, this);
    }

    /**
     * Reads the Id column as a long and narrows it to int. Every accessor in this class first
     * calls checkIfValid on the owning Realm, so no row access happens through an unusable Realm
     * instance. A stored long outside int range keeps only its low 32 bits: 4294967297 reads back
     * as 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$Id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.IdIndex);
    }

    /**
     * Writes the primary key column directly. The int widens to long without loss. This setter
     * does no duplicate check of its own. copy calls it right after creating the row with the same
     * Id.
     */
    public void realmSet$Id(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.IdIndex, (long) value);
    }

    /**
     * Returns the stored string of Login, which initTable creates as a non-nullable column.
     */
    public String realmGet$Login() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.LoginIndex);
    }

    /**
     * Rejects null with IllegalArgumentException before touching the row, because the Login column
     * does not accept null. Both JSON builders pass a JSON null for Login to this setter, so they
     * fail here in the same way.
     */
    public void realmSet$Login(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field Login to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.LoginIndex, value);
    }

    /**
     * Plain string read of the non-nullable Senha column, with the usual Realm validity check
     * first.
     */
    public String realmGet$Senha() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.SenhaIndex);
    }

    /**
     * Null is refused for the same reason as Login. Any non-null value, including an empty string,
     * goes to setString unchanged.
     */
    public void realmSet$Senha(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field Senha to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.SenhaIndex, value);
    }

    /**
     * PontoDeVenda is nullable, so this may return null. toString prints that as the text null.
     */
    public String realmGet$PontoDeVenda() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.PontoDeVendaIndex);
    }

    /**
     * Null clears the cell with setNull and returns early. Any other value, including an empty
     * string, is written with setString.
     */
    public void realmSet$PontoDeVenda(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PontoDeVendaIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PontoDeVendaIndex, value);
    }

    /**
     * Unidade is a non-nullable INTEGER column, so this getter has no null case. The long is
     * narrowed to int, as with Id.
     */
    @SuppressWarnings("cast")
    public int realmGet$Unidade() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.UnidadeIndex);
    }

    /**
     * The int widens to long without loss: for example, -1 is stored as -1L and reads back as -1.
     */
    public void realmSet$Unidade(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.UnidadeIndex, (long) value);
    }

    /**
     * Same read path as Unidade. The stored long is cast to int, so only values written through
     * the int setter are sure to round-trip exactly.
     */
    @SuppressWarnings("cast")
    public int realmGet$Agencia() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.AgenciaIndex);
    }

    /**
     * The parameter is a primitive int, so null cannot arrive here. The JSON builders reject a
     * JSON null for Agencia themselves before calling this.
     */
    public void realmSet$Agencia(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.AgenciaIndex, (long) value);
    }

    /**
     * Non-nullable INTEGER read of Cliente, narrowed to int after the Realm validity check.
     */
    @SuppressWarnings("cast")
    public int realmGet$Cliente() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ClienteIndex);
    }

    /**
     * Widens the int to long for setLong. validateTable requires this column to be non-nullable,
     * which matches a setter that has no null branch.
     */
    public void realmSet$Cliente(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ClienteIndex, (long) value);
    }

    /**
     * NomeUnidadeOperacional is nullable, so this returns null for an empty cell instead of
     * throwing.
     */
    public String realmGet$NomeUnidadeOperacional() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.NomeUnidadeOperacionalIndex);
    }

    /**
     * Null clears the cell through setNull, and any non-null string is stored as given. This
     * nullable column is the reason validateTable requires isColumnNullable to be true here.
     */
    public void realmSet$NomeUnidadeOperacional(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.NomeUnidadeOperacionalIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.NomeUnidadeOperacionalIndex, value);
    }

    /**
     * Returns NomeAgencia, which may be null because initTable creates the column as nullable.
     */
    public String realmGet$NomeAgencia() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.NomeAgenciaIndex);
    }

    /**
     * Null becomes setNull and then returns, so setString never receives null.
     */
    public void realmSet$NomeAgencia(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.NomeAgenciaIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.NomeAgenciaIndex, value);
    }

    /**
     * Returns NomeCliente, possibly null.
     */
    public String realmGet$NomeCliente() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.NomeClienteIndex);
    }

    /**
     * Same null handling as the other nullable strings: setNull for null, setString otherwise.
     */
    public void realmSet$NomeCliente(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.NomeClienteIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.NomeClienteIndex, value);
    }

    /**
     * Returns NomeUsuario, possibly null. toString prints a null value as the text null.
     */
    public String realmGet$NomeUsuario() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.NomeUsuarioIndex);
    }

    /**
     * Null is accepted and stored as a null cell. This differs from Login and Senha, which throw.
     */
    public void realmSet$NomeUsuario(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.NomeUsuarioIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.NomeUsuarioIndex, value);
    }

    /**
     * Checks isNull first because getBoolean yields only a primitive and has no null result. A
     * null cell returns null; otherwise the primitive is boxed into a Boolean.
     */
    public Boolean realmGet$PermiteAlterarUnidade() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.PermiteAlterarUnidadeIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.PermiteAlterarUnidadeIndex);
    }

    /**
     * Null maps to setNull and returns. Otherwise the Boolean is unboxed, and that unboxing cannot
     * meet null because the null case already returned.
     */
    public void realmSet$PermiteAlterarUnidade(Boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PermiteAlterarUnidadeIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.PermiteAlterarUnidadeIndex, (boolean) value);
    }

    /**
     * Same pattern as PermiteAlterarUnidade: a null cell gives null, otherwise the stored
     * primitive is boxed.
     */
    public Boolean realmGet$PermiteAlterarAgencia() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.PermiteAlterarAgenciaIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.PermiteAlterarAgenciaIndex);
    }

    /**
     * Null clears the cell. A non-null value is unboxed for setBoolean.
     */
    public void realmSet$PermiteAlterarAgencia(Boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PermiteAlterarAgenciaIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.PermiteAlterarAgenciaIndex, (boolean) value);
    }

    /**
     * Reads PermiteAlterarCliente as a nullable Boolean, with isNull checked before getBoolean.
     */
    public Boolean realmGet$PermiteAlterarCliente() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.PermiteAlterarClienteIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.PermiteAlterarClienteIndex);
    }

    /**
     * Null goes to setNull and any other value to setBoolean, so the column can hold three states:
     * true, false or null.
     */
    public void realmSet$PermiteAlterarCliente(Boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PermiteAlterarClienteIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.PermiteAlterarClienteIndex, (boolean) value);
    }

    /**
     * UrlWS is created in initTable as a nullable BOOLEAN column, so this returns a Boolean and
     * maps a null cell to null.
     */
    public Boolean realmGet$UrlWS() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.UrlWSIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.UrlWSIndex);
    }

    /**
     * Writes UrlWS as a boolean, or clears it to null. The JSON builders read this key with
     * getBoolean or nextBoolean, not as a string.
     */
    public void realmSet$UrlWS(Boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.UrlWSIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.UrlWSIndex, (boolean) value);
    }

    /**
     * Reads Atendente24horas, returning null when the cell holds null.
     */
    public Boolean realmGet$Atendente24horas() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.Atendente24horasIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.Atendente24horasIndex);
    }

    /**
     * Null clears the cell. Otherwise the unboxed value is written with setBoolean.
     */
    public void realmSet$Atendente24horas(Boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.Atendente24horasIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.Atendente24horasIndex, (boolean) value);
    }

    /**
     * Unlike Senha, Senha24Horas is nullable, so this may return null.
     */
    public String realmGet$Senha24Horas() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.Senha24HorasIndex);
    }

    /**
     * Null clears the cell instead of throwing, which follows from this column being created
     * nullable in initTable.
     */
    public void realmSet$Senha24Horas(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.Senha24HorasIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.Senha24HorasIndex, value);
    }

    /**
     * Creates the table and its schema only when the transaction does not have it yet. Otherwise
     * it returns the existing table without comparing its columns; validateTable does that
     * comparison. Columns are added in FIELD_NAMES order.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_AutenticacaoEntity")) {
            Table table = transaction.getTable("class_AutenticacaoEntity");
            // The third argument is the nullable flag. It is false for Id, Login, Senha, Unidade,
            // Agencia and Cliente, and true for the other eleven columns, which matches which
            // setters accept null.
            table.addColumn(RealmFieldType.INTEGER, "Id", false);
            table.addColumn(RealmFieldType.STRING, "Login", false);
            table.addColumn(RealmFieldType.STRING, "Senha", false);
            table.addColumn(RealmFieldType.STRING, "PontoDeVenda", true);
            table.addColumn(RealmFieldType.INTEGER, "Unidade", false);
            table.addColumn(RealmFieldType.INTEGER, "Agencia", false);
            table.addColumn(RealmFieldType.INTEGER, "Cliente", false);
            table.addColumn(RealmFieldType.STRING, "NomeUnidadeOperacional", true);
            table.addColumn(RealmFieldType.STRING, "NomeAgencia", true);
            table.addColumn(RealmFieldType.STRING, "NomeCliente", true);
            table.addColumn(RealmFieldType.STRING, "NomeUsuario", true);
            table.addColumn(RealmFieldType.BOOLEAN, "PermiteAlterarUnidade", true);
            table.addColumn(RealmFieldType.BOOLEAN, "PermiteAlterarAgencia", true);
            table.addColumn(RealmFieldType.BOOLEAN, "PermiteAlterarCliente", true);
            table.addColumn(RealmFieldType.BOOLEAN, "UrlWS", true);
            table.addColumn(RealmFieldType.BOOLEAN, "Atendente24horas", true);
            table.addColumn(RealmFieldType.STRING, "Senha24Horas", true);
            // Id gets a search index and is then made the primary key. validateTable later
            // requires both. The findFirstLong lookups in copyOrUpdate and
            // createOrUpdateUsingJsonObject search the column returned by getPrimaryKey, which is
            // this one.
            table.addSearchIndex(table.getColumnIndex("Id"));
            table.setPrimaryKey("Id");
            return table;
        }
        // An existing table is returned as it is, whatever columns it currently has.
        return transaction.getTable("class_AutenticacaoEntity");
    }

    /**
     * Checks an existing table against this class and returns the resolved column info. Nothing in
     * the table is changed. Fields are checked one by one in FIELD_NAMES order, and the first
     * mismatch throws. Most mismatches raise RealmMigrationNeededException with the Realm path. A
     * nullable Id column that already holds null raises IllegalStateException instead.
     */
    public static AutenticacaoEntityColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_AutenticacaoEntity")) {
            // A Realm without this table cannot be used with this class until it is migrated.
            throw new RealmMigrationNeededException(transaction.getPath(), "The AutenticacaoEntity class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_AutenticacaoEntity");
        // The column count must be exactly 17. A table with 18 columns fails here even if all 17
        // expected fields are present with the right types.
        if (table.getColumnCount() != 17) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 17 but was " + table.getColumnCount());
        }
        // Builds a name-to-type map over the 17 columns, so the checks below can find each field
        // by name whatever its position in the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 17; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks read their column
        // indexes from it.
        final AutenticacaoEntityColumnInfo columnInfo = new AutenticacaoEntityColumnInfo(transaction.getPath(), table);

        // Id must exist and be INTEGER. A nullable Id column is accepted only while it holds no
        // null; findFirstNull returning -1 means none was found.
        if (!columnTypes.containsKey("Id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'Id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'Id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.IdIndex) && table.findFirstNull(columnInfo.IdIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'Id'. Either maintain the same type for primary key field 'Id', or remove the object with null value before migration.");
        }
        // The table's primary key, compared by column index, must be the Id column.
        if (table.getPrimaryKey() != table.getColumnIndex("Id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'Id' in existing Realm file. Add @PrimaryKey.");
        }
        // Id must also carry the search index that initTable adds.
        if (!table.hasSearchIndex(table.getColumnIndex("Id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'Id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Login must be present, be a STRING, and not allow null. The nullability check is the
        // reverse of the one for PontoDeVenda below.
        if (!columnTypes.containsKey("Login")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'Login' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Login") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'Login' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.LoginIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'Login' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'Login' or migrate using RealmObjectSchema.setNullable().");
        }
        // Senha gets the same three checks as Login: present, STRING, and not nullable.
        if (!columnTypes.containsKey("Senha")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'Senha' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Senha") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'Senha' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.SenhaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'Senha' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'Senha' or migrate using RealmObjectSchema.setNullable().");
        }
        // For the nullable String fields, the column must allow null, because their setters write
        // null with setNull.
        if (!columnTypes.containsKey("PontoDeVenda")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'PontoDeVenda' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("PontoDeVenda") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'PontoDeVenda' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.PontoDeVendaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'PontoDeVenda' is required. Either set @Required to field 'PontoDeVenda' or migrate using RealmObjectSchema.setNullable().");
        }
        // Each int field requires an INTEGER column that is not nullable, because its getter
        // narrows getLong and has no null case.
        if (!columnTypes.containsKey("Unidade")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'Unidade' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Unidade") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'Unidade' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.UnidadeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'Unidade' does support null values in the existing Realm file. Use corresponding boxed type for field 'Unidade' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("Agencia")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'Agencia' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Agencia") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'Agencia' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.AgenciaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'Agencia' does support null values in the existing Realm file. Use corresponding boxed type for field 'Agencia' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("Cliente")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'Cliente' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Cliente") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'Cliente' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.ClienteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'Cliente' does support null values in the existing Realm file. Use corresponding boxed type for field 'Cliente' or migrate using RealmObjectSchema.setNullable().");
        }
        // The four Nome fields each go through the presence, STRING-type and nullable checks, in
        // the same way as PontoDeVenda.
        if (!columnTypes.containsKey("NomeUnidadeOperacional")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'NomeUnidadeOperacional' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("NomeUnidadeOperacional") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'NomeUnidadeOperacional' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.NomeUnidadeOperacionalIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'NomeUnidadeOperacional' is required. Either set @Required to field 'NomeUnidadeOperacional' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("NomeAgencia")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'NomeAgencia' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("NomeAgencia") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'NomeAgencia' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.NomeAgenciaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'NomeAgencia' is required. Either set @Required to field 'NomeAgencia' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("NomeCliente")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'NomeCliente' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("NomeCliente") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'NomeCliente' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.NomeClienteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'NomeCliente' is required. Either set @Required to field 'NomeCliente' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("NomeUsuario")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'NomeUsuario' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("NomeUsuario") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'NomeUsuario' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.NomeUsuarioIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'NomeUsuario' is required. Either set @Required to field 'NomeUsuario' or migrate using RealmObjectSchema.setNullable().");
        }
        // Boolean fields need a BOOLEAN column that is nullable, matching the getter's null
        // branch.
        if (!columnTypes.containsKey("PermiteAlterarUnidade")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'PermiteAlterarUnidade' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("PermiteAlterarUnidade") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Boolean' for field 'PermiteAlterarUnidade' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.PermiteAlterarUnidadeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'PermiteAlterarUnidade' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'PermiteAlterarUnidade' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("PermiteAlterarAgencia")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'PermiteAlterarAgencia' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("PermiteAlterarAgencia") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Boolean' for field 'PermiteAlterarAgencia' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.PermiteAlterarAgenciaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'PermiteAlterarAgencia' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'PermiteAlterarAgencia' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("PermiteAlterarCliente")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'PermiteAlterarCliente' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("PermiteAlterarCliente") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Boolean' for field 'PermiteAlterarCliente' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.PermiteAlterarClienteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'PermiteAlterarCliente' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'PermiteAlterarCliente' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("UrlWS")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'UrlWS' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("UrlWS") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Boolean' for field 'UrlWS' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.UrlWSIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'UrlWS' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'UrlWS' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("Atendente24horas")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'Atendente24horas' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Atendente24horas") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Boolean' for field 'Atendente24horas' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.Atendente24horasIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'Atendente24horas' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'Atendente24horas' or migrate using RealmObjectSchema.setNullable().");
        }
        // Senha24Horas must be a nullable STRING column, unlike Senha checked above.
        if (!columnTypes.containsKey("Senha24Horas")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'Senha24Horas' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Senha24Horas") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'Senha24Horas' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.Senha24HorasIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'Senha24Horas' is required. Either set @Required to field 'Senha24Horas' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only after all 17 fields pass every check, so any column info returned here
        // comes from a table that matches the schema.
        return columnInfo;
    }

    /**
     * Fixed name that matches the one used in initTable and validateTable: the class name with a
     * class_ prefix.
     */
    public static String getTableName() {
        return "class_AutenticacaoEntity";
    }

    /**
     * Returns the shared unmodifiable list built in the static block, so callers cannot change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed object from a JSONObject. With update set, an existing row is
     * reused when the JSON has a non-null Id that matches a primary key. Otherwise a new object is
     * created. After that, only keys present in the JSON are written, so on update an absent key
     * leaves its column unchanged.
     */
    @SuppressWarnings("cast")
    public static AutenticacaoEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        AutenticacaoEntity obj = null;
        if (update) {
            Table table = realm.getTable(AutenticacaoEntity.class);
            long pkColumnIndex = table.getPrimaryKey();
            // -1 means no row was found. JSONObject.isNull is true both for a missing key and for
            // JSON null, so either case skips the lookup and leads to creation below.
            long rowIndex = -1L;
            if (!json.isNull("Id")) {
                // getLong accepts a JSON number or a numeric string, so "Id": "42" looks up 42
                // just like "Id": 42.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("Id"));
            }
            if (rowIndex != -1L) {
                // Wraps the found row in a fresh proxy. Its ProxyState receives the Realm and then
                // the row before any accessor runs.
                obj = new AutenticacaoEntityRealmProxy(realm.schema.getColumnInfo(AutenticacaoEntity.class));
                ((RealmObjectProxy)obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // No existing row was reused, either because update was false or because the lookup found
        // nothing. A new object is created, with the primary key value supplied when the JSON has
        // an Id key.
        if (obj == null) {
            if (json.has("Id")) {
                if (json.isNull("Id")) {
                    // A JSON null Id passes null through as the primary key value to createObject.
                    obj = (AutenticacaoEntityRealmProxy) realm.createObject(AutenticacaoEntity.class, null);
                } else {
                    obj = (AutenticacaoEntityRealmProxy) realm.createObject(AutenticacaoEntity.class, json.getInt("Id"));
                }
            } else {
                // Without an Id key, the object is created with no primary key value given.
                obj = (AutenticacaoEntityRealmProxy) realm.createObject(AutenticacaoEntity.class);
            }
        }
        // Id is written again even on a freshly created object. A JSON null Id is rejected at this
        // step with IllegalArgumentException.
        if (json.has("Id")) {
            if (json.isNull("Id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field Id to null.");
            } else {
                ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$Id((int) json.getInt("Id"));
            }
        }
        // A JSON null for Login is passed to realmSet$Login, and that setter throws. The result is
        // the same IllegalArgumentException that the int fields throw explicitly.
        if (json.has("Login")) {
            if (json.isNull("Login")) {
                ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$Login(null);
            } else {
                ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$Login((String) json.getString("Login"));
            }
        }
        // Senha is handled like Login, so a JSON null ends in the setter's exception.
        if (json.has("Senha")) {
            if (json.isNull("Senha")) {
                ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$Senha(null);
            } else {
                ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$Senha((String) json.getString("Senha"));
            }
        }
        // For nullable string columns, a JSON null clears the stored value and a missing key
        // leaves it unchanged.
        if (json.has("PontoDeVenda")) {
            if (json.isNull("PontoDeVenda")) {
                ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$PontoDeVenda(null);
            } else {
                ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$PontoDeVenda((String) json.getString("PontoDeVenda"));
            }
        }
        // Unidade, Agencia and Cliente are primitive ints, so a JSON null cannot be stored and is
        // rejected. getInt narrows a fractional number, so 3.9 becomes 3.
        if (json.has("Unidade")) {
            if (json.isNull("Unidade")) {
                throw new IllegalArgumentException("Trying to set non-nullable field Unidade to null.");
            } else {
                ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$Unidade((int) json.getInt("Unidade"));
            }
        }
        if (json.has("Agencia")) {
            if (json.isNull("Agencia")) {
                throw new IllegalArgumentException("Trying to set non-nullable field Agencia to null.");
            } else {
                ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$Agencia((int) json.getInt("Agencia"));
            }
        }
        if (json.has("Cliente")) {
            if (json.isNull("Cliente")) {
                throw new IllegalArgumentException("Trying to set non-nullable field Cliente to null.");
            } else {
                ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$Cliente((int) json.getInt("Cliente"));
            }
        }
        // The Nome keys follow the nullable-string rule: null clears the column, and any string
        // value replaces it.
        if (json.has("NomeUnidadeOperacional")) {
            if (json.isNull("NomeUnidadeOperacional")) {
                ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$NomeUnidadeOperacional(null);
            } else {
                ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$NomeUnidadeOperacional((String) json.getString("NomeUnidadeOperacional"));
            }
        }
        if (json.has("NomeAgencia")) {
            if (json.isNull("NomeAgencia")) {
                ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$NomeAgencia(null);
            } else {
                ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$NomeAgencia((String) json.getString("NomeAgencia"));
            }
        }
        if (json.has("NomeCliente")) {
            if (json.isNull("NomeCliente")) {
                ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$NomeCliente(null);
            } else {
                ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$NomeCliente((String) json.getString("NomeCliente"));
            }
        }
        if (json.has("NomeUsuario")) {
            if (json.isNull("NomeUsuario")) {
                ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$NomeUsuario(null);
            } else {
                ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$NomeUsuario((String) json.getString("NomeUsuario"));
            }
        }
        // getBoolean also accepts the strings true and false in any letter case, as well as JSON
        // booleans.
        if (json.has("PermiteAlterarUnidade")) {
            if (json.isNull("PermiteAlterarUnidade")) {
                ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$PermiteAlterarUnidade(null);
            } else {
                ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$PermiteAlterarUnidade((boolean) json.getBoolean("PermiteAlterarUnidade"));
            }
        }
        if (json.has("PermiteAlterarAgencia")) {
            if (json.isNull("PermiteAlterarAgencia")) {
                ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$PermiteAlterarAgencia(null);
            } else {
                ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$PermiteAlterarAgencia((boolean) json.getBoolean("PermiteAlterarAgencia"));
            }
        }
        if (json.has("PermiteAlterarCliente")) {
            if (json.isNull("PermiteAlterarCliente")) {
                ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$PermiteAlterarCliente(null);
            } else {
                ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$PermiteAlterarCliente((boolean) json.getBoolean("PermiteAlterarCliente"));
            }
        }
        if (json.has("UrlWS")) {
            if (json.isNull("UrlWS")) {
                ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$UrlWS(null);
            } else {
                ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$UrlWS((boolean) json.getBoolean("UrlWS"));
            }
        }
        if (json.has("Atendente24horas")) {
            if (json.isNull("Atendente24horas")) {
                ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$Atendente24horas(null);
            } else {
                ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$Atendente24horas((boolean) json.getBoolean("Atendente24horas"));
            }
        }
        // Last field. Keys not listed in this method are ignored.
        if (json.has("Senha24Horas")) {
            if (json.isNull("Senha24Horas")) {
                ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$Senha24Horas(null);
            } else {
                ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$Senha24Horas((String) json.getString("Senha24Horas"));
            }
        }
        // Returns the managed object, whether it was reused or newly created.
        return obj;
    }

    /**
     * Always creates a new object, with no primary-key lookup and no update, then fills it from a
     * single JSON object read token by token. Keys may come in any order. Unknown keys are
     * skipped, and a repeated key is applied again, so its last value wins.
     */
    @SuppressWarnings("cast")
    public static AutenticacaoEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before anything is read, so a failure partway through leaves an
        // object with only some of its fields set.
        AutenticacaoEntity obj = realm.createObject(AutenticacaoEntity.class);
        // Consumes the opening brace, so the reader must be positioned at a JSON object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Id")) {
                // Peeks instead of reading, so a JSON null can be consumed with skipValue before
                // the exception, leaving the reader past that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field Id to null.");
                } else {
                    ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$Id((int) reader.nextInt());
                }
            } else if (name.equals("Login")) {
                // A JSON null for Login is consumed and then passed to the setter, which rejects
                // it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$Login(null);
                } else {
                    ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$Login((String) reader.nextString());
                }
            } else if (name.equals("Senha")) {
                // Same null handling as Login, for the non-nullable Senha column.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$Senha(null);
                } else {
                    ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$Senha((String) reader.nextString());
                }
            } else if (name.equals("PontoDeVenda")) {
                // For a nullable string, a JSON null is consumed and stored as null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$PontoDeVenda(null);
                } else {
                    ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$PontoDeVenda((String) reader.nextString());
                }
            } else if (name.equals("Unidade")) {
                // A null for the int field Unidade is consumed and then rejected, the same as for
                // Id.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field Unidade to null.");
                } else {
                    ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$Unidade((int) reader.nextInt());
                }
            } else if (name.equals("Agencia")) {
                // Agencia follows the same rule: null throws after the token is skipped, and a
                // number is read with nextInt.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field Agencia to null.");
                } else {
                    ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$Agencia((int) reader.nextInt());
                }
            } else if (name.equals("Cliente")) {
                // Cliente is handled the same way. nextInt fails on a non-integer number instead
                // of truncating it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field Cliente to null.");
                } else {
                    ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$Cliente((int) reader.nextInt());
                }
            } else if (name.equals("NomeUnidadeOperacional")) {
                // nextString is used for the nullable Nome fields, and a null token stores null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$NomeUnidadeOperacional(null);
                } else {
                    ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$NomeUnidadeOperacional((String) reader.nextString());
                }
            } else if (name.equals("NomeAgencia")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$NomeAgencia(null);
                } else {
                    ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$NomeAgencia((String) reader.nextString());
                }
            } else if (name.equals("NomeCliente")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$NomeCliente(null);
                } else {
                    ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$NomeCliente((String) reader.nextString());
                }
            } else if (name.equals("NomeUsuario")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$NomeUsuario(null);
                } else {
                    ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$NomeUsuario((String) reader.nextString());
                }
            } else if (name.equals("PermiteAlterarUnidade")) {
                // nextBoolean requires a literal true or false token, so a quoted "true" makes it
                // throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$PermiteAlterarUnidade(null);
                } else {
                    ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$PermiteAlterarUnidade((boolean) reader.nextBoolean());
                }
            } else if (name.equals("PermiteAlterarAgencia")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$PermiteAlterarAgencia(null);
                } else {
                    ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$PermiteAlterarAgencia((boolean) reader.nextBoolean());
                }
            } else if (name.equals("PermiteAlterarCliente")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$PermiteAlterarCliente(null);
                } else {
                    ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$PermiteAlterarCliente((boolean) reader.nextBoolean());
                }
            } else if (name.equals("UrlWS")) {
                // UrlWS is read as a boolean token, the same as the other Boolean fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$UrlWS(null);
                } else {
                    ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$UrlWS((boolean) reader.nextBoolean());
                }
            } else if (name.equals("Atendente24horas")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$Atendente24horas(null);
                } else {
                    ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$Atendente24horas((boolean) reader.nextBoolean());
                }
            } else if (name.equals("Senha24Horas")) {
                // Last known key. A null is stored as null because this column is nullable.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$Senha24Horas(null);
                } else {
                    ((AutenticacaoEntityRealmProxyInterface) obj).realmSet$Senha24Horas((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, including any nested
                // object or array.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just after this object for the caller.
        reader.endObject();
        return obj;
    }

    /**
     * Brings an object into this Realm. An object managed by a Realm on another thread is
     * rejected. One already managed by a Realm with the same path is returned unchanged. With
     * update set, a row with the same Id is overwritten via update; otherwise, or when no such row
     * exists, copy creates a new row.
     */
    public static AutenticacaoEntity copyOrUpdate(Realm realm, AutenticacaoEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The thread check comes first, so a same-path object from another thread is rejected here
        // and never reaches the early return below.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A same path means the object is already stored in this Realm file, so it is returned
        // without making a copy.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        AutenticacaoEntity realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row matches the Id,
        // which sends control to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AutenticacaoEntity.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Looks up the source's Id in the primary key column. -1 means no row has that Id.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((AutenticacaoEntityRealmProxyInterface) object).realmGet$Id());
            if (rowIndex != -1L) {
                realmObject = new AutenticacaoEntityRealmProxy(realm.schema.getColumnInfo(AutenticacaoEntity.class));
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                // The source is mapped to the managed proxy in cache before update runs, using the
                // original object as the key.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row with the source's Id as primary key, records it in cache under the source,
     * then copies all 17 fields across. If the source holds null in Login or Senha, the setter
     * throws after the row already exists.
     */
    public static AutenticacaoEntity copy(Realm realm, AutenticacaoEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        AutenticacaoEntity realmObject = realm.createObject(AutenticacaoEntity.class, ((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$Id());
        // Cached right after creation, so the mapping exists before any field is copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$Id(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$Id());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$Login(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$Login());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$Senha(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$Senha());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$PontoDeVenda(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$PontoDeVenda());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$Unidade(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$Unidade());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$Agencia(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$Agencia());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$Cliente(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$Cliente());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$NomeUnidadeOperacional(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$NomeUnidadeOperacional());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$NomeAgencia(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$NomeAgencia());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$NomeCliente(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$NomeCliente());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$NomeUsuario(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$NomeUsuario());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$PermiteAlterarUnidade(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$PermiteAlterarUnidade());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$PermiteAlterarAgencia(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$PermiteAlterarAgencia());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$PermiteAlterarCliente(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$PermiteAlterarCliente());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$UrlWS(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$UrlWS());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$Atendente24horas(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$Atendente24horas());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$Senha24Horas(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$Senha24Horas());
        // The returned object is the managed copy, not the source.
        return realmObject;
    }

    /**
     * Builds an unmanaged AutenticacaoEntity holding the current values of a managed one. It
     * returns null past maxDepth or for a null input. The cache maps each source to its copy and
     * to the shallowest depth at which it was met, so each source yields a single copy for a given
     * cache.
     */
    public static AutenticacaoEntity createDetachedCopy(AutenticacaoEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at depth 0 still copies, while a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AutenticacaoEntity unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The object was already copied at this depth or a shallower one, so the copy is
                // reused as is. For example, with minDepth 1 and currentDepth 2, the cached copy
                // is returned.
                return (AutenticacaoEntity)cachedObject.object;
            } else {
                // The object is now met at a shallower depth than before. For example, if it was
                // cached at 3 and is now at 1, the same instance is filled again and minDepth
                // drops to 1.
                unmanagedObject = (AutenticacaoEntity)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // First visit: a new plain instance is cached with the current depth before its fields
            // are filled.
            unmanagedObject = new AutenticacaoEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((AutenticacaoEntityRealmProxyInterface) unmanagedObject).realmSet$Id(((AutenticacaoEntityRealmProxyInterface) realmObject).realmGet$Id());
        ((AutenticacaoEntityRealmProxyInterface) unmanagedObject).realmSet$Login(((AutenticacaoEntityRealmProxyInterface) realmObject).realmGet$Login());
        ((AutenticacaoEntityRealmProxyInterface) unmanagedObject).realmSet$Senha(((AutenticacaoEntityRealmProxyInterface) realmObject).realmGet$Senha());
        ((AutenticacaoEntityRealmProxyInterface) unmanagedObject).realmSet$PontoDeVenda(((AutenticacaoEntityRealmProxyInterface) realmObject).realmGet$PontoDeVenda());
        ((AutenticacaoEntityRealmProxyInterface) unmanagedObject).realmSet$Unidade(((AutenticacaoEntityRealmProxyInterface) realmObject).realmGet$Unidade());
        ((AutenticacaoEntityRealmProxyInterface) unmanagedObject).realmSet$Agencia(((AutenticacaoEntityRealmProxyInterface) realmObject).realmGet$Agencia());
        ((AutenticacaoEntityRealmProxyInterface) unmanagedObject).realmSet$Cliente(((AutenticacaoEntityRealmProxyInterface) realmObject).realmGet$Cliente());
        ((AutenticacaoEntityRealmProxyInterface) unmanagedObject).realmSet$NomeUnidadeOperacional(((AutenticacaoEntityRealmProxyInterface) realmObject).realmGet$NomeUnidadeOperacional());
        ((AutenticacaoEntityRealmProxyInterface) unmanagedObject).realmSet$NomeAgencia(((AutenticacaoEntityRealmProxyInterface) realmObject).realmGet$NomeAgencia());
        ((AutenticacaoEntityRealmProxyInterface) unmanagedObject).realmSet$NomeCliente(((AutenticacaoEntityRealmProxyInterface) realmObject).realmGet$NomeCliente());
        ((AutenticacaoEntityRealmProxyInterface) unmanagedObject).realmSet$NomeUsuario(((AutenticacaoEntityRealmProxyInterface) realmObject).realmGet$NomeUsuario());
        ((AutenticacaoEntityRealmProxyInterface) unmanagedObject).realmSet$PermiteAlterarUnidade(((AutenticacaoEntityRealmProxyInterface) realmObject).realmGet$PermiteAlterarUnidade());
        ((AutenticacaoEntityRealmProxyInterface) unmanagedObject).realmSet$PermiteAlterarAgencia(((AutenticacaoEntityRealmProxyInterface) realmObject).realmGet$PermiteAlterarAgencia());
        ((AutenticacaoEntityRealmProxyInterface) unmanagedObject).realmSet$PermiteAlterarCliente(((AutenticacaoEntityRealmProxyInterface) realmObject).realmGet$PermiteAlterarCliente());
        ((AutenticacaoEntityRealmProxyInterface) unmanagedObject).realmSet$UrlWS(((AutenticacaoEntityRealmProxyInterface) realmObject).realmGet$UrlWS());
        ((AutenticacaoEntityRealmProxyInterface) unmanagedObject).realmSet$Atendente24horas(((AutenticacaoEntityRealmProxyInterface) realmObject).realmGet$Atendente24horas());
        ((AutenticacaoEntityRealmProxyInterface) unmanagedObject).realmSet$Senha24Horas(((AutenticacaoEntityRealmProxyInterface) realmObject).realmGet$Senha24Horas());
        // The result holds values, not a row, so later changes to the managed object do not show
        // in it.
        return unmanagedObject;
    }

    /**
     * Overwrites every column of the matched row except Id, which already equals the source's Id
     * because the row was found by that value. If the source holds null in Login or Senha, the
     * setter throws after the earlier columns were already written.
     */
    static AutenticacaoEntity update(Realm realm, AutenticacaoEntity realmObject, AutenticacaoEntity newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$Login(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$Login());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$Senha(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$Senha());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$PontoDeVenda(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$PontoDeVenda());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$Unidade(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$Unidade());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$Agencia(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$Agencia());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$Cliente(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$Cliente());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$NomeUnidadeOperacional(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$NomeUnidadeOperacional());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$NomeAgencia(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$NomeAgencia());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$NomeCliente(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$NomeCliente());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$NomeUsuario(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$NomeUsuario());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$PermiteAlterarUnidade(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$PermiteAlterarUnidade());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$PermiteAlterarAgencia(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$PermiteAlterarAgencia());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$PermiteAlterarCliente(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$PermiteAlterarCliente());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$UrlWS(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$UrlWS());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$Atendente24horas(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$Atendente24horas());
        ((AutenticacaoEntityRealmProxyInterface) realmObject).realmSet$Senha24Horas(((AutenticacaoEntityRealmProxyInterface) newObject).realmGet$Senha24Horas());
        // Returns the same managed object that was passed in, now holding the source's values.
        return realmObject;
    }

    /**
     * Returns Invalid object for a proxy that is not valid, instead of reading its row. Otherwise
     * it lists each field as a {name:value} pair, joined by commas, in FIELD_NAMES order, for
     * example AutenticacaoEntity = [{Id:7},{Login:abc},...].
     */
    @Override
    public String toString() {
        // Checked first, so the getters below never run on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AutenticacaoEntity = [");
        stringBuilder.append("{Id:");
        stringBuilder.append(realmGet$Id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Login:");
        stringBuilder.append(realmGet$Login());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Senha:");
        stringBuilder.append(realmGet$Senha());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PontoDeVenda:");
        // A nullable string field shows a null value as the text null.
        stringBuilder.append(realmGet$PontoDeVenda() != null ? realmGet$PontoDeVenda() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Unidade:");
        // int fields append their numeric value directly, because they have no null case.
        stringBuilder.append(realmGet$Unidade());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Agencia:");
        stringBuilder.append(realmGet$Agencia());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Cliente:");
        stringBuilder.append(realmGet$Cliente());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{NomeUnidadeOperacional:");
        stringBuilder.append(realmGet$NomeUnidadeOperacional() != null ? realmGet$NomeUnidadeOperacional() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{NomeAgencia:");
        stringBuilder.append(realmGet$NomeAgencia() != null ? realmGet$NomeAgencia() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{NomeCliente:");
        stringBuilder.append(realmGet$NomeCliente() != null ? realmGet$NomeCliente() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{NomeUsuario:");
        stringBuilder.append(realmGet$NomeUsuario() != null ? realmGet$NomeUsuario() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PermiteAlterarUnidade:");
        // Boolean fields append their boxed value, which prints as true, false or null.
        stringBuilder.append(realmGet$PermiteAlterarUnidade() != null ? realmGet$PermiteAlterarUnidade() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PermiteAlterarAgencia:");
        stringBuilder.append(realmGet$PermiteAlterarAgencia() != null ? realmGet$PermiteAlterarAgencia() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PermiteAlterarCliente:");
        stringBuilder.append(realmGet$PermiteAlterarCliente() != null ? realmGet$PermiteAlterarCliente() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{UrlWS:");
        stringBuilder.append(realmGet$UrlWS() != null ? realmGet$UrlWS() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Atendente24horas:");
        stringBuilder.append(realmGet$Atendente24horas() != null ? realmGet$Atendente24horas() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Senha24Horas:");
        stringBuilder.append(realmGet$Senha24Horas() != null ? realmGet$Senha24Horas() : "null");
        stringBuilder.append("}");
        // The closing bracket follows the last pair, which has no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the ProxyState, so static helpers can bind a Realm and a row to a newly made proxy.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Derived from the Realm path, the table name and the row index, the same three values that
     * equals compares, so proxies that are equal get the same hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard combination with 17 and 31. With rowIndex 5 the last term is 5. With rowIndex
        // 4294967299 (2^32 + 3), it is (int)((2^32 + 3) ^ 1) = 2, which folds the high word into
        // the low one.
        int result = 17;
        // A null path or table name adds 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of a table with the same name,
     * in a Realm with the same path. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared, a plain AutenticacaoEntity never equals a proxy, even if
        // every field matches.
        if (o == null || getClass() != o.getClass()) return false;

        AutenticacaoEntityRealmProxy otherProxy = (AutenticacaoEntityRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherProxy.proxyState.getRealm$realm().getPath();
        // The comparison allows null: two null paths count as equal, while a null path and a
        // non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherProxy.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the cheaper checks on path and table name.
        if (proxyState.getRow$realm().getIndex() != otherProxy.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
