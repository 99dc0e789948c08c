package Helpers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatHelper {	
	//Códigos das moedas suportadas
	private static final String BRL = "BRL";
	private static final String USD = "USD";
	private static final String EUR = "EUR";
	//Símbolos para representar as mátrices monetarias
	private static final String REAL = "R$";
	private static final String DOLAR = "U$";
	private static final String EURO = "€";
	//Expressões chaves para para reusamento
	static final String regexHora = "(\\d{2})(\\d{2})";
	static final String formatoHora = "$1:$2h";
	//Formatadores de datas para uso geral
	final static SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
	final static SimpleDateFormat dateHourFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
	final static SimpleDateFormat dateMonthFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());
	final static SimpleDateFormat dateShortFormat = new SimpleDateFormat("dd/MM", Locale.getDefault());
	final static SimpleDateFormat dateYearShortFormat = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
	final static SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
	final static SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
	final static SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
	final static NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();

	public static String FormatDateToLongString(Date date){
		return (date == null) ? "" : dateFormat.format(date);
	}		

	public static String FormatDateHourToLongString(Date date){
		return (date == null) ? "" : dateHourFormat.format(date);
	}		

	public static String FormatDateToString(Date date){
		return (date == null) ? "" : dateMonthFormat.format(date);
	}
	
	public static String FormatDateToShortDateString(Date date){
		return (date == null) ? "" : dateShortFormat.format(date);
	}
	
	public static String FormatDateYearToShortDateString(Date date){
		return (date == null) ? "" : dateYearShortFormat.format(date);
	}

	public static String FormatDayToString(Date date){
		return (date == null) ? "" : dayFormat.format(date);
	}
	
	public static String FormatMonthToString(Date date){
		return (date == null) ? "" : monthFormat.format(date);
	}
	
	public static String FormatLabelPaxCount(int count) {
		// The plural is used only above 1, so 0 gives "0 passageiro". The escalas and paradas
		// formatters instead pluralise anything but 1, giving "0 escalas".
		return String.valueOf(count) + " passageiro" + ((count > 1)?"s":"");
	}
	
	public static String FormatHoraVoo(String hora){
		return hora.replaceFirst(FormatHelper.regexHora, FormatHelper.formatoHora);
	}
	
	public static String FormatHoraVoo(Date hora){
		// Unlike the String overload, this appends "hs", e.g. "14:30hs".
		return hourFormat.format(hora) + "hs";
	}
	//Formatando a qtd de escalas
	public static String FormatQtdEscalas(int qtdEscalas){
		return String.valueOf(qtdEscalas) + ((qtdEscalas == 1) ? " escala" : " escalas");
	}
	//Formatador de paradas
	public static String FormatQtdParadas(int qtdParadas){
		return String.valueOf(qtdParadas) + ((qtdParadas == 1) ? " parada" : " paradas");
	}
	//Criando um método formatador de moeda
	public static String FormatPrice(float preco)
	{
		return currencyFormat.format(preco);
	}
	//Sobrecarga com dois parâmetros para atender os demais tipos de mátrizes monetárias
	public  static String FormatPrice(String simboloMoeda, float preco)
	{
		// Grouping and decimal marks follow the default locale. Only the symbol is replaced. Codes
		// other than BRL, USD and EUR are printed as given, and an empty code prints the number
		// alone.
		String simbolo = getMoeda(simboloMoeda);
		//Recuperando o formato da moeda da região configurada
		DecimalFormat formatoOriginal = (DecimalFormat) NumberFormat.getCurrencyInstance();
		//Obtendo os símbolos do formato original
		DecimalFormatSymbols simbolos = formatoOriginal.getDecimalFormatSymbols();
		//Zerando o símbolo utilizado para exibir a moeda
		simbolos.setCurrencySymbol("");
		//Aplicando os símbolos sem o símbolo de moeda ao formatador
		formatoOriginal.setDecimalFormatSymbols(simbolos);
		//Exibindo o preço configurado com o padrão de exibição conforme a região
		return simbolo.isEmpty() ? String.format("%s", formatoOriginal.format(preco)) : String.format("%s %s", simbolo, formatoOriginal.format(preco));
	}
	
	public static String ExtrairCaracteresNumericos(String valor)
	{
		// Keeps digits only, in order: "(11) 9876-5432" gives "1198765432". Input with no digits
		// gives "".
		Pattern p = Pattern.compile("[0-9]+");
		Matcher m = p.matcher(valor);
		StringBuilder b = new StringBuilder();
		while(m.find())
		{
			b.append(m.group());
		}
		return b.toString();
	}
	//Método para converter o código da moeda no seu símbolo
	private static String getMoeda(String moeda)
	{
		//Verrificando qual tipo de moeda recebida para alterar o tipo de símbolo
		if (moeda.equals(BRL))
		{
			// moeda must not be null, since equals is called on it.
			moeda = REAL;
		}
		else if (moeda.equals(USD))
		{
			moeda = DOLAR;
		}
		else if (moeda.equals(EUR))
		{
			moeda = EURO;
		}	
		//Retornando o tipo de símbolo atualizado
		return moeda;	
	}


	//FIM
}
