/*
 * One fare row, holding unit prices and counts per passenger type, with a total fixed at
 * construction.
 */
package SolteNo.Aereo.Disponibilidade.LayoutViewModels;

public class DetalheTarifa {
	public String tipo;
	public float adulto;
	public int qtdAdt;
	public float crianca;
	public int qtdChd;
	public float infantil;
	public int qtdInf;
	public float total; 

	public DetalheTarifa(String tipo, float adulto, float crianca, float infantil, int qtdAdt, int qtdChd, int qtdInf)
	{
		this.tipo = tipo;
		this.adulto = adulto;
		this.qtdAdt = qtdAdt;
		this.crianca = crianca;
		this.qtdChd = qtdChd;
		this.infantil = infantil;
		this.qtdInf = qtdInf;
		// Example: 100×2 + 50×1 + 0×0 gives 250; editing the fields later does not update this
		// total.
		this.total = (adulto * qtdAdt) + (crianca * qtdChd) + (infantil * qtdInf);
	}

}
