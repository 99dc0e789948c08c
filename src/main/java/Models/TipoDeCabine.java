/*
 * Lists the cabin classes, each with a numeric value, a display label and a one-letter code that
 * goes into availability requests.
 */
package Models;

public enum TipoDeCabine {
    Economica(1, "Econômica", "Y"),
    Preminum(2, "Premium", "W"),
    Executiva(4, "Executiva", "C"),
    PrimeiraClasse(8, "1ª Classe", "F");

    public int Valor;
    public String Descricao;
    public String Codigo;

    TipoDeCabine(int valor, String descricao, String codigo) {
        this.Valor = valor;
        this.Descricao = descricao;
        this.Codigo = codigo;
    }

    /**
     * Scans values() in declaration order and returns the first cabin whose Valor matches, or null
     * when none does. For example, 4 gives Executiva and 3 gives null.
     */
    public static TipoDeCabine recuperarPorValor(int valor) {
        for (TipoDeCabine tipoDeAcomodacao: TipoDeCabine.values())
            if (tipoDeAcomodacao.Valor == valor)
                return tipoDeAcomodacao;

        return null;
    }
}
