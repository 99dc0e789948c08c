/*
 * Message response type with exactly the fields of ChatMessage.
 */
package Services.API.Chat;

public class ChatMessageRS extends ChatMessage {
}
