/*
 * Request holders for each retrieval step; the one for unit retrieval has no fields.
 */
package SolteNo.GerenciarIdentificacao;

public interface Models {

    class RecuperarClientes {
        /**
         * Request is an inner class, so building one needs an enclosing instance, as in new
         * RecuperarClientes().new Request(id).
         */
        public class Request {
            public int Agencia;

            public Request(int id) {
                Agencia = id;
            }
        }
    }

    class RecuperarAgencias {
        public class Request {
            public int UnidadeOperacional;

            public Request(int id) {
                UnidadeOperacional = id;
            }
        }
    }

    class RecuperarUnidadesOperacionais {
        public class Request {

        }
    }
}
