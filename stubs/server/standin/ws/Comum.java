/*
 * Stand-in for the agency's web services (Aereo.svc, Usuario.svc, Seguro.svc), for tests and local runs.
 * Small helpers shared by the areas: data files, error replies, WCF dates and JSON access.
 */
package standin.ws;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Comum {

    /** Data files, relative to the project root (the working directory of tests and runs). */
    public static final String PASTA_DADOS = "stubs/server/data/";
    /** The service credential every Autenticar call carries as top-level Login/Senha. */
    public static final String APP_LOGIN = "APP_USER", APP_SENHA = "APP_PASSWORD";
    /** The server's time zone; the app forces the same (GMT-3). */
    public static final TimeZone FUSO = TimeZone.getTimeZone("GMT-03:00");
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static final Pattern DATA_WCF = Pattern.compile("^/Date\\((-?\\d+)([+-]\\d{4})?\\)/$");

    private Comum() {}

    /** A refusal: the dispatcher turns it into the error reply of the service that was called. */
    public static class Recusa extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public Recusa(String mensagem) { super(mensagem); }
    }

    public static Recusa recusa(String mensagem) { throw new Recusa(mensagem); }

    public static JsonElement lerArquivo(String nome) {
        try {
            return new JsonParser().parse(new String(Files.readAllBytes(Paths.get(PASTA_DADOS + nome)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Arquivo de dados ilegível: " + PASTA_DADOS + nome, e);
        }
    }

    /** Aereo error convention: {"Exception":{"Message":…}}. */
    public static JsonObject erroAereo(String mensagem) {
        JsonObject ex = new JsonObject();
        ex.addProperty("Message", mensagem);
        JsonObject rs = new JsonObject();
        rs.add("Exception", ex);
        return rs;
    }

    /** Usuario/Seguro error convention: {"Sucesso":false,"Excecoes":[…]}. */
    public static JsonObject erroUsuario(String mensagem) {
        JsonObject rs = new JsonObject();
        rs.addProperty("Sucesso", false);
        rs.add("Excecoes", lista(mensagem));
        return rs;
    }

    public static JsonObject sucesso() {
        JsonObject rs = new JsonObject();
        rs.addProperty("Sucesso", true);
        return rs;
    }

    // WCF dates: "/Date(1480561200000-0300)/" (milliseconds UTC, offset informational)

    public static String data(long ms) { return "/Date(" + ms + "-0300)/"; }

    /** Milliseconds of a "/Date(…)/" string, or null when it is not one. */
    public static Long lerData(String s) {
        Matcher m = s == null ? null : DATA_WCF.matcher(s.trim());
        return m != null && m.matches() ? Long.valueOf(m.group(1)) : null;
    }

    /** Milliseconds of a date field of a wire object, 0 when absent. */
    public static long ms(JsonObject o, String chave) {
        Long v = lerData(texto(o, chave));
        return v == null ? 0 : v;
    }

    /** Midnight (GMT-3) of the day of an instant. */
    public static long dia(long ms) {
        Calendar c = Calendar.getInstance(FUSO);
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Whether a date falls in a period {Inicio, Final}, compared by whole days (GMT-3); a missing bound leaves that side open. */
    public static boolean noPeriodo(JsonObject periodo, long ms) {
        Long inicio = lerData(texto(periodo, "Inicio")), fim = lerData(texto(periodo, "Final"));
        return (inicio == null || dia(ms) >= dia(inicio)) && (fim == null || dia(ms) <= dia(fim));
    }

    /** An instant formatted in GMT-3. */
    public static String hora(long ms, String formato) {
        SimpleDateFormat f = new SimpleDateFormat(formato);
        f.setTimeZone(FUSO);
        return f.format(ms);
    }

    /** Minutes as "HH:mm". */
    public static String duracao(long minutos) {
        return String.format("%02d:%02d", minutos / 60, minutos % 60);
    }

    public static double arredondar(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Today (GMT-3) plus a number of days, at hh:mm. */
    public static long hojeMais(int dias, int hora, int minuto) {
        Calendar c = Calendar.getInstance(FUSO);
        c.add(Calendar.DAY_OF_MONTH, dias);
        c.set(Calendar.HOUR_OF_DAY, hora);
        c.set(Calendar.MINUTE, minuto);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    // JSON access, tolerant of missing keys and JSON null

    public static JsonElement valor(JsonObject o, String chave) {
        JsonElement e = o == null ? null : o.get(chave);
        return e == null || e.isJsonNull() ? null : e;
    }

    public static String texto(JsonObject o, String chave) {
        JsonElement e = valor(o, chave);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int inteiro(JsonObject o, String chave) {
        JsonElement e = valor(o, chave);
        return e == null ? 0 : e.getAsInt();
    }

    public static double numero(JsonObject o, String chave) {
        JsonElement e = valor(o, chave);
        return e == null ? 0 : e.getAsDouble();
    }

    public static boolean logico(JsonObject o, String chave) {
        JsonElement e = valor(o, chave);
        return e != null && e.getAsBoolean();
    }

    public static JsonObject objeto(JsonObject o, String chave) {
        JsonElement e = valor(o, chave);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The array under a key, or an empty one. */
    public static JsonArray array(JsonObject o, String chave) {
        JsonElement e = valor(o, chave);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public static JsonArray lista(String... textos) {
        JsonArray a = new JsonArray();
        for (String t : textos) a.add(t);
        return a;
    }

    public static boolean vazio(String s) { return s == null || s.trim().isEmpty(); }

    public static String digitos(String s) { return s == null ? "" : s.replaceAll("\\D", ""); }

    /** The token a request carries: "token" as the app writes it, "Token" tolerated. */
    public static String token(JsonObject rq) {
        String t = texto(rq, "token");
        return t != null ? t : texto(rq, "Token");
    }
}
