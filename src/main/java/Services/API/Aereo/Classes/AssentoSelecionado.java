package Services.API.Aereo.Classes;

import java.util.List;

public class AssentoSelecionado {
	public String AssentoColuna;
	public String AssentoLinha;
	public String PaxID;
	public String TrechoID;

	public AssentoSelecionado() {

	}

	public AssentoSelecionado(String assentoColuna, String assentoLinha, String paxID,
			String trechoID) {
		this.AssentoColuna = assentoColuna;
		this.AssentoLinha = assentoLinha;
		this.PaxID = paxID;
		this.TrechoID = trechoID;
	}

	/**
	 * Only list entries have their row normalised through int parsing: "07" becomes "7" before
	 * being compared with this row. A non-numeric row in the list throws NumberFormatException.
	 */
	public boolean exists(List<AssentoSelecionado> assentosSelecionados){

		for (AssentoSelecionado as : assentosSelecionados) {

			int i =Integer.parseInt(as.AssentoLinha);
			if (String.valueOf(i).equals(this.AssentoLinha) && as.AssentoColuna.equals(this.AssentoColuna)
					&& as.TrechoID.equals(this.TrechoID))
				return true;
		}

		return false;
	}

	public List<AssentoSelecionado> delFromList(List<AssentoSelecionado> assentosSelecionados) {

		// When nothing matches, this placeholder is no list element, so remove leaves the list
		// unchanged.
		AssentoSelecionado deselecionar = new AssentoSelecionado();

		for (AssentoSelecionado as : assentosSelecionados) {
			int i =Integer.parseInt(as.AssentoLinha);
			if (String.valueOf(i).equals(this.AssentoLinha) && as.AssentoColuna.equals(this.AssentoColuna)
					&& as.TrechoID.equals(this.TrechoID)) {
				deselecionar = as;
				break;
			}
		}
		assentosSelecionados.remove(deselecionar);


		return assentosSelecionados;
	}

}
