/*
 * Declares a getter and setter pair for every field of an authentication record, named with
 * Realm's realmGet$/realmSet$ accessor convention so that reads and writes go through an
 * implementing proxy rather than plain fields. Each setter takes the same type its getter returns.
 */
package io.realm;

public interface AutenticacaoEntityRealmProxyInterface {
    /**
     * Identifier and code fields use primitive int, so their accessors can never carry null.
     */
    public int realmGet$Id();
    public void realmSet$Id(int value);
    public String realmGet$Login();
    public void realmSet$Login(String value);
    public String realmGet$Senha();
    public void realmSet$Senha(String value);
    public String realmGet$NomeUsuario();
    public void realmSet$NomeUsuario(String value);
    public int realmGet$Unidade();
    public void realmSet$Unidade(int value);
    public int realmGet$Cliente();
    public void realmSet$Cliente(int value);
    public int realmGet$Agencia();
    public void realmSet$Agencia(int value);
    public String realmGet$Senha24Horas();
    public void realmSet$Senha24Horas(String value);
    public String realmGet$PontoDeVenda();
    public void realmSet$PontoDeVenda(String value);
    /**
     * Flag fields are boxed Boolean, so a getter may yield null, and unboxing it without a check
     * would throw.
     */
    public Boolean realmGet$Atendente24horas();
    public void realmSet$Atendente24horas(Boolean value);
    public String realmGet$NomeUnidadeOperacional();
    public void realmSet$NomeUnidadeOperacional(String value);
    public String realmGet$NomeCliente();
    public void realmSet$NomeCliente(String value);
    public String realmGet$NomeAgencia();
    public void realmSet$NomeAgencia(String value);
    public Boolean realmGet$UrlWS();
    public void realmSet$UrlWS(Boolean value);
    public Boolean realmGet$PermiteAlterarUnidade();
    public void realmSet$PermiteAlterarUnidade(Boolean value);
    public Boolean realmGet$PermiteAlterarCliente();
    public void realmSet$PermiteAlterarCliente(Boolean value);
    public Boolean realmGet$PermiteAlterarAgencia();
    public void realmSet$PermiteAlterarAgencia(Boolean value);
}
