/*
 * Turns profile and article actions into navigation-graph moves on the NavController kept from
 * construction. Each method builds a Bundle and passes it, with an action id, to
 * UiUtils.navigateTo. To build the Bundle, arguments first go into a map and are wrapped in a
 * generated args class. They are then read back from that object's values map, so only keys
 * present there reach the destination.
 */
package mainnavigation;

import android.os.Bundle;

import app.navigation.AppNavigator;
import app.navigation.NavigationViewModel;
import app.state4.UiUtils;
import app.articles2.ArticleDetailsFragmentArgs;
import app.selnerex.EntryArgs;

import banners.BonusStateFlowSource;

import java.util.HashMap;

import ru.zenvenix.R;

import androidx.navigation.NavController;

public final class MainNavigator extends AppNavigator implements ReminderNavigator {
    public final NavController navController6;

    public MainNavigator(
            BonusStateFlowSource bonusStateFlowSource,
            NavigationViewModel navigationViewModel,
            NavController navBackStackEntry) {
        super(bonusStateFlowSource, navigationViewModel, navBackStackEntry);
        // The controller given to the superclass is also kept here, so the methods below can
        // navigate with it directly.
        navController6 = navBackStackEntry;
    }

    public final void openArticleDetails(String articleId) {

        HashMap args = new HashMap<>();
        args.put("articleId", articleId);
        ArticleDetailsFragmentArgs navArgs = new ArticleDetailsFragmentArgs(args);
        Bundle bundle = new Bundle();
        HashMap values = navArgs.values;

        // The id is copied only if the args object's map holds the key; otherwise the bundle is
        // sent without an articleId.
        if (values.containsKey("articleId")) {
            bundle.putString("articleId", (String) values.get("articleId"));
        }

        UiUtils.navigateTo(
                this.navController6,
                R.id.action_nav_articles_screen_to_article_details_screen,
                bundle,
                null
        );
    }

    public final void openOrders() {
        UiUtils.navigateTo(
                this.navController6,
                R.id.action_profile_screen_to_orders_navigation,
                null,
                null
        );
    }

    public final void openReminder(Long reminderId, Long timeSlot) {
        HashMap<String, Long> args = new HashMap<>();

        // Null arguments are left out of the map rather than stored as null, so the containsKey
        // checks below take the fallback branch. For example, openReminder(5L, null) yields
        // reminderId 5 and timeSlot -1, and ReminderNavigator.navigateToReminder's (null, null)
        // call yields -1 for both.
        if (reminderId != null) {
            args.put("reminderId", reminderId);
        }

        if (timeSlot != null) {
            args.put("timeSlot", timeSlot);
        }

        EntryArgs navArgs = new EntryArgs(args);
        Bundle bundle = new Bundle();
        HashMap<String, Object> values = navArgs.values;
        // -1 marks a missing reminder or time slot.
        if (values.containsKey("reminderId")) {
            bundle.putLong("reminderId", (Long) values.get("reminderId"));
        } else {
            bundle.putLong("reminderId", -1L);
        }

        if (values.containsKey("timeSlot")) {
            bundle.putLong("timeSlot", (Long) values.get("timeSlot"));
        } else {
            bundle.putLong("timeSlot", -1L);
        }

        UiUtils.navigateTo(
                this.navController6,
                R.id.action_profile_screen_to_medical_reminder_graph,
                bundle,
                null
        );
    }
}
