package Helpers;

import Models.AmbienteItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AmbienteHelper {
	//Ambientes disponibilizados 0 - easy | 1 - frontoffice | 2 - corporate | 3 - operadora | 14 - mobile
	public List<AmbienteItem> ambientes = new ArrayList<AmbienteItem>();
	//Método removeDuplicates
	public static int[] removeDuplicates(int[] A) {
		// Arrays of length 0 or 1 are returned as the same instance. Longer arrays always get a
		// new copy.
		if (A.length < 2) {
			return A;
		}

		int j = 0;
		int i = 1;

		// Only adjacent repeats are dropped, so the input must be sorted to remove all duplicates:
		// [1,2,1] comes back as [1,2,1]. A is overwritten in place: [1,1,2,2,3] becomes
		// [1,2,3,2,3], and the copy of its first j+1 = 3 slots is [1,2,3].
		while (i < A.length) {
			if (A[i] == A[j]) {
				i++;
			} else {
				j++;
				A[j] = A[i];
				i++;
			}
		}

		int[] B = Arrays.copyOf(A, j + 1);

		return B;
	}//Fim do método removeDuplicates
	//Método de listar ambientes filtros
	public List<AmbienteItem> ListarAmbientesFiltros()
	{
		//Ambientes disponibilizados 0 - easy | 1 - frontoffice | 2 - corporate | 3 - operadora | 14 - mobile | 10 - ota
		//Inserindo ambiente Easy
		ambientes = new ArrayList<AmbienteItem>();
		AmbienteItem item = new AmbienteItem();
		// Each call starts a new list in the ambientes field, so earlier calls leave nothing in
		// it. List order is insertion order, not Valor order: Mobile (14) comes before OTA
		// (10).
		item.Nome = "Easy";
		item.Valor = 0;
		ambientes.add(item);
		//Inserindo ambiente FrontOffice
		item = new AmbienteItem();
		item.Nome = "FrontOffice";
		item.Valor = 1;
		ambientes.add(item);		
		//Inserindo ambiente Corporate
		item = new AmbienteItem();
		item.Nome = "Corporate";
		item.Valor = 2;
		ambientes.add(item);
		//Inseriendo o ambiente Operadora
		item = new AmbienteItem();
		item.Nome = "Operadora";
		item.Valor = 3;
		ambientes.add(item);
		//Inseriendo o ambiente Mobile
		item = new AmbienteItem();
		item.Nome = "Mobile";
		item.Valor = 14;
		ambientes.add(item);
		//Inseriendo o ambiente Ota
		item = new AmbienteItem();
		item.Nome = "OTA";
		item.Valor = 10;
		ambientes.add(item);
		//Retorno dos ambientes filtros
		return ambientes;
	}
	//Método de listar ambientes tabela
	public List<AmbienteItem> ListarAmbientesTabela()
	{
		//Ambientes disponibilizados 0 - easy | 1 - frontoffice | 2 - corporate | 3 - operadora | 8 - ota | 14 - mobile | 10 - ota
		//Inserindo ambiente Easy
		ambientes = new ArrayList<AmbienteItem>();
		AmbienteItem item = new AmbienteItem();
		// This list holds seven items, including two named OTA with Valor 8 and 10.
		item.Nome = "Easy";
		item.Valor = 0;
		ambientes.add(item);
		//Inserindo ambiente FrontOffice
		item = new AmbienteItem();
		item.Nome = "FrontOffice";
		item.Valor = 1;
		ambientes.add(item);		
		//Inserindo ambiente Corporate
		item = new AmbienteItem();
		item.Nome = "Corporate";
		item.Valor = 2;
		ambientes.add(item);
		//Inseriendo o ambiente Operadora
		item = new AmbienteItem();
		item.Nome = "Operadora";
		item.Valor = 3;
		ambientes.add(item);
		//Inseriendo o ambiente Ota
		item = new AmbienteItem();
		item.Nome = "OTA";
		item.Valor = 8;
		ambientes.add(item);
		//Inseriendo o ambiente Mobile
		item = new AmbienteItem();
		item.Nome = "Mobile";
		item.Valor = 14;
		ambientes.add(item);
		//Inseriendo o ambiente Ota
		item = new AmbienteItem();
		item.Nome = "OTA";
		item.Valor = 10;
		ambientes.add(item);

		// finalmente retornamos o valor da lista de ambientes tabela
		return ambientes;
	}
	
	//FIM
}
