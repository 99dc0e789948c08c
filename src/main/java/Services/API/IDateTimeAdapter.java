/*
 * Converts between Date values and JSON strings, in both directions.
 */
package Services.API;

import java.util.Date;

public interface IDateTimeAdapter
{
	 Date Deserialize(String json);
	 
	 String Serialize(Date date);
}
