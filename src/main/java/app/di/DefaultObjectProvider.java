/*
 * Builds objects that need no injected input, with caseId choosing among seventeen branches. The
 * branches yield configured JSON builders, a scheduler provider, a message sender, placeholder
 * view factories, empty collections, holders, a theme, and a coroutine scope. Each get call
 * constructs a new instance, so any sharing has to be arranged by the caller.
 */
package app.di;

import app.schedulers.DefaultSchedulerProvider;
import app.socket2.MessageSender;
import app.state.StateHolder;
import app.time.DateValue;

import chat.model.Measurement;
import chat.ui.PlaceholderViewFactory;

import com.google.gson.GsonBuilder;
import com.fensanix.sdk.R$layout;
import com.fensanix.sdk.di.modules.MessageStatusJsonAdapter;
import com.fensanix.sdk.di.modules.RateSettingsIconJsonAdapter;
import com.fensanix.sdk.di.modules.RateSettingsTypeJsonAdapter;

import feedback.shared.sdk.api.network.entities.BaseResult;
import feedback.shared.sdk.api.network.entities.LoadImage;
import feedback.shared.sdk.api.network.entities.TargetingValue;

import feedback.ui.CacheHolder;
import feedback.ui.CopyrightHolder;
import feedback.ui.ThemeProvider;
import feedback.ui.WeakActivityRef;

import fi.c0_2;
import fi.f0_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import ru.ixrenia.pub.sdk.UxFbTheme;
import ru.ixrenia.sdk.R$style;

import xyz.dramenia.adapters.DateTimeGsonAdapter;
import xyz.dramenia.adapters.FieldResultAdapter;
import xyz.dramenia.adapters.LoadImageAdapter;
import xyz.dramenia.adapters.TargetingValueDeserializer;

/**
 * Creates dependencies that need no other dependency, chosen by {@link #caseId}.
 */
public final class DefaultObjectProvider implements dagger.internal.Factory {
    /**
     * Values 0 to 15 select fixed branches, and any other value, such as 16, builds the IO
     * coroutine scope.
     */
    public final int caseId;

    /**
     * The no-argument form fixes caseId at 5, so it always returns a Measurement whose value is
     * 3000.0.
     */
    public DefaultObjectProvider() {
        this.caseId = 5;
    }

    @Override
    public final Object get() {
        CoroutineScope scope;
        switch (this.caseId) {
            case 0:
                // The three adapters are registered on the c0_2 builder in this order before it is
                // passed to f0_2.
                c0_2 builder = new c0_2(0);
                builder.a(new MessageStatusJsonAdapter());
                builder.a(new RateSettingsTypeJsonAdapter());
                builder.a(new RateSettingsIconJsonAdapter());
                return new f0_2(builder);
            case 1:
                return new DefaultSchedulerProvider();
            case 2:
                return new MessageSender();
            case 3:
                return new PlaceholderViewFactory(14, R$layout.dg_item_offline_message, 0);
            case 4:
                return new PlaceholderViewFactory(4, R$layout.dg_item_welcome_message, 1);
            case 5:
                Measurement measurement = new Measurement();
                measurement.value = 3000.0d;
                return measurement;
            case 6:
                // The theme is resolved from the light style resource and stored on a new
                // ThemeProvider.
                UxFbTheme theme = UxFbTheme.Companion.fromStyle(R$style.UXFBLightTheme);
                ThemeProvider themeProvider = new ThemeProvider();
                themeProvider.theme = theme;
                return themeProvider;
            case 7:
                // Cases 7, 8, 10 and 12 each return a new empty collection, so the three map cases
                // give separate instances even though they are built the same way.
                return new ArrayList();
            case 8:
                return new LinkedHashMap();
            case 9:
                GsonBuilder gsonBuilder = new GsonBuilder();
                // Each registerTypeAdapter call binds one model class to its adapter, and create
                // then builds a Gson that uses all four.
                gsonBuilder.registerTypeAdapter(TargetingValue.class, new TargetingValueDeserializer());
                gsonBuilder.registerTypeAdapter(DateValue.class, new DateTimeGsonAdapter());
                gsonBuilder.registerTypeAdapter(BaseResult.class, new FieldResultAdapter());
                gsonBuilder.registerTypeAdapter(LoadImage.class, new LoadImageAdapter());
                return gsonBuilder.create();
            case 10:
                return new LinkedHashMap();
            case 11:
                return new StateHolder();
            case 12:
                return new LinkedHashMap();
            case 13:
                WeakActivityRef weakActivityRef = new WeakActivityRef();
                // The holder starts with a weak reference to null, so it holds no activity until a
                // new reference is assigned.
                weakActivityRef.activityRef = new WeakReference<>(null);
                return weakActivityRef;
            case 14:
                return new CacheHolder();
            case 15:
                return new CopyrightHolder();
            default:
                // Scope for background work on the IO dispatcher.
                scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                ek.b_2.n(scope);
                return scope;
        }
    }

    /**
     * The first argument is ignored; only the case index is stored.
     */
    public DefaultObjectProvider(Object obj, int i) {
        this.caseId = i;
    }
}
