/*
 * Dispatches on an integer kind to one of many unrelated callbacks, casting the stored target and
 * each call's argument to the types that branch expects. Branches forward list clicks to view
 * models, prune date-keyed sets in a preference change, save a debug environment and end the
 * process, build notification groups, relay dialog effects, carry fractional scroll amounts and
 * update controllers. Most branches return Unit; some return a built object, a float, a boolean or
 * null. The kind given at construction must match the target's real type, or the casts throw
 * ClassCastException on the first call.
 */
package app.catalog.actions;

import android.widget.Toast;

import app.action.ResourceReader;
import app.articles2.ArticlesViewModel;
import app.articles2.OnArticleItemClick;
import app.catalog.categories.CategoryItem;
import app.core2.DebugEnvironment;
import app.core2.EnvironmentStorage;
import app.dialogs.DialogEventWrapper;
import app.environment.EnvironmentChoice;
import app.errors.Errors;
import app.filter.period.DatePeriod;
import app.filter.period.NotificationDomainModel;
import app.filter.period.NotificationsGroupDomainModel;
import app.logging.Logger;
import app.navigation.AuthCallback;
import app.notification2.NotificationGroupItem;
import app.notification2.NotificationItem;
import app.notifications.NotificationsViewModel;
import app.promotions.PromotionDetails;
import app.promotions.PromotionsAdapterState;
import app.promotions.PromotionsViewModel;
import app.purchases.effects.DismissOffersEffect;
import app.offers.TextWithFlag;
import app.rating.RatingViewModel;
import app.sdk.SearchHostHolder;
import app.sheet.BaseViewModel;
import app.sheet.SdkVersionTag;
import app.sheet.ViewEffect;
import app.sorting.FilterPredicate;
import app.storage.DateKeyFormatter;
import app.text.Strings;
import hc.t1_2;
import jk.q;
import app.callbacks2.j0_2;
import app.callbacks2.k1_2;
import kotlin.Unit;
import ru.zenvenix.R;
import ru.zenvenix.feature.promotions.presentation.list.PromotionsFragment;
import ru.zenvenix.ui.main.articles.ArticlesFragment;
import ru.zenvenix.ui.main.catalog.root_categories.RootCategoriesFragment;
import ru.zenvenix.ui.main.purchases.PurchasesFragment;
import app.di5.a1_2;
import app.di5.e1_2;
import y.r_2;
import y.y0_2;
import timer.d1_2;
import z1.v_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ActionHandler implements kotlin.jvm.functions.Function1 {

	/**
	 * Selects the branch in invoke: 0 to 16 have their own cases, and any other value falls to the
	 * default validator branch.
	 */
	public final int kind;
	public final Object target;

	public ActionHandler(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public Object invoke(Object argument) {
		int kind = this.kind;
		Unit unit = Unit.INSTANCE;
		Object target = this.target;
		NotificationGroupItem notificationGroupItem = null;
		// Returned by the default branch when the target has no validator.
		boolean accepted = true;
		PromotionsAdapterState promotionsAdapterState = null;
		switch (kind) {
			case 0: {
				RootCategoriesFragment self = (RootCategoriesFragment) target;
				CategoryItem item = (CategoryItem) argument;
				q[] $$delegatedProperties = RootCategoriesFragment.delegatedProperties;
				((RootCategoriesViewModel) self.viewModel.getValue()).handleResult(new CategoryItemClicked(item));
				return unit;
			}
			case 1: {
				DateKeyFormatter formatter = (DateKeyFormatter) target;
				h4.a_2 change = (h4.a_2) argument;
				h4.c_2 that = DateKeyFormatter.KEY;
				long i3 = 0L;
				// Only entries whose value is a Set are touched; a key is dropped when its set
				// lacks today's formatted date, otherwise its set is replaced by one holding only
				// today. For example, two set entries where only one contains today leave one key
				// kept, so KEY ends up with the value 1.
				for (Map.Entry entry : (Set<Map.Entry>) change.a().entrySet()) {
					if (!(entry.getValue() instanceof Set)) {
						continue;
					}
					h4.c_2 key = (h4.c_2) entry.getKey();
					Set value = (Set) entry.getValue();
					// Today's key is recomputed for each entry from the current time.
					String today = formatter.format(System.currentTimeMillis());
					if (!value.contains(today)) {
						change.d(key);
						continue;
					}
					// Keep only today's entry for this key
					Object[] elements = {today};
					HashSet set = new HashSet<>(1);
					Object element = elements[0];
					Objects.requireNonNull(element);
					if (!set.add(element)) {
						Errors.illegalArgument(Strings.withPrefix(element, "duplicate element: "));
						return null;
					}
					change.e(key, Collections.unmodifiableSet(set));
					i3 += 1L;
				}
				// KEY stores the number of keys kept, and it is removed instead of being stored as
				// zero.
				if (i3 == 0L) {
					change.d(that);
				} else {
					change.e(that, i3);
				}
				return null;
			}
			case 2: {
				EnvironmentStorage self = (EnvironmentStorage) target;
				EnvironmentChoice env = (EnvironmentChoice) argument;
				// commit writes synchronously, so the new environment is on disk before the
				// process exits below.
				self.preferences.edit().putString("Environment", self.gson.toJson(new DebugEnvironment(env.url, env.title))).commit();
				self.mutableState.setValue(env.url);
				Toast.makeText(self.context, "Перезапускаем приложение...", 0).show();
				System.exit(0);
				// System.exit does not return, so this throw only gives the branch a way to end.
				throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
			}
			case 3: {
				kotlin.jvm.functions.Function2 self = (kotlin.jvm.functions.Function2) target;
				e1_2 converter = w.c_2.j;
				w.h_2 snapshot = (w.h_2) argument;
				self.invoke(snapshot.e.getValue(), converter.b.invoke(snapshot.f));
				return unit;
			}
			case 4: {
				a1_2 self = (a1_2) target;
				j0_2 scope = (j0_2) argument;
				return new e.a_2(self, 4);
			}
			case 5: {
				NotificationsViewModel self = (NotificationsViewModel) target;
				NotificationsGroupDomainModel groupModel = (NotificationsGroupDomainModel) argument;
				ResourceReader reader = self.router.reader;
				DatePeriod period = groupModel.period;
				String mediumTitle;
				// Ordinals 0 to 3 pick the today, week, three-months and earlier titles; any other
				// value is reported and yields a null group.
				switch (period.ordinal()) {
					case 1:
						mediumTitle = reader.getStringResource(R.string.notifications_group_week);
						break;
					case 2:
						mediumTitle = reader.getStringResource(R.string.notifications_group_3_months);
						break;
					case 0:
						mediumTitle = reader.getStringResource(R.string.notifications_group_today);
						break;
					case 3:
						mediumTitle = reader.getStringResource(R.string.notifications_group_earlier);
						break;
					default:
						Logger.reportUnknown();
						return notificationGroupItem;
				}
				Iterable<NotificationDomainModel> sorted = (Iterable<NotificationDomainModel>) rj.n_2.a1((Iterable) groupModel.notifications, new FilterPredicate(26));
				List<NotificationItem> items = new ArrayList<>(rj.o_2.i0(sorted, 10));
				for (NotificationDomainModel notification : sorted) {
					Date date = new Date(notification.timestamp);
					Locale locale = Locale.getDefault();
					// Each time defaults to HH:mm, which stays as it is for TODAY. LAST_WEEK and
					// LAST_3_MONTHS fill notification_date_format with day, month name and time,
					// so 14:05 on the 3rd passes ("3", month, "14:05"). Other periods use dd MMMM
					// yyyy.
					String text = new SimpleDateFormat("HH:mm", locale).format(date);
					if (period != DatePeriod.TODAY) {
						if ((period != DatePeriod.LAST_WEEK) && (period != DatePeriod.LAST_3_MONTHS)) {
							text = new SimpleDateFormat("dd MMMM yyyy", locale).format(date);
						} else {
							Object[] args3 = new Object[]{new SimpleDateFormat("d", locale).format(date), new SimpleDateFormat("MMMM", locale).format(date), text};
							text = String.format(reader.getStringResource(R.string.notification_date_format), Arrays.copyOf(args3, 3));
						}
					}
					items.add(new NotificationItem(notification.uid, notification.title, notification.text, text, notification.icon));
				}
				notificationGroupItem = new NotificationGroupItem(period, mediumTitle, items);
				return notificationGroupItem;
			}
			case 6: {
				qj.q backCallback = ((PurchasesFragment) target).backHandler;
				DialogEventWrapper wrapper = (DialogEventWrapper) argument;
				q[] $$delegatedProperties3 = PurchasesFragment.delegatedProperties;
				ViewEffect effect = wrapper.effect;
				// The two checks are independent: a dismiss effect calls onError, and a
				// TextWithFlag calls onSuccess with its message and dismissible flag.
				if ((effect instanceof DismissOffersEffect)) {
					((AuthCallback) backCallback.getValue()).onError();
				}
				if ((effect instanceof TextWithFlag)) {
					TextWithFlag buyEffect = (TextWithFlag) effect;
					((AuthCallback) backCallback.getValue()).onSuccess(buyEffect.message, null, buyEffect.dismissible);
				}
				return unit;
			}
			case 7: {
				ArticlesFragment self = (ArticlesFragment) target;
				String item = (String) argument;
				int articlesStable = ArticlesFragment.stable;
				((ArticlesViewModel) self.viewModel.getValue()).handleAction(new OnArticleItemClick(item));
				return unit;
			}
			case 8: {
				x4.f_2 self = (x4.f_2) target;
				w4.l_2 config = (w4.l_2) argument;
				return new androidx.activity.h_2(3, self, config);
			}
			case 9: {
				PromotionsFragment self = (PromotionsFragment) target;
				String item = (String) argument;
				int promotionsStable = PromotionsFragment.stable;
				((PromotionsViewModel) self.viewModel.getValue()).handleAction(new PromotionDetails(item));
				return unit;
			}
			case 10: {
				BaseViewModel self = (PromotionsViewModel) target;
				String item = (String) argument;
				// When a state exists, it is hidden and tagged with the item before being set
				// again; with no current state, null is set.
				PromotionsAdapterState state = (PromotionsAdapterState) self.viewStateLiveData.getValue();
				if (state != null) {
					state.visible = false;
					state.tag = new SdkVersionTag(item);
					promotionsAdapterState = state;
				}
				self.setViewState(promotionsAdapterState);
				return unit;
			}
			case 11: {
				y.f_2 self = (r_2) target;
				i1.b_2 offset = (i1.b_2) argument;
				// The callback t_3 runs only while the flag s is set.
				if (self.s) {
					self.t_3.invoke();
				}
				return unit;
			}
			case 12: {
				y0_2 self = (y0_2) target;
				float delta = (Float) argument;
				k1_2 value = self.a;
				boolean withinBounds = true;
				// The carried remainder self.e is added with the delta. If t1_2.l leaves the sum
				// unchanged, delta is returned; otherwise the applied amount is returned.
				float newTarget = value.h() + delta + self.e;
				float clampedTarget = t1_2.l(newTarget, 0.0F, self.d.h());
				if (newTarget != clampedTarget) {
					withinBounds = false;
				}
				float applied = clampedTarget - value.h();
				// Only the rounded part is added to the value, and the fraction is kept in self.e
				// for the next call. For example, with value 10, delta 2.7, e 0 and the sum left
				// unchanged, 3 is added, e becomes -0.3 and 2.7 is returned.
				int i7 = Math.round(applied);
				value.i(value.h() + i7);
				self.e = applied - i7;
				return withinBounds ? delta : applied;
			}
			case 13: {
				SearchHostHolder self = (SearchHostHolder) target;
				String item = (String) argument;
				RatingViewModel ratingViewModel = (RatingViewModel) self.ratingModel;
				ratingViewModel.events.emit(item);
				return unit;
			}
			case 14:
				return ((v0.j) target).d((Integer) argument);
			case 15: {
				d1_2 self = (d1_2) target;
				v_2 coordinates = (v_2) argument;
				z.h_2 controller = self.G;
				// The coordinates are stored first. z0 runs only when v was set, x0() is non-null
				// and y0 rejects it. v is cleared on every call.
				controller.t = coordinates;
				if (controller.v) {
					i1.c_2 current = controller.x0();
					if ((current != null) && (!controller.y0(current, controller.w))) {
						controller.u = true;
						controller.z0();
					}
				}
				controller.v = false;
				return unit;
			}
			case 16: {
				z.k1_2 self = (z.k1_2) target;
				i1.b_2 offset = (i1.b_2) argument;
				long packed = self.c(self.k, offset.a, self.j);
				return new i1.b_2(packed);
			}
			default: {
				z0.h_2 validator = ((z0.f_2) target).c;
				// With no validator every argument is accepted, so the result is true.
				return validator != null ? validator.a(argument) : accepted;
			}
		}
	}
}
