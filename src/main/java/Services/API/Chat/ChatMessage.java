/*
 * One chat message: sender and recipient ids, text defaulting to empty, and a timestamp.
 */
package Services.API.Chat;

import java.util.Date;

public class ChatMessage {
    public int sender;
    public int recipient;
    public String message = "";
    public Date dateTime;
}
