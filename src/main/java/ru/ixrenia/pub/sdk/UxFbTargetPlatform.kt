package ru.ixrenia.pub.sdk

/** The platform the host app is written for. */
enum class UxFbTargetPlatform {
    NATIVE,
    RN,
    FLUTTER,
}
