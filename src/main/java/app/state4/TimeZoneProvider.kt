package app.state4

/**
 * What the home and profile view models take as their time-zone provider (app.di6.ModuleFactory 27
 * builds it with no arguments). None of its callers reads a member of it yet.
 */
class TimeZoneProvider
