/*
 * Holds only the numeric identifier of a city, wrapped in its own type.
 */
package com.quarovex.valueobject

class CurrentCity(val cityId: Long)
