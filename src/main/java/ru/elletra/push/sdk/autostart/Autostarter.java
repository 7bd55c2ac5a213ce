/*
 * Helpers for sending the user to system screens, with strings supplied by native methods; here
 * only settingsPackage is used, as the URI scheme of the app details intent.
 * getApplicationSourceDir finds an installed package's APK path, and isClassLoadable uses that
 * path to check that an activity class exists there. A caller can make that check before starting
 * an intent from createComponentIntent. Lookup failures are logged through EventLogger and
 * reported as null or false, not thrown.
 */
package ru.elletra.push.sdk.autostart;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import dalvik.system.PathClassLoader;

import logger.EventLogger;

public class Autostarter {
    /**
     * Assigned in the static block after the native library loads. It holds Class.toString output,
     * such as "class " followed by the full class name, and is passed to EventLogger as the logger
     * name.
     */
    public static final String logTag;

    static {
        // The native methods below are provided by this library
        System.loadLibrary("native-lib");
        logTag = Autostarter.class.toString();
    }

    /**
     * Each of these is bound through JNI to a function in native-lib and returns a string. Calling
     * one before the library has loaded throws UnsatisfiedLinkError.
     */
    public static native String appUid();
    public static native String autostartAsusFallback();
    public static native String autostartAsusMain();
    public static native String autostartColorosFallback();
    public static native String autostartColorosMain();
    public static native String autostartHuaweiFallback1();
    public static native String autostartHuaweiMain();
    public static native String autostartIqooFallback();
    public static native String autostartIqooMain();
    public static native String autostartLetvMain();
    public static native String autostartMeizuMain();
    public static native String autostartOneplusMain();
    public static native String autostartOppoMain();
    public static native String autostartVivoMain();
    public static native String autostartXiaomiFallback1();
    public static native String autostartXiaomiFallback2();
    public static native String autostartXiaomiFallback3();
    public static native String autostartXiaomiMain();
    public static native String lollipopAppPackage();
    public static native String notificationSettings();
    public static native String oreoAppPackage();
    public static native String packageAlcatelMain();
    public static native String packageAsusMain();
    public static native String packageColorosFallback();
    public static native String packageColorosMain();
    public static native String packageHuaweiFallback();
    public static native String packageHuaweiMain();
    public static native String packageIqooMain();
    public static native String packageLenovoFallback();
    public static native String packageLenovoFallback1();
    public static native String packageLenovoMain();
    public static native String packageLetvMain();
    public static native String packageMeizuMain();
    public static native String packageMotorolaMain();
    public static native String packageNokiaMain();
    public static native String packageOneplusMain();
    public static native String packageOppoMain();
    public static native String packageSamsungFallback();
    public static native String packageSamsungMain();
    public static native String packageVivoMain();
    public static native String packageXiaomiAutostart();
    public static native String packageXiaomiPower();
    public static native String powerAlcatelMain();
    public static native String powerAsusMain();
    public static native String powerColorosMain();
    public static native String powerGeneralK();
    public static native String powerGeneralL();
    public static native String powerGeneralM();
    public static native String powerHuaweiFallback1();
    public static native String powerHuaweiFallback2();
    public static native String powerHuaweiFallback3();
    public static native String powerHuaweiMain();
    public static native String powerLenovoFallback();
    public static native String powerLenovoFallback1();
    public static native String powerLenovoMain();
    public static native String powerMotorolaMain();
    public static native String powerNokiaMain();
    public static native String powerSamsungFallback();
    public static native String powerSamsungMain();
    public static native String powerXiaomiFallback1();
    public static native String powerXiaomiMain();
    public static native String settingsPackage();

    /**
     * Builds the system app details intent for this app, whose URI has the scheme from
     * settingsPackage and this app's package name as its specific part. Any exception is logged
     * and turned into null, so callers must check for null before starting the intent.
     */
    public static Intent getAppSettingsIntent(Context context) {
        try {
            Intent appSettingsIntent = new Intent();
            appSettingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            appSettingsIntent.setData(Uri.fromParts(settingsPackage(),context.getPackageName(),null));
            return appSettingsIntent;
        } catch (Exception e) {
            EventLogger.getInstance(context).log("error", "settingIntent","error", null, e.getMessage(), 1, null, null, logTag);
            return null;
        }
    }

    /**
     * Nothing here checks that the package or activity exists; starting the intent for a missing
     * activity throws ActivityNotFoundException. isClassLoadable can confirm the class first.
     */
    public static Intent createComponentIntent(String packageName,String activityClassName) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName,activityClassName));
        return intent;
    }

    /**
     * Returns the APK path of an installed package, or logs and returns null when the package is
     * not found. Flags 0 asks for no extra metadata.
     */
    public static String getApplicationSourceDir(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName,0);
            return applicationInfo.sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            EventLogger.getInstance(context).log("error","checkPackageName","error",null,e.getMessage(),1,null,null,logTag);
            return null;
        }
    }

    /**
     * Loads the class from the given APK path, so the check runs against that package's own code
     * rather than this app's. A null path, which getApplicationSourceDir returns for a missing
     * package, gives false without logging.
     */
    public static boolean isClassLoadable(Context context, String packageSourceDir, String className) {
        if (packageSourceDir == null) {
            return false;
        }
        // A new loader is created on every call, with the system class loader as its parent;
        // nothing is cached between calls.
        ClassLoader classLoader = new PathClassLoader(packageSourceDir,ClassLoader.getSystemClassLoader());
        try {
            classLoader.loadClass(className);
            return true;
        } catch (ClassNotFoundException e) {
            EventLogger.getInstance(context).log("error","classLoadable","error", null, e.getMessage(), 1, null, null, logTag);
            return false;
        }
    }

}
