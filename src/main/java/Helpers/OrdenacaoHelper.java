/*
 * Two enums list the sort options for e-ticket and reservation listings, each constant pairing an
 * int code with a Portuguese label. getValues copies the constants into a list, and toString
 * returns the label, so turning a constant into text yields the label.
 */
package Helpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrdenacaoHelper 
{
	//Ordenadores de e-tickets
	public enum OrdenacaoListagemDeETickets 
	{
		DataEmissao(0, "Data de emissão"),
		DataEmbarque(1, "Data de embarque");

		private int valor;
		private String descricao;
		
		OrdenacaoListagemDeETickets(int valor, String descricao) 
		{
			this.valor = valor; this.descricao = descricao;
		}
		/**
		 * Builds a new ArrayList on each call, so callers may change it freely; order follows
		 * declaration, DataEmissao then DataEmbarque.
		 */
		public static List<OrdenacaoListagemDeETickets> getValues()
		{
			List<OrdenacaoListagemDeETickets> ord = new ArrayList<OrdenacaoListagemDeETickets>();
			Collections.addAll(ord, values());
			return ord;
		}
		@Override 
		public String toString() 
		{
			return descricao;
		}
	}
	//Ordenadores de reservas
	public enum OrdenacaoListagemDeReservas 
	{
		DataEmissao(0, "Data de emissão"),
		DataEmbarque(1, "Data de embarque"),
		DataPrazo(2, "Data prazo");

		private int valor;
		private String descricao;

		OrdenacaoListagemDeReservas(int valor, String descricao) 
		{
			this.valor = valor; this.descricao = descricao;
		}
		public static List<OrdenacaoListagemDeReservas> getValues()
		{
			List<OrdenacaoListagemDeReservas> ord = new ArrayList<OrdenacaoListagemDeReservas>();
			Collections.addAll(ord, values());
			return ord;
		}
		/**
		 * Returns the label rather than the constant name, e.g. DataPrazo gives "Data prazo".
		 */
		@Override public String toString() 
		{
			return descricao;
		}
	}
}

//FIM
