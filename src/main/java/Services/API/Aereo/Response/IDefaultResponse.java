/*
 * Empty marker interface that DefaultResponse implements, declaring no methods.
 */
package Services.API.Aereo.Response;

public interface IDefaultResponse {}
