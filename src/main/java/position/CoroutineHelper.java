package position;

/**
 * Where a chat row stands in its group of messages (chat.entry's TypingEntry FIRST/SECOND,
 * PendingEntry, EmptyEntry). The subtypes carry no state; rows compare it by identity.
 */
public abstract class CoroutineHelper {
}
