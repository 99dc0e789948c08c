/*
 * Sends JSON POST requests through the application's shared Volley queue and hands each parsed
 * reply to a ConcluirCom callback, re-authenticating once when the server reports an expired
 * session. Request builds a DefaultResponseListener and a GenericRequest and queues the request.
 * GenericRequest writes the request object as JSON with a Gson made from the shared gsonBuilder
 * and parses the reply into the caller's class. When a reply carries SessaoExpirada, the listener
 * asks the IAutenticador for a new token, stores it on the request object and queues the same call
 * again. The map given to setCookies is shared state: every request built afterward uses it as its
 * whole header set.
 */
package br.com.welnevia.highlight.Services;

import Services.API.Aereo.Request.IDefaultRequest;
import Services.API.Aereo.Response.AutenticacaoRS;
import Services.API.Aereo.Response.DefaultResponse;
import Services.API.DateTimeAdapter;
import Services.API.ICookieHolder;
import Services.API.IDateTimeAdapter;
import Services.API.IHttpRequester;
import Services.API.ITravellinkService;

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

public class HttpRequester implements IHttpRequester, ICookieHolder {

    /**
     * Null until setCookies runs, in which case requests fall back to Volley's default headers.
     * Each request keeps the map it received at creation, and a session retry reads this field
     * again when it re-sends.
     */
    private Map<String, String> headers = null;
    /**
     * Source of a fresh token when a reply reports SessaoExpirada; only DefaultResponseListener
     * calls it.
     */
    private ITravellinkService.IAutenticador autenticador;

    public HttpRequester(ITravellinkService.IAutenticador autenticador) {
        this.autenticador = autenticador;
    }
    @Override
    public void setCookies(Map<String, String> cookies) {
        headers = cookies;
    }

    /**
     * Registers a Date serializer and deserializer, so Date fields in request bodies and replies
     * go through DateTimeAdapter instead of Gson's default date handling. Each GenericRequest
     * calls create() on this builder, once to write its body and again to parse its reply.
     */
    final private GsonBuilder gsonBuilder = new GsonBuilder()
            .registerTypeAdapter(java.util.Date.class,
                    DateTimeSerializeAdapter.serialize)
            .registerTypeAdapter(java.util.Date.class,
                    DateTimeSerializeAdapter.deserialize);

    private static class DateTimeSerializeAdapter {
        /**
         * One adapter instance, shared by both callbacks and by every HttpRequester.
         */
        static IDateTimeAdapter adapter = new DateTimeAdapter();
        public static JsonSerializer<Date> serialize = new JsonSerializer<java.util.Date>() {

            @Override
            public JsonElement serialize(java.util.Date src, Type typeOfSrc, JsonSerializationContext context) {
                // A null Date is written as JSON null and never reaches the adapter.
                return src == null ? null : new JsonPrimitive(adapter.Serialize(src));
            }
        };

