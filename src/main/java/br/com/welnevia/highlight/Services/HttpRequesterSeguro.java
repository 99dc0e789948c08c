/*
 * Sends JSON POST requests on the application's Volley queue and returns parsed replies through
 * ConcluirCom callbacks, retrying once with a fresh token when a reply says the session expired.
 * Request pairs a DefaultResponseListener with a GenericRequest; the request writes the Seguro
 * request object as JSON using the shared gsonBuilder and its date adapters and parses the reply
 * into the caller's class. On an expired session the listener calls the IAutenticador, sets the
 * returned token on the request object and queues the same call again with itself as listener. The
 * header map from setCookies is the state shared by all requests built afterward.
 */
package br.com.welnevia.highlight.Services;

import Services.API.DateTimeAdapter;
import Services.API.ICookieHolder;
import Services.API.IDateTimeAdapter;
import Services.API.IHttpRequesterSeguro;
import Services.API.ITravellinkServiceSeguro;
import Services.API.Seguro.Request.IDefaultRequest;
import Services.API.Seguro.Response.AutenticacaoRS;
import Services.API.Seguro.Response.DefaultResponse;

import android.util.Log;

import br.com.welnevia.highlight.Application.Application;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.Map;

public class HttpRequesterSeguro implements IHttpRequesterSeguro, ICookieHolder {

    /**
     * Null until setCookies is called, and then Volley's default headers apply. A request holds
     * the map it was built with, while a retry reads this field anew.
     */
    private Map<String, String> headers = null;
    /**
     * Provides the new token after SessaoExpirada; DefaultResponseListener is its only user.
     */
    private ITravellinkServiceSeguro.IAutenticador autenticador;

    public HttpRequesterSeguro(ITravellinkServiceSeguro.IAutenticador autenticador) {
        this.autenticador = autenticador;
    }
    @Override
    public void setCookies(Map<String, String> cookies) {
        headers = cookies;
    }

    /**
     * Date fields are written and read through DateTimeAdapter in both directions instead of
     * Gson's default. GenericRequest calls create() on this builder twice per call: once for the
     * body, once for the reply.
     */
    final private GsonBuilder gsonBuilder = new GsonBuilder()
            .registerTypeAdapter(java.util.Date.class,
                    DateTimeSerializeAdapter.serialize)
            .registerTypeAdapter(java.util.Date.class,
                    DateTimeSerializeAdapter.deserialize);

    private static class DateTimeSerializeAdapter {
        /**
         * A single adapter serves both callbacks for all HttpRequesterSeguro instances.
         */
        static IDateTimeAdapter adapter = new DateTimeAdapter();
        public static JsonSerializer<Date> serialize = new JsonSerializer<java.util.Date>() {

            @Override
            public JsonElement serialize(java.util.Date src, Type typeOfSrc, JsonSerializationContext context) {
                // Null dates become JSON null without consulting the adapter.
                return src == null ? null : new JsonPrimitive(adapter.Serialize(src));
            }
        };

