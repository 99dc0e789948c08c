/*
 * Receipt-sending result that does not extend DefaultResponse and uses its own message-only error
 * class.
 */
package Services.API.Aereo.Response;

public class EnviarComprovanteRS {

   public boolean Sucesso;
   public boolean SessaoExpirada;
   public EnviarComprovanteException Exception;

   public class EnviarComprovanteException {
       public String Message;
   }
}
