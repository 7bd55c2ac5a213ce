/*
 * Builds Intents that open vendor settings screens (autostart, notifications, power/battery and
 * app details) for the device the code is running on. The brand-driven methods lowercase
 * Build.BRAND and match it against known vendors. For the matching vendor they try candidate
 * package and activity pairs in a fixed order, asking Autostarter.isClassLoadable whether each
 * activity class loads from that package's source directory. The first pair that loads is turned
 * into an Intent by Autostarter.createComponentIntent. The methods share no state, and each logs
 * the Intent it picked under its own tag before returning it.
 */
package ru.elletra.push.sdk.autostart;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.Keep;

import java.util.Locale;

import logger.EventLogger;

public class Recommendation {

    /**
     * Returns an autostart-settings Intent for the current vendor, or null when the brand is
     * unlisted or none of its candidates loads; only the oppo branch has a catch-all fallback.
     */
    @Keep
    public static Intent getAutostartSettings(Context context) {
        // Starting at null means any brand missing from the switch, or any failed probe chain,
        // leaves the method returning null.
        Intent intent = null;
        String brand = Build.BRAND.toLowerCase(Locale.ENGLISH);
        String logMethod = "openAutostartSetting";
        switch (brand) {
            case "asus":
                // The source directory is looked up once and reused for both probes, since the
                // main and fallback activities are looked for in the same package.
                String asusSourceDir = Autostarter.getApplicationSourceDir(context, Autostarter.packageAsusMain());
                if (Autostarter.isClassLoadable(context, asusSourceDir, Autostarter.autostartAsusMain())) {
                    intent = Autostarter.createComponentIntent(Autostarter.packageAsusMain(), Autostarter.autostartAsusMain());
                } else if (Autostarter.isClassLoadable(context, asusSourceDir, Autostarter.autostartAsusFallback())) {
                    intent = Autostarter.createComponentIntent(Autostarter.packageAsusMain(), Autostarter.autostartAsusFallback());
                }
                break;
            // Redmi devices fall through to the Xiaomi logic, so both brands probe the same
            // package.
            case "redmi":
            case "xiaomi":
                // Four activity names are tried against one package in order, and the first that
                // loads wins; if all four fail, intent stays null.
                String xiaomiSourceDir = Autostarter.getApplicationSourceDir(context, Autostarter.packageXiaomiAutostart());
                if (Autostarter.isClassLoadable(context, xiaomiSourceDir, Autostarter.autostartXiaomiMain())) {
                    intent = Autostarter.createComponentIntent(Autostarter.packageXiaomiAutostart(), Autostarter.autostartXiaomiMain());
                } else if (Autostarter.isClassLoadable(context, xiaomiSourceDir, Autostarter.autostartXiaomiFallback1())) {
                    intent = Autostarter.createComponentIntent(Autostarter.packageXiaomiAutostart(), Autostarter.autostartXiaomiFallback1());
                } else if (Autostarter.isClassLoadable(context, xiaomiSourceDir, Autostarter.autostartXiaomiFallback2())) {
                    intent = Autostarter.createComponentIntent(Autostarter.packageXiaomiAutostart(), Autostarter.autostartXiaomiFallback2());
                } else if (Autostarter.isClassLoadable(context, xiaomiSourceDir, Autostarter.autostartXiaomiFallback3())) {
                    intent = Autostarter.createComponentIntent(Autostarter.packageXiaomiAutostart(), Autostarter.autostartXiaomiFallback3());
                }
                break;
            case "oppo":
                // The break inside this if leaves the switch at once on success, so the ColorOS
                // probes below run only when the first Oppo package lacks the activity.
                if (Autostarter.isClassLoadable(context, Autostarter.getApplicationSourceDir(context, Autostarter.packageOppoMain()), Autostarter.autostartOppoMain())) {
                    intent = Autostarter.createComponentIntent(Autostarter.packageOppoMain(), Autostarter.autostartOppoMain());
                    break;
                }
                // After the Oppo package, the main ColorOS package is probed for the main activity
                // and then the fallback activity.
                String colorosSourceDir = Autostarter.getApplicationSourceDir(context, Autostarter.packageColorosMain());
                if (Autostarter.isClassLoadable(context, colorosSourceDir, Autostarter.autostartColorosMain())) {
                    intent = Autostarter.createComponentIntent(Autostarter.packageColorosMain(), Autostarter.autostartColorosMain());
                } else if (Autostarter.isClassLoadable(context, colorosSourceDir, Autostarter.autostartColorosFallback())) {
                    intent = Autostarter.createComponentIntent(Autostarter.packageColorosMain(), Autostarter.autostartColorosFallback());
                } else {
                    // The second ColorOS package is checked for the same two activity names, so up
                    // to five probes run before giving up.
                    String colorosFallbackSourceDir = Autostarter.getApplicationSourceDir(context, Autostarter.packageColorosFallback());
                    if (Autostarter.isClassLoadable(context, colorosFallbackSourceDir, Autostarter.autostartColorosMain())) {
                        intent = Autostarter.createComponentIntent(Autostarter.packageColorosFallback(), Autostarter.autostartColorosMain());
                    } else if (Autostarter.isClassLoadable(context, colorosFallbackSourceDir, Autostarter.autostartColorosFallback())) {
                        intent = Autostarter.createComponentIntent(Autostarter.packageColorosFallback(), Autostarter.autostartColorosFallback());
                    } else {
                        // This is the only place where the autostart lookup falls back to a
                        // generic app-settings Intent instead of leaving null.
                        intent = Autostarter.getAppSettingsIntent(context);
                    }
                }
                break;
            case "letv":
                if (Autostarter.isClassLoadable(context, Autostarter.getApplicationSourceDir(context, Autostarter.packageLetvMain()), Autostarter.autostartLetvMain())) {
                    intent = Autostarter.createComponentIntent(Autostarter.packageLetvMain(), Autostarter.autostartLetvMain());
                }
                break;
            case "huawei":
            case "honor":
                // The source directory is resolved before the version check because both version
                // paths probe the same package, only with a different activity.
                String sourceDir = Autostarter.getApplicationSourceDir(context, Autostarter.packageHuaweiMain());
                // Below API 28 (P) only the main activity is tried; on P and newer only the first
                // fallback is tried, so neither path falls back to the other.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    if (Autostarter.isClassLoadable(context, sourceDir, Autostarter.autostartHuaweiMain())) {
                        intent = Autostarter.createComponentIntent(Autostarter.packageHuaweiMain(), Autostarter.autostartHuaweiMain());
                    }
                } else {
                    if (Autostarter.isClassLoadable(context, sourceDir, Autostarter.autostartHuaweiFallback1())) {
                        intent = Autostarter.createComponentIntent(Autostarter.packageHuaweiMain(), Autostarter.autostartHuaweiFallback1());
                    }
                }
                break;
            case "oneplus":
                if (Autostarter.isClassLoadable(context, Autostarter.getApplicationSourceDir(context, Autostarter.packageOneplusMain()), Autostarter.autostartOneplusMain())) {
                    intent = Autostarter.createComponentIntent(Autostarter.packageOneplusMain(), Autostarter.autostartOneplusMain());
                }
                break;
            case "vivo":
                if (Autostarter.isClassLoadable(context, Autostarter.getApplicationSourceDir(context, Autostarter.packageVivoMain()), Autostarter.autostartVivoMain())) {
                    intent = Autostarter.createComponentIntent(Autostarter.packageVivoMain(), Autostarter.autostartVivoMain());
                    break;
                }
                // When the Vivo package lacks its activity, the iQOO package is probed next for
                // its main and then its fallback activity.
                String iqooSourceDir = Autostarter.getApplicationSourceDir(context, Autostarter.packageIqooMain());
                if (Autostarter.isClassLoadable(context, iqooSourceDir, Autostarter.autostartIqooMain())) {
                    intent = Autostarter.createComponentIntent(Autostarter.packageIqooMain(), Autostarter.autostartIqooMain());
                } else if (Autostarter.isClassLoadable(context, iqooSourceDir, Autostarter.autostartIqooFallback())) {
                    intent = Autostarter.createComponentIntent(Autostarter.packageIqooMain(), Autostarter.autostartIqooFallback());
                }
                break;
            case "meizu":
                if (Autostarter.isClassLoadable(context, Autostarter.getApplicationSourceDir(context, Autostarter.packageMeizuMain()), Autostarter.autostartMeizuMain())) {
                    intent = Autostarter.createComponentIntent(Autostarter.packageMeizuMain(), Autostarter.autostartMeizuMain());
                }
                break;
            // No class probe is done here: umi and realme always get the standard app details
            // screen, which exists on every Android build.
            case "umi":
            case "realme":
                intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The data URI names this app, for example "package:com.example.app", so the
                // details screen opens for the calling application.
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                break;
        }
        // The logged value may be "null", which is how a failed lookup shows up in logcat.
        Log.d(logMethod, "intent: " + intent);
        return intent;
    }

    /**
     * Builds the app's notification settings Intent, returning null only if building it throws;
     * the failure is reported through EventLogger before the null is returned.
     */
    @Keep
    public static Intent getNotificationSettings(Context context) {
        Intent intent = new Intent();
        String logMethod = "openNotificationSetting";
        try {
            // FLAG_ACTIVITY_NEW_TASK lets the Intent be started from a non-Activity Context such
            // as an application or service context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From API 26 (O) the platform action is used, with the package name passed under the
            // key from Autostarter.oreoAppPackage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Autostarter.oreoAppPackage(), context.getPackageName());
            } else {
                // Before O, the action string comes from Autostarter and both the package name and
                // the app uid are attached as extras.
                intent.setAction(Autostarter.notificationSettings());
                intent.putExtra(Autostarter.lollipopAppPackage(), context.getPackageName());
                intent.putExtra(Autostarter.appUid(), context.getApplicationInfo().uid);
            }
        } catch (Exception e) {
            // Logs the exception message with level 1 under Autostarter.logTag; the other fields
            // are left null.
            EventLogger
                    .getInstance(context)
                    .log("error", "notificationIntent", "error", null, e.getMessage(), 1,
                            null, null, Autostarter.logTag);
            intent = null;
        }

        Log.d(logMethod, "intent: " + intent);
        return intent;
    }

    /**
     * Returns a power or battery settings Intent; unlike the autostart lookup it never returns
     * null, because an unmatched brand or failed probe falls through to a generic Intent below.
     */
    @Keep
    public static Intent getPowerSettings(Context context) {
        Intent intent = null;
        String brand = Build.BRAND.toLowerCase(Locale.ENGLISH);
        String logMethod = "openPowerSetting";
        switch (brand) {
            case "xiaomi":
            case "redmi":
                // Xiaomi and Redmi share one package lookup; the main activity is tried first,
                // then the single fallback.
                final String sourceDir = Autostarter.getApplicationSourceDir(context, Autostarter.packageXiaomiPower());
                if (Autostarter.isClassLoadable(context, sourceDir, Autostarter.powerXiaomiMain())) {
                    intent = Autostarter.createComponentIntent(Autostarter.packageXiaomiPower(), Autostarter.powerXiaomiMain());
                } else if (Autostarter.isClassLoadable(context, sourceDir, Autostarter.powerXiaomiFallback1())) {
                    intent = Autostarter.createComponentIntent(Autostarter.packageXiaomiPower(), Autostarter.powerXiaomiFallback1());
                }
                break;
            case "samsung":
                // Samsung is probed as two packages by two activity names: main/main,
                // main/fallback, fallback/main, fallback/fallback, stopping at the first that
                // loads.
                String mainSourceDir = Autostarter.getApplicationSourceDir(context, Autostarter.packageSamsungMain());
                if (Autostarter.isClassLoadable(context, mainSourceDir, Autostarter.powerSamsungMain())) {
                    intent = Autostarter.createComponentIntent(Autostarter.packageSamsungMain(), Autostarter.powerSamsungMain());
                } else if (Autostarter.isClassLoadable(context, mainSourceDir, Autostarter.powerSamsungFallback())) {
                    intent = Autostarter.createComponentIntent(Autostarter.packageSamsungMain(), Autostarter.powerSamsungFallback());
                } else {
                    String fallbackSourceDir = Autostarter.getApplicationSourceDir(context, Autostarter.packageSamsungFallback());
                    if (Autostarter.isClassLoadable(context, fallbackSourceDir, Autostarter.powerSamsungMain())) {
                        intent = Autostarter.createComponentIntent(Autostarter.packageSamsungFallback(), Autostarter.powerSamsungMain());
                    } else if (Autostarter.isClassLoadable(context, fallbackSourceDir, Autostarter.powerSamsungFallback())) {
                        intent = Autostarter.createComponentIntent(Autostarter.packageSamsungFallback(), Autostarter.powerSamsungFallback());
                    }
                }
                break;
            case "huawei":
            case "honor":
                // The check is strictly greater than P, so API 28 itself takes the else branch and
                // only API 29 and newer run these four probes.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    if (Autostarter.isClassLoadable(context, Autostarter.getApplicationSourceDir(context, Autostarter.packageHuaweiMain()), Autostarter.powerHuaweiMain())) {
                        intent = Autostarter.createComponentIntent(Autostarter.packageHuaweiMain(), Autostarter.powerHuaweiMain());
                    } else {
                        // mainSourceDir was declared in the samsung case; a switch shares one
                        // scope, so it is visible here but must be assigned before use, which this
                        // line does.
                        mainSourceDir = Autostarter.getApplicationSourceDir(context, Autostarter.packageHuaweiMain());
                        if (Autostarter.isClassLoadable(context, mainSourceDir, Autostarter.powerHuaweiFallback1())) {
                            intent = Autostarter.createComponentIntent(Autostarter.packageHuaweiMain(), Autostarter.powerHuaweiFallback1());
                        } else if (Autostarter.isClassLoadable(context, mainSourceDir, Autostarter.powerHuaweiFallback2())) {
                            intent = Autostarter.createComponentIntent(Autostarter.packageHuaweiMain(), Autostarter.powerHuaweiFallback2());
                        } else if (Autostarter.isClassLoadable(context, mainSourceDir, Autostarter.powerHuaweiFallback3())) {
                            intent = Autostarter.createComponentIntent(Autostarter.packageHuaweiMain(), Autostarter.powerHuaweiFallback3());
                        }
                    }
                } else {
                    // On API 28 and older the check uses a different Huawei package and the
                    // powerGeneralK activity name, which also serves as the generic pre-API-22
                    // fallback.
                    mainSourceDir = Autostarter.getApplicationSourceDir(context, Autostarter.packageHuaweiFallback());
                    if (Autostarter.isClassLoadable(context, mainSourceDir, Autostarter.powerGeneralK())) {
                        intent = Autostarter.createComponentIntent(Autostarter.packageHuaweiFallback(), Autostarter.powerGeneralK());
                    }
                }
                break;
            case "sony":
                // Only API 21 and lower get the power usage summary action; newer Sony devices
                // leave intent null and take the generic fallback.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    intent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                break;
            case "lenovo":
                // Lenovo tries three package and activity pairs in order, resolving a separate
                // source directory for each probe.
                if (Autostarter.isClassLoadable(context, Autostarter.getApplicationSourceDir(context, Autostarter.packageLenovoMain()), Autostarter.powerLenovoMain())) {
                    intent = Autostarter.createComponentIntent(Autostarter.packageLenovoMain(), Autostarter.powerLenovoMain());
                } else if (Autostarter.isClassLoadable(context, Autostarter.getApplicationSourceDir(context, Autostarter.packageLenovoFallback()), Autostarter.powerLenovoFallback())) {
                    intent = Autostarter.createComponentIntent(Autostarter.packageLenovoFallback(), Autostarter.powerLenovoFallback());
                } else if (Autostarter.isClassLoadable(context, Autostarter.getApplicationSourceDir(context, Autostarter.packageLenovoFallback1()), Autostarter.powerLenovoFallback1())) {
                    intent = Autostarter.createComponentIntent(Autostarter.packageLenovoFallback(), Autostarter.powerLenovoFallback1());
                }
                break;

            // Oppo is probed only in the ColorOS fallback package, unlike the autostart lookup,
            // which tries several packages.
            case "oppo":
                if (Autostarter.isClassLoadable(context, Autostarter.getApplicationSourceDir(context, Autostarter.packageColorosFallback()), Autostarter.powerColorosMain())) {
                    intent = Autostarter.createComponentIntent(Autostarter.packageColorosFallback(), Autostarter.powerColorosMain());
                }
                break;
            case "motorola":
                if (Autostarter.isClassLoadable(context, Autostarter.getApplicationSourceDir(context, Autostarter.packageMotorolaMain()), Autostarter.powerMotorolaMain())) {
                    intent = Autostarter.createComponentIntent(Autostarter.packageMotorolaMain(), Autostarter.powerMotorolaMain());
                }
                break;
            case "asus":
                if (Autostarter.isClassLoadable(context, Autostarter.getApplicationSourceDir(context, Autostarter.packageAsusMain()), Autostarter.powerAsusMain())) {
                    intent = Autostarter.createComponentIntent(Autostarter.packageAsusMain(), Autostarter.powerAsusMain());
                }
                break;
            case "nokia":
                if (Autostarter.isClassLoadable(context, Autostarter.getApplicationSourceDir(context, Autostarter.packageNokiaMain()), Autostarter.powerNokiaMain())) {
                    intent = Autostarter.createComponentIntent(Autostarter.packageNokiaMain(), Autostarter.powerNokiaMain());
                }
                break;
            case "tcl":
                if (Autostarter.isClassLoadable(context, Autostarter.getApplicationSourceDir(context, Autostarter.packageAlcatelMain()), Autostarter.powerAlcatelMain())) {
                    intent = Autostarter.createComponentIntent(Autostarter.packageAlcatelMain(), Autostarter.powerAlcatelMain());
                }
                break;
        }
        // Generic fallback by API level: 23 and up use the powerGeneralM action, 22 uses
        // powerGeneralL, and older builds target the Settings app component directly; for example,
        // SDK 22 gets powerGeneralL.
        if (intent == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intent = new Intent(Autostarter.powerGeneralM());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                intent = new Intent(Autostarter.powerGeneralL());
            } else {
                intent = new Intent();
                intent.setComponent(new ComponentName("com.android.settings", Autostarter.powerGeneralK()));
            }
        }

        Log.d(logMethod, "intent: " + intent);
        return intent;
    }

    /**
     * Delegates straight to Autostarter.getAppSettingsIntent with no brand logic, so the result is
     * whatever that method returns, logged under its own tag.
     */
    @Keep
    public static Intent getAppSettings(Context context) {
        String logMethod = "openApplicationSetting";
        Intent intent = Autostarter.getAppSettingsIntent(context);

        Log.d(logMethod, "intent: " + intent);
        return intent;
    }
}
