/*
 * Common base for the air API responses, giving each an AereoException and a session-expired flag.
 */
package Services.API.Aereo.Response;

import Services.API.Aereo.Classes.AereoException;

public abstract class DefaultResponse implements IDefaultResponse{
	public AereoException Exception;
	public boolean SessaoExpirada;
}
