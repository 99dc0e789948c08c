package Helpers;

import Models.PeriodoItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Builds 31 periods in a fixed order. First come the 12 past months, oldest first. Then this
 * month, the last 30, 15 and 7 days, last week, this week, yesterday and today. Last come the 11
 * months ahead. The time of day is never reset, so every start and end keeps the current clock
 * time. After the call, the public periodo and calendar fields refer to the last month built.
 */
public class PeriodoHelper {
	//Criando uma lista para armazenar os Itens dos peróodos
	public List<PeriodoItem> periodoItens;
	//Enviando período item
	public PeriodoItem periodo;
	//Enviar calendario
	public Calendar calendar;
	//Criação do formato de data chave
	SimpleDateFormat dateFormat2 = new SimpleDateFormat("MMM/yy", Locale.getDefault());
	//Método que monta a lista de períodos disponíveis
	public List<PeriodoItem> recuperarPeriodos()
	{
		//Inicialização da lista de períodos
		periodoItens = new ArrayList<PeriodoItem>();
		//Inserção inicial dos últ. 12 meses
		for (int loop01 = 12; loop01 > 0; loop01--)
		{
			//Instanciando um novo item
			periodo = new PeriodoItem();
			//Trabalhar com calendário
			calendar = Calendar.getInstance();
			//Ajustando acréscimo ao calendário
			calendar.add(Calendar.MONTH, -loop01);
			//Atribuindo o primeiro dia do mês ao calendário
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			//Atribuindo o nome ao período do item
			periodo.descricao = dateFormat2.format(calendar.getTime());
			//Coloco a data de início do período
			periodo.setInicio(calendar.getTime());
			//Configurando o último dia do mês
			calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
			//Colocando a data de termino
			periodo.setFinal(calendar.getTime());
			//Adicionado o item a lista de periodos
			periodoItens.add(periodo);
		}
		//Estabelecendo dia do mês em vigor
		calendar = Calendar.getInstance();
		//Novo period Item
		periodo = new PeriodoItem();
		//Atribuindo descrição ao Item
		periodo.descricao = "Este Mês";
		//Configurando a data para o primeiro dia do mês em vigor
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		//Atribuindo a data inicial
		periodo.setInicio(calendar.getTime());
		//Configurando a data para o último dia do mês em vigor
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		//Atribuindo a data final
		periodo.setFinal(calendar.getTime());
		//Adicionado o Item a lista de período
		periodoItens.add(periodo);
		//Adicionando o período: Últimos 30 dias na lista de periodoItens[]
		calendar = Calendar.getInstance();
		//Criação de um novo Objeto item
		periodo = new PeriodoItem();
		//Atribuindo descrição ao objeto
		periodo.descricao = "Ult. 30 dias";
		//Estabelecendo um cronograma partindo da data atual meões 30 dias
		calendar.add(Calendar.DAY_OF_MONTH, -30);
		//Atribuindo a data inicial ao item
		periodo.setInicio(calendar.getTime());
		//Configurando o calendário para corrigir de acordo com a data atual data + 30 dias
		calendar.add(Calendar.DAY_OF_MONTH, 30);
		//Atribuindo a data final
		periodo.setFinal(calendar.getTime());
		//Adicionando o item a lista de período
		periodoItens.add(periodo);
		//Adicionando o período: Ultimos 15 dias na lista de periodoItens[]
		calendar = Calendar.getInstance();
		//Criação de um novo Objeto item
		periodo = new PeriodoItem();
		//Atribuindo descrição ao objeto
		periodo.descricao = "Ult. 15 dias";
		//Estabelecendo um cronograma partindo da data atual meões 15 dias
		calendar.add(Calendar.DAY_OF_MONTH, -15);
		//Atribuindo a data inicial ao item
		periodo.setInicio(calendar.getTime());
		//Configurando o calendário para corrigir de acordo com a data atual data + 15 dias
		calendar.add(Calendar.DAY_OF_MONTH, 15);
		//Atribuindo a data final
		periodo.setFinal(calendar.getTime());
		//Adicinando o item a lista de período
		periodoItens.add(periodo);
		//Adicionando o período: Ultimos 7 dias na lista de periodoItens[]
		calendar = Calendar.getInstance();
		//Criação de um novo Objeto item
		periodo = new PeriodoItem();
		//Atribuindo descrição ao objeto
		periodo.descricao = "Ult. 7 dias";
		//Estabelecendo um cronograma partindo da data atual meões 7 dias
		calendar.add(Calendar.DAY_OF_MONTH, -7);
		//Atribuindo a data inicial ao item
		periodo.setInicio(calendar.getTime());
		//Configurando o calendário para corrigir de acordo com a data atual data + 7 dias
		calendar.add(Calendar.DAY_OF_MONTH, 7);
		//Atribuindo a data final
		periodo.setFinal(calendar.getTime());
		//Adicionando o item a lista de período
		periodoItens.add(periodo);
		//Adicionando o período: Semana passada na lista de periodoItens[]
		calendar = Calendar.getInstance();
		//Criação de um novo Objeto item
		periodo = new PeriodoItem();
		//Atribuindo descrição ao objeto
		periodo.descricao = "Sem. pass.";
		//Recuperando a semana da semana passada baseado na semana atual
		calendar.add(Calendar.WEEK_OF_YEAR, -1);
		//Acertando a data para o primeiro dia da semana
		calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
		//Registrando o primeiro dia da semana
		periodo.setInicio(calendar.getTime());
		//Acertando a data para o último dia da semana
		calendar.add(Calendar.DAY_OF_MONTH, 6); // Adicionando mais 6 dias
		//Registrando o último dia da semana
		periodo.setFinal(calendar.getTime());
		//Adicindo o item a lista de período
		periodoItens.add(periodo);
		//Adicionando o período: Esta semana na lista de periodoItens[]
		calendar = Calendar.getInstance();
		//Criação de um novo Objeto item
		periodo = new PeriodoItem();
		//Atribuindo descrição ao objeto
		periodo.descricao = "Esta sem.";
		//Acertando a data para o primeiro dia da semana atual
		calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
		//Atribuindo o primeiro dia da semana a data inicial
		periodo.setInicio(calendar.getTime());
		//Pegando a data atual
		calendar = Calendar.getInstance();
		//Atribuindo a data final como a data atual
		periodo.setFinal(calendar.getTime());
		//Adicionando o item a lista
		periodoItens.add(periodo);
		//Adicionando o período: Ontem na lista de periodoItens[]
		calendar = Calendar.getInstance();
		//Criação de um novo Objeto item
		periodo = new PeriodoItem();
		//Atribuindo descrição ao objeto
		periodo.descricao = "Ontem";
		//Retirando o dia de hoje
		calendar.add(Calendar.DAY_OF_MONTH, -1);
		//Atribuindo o dia de ontem a data inicial
		periodo.setInicio(calendar.getTime());
		//Atribuindo a mesma data a final
		periodo.setFinal(calendar.getTime());
		//Adicionando o item a lista
		periodoItens.add(periodo);
		//Adicionando o período: Hoje na lista de periodoItens[]
		calendar = Calendar.getInstance();
		//Criação de um novo Objeto item
		periodo = new PeriodoItem();
		//Atribuindo descrição ao objeto
		periodo.descricao = "Hoje";
		//Atribuindo a data de hoje a data inicial
		periodo.setInicio(calendar.getTime());
		//Atribuindo a mesma data a final
		periodo.setFinal(calendar.getTime());
		//Adicionando o item a lista
		periodoItens.add(periodo);
		//Planejando alimentar as datas futuras
		for (int loop02 = 1; loop02 <= 11; loop02++)
		{
			//Instanciando um novo item
			periodo = new PeriodoItem();
			//Informando que sera trabalhadno com calendário
			calendar = Calendar.getInstance();
			//Acrescentando os meses seguesntes conforme iteração
			calendar.add(Calendar.MONTH, loop02);
			//Atribuindo o primeiro dia do mês ao calendário
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			//Atribuindo o nome do período ao item
			periodo.descricao = dateFormat2.format(calendar.getTime());
			//Atribuindo a data inicial
			periodo.setInicio(calendar.getTime());
			//Configurando o ultimo dia no mês para informar que cronograma será do primeiro dia do mês ao ultimo
			calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
			//Atribuindo a data final
			periodo.setFinal(calendar.getTime());
			//Adicionando o item a lista
			periodoItens.add(periodo);
		}
		//Fim + retorno
		return periodoItens;
	}
	//FIM
}
