package Helpers;

import android.annotation.SuppressLint;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ParseHelper {
	@SuppressLint("SimpleDateFormat")
	public static Date parseStringToDate(String sDate) throws ParseException {
		// verifica se a string não é vazia e tem o tamanho de uma data dd/MM/yyyy
		if(sDate != "" && sDate.length() == 10){
			// quebramos a string pela barra
			String[] vDate = sDate.split("/");
			// se a quantidade de itens n for 3, significa que n é uma data certa
			if(vDate.length == 3){
				// vamos testar dia, mês e ano
				try{
					// tentamos transformar o segmento no dia em tipo int
					int dia = Integer.parseInt(vDate[0]);
					// se o dia for zerado ou maior que 31
					if(dia < 1 || dia > 31){ return null;}
					// tentamos transformar o segmento no mês em tipo int
					int mes = Integer.parseInt(vDate[1]);
					// se o mês for zerado ou maior que 12
					if(mes < 1 || mes > 12){ return null;}
					// tentamos transformar o segmento no ano em tipo int
					int ano = Integer.parseInt(vDate[2]);
					// se o ano for zerado ou maior que 9999
					if(ano < 1 || ano > 9999){ return null;}
					// se o dia for maior que o último dia do mês naquele ano
					Calendar cal = Calendar.getInstance();
					cal.clear();
					cal.set(ano, mes - 1, 1);
					if(dia > cal.getActualMaximum(Calendar.DAY_OF_MONTH)){ return null;}
					// Se tudo deu certo, então temos uma data certa
				}catch(Exception e){
					// se tivemos algum exceção, a data é errada
					return null;
				}
				// agora temos uma data valida, tentaremos convertê-la
				@SuppressLint("SimpleDateFormat")
				SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
				// transformamos a data em uma data suportada pelo java
				Date parsed = format.parse(sDate);
				// retornamos uma nova data com o mesmo instante
				Date date = new Date(parsed.getTime());
				return date;
			}
		}
		//retornamos null indicando que n existi nada se valor da data
		return null;
	}
	//Método de parsear valores em dinheiro no formato brasileiro para o valor que sera usado no sistema
	public static  float parseMoney(String float_money) throws ParseException
	{
		//criando o formatador de números no padrão pt-BR
		NumberFormat nf = NumberFormat.getInstance(new Locale("pt","BR"));
		//criando o parse para convertar o valor
		Number valor = nf.parse(float_money);
		//retornando o valor convertido
		return valor.floatValue();
	}
	//FIM
}
