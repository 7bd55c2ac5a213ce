// Stand-in for Firebase Crashlytics' stack trace trimming interface (Firebase is not served by Maven
// Central); only the member that the project's code implements.
package com.google.firebase.crashlytics.internal.stacktrace;

public interface StackTraceTrimmingStrategy {
    StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stacktrace);
}
