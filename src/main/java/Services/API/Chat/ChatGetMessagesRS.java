/*
 * Response payload holding a message list, read through ChatResponse.getData.
 */
package Services.API.Chat;

import java.util.List;

public class ChatGetMessagesRS {
    public List<ChatMessage> messages;
}
