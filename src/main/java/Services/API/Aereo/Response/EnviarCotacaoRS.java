/*
 * Quote-sending result with a success flag, a session flag and its own message-only error class.
 */
package Services.API.Aereo.Response;

public class EnviarCotacaoRS {

   public boolean Sucesso;
   public boolean SessaoExpirada;
   public EnviarCotacaoException Exception;

   public class EnviarCotacaoException {
       public String Message;
   }
}
