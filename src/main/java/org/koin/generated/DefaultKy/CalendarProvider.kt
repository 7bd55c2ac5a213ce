package org.koin.generated.DefaultKy

/** The calendar provider that NewInstanceFactory builds; no file calls a member of it. */
class CalendarProvider
