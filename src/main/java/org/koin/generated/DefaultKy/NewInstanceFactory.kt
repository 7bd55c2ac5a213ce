/*
 * Returns a new CalendarProvider, built with no arguments, on each call; INSTANCE is a shared
 * factory.
 */
package org.koin.generated.DefaultKy

/** Создаёт новый экземпляр CalendarProvider */
class NewInstanceFactory() :
    () -> CalendarProvider {

    override fun invoke(): CalendarProvider =
        CalendarProvider(
            
        )

    companion object {
        @JvmField
        val INSTANCE = NewInstanceFactory()
    }
}
