/*
 * Process-wide mutable statics: an initialized flag, a lazily built state, a replaceable string
 * error handler defaulting to DefaultErrorHandler, a fixed SmsCodeExtractor and a launcher slot.
 */
package org.koin.generated.DefaultKy;

public abstract class GlobalConfig {
   public static boolean initialized;
   public static final kotlin.Lazy<?> lazyState = kotlin.LazyKt.lazy(LazyStateInitializer.INSTANCE);
   public static kotlin.jvm.functions.Function1<? super String, kotlin.Unit> errorHandler = DefaultErrorHandler.INSTANCE;
   public static final SmsCodeExtractor fallbackDispatcher = SmsCodeExtractor.INSTANCE;
   public static androidx.activity.result.ActivityResultLauncher<android.content.Intent> cacheInstance;
}
