package com.xiaomi.mipush.sdk;

/**
 * Stand-in for the Xiaomi Mi Push SDK's command result (not served by any registry): the push SDK
 * only takes it as a callback parameter and reads no member.
 */
public class MiPushCommandMessage {
}