        public static JsonDeserializer<Date> deserialize = new JsonDeserializer<java.util.Date>() {

            @Override
            public java.util.Date deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
                // Takes the element's string form and leaves the parsing to DateTimeAdapter.
                return adapter.Deserialize(json.getAsString());
            }
        };
    }


    /**
     * One instance answers both success and failure for a call and stays attached across the
     * re-send, which keeps tentativa meaningful.
     */
    private class DefaultResponseListener<T> implements Response.Listener<T>, Response.ErrorListener {
        /**
         * Re-authentication happens only while this is 0, so each call is repeated at most once.
         */
        private int tentativa = 0;
        private String url;
        private Class<T> objectType;
        private ConcluirCom<T> delegate;
        public IDefaultRequest Request;

        public DefaultResponseListener(String url, Class<T> objectType, IDefaultRequest request, ConcluirCom<T> aoConcluir){
            this.url = url;
            this.objectType = objectType;
            this.delegate = aoConcluir;
            Request = request;
        }

        @Override
        public void onResponse(final T response) {
            // Needs a DefaultResponse flagged SessaoExpirada, a request object whose
            // IndependenteDeSessaoSeguro returns true, and no earlier attempt. Example: an expired
            // reply at tentativa 0 starts re-authentication and sets tentativa to 1; an expired
            // reply to the repeated call then falls into the else branch and reaches the caller
            // unchanged.
            if (response instanceof DefaultResponse &&
                    ((DefaultResponse) response).SessaoExpirada &&
                    Request.IndependenteDeSessaoSeguro() &&
                    tentativa == 0) {
                final DefaultResponseListener listener = this;
                autenticador.ReAutenticar(new ConcluirCom<AutenticacaoRS>() {
                    @Override
                    public void AoConcluir(AutenticacaoRS retorno) {
                        // The token is accepted only without Erros and when non-null; otherwise
                        // the caller just receives the expired reply.
                        if (retorno != null && retorno.Erros == null && retorno.Token != null) {
                            Request.setToken(retorno.Token);
                            // The body was serialized when the old request was built, so a new
                            // GenericRequest is made after setToken to carry the token; passing
                            // this listener keeps the original delegate as the final receiver.
                            GenericRequest<T> request = new GenericRequest<T>(url, objectType, Request, gsonBuilder, listener, listener, headers);
                            Application.getInstance().getRequestQueue().add(request);
                        } else {
                            delegate.AoConcluir(response);
                        }
                    }

                    @Override
                    public void AoConcluirComErro(IDefaultRequest erro) {
                        // An error during re-authentication is still delivered as a normal
                        // completion with the expired reply.
                        delegate.AoConcluir(response);
                    }
                });
                // Raised immediately after the re-authentication call, ahead of any reply to the
                // repeated request, so a second attempt cannot start.
                tentativa++;
            } else {
                delegate.AoConcluir(response);
            }
        }
        @Override
        public void onErrorResponse(VolleyError error) {
            // Reports the original request object, not the VolleyError, which only goes to the
            // log.
            delegate.AoConcluirComErro(Request);
            // The log text is "null" when no error object exists and empty when the error lacks a
            // message.
            final String message = (error != null) ? error.getMessage() : "null";
            Log.d("Erro requisição:", message == null ? "" : message);
        }

    }

    /**
     * Volley request fixed to POST, with a JSON body from the given Gson builder, a reply parsed
     * into clazz and the given header map used when present.
     */
    public class GenericRequest<T> extends JsonRequest<T> {
        private Class<T> clazz;
        private Map<String, String> headers;
        private com.google.gson.GsonBuilder gsonBuilder;

        /**
         * Keeps only the target class and headers; method and body come from the public
         * constructor.
         */
        private GenericRequest(int method, Class<T> classtype, String url, String requestBody, Response.Listener<T> listener,
                               Response.ErrorListener errorListener, Map<String, String> headers) {
            super(method, url, requestBody, listener, errorListener);
            clazz = classtype;
            this.headers = headers;
        }

        public GenericRequest(String url, Class<T> classtype, Object toBeSent, com.google.gson.GsonBuilder gsonBuilder, Response.Listener<T> listener,
                              Response.ErrorListener errorListener, Map<String, String> headers) {
            // The request object is serialized to the body here, one time; modifying it afterward
            // does not change this request.
            this(Method.POST, classtype, url, gsonBuilder.create().toJson(toBeSent),
                    listener, errorListener, headers);
            // Required before queuing, because parseNetworkResponse uses this builder to read the
            // reply.
            this.gsonBuilder = gsonBuilder;
            this.gsonBuilder = gsonBuilder;
            // 10 * 60 * 1000 = 600000 ms, ten minutes per attempt; maxRetries 0 means a single
            // attempt, making the backoff multiplier irrelevant.
            final int socketTimeout = 10 * 60 * 1000;
            final int maxRetries = 0;
            final float backoffMult = 1f;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, maxRetries , backoffMult);
            setRetryPolicy(policy);
        }

        @Override
        protected Response<T> parseNetworkResponse(NetworkResponse response) {
            try {
                // The charset is taken from Content-Type, with a UTF-8 fallback when absent.
                String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
                // Each reply gets a new Gson with the date adapters; JSON that does not fit clazz
                // throws JsonSyntaxException, caught below.
                T parsedObject = gsonBuilder.create().fromJson(json, clazz);

                // Cache metadata is read from the reply's headers.
                return Response.success(parsedObject, HttpHeaderParser.parseCacheHeaders(response));
            } catch (UnsupportedEncodingException e) {
                // Either exception becomes a ParseError, sent by Volley to the error listener and
                // from there to AoConcluirComErro.
                return Response.error(new ParseError(e));
            }
            catch (JsonSyntaxException e) {
                return Response.error((new ParseError(e)));
            }
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // Set cookies are used as the complete header set; defaults apply only when none were
            // set.
            return (headers != null) ? headers : super.getHeaders();
        }

    }

    @Override
    public <T> void Request(final String url, final IDefaultRequest RequestObject, final Class<T> ObjectType, final ConcluirCom<T> concluir) {
        DefaultResponseListener listener = new DefaultResponseListener<T>(url, ObjectType, RequestObject, concluir);
        GenericRequest<T> request = new GenericRequest<T>(url, ObjectType, RequestObject, gsonBuilder, listener, listener, headers);
        Application.getInstance().getRequestQueue().add(request);
    }

}
