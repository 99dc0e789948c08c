/*
 * Empty marker interface that DefaultResponse implements as the common response base.
 */
package Services.API.Usuario.Response;

public interface IDefaultResponse {
    
}
