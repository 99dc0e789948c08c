/*
 * Holds eight private bank-option fields and declares no constructors, accessors or methods.
 */
package Services.API.Seguro.Classes;

public class OpcaoBancaria {

    private String CNPJ;

    private String AgenciaNumero;

    private int Id;

    private String ContaNumero;

    private String Banco;

    private String Titular;

    private String CPF;

    private String BancoNome;
}
