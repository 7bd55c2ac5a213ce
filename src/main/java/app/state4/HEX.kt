/*
 * A ColorValue that holds its color as the hexValue string.
 */
package app.state4

data class HEX(val hexValue: String) : ColorValue()
