package Services.API.Seguro.Response;

/**
 * Marker interface with no methods, implemented by DefaultResponse.
 */
public interface IDefaultResponse {
}
