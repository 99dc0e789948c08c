/*
 * Incoming envelope parsed from each line; getData turns the untyped payload into a concrete
 * class.
 */
package Services.API.Chat;

import com.google.gson.Gson;

import java.util.List;

public class ChatResponse {
    public int command;
    public boolean success;
    public Object data;
    public List<String> errors;

    /**
     * Gson first parses data into plain maps and lists, so it is written back to JSON and reparsed
     * as dataType; a command 3 response, for example, becomes a ChatGetContactsRS.
     */
    public <T> T getData(Class<T> dataType) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(data), dataType);
    }
}
