/*
 * Base response fields: a session-expired flag and a SeguroException.
 */
package Services.API.Seguro.Response;

import Services.API.Seguro.Classes.SeguroException;

public abstract class DefaultResponse implements IDefaultResponse {
    public boolean SessaoExpirada;
    public SeguroException Exception;

}
