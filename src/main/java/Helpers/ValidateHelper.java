package Helpers;

import java.util.Calendar;

public class ValidateHelper {

	/**
	 * Outcome of ValidarData. Result is null when Valid is false.
	 */
	public static class DateValidateResult {
		public boolean Valid;
		public Data Result;
	}

	/**
	 * A validated date. getYear() gives the full year (2027), not year - 1900 as java.util.Date does.
	 */
	public static class Data {
		private final int ano;

		Data(int ano) {
			this.ano = ano;
		}

		public int getYear() {
			return ano;
		}
	}

	/**
	 * Checks a date typed through a mask such as "99/99" (month/year) or "99/99/9999"
	 * (day/month/year). The mask gives the number of "/"-separated parts; the year may be typed
	 * with 2 or 4 digits, so a "MM/yyyy" field passes under "99/99" and "12/27" means 2027.
	 */
	public static DateValidateResult ValidarData(String data, String mascara) {
		DateValidateResult resultado = new DateValidateResult();
		if (data == null || mascara == null)
			return resultado;

		String[] partes = data.trim().split("/", -1);
		int quantidade = mascara.split("/", -1).length;
		if (partes.length != quantidade || quantidade < 2 || quantidade > 3)
			return resultado;

		String textoDia = quantidade == 3 ? partes[0] : "1";
		String textoMes = partes[quantidade - 2];
		String textoAno = partes[quantidade - 1];
		if (!textoDia.matches("\\d{1,2}") || !textoMes.matches("\\d{1,2}") || !textoAno.matches("\\d{2}|\\d{4}"))
			return resultado;

		int dia = Integer.parseInt(textoDia);
		int mes = Integer.parseInt(textoMes);
		int ano = Integer.parseInt(textoAno);
		if (textoAno.length() == 2)
			ano += 2000;
		if (mes < 1 || mes > 12 || dia < 1)
			return resultado;

		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(ano, mes - 1, 1);
		if (dia > c.getActualMaximum(Calendar.DAY_OF_MONTH))
			return resultado;

		resultado.Valid = true;
		resultado.Result = new Data(ano);
		return resultado;
	}
}
