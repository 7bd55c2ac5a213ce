/*
 * Routes results for several screens through one callback, where kind fixes how target and the
 * result object are cast and what happens. Kinds 0 and 2 take speech-recognition results: on
 * RESULT_OK they read the RESULTS string list and either fill CatalogSearchFragment's search field
 * or send HomeFragment's router to search. Kind 1 turns a Yandex sign-in result into an action for
 * AuthFragment's view model, and any other kind folds a permission map into a PermissionState for
 * SpeechResultCallback. So kind and target must be passed as a matching pair.
 */
package app.search;

import android.content.Intent;

import androidx.appcompat.widget.AppCompatEditText;

import com.yandex.authsdk.YandexAuthResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import g.ActivityResult;
import g.ActivityResultCallback;
import auth2.YandexAuth;
import o20.SpeechResultCallback;
import o30.PermissionState;
import app.home.navigation.HomeNavigation;
import app.home.navigation.HomeNavigator;
import ru.zenvenix.ui.auth.auth.AuthFragment;
import ru.zenvenix.ui.main.home.HomeFragment;
import ru.zenvenix.ui.main.search.CatalogSearchFragment;
import ui.binding.CardItemBinding;
import ui.binding.ItemCardBinding;
import x30.AppLogger;

public final class SearchResultListener implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public SearchResultListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // g.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        String query;
        switch (this.kind) {
            case 0:
                CatalogSearchFragment catalogSearchFragment = (CatalogSearchFragment) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                int i = CatalogSearchFragment.flags;
                // -1 is RESULT_OK; any other code, a missing data intent or an absent RESULTS list
                // returns without touching the field.
                if (activityResult.resultCode == -1) {
                    Intent intent = activityResult.data;
                    ArrayList<String> stringArrayListExtra = intent != null ? intent.getStringArrayListExtra("android.speech.extra.RESULTS") : null;
                    if (stringArrayListExtra == null) {
                        return;
                    }
                    ItemCardBinding itemCardBinding = catalogSearchFragment.binding;
                    ((AppCompatEditText) ((CardItemBinding) itemCardBinding.second).counterButton).setText(rj.n_2.G0(stringArrayListExtra, " ", null, null, null, 62));
                    return;
                }
                return;
            case 1:
                AuthFragment authFragment = (AuthFragment) this.target;
                YandexAuthResult yandexAuthResult = (YandexAuthResult) obj;
                int i2 = AuthFragment.initialFlags;
                // Only a Success reaches the view model, carrying the token's value string;
                // Failure, Cancelled and any other subtype are logged with the prefix "yandex" and
                // nothing else.
                if (yandexAuthResult instanceof YandexAuthResult.Success) {
                    authFragment.getViewModel().sendAction(new YandexAuth(((YandexAuthResult.Success) yandexAuthResult).getToken().getValue()));
                    return;
                } else if (!(yandexAuthResult instanceof YandexAuthResult.Failure) && !(yandexAuthResult instanceof YandexAuthResult.Cancelled)) {
                    AppLogger.logger.log("yandex " + yandexAuthResult);
                    return;
                } else {
                    AppLogger.logger.log("yandex " + yandexAuthResult);
                    return;
                }
            case 2:
                HomeFragment homeFragment = (HomeFragment) this.target;
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i3 = HomeFragment.DEFAULT_INDEX;
                if (activityResult2.resultCode == -1) {
                    Intent intent2 = activityResult2.data;
                    ArrayList<String> stringArrayListExtra2 = intent2 != null ? intent2.getStringArrayListExtra("android.speech.extra.RESULTS") : null;
                    if (stringArrayListExtra2 == null) {
                        return;
                    }
                    HomeNavigation router = homeFragment.getRouter();
                    // Same recognition handling as kind 0, but the text becomes the argument to
                    // navigateToSearch instead of filling a field; the router must be a
                    // HomeNavigator for the cast to hold.
                    query = rj.n_2.G0(stringArrayListExtra2, " ", null, null, null, 62);
                    ((HomeNavigator) router).navigateToSearch(query);
                    return;
                }
                return;
            default:
                // Empty or all granted -> GRANTED, none granted -> DENIED, some granted -> PARTIALLY_GRANTED
                SpeechResultCallback speechResultCallback = (SpeechResultCallback) this.target;
                // Each value is cast to Boolean, so every entry in the map must hold a Boolean.
                Map map = (Map) obj;
                if (!map.isEmpty()) {
                    Iterator it = map.entrySet().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            speechResultCallback.invoke(PermissionState.GRANTED);
                            return;
                        } else if (!((Boolean) ((Map.Entry) it.next()).getValue()).booleanValue()) {
                            if (!map.isEmpty()) {
                                Iterator it2 = map.entrySet().iterator();
                                while (true) {
                                    if (!it2.hasNext()) {
                                        speechResultCallback.invoke(PermissionState.DENIED);
                                        return;
                                    } else if (((Boolean) ((Map.Entry) it2.next()).getValue()).booleanValue()) {
                                        speechResultCallback.invoke(PermissionState.PARTIALLY_GRANTED);
                                        return;
                                    }
                                }
                            } else {
                                speechResultCallback.invoke(PermissionState.DENIED);
                                return;
                            }
                        }
                    }
                } else {
                    speechResultCallback.invoke(PermissionState.GRANTED);
                    return;
                }
        }
    }
}
