/*
 * Request payload carrying the user id passed to getMessages.
 */
package Services.API.Chat;

public class ChatGetMessagesRQ {
    public int recipientId;
}
