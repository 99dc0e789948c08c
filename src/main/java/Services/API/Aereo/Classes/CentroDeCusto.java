/*
 * Cost center with a text id and a description, both public fields.
 */
package Services.API.Aereo.Classes;

public class CentroDeCusto {
	public String Descricao;
	public String Id;

	public CentroDeCusto() {

	}
}
