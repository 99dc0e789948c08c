/*
 * Contacts response payload; reuses the connect-response fields, and listen reads only contacts.
 */
package Services.API.Chat;

public class ChatGetContactsRS extends ChatConnectRS {
}
