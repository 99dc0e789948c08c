package SolteNo.Chat;

/**
 * Type of ChatView.tab. Nothing creates it or calls a member of it; the chat screens build their
 * two tabs from plain buttons.
 */
public class ChatTabAdapter {
}
