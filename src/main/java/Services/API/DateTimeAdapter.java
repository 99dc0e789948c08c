package Services.API;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads and writes the service dates, "/Date(1500000000000-0300)/": milliseconds since the epoch
 * and the zone offset as +-HHMM (optional on read; the milliseconds alone fix the instant).
 */
public class DateTimeAdapter implements IDateTimeAdapter {
	private static final Pattern FORMATO = Pattern.compile("/Date\\((-?\\d+)([+-]\\d{4})?\\)/");

	@Override
	public Date Deserialize(String json) {
		if (json == null || json.isEmpty())
			return null;
		Matcher m = FORMATO.matcher(json.trim());
		if (!m.matches())
			return null;
		return new Date(Long.parseLong(m.group(1)));
	}

	@Override
	public String Serialize(Date date) {
		// Offset of the default zone at that instant, e.g. "-0300"
		int minutos = TimeZone.getDefault().getOffset(date.getTime()) / 60000;
		String sinal = minutos < 0 ? "-" : "+";
		minutos = Math.abs(minutos);
		return "/Date(" + date.getTime() + sinal + String.format(Locale.US, "%02d%02d", minutos / 60, minutos % 60) + ")/";
	}
}
