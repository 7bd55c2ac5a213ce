/*
 * A class annotation kept at runtime that carries one UxFbLifecycleRule.
 */
package ru.ixrenia.pub.sdk

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class UxFbLifecycleActivity(val lifecycleRule: UxFbLifecycleRule)
