package rm

/**
 * The screens a deep link's (or push's) "type" may name: those SplashActivity hands on to the
 * main screen with the link's "type" and "id".
 */
object DeeplinkTypes {
    fun types(): List<String> = listOf("orders", "groups", "items", "consultations", "offers", "feedback", "cart")
}
