/*
 * Send-message payload; recipients starts empty so sendMessage can add ids as strings.
 */
package Services.API.Chat;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageRQ {
    public List<String> recipients = new ArrayList<>();
    public String message = "";
}
