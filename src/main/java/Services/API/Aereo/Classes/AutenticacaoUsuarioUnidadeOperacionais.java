/*
 * Holder for a point-of-sale code, read and written only through its getter and setter.
 */
package Services.API.Aereo.Classes;

public class AutenticacaoUsuarioUnidadeOperacionais {
	private String PontoDeVenda;

	public String getPontoDeVenda() {
		return PontoDeVenda;
	}

	public void setPontoDeVenda(String pontoDeVenda) {
		this.PontoDeVenda = pontoDeVenda;
	}
}
