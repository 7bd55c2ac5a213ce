package org.koin.generated.DefaultKy;

/**
 * Mutable process-wide state: initialized starts false, cacheInstance starts null, and
 * errorHandler can be reassigned.
 */
public abstract class GlobalConfig {
   public static boolean initialized;
   public static final qj.i_2 lazyState = wm.f_2.a0(LazyStateInitializer.INSTANCE);
   public static ck.l_2 errorHandler = DefaultErrorHandler.INSTANCE;
   public static final SmsCodeExtractor fallbackDispatcher = SmsCodeExtractor.Instance;
   public static g.c_2 cacheInstance;
}
