package ru.ixrenia.pub.sdk

/** Receives the feedback SDK's log; the app hands one in with its settings. */
interface UxFbOnLogListener
