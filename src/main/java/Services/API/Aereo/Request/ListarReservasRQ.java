/*
 * Carries ApenasMinhas, the three Periodo values Criacao, Embarque and Prazo, the Ambiente and
 * Status arrays, and the ints Quantidade and Pagina; IndependenteDeSessaoAerea returns true.
 */
package Services.API.Aereo.Request;

import Services.API.Aereo.Classes.Periodo;

public class ListarReservasRQ extends DefaultRequest {
    public boolean ApenasMinhas;
    public Periodo Criacao;
    public Periodo Embarque;
    public Periodo Prazo;
    public int[] Ambiente;
    public int[] Status;
    public int Quantidade;
    public int Pagina;

    @Override
    public boolean IndependenteDeSessaoAerea() { return true; }

}
