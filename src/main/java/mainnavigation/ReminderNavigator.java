package mainnavigation;

import app.navigation.AuthCallback;

public interface ReminderNavigator extends AuthCallback {
    /** Opens the article's details screen (MainNavigator). */
    void openArticleDetails(String articleId);

    /** The orders list and a reminder (MainNavigator; app.navigation.DeepLinkHandler calls them). */
    void openOrders();

    void openReminder(Long reminderId, Long timeSlot);

    /**
     * Throws ClassCastException unless the navigator is a MainNavigator. Both IDs reach the
     * destination as -1.
     */
    public static void navigateToReminder(ReminderNavigator reminderNavigator) {
        ((MainNavigator) reminderNavigator).openReminder((Long) null, (Long) null);
    }
}
