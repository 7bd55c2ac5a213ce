package ru.ixrenia.pub.sdk

/** The rule that [UxFbLifecycleActivity] gives an activity; the tree names none of its rules. */
enum class UxFbLifecycleRule
