package Services.API.Aereo.Classes;

import java.io.Serializable;
import java.util.List;

public class Assento implements Serializable {
	public String AssentoCodigo;
	public String CabineDeServico;
	public String Destino;
	public String Moeda;
	public int NumeroQualificadorAssento;
	public String Origem;
	public boolean OriginalReserva;
	public String StatusAssento;
	public int TipoDeAssento;
	public String TipoDeAssentoDescricao;
	public String TrechoID;

	public double Valor;

	/**
	 * Removes only the first seat with the same TrechoID and returns the same list, modified. The
	 * break after remove stops iteration over the changed list.
	 */
	public List<Assento> removeAssento(List<Assento> assentosDisponiveis){
		for(Assento ass:assentosDisponiveis){
			 if(this.TrechoID.equals(ass.TrechoID)){
				 assentosDisponiveis.remove(ass);
				 break;
			 }
		}
		return assentosDisponiveis;
		}



}
