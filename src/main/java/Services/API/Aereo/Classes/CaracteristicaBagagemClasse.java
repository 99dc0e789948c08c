/*
 * Baggage condition of a fare class, with integer codes 1 to 4 and a display label.
 */
package Services.API.Aereo.Classes;

public enum CaracteristicaBagagemClasse {
    RESTRITO(1),
    COBRADO(2),
    INCLUSO(3),
    DESCONHECIDO(4);

    private Integer value;

    CaracteristicaBagagemClasse(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return this.value;
    }

    /**
     * Two codes share a label: RESTRITO and COBRADO both read "Sem Bagagem", INCLUSO reads "Com
     * Bagagem", and DESCONHECIDO gives an empty string.
     */
    public String description() {

        switch (this) {
            case RESTRITO:
                return "Sem Bagagem";
            case COBRADO:
                return "Sem Bagagem";
            case INCLUSO:
                return "Com Bagagem";
            default:
            case DESCONHECIDO:
                return "";
        }
    }
}
