package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;

/**
 * Stand-in for the Xiaomi Mi Push SDK's receiver base (not served by any registry). The push SDK's
 * WingsXcmReceiver extends it; the Mi Push service that would deliver to it is a device service
 * that this build doesn't have, so nothing here dispatches.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
}