        public static JsonDeserializer<Date> deserialize = new JsonDeserializer<java.util.Date>() {

            @Override
            public java.util.Date deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
                // The element is read as a string and all parsing is left to DateTimeAdapter.
                return adapter.Deserialize(json.getAsString());
            }
        };
    }


    /**
     * Serves as both success and error listener for one logical call, so its tentativa count
     * survives a re-send.
     */
    private class DefaultResponseListener<T> implements Response.Listener<T>, Response.ErrorListener {
        /**
         * Re-authentication is allowed only while this is 0, so a call is re-sent at most once.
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
            // All four conditions must hold: the reply is a DefaultResponse, the server flagged
            // the session as expired, the request object allows it through
            // IndependenteDeSessaoAerea, and no attempt was made yet. Example: a first expired
            // reply with tentativa 0 triggers re-authentication and tentativa becomes 1; if the
            // re-sent reply is expired too, the else branch passes it to the caller unchanged.
            if (response instanceof DefaultResponse &&
                    ((DefaultResponse) response).SessaoExpirada &&
                    Request.IndependenteDeSessaoAerea() &&
                    tentativa == 0) {
                final DefaultResponseListener listener = this;
                autenticador.ReAutenticar(new ConcluirCom<AutenticacaoRS>() {
                    @Override
                    public void AoConcluir(AutenticacaoRS retorno) {
                        // A new token counts only with no Erros and a non-null Token; otherwise
                        // the caller receives the original expired reply rather than an error.
                        if (retorno != null && retorno.Erros == null && retorno.Token != null) {
                            Request.setToken(retorno.Token);
                            // A new GenericRequest is needed because the body was serialized at
                            // construction; building it again after setToken puts the new token in
                            // the body, and reusing this listener routes the retry's outcome to
                            // the same delegate.
                            GenericRequest<T> request = new GenericRequest<T>(url, objectType, Request, gsonBuilder, listener, listener, headers);
                            Application.getInstance().getRequestQueue().add(request);
                        } else {
                            delegate.AoConcluir(response);
                        }
                    }

                    @Override
                    public void AoConcluirComErro(IDefaultRequest erro) {
                        // A failed re-authentication is also reported as a normal completion
                        // carrying the expired reply.
                        delegate.AoConcluir(response);
                    }
                });
                // Incremented right after asking for re-authentication, before any re-sent reply
                // can return through the queue, which blocks a second attempt.
                tentativa++;
            } else {
                delegate.AoConcluir(response);
            }
        }
        @Override
        public void onErrorResponse(VolleyError error) {
            // The caller gets the original request object, not the VolleyError; the error itself
            // is only logged.
            delegate.AoConcluirComErro(Request);
            // Logs the text "null" when there is no error object, and an empty string when the
            // error has no message.
            final String message = (error != null) ? error.getMessage() : "null";
            Log.d("Erro requisição:", message == null ? "" : message);
        }

    }

    /**
     * Volley request that always uses POST, sends a JSON body written by the given Gson builder,
     * parses the reply into clazz and uses the given header map when one is present.
     */
    public class GenericRequest<T> extends JsonRequest<T> {
        private Class<T> clazz;
        private Map<String, String> headers;
        private com.google.gson.GsonBuilder gsonBuilder;

        /**
         * Stores only the target class and headers; the public constructor supplies the method and
         * the serialized body.
         */
        private GenericRequest(int method, Class<T> classtype, String url, String requestBody, Response.Listener<T> listener,
                               Response.ErrorListener errorListener, Map<String, String> headers) {
            super(method, url, requestBody, listener, errorListener);
            clazz = classtype;
            this.headers = headers;
        }

        public GenericRequest(String url, Class<T> classtype, Object toBeSent, com.google.gson.GsonBuilder gsonBuilder, Response.Listener<T> listener,
                              Response.ErrorListener errorListener, Map<String, String> headers) {
            // The request object is turned into the body string once, here; later changes to that
            // object do not reach this request.
            this(Method.POST, classtype, url, gsonBuilder.create().toJson(toBeSent), listener,
                    errorListener, headers);
            // Must be set before the request is queued, since parseNetworkResponse reads the reply
            // with it.
            this.gsonBuilder = gsonBuilder;
            // 10 * 60 * 1000 = 600000 ms, a ten-minute timeout; with maxRetries 0 Volley makes a
            // single attempt, so the backoff multiplier has no effect.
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
                // A fresh Gson with the date adapters is built for each reply; JSON that cannot be
                // mapped onto clazz raises JsonSyntaxException, handled below.
                T parsedObject = gsonBuilder.create().fromJson(json, clazz);

                // The cache entry is derived from the reply's headers.
                return Response.success(parsedObject, HttpHeaderParser.parseCacheHeaders(response));
            } catch (UnsupportedEncodingException e) {
                // Both failure kinds become a ParseError, which Volley passes to the error
                // listener, so the caller ends up in AoConcluirComErro.
                return Response.error(new ParseError(e));
            }
            catch (JsonSyntaxException e) {
                return Response.error((new ParseError(e)));
            }
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // When cookies were set they replace the default headers entirely; the two are never
            // merged.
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
