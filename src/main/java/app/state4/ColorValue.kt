package app.state4

/**
 * A colour given in one of several forms, such as [HEX].
 */
abstract class ColorValue
