/*
 * Payload of a connect response: the logged-in user, contacts and messages.
 */
package Services.API.Chat;

import java.util.List;

public class ChatConnectRS {
    public ChatUser user;
    public List<ChatUser> contacts;
    public List<ChatMessage> lastMessages;

    public List<ChatMessage> messages;
}
