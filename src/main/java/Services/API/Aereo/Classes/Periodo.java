/*
 * Plain start and end Date pair with no parceling.
 */
package Services.API.Aereo.Classes;

import java.util.Date;

public class Periodo{
    public Date Inicio;
    public Date Final;
}
