package Services.API.Aereo.Classes;

import java.io.Serializable;
import java.util.List;

/**
 * Plain Serializable holder; its lists stay null unless assigned.
 */
public class Cabine implements Serializable {
	public String CabineID;
	public String ClasseDaCabine;
	public List<ColunaInfo> ColunasInfo;
	public boolean CompraDeAssentos;
	public boolean EspacoAzul;
	public List<Linha> Linhas;
	public String NomeDaCabine;
}
