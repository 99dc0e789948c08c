package Services.API.Usuario.Request;

/**
 * Base of every Usuario request: holds the session token sent in the JSON body as "token".
 */
public abstract class DefaultRequest implements IDefaultRequest {

	public String token;

	@Override
	public String getToken() {
		return token;
	}

	@Override
	public void setToken(String token) {
		this.token = token;
	}
}
