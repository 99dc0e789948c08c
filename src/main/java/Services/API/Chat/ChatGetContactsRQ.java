/*
 * Empty request payload for the contacts command; Gson writes it as {}.
 */
package Services.API.Chat;

public class ChatGetContactsRQ {
}
