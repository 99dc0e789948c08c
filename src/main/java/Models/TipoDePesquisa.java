/*
 * Lists the two trip types, round trip and one way, each with a numeric value and two display
 * texts.
 */
package Models;

public enum TipoDePesquisa {
    RoundTrip(1, "IDA E VOLTA", "ROUND TRIP"),
    OneWay(2, "SÓ IDA", "ONE WAY");

    public int Valor;
    public String Descricao;
    public String DescricaoAlternativa;

    private TipoDePesquisa(int valor, String descricao, String descricaoAlternativa) {
        this.Valor = valor;
        this.Descricao = descricao;
        this.DescricaoAlternativa = descricaoAlternativa;
    }
}
