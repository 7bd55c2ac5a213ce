package a00;

/**
 * The notification side that a received message's processing is handed (Notifier, or a push
 * service's notification settings).
 */
public class StatusRepository {
}
