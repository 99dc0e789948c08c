/*
 * One financing option: installment count, interest flag, and first and later installment values.
 */
package Services.API.Seguro.Classes;

public class Financiamento {
    public int Id;
    public int QuantidadeParcelas;
    public boolean Juros;
    public float ValorPrimeiraParcela;
    public float ValorDemaisParcelas;
}
