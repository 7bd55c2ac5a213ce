package chat.entry;

/**
 * Common supertype of every row of the chat list (message, event, contact form, rating,
 * unsupported entries).
 */
public abstract class ChatItem {
}
