/*
 * Outgoing envelope: a command number plus a payload, serialized together into one JSON line.
 */
package Services.API.Chat;

import com.google.gson.Gson;

public class ChatRequest {
    public int command;
    public Object data;

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
