package tokens

/** The last push token the device received (program A's HMS service saves it before handing it on). */
object TokenStorage {
    @Volatile
    var token: String? = null
        private set

    fun save(token: String) {
        this.token = token
    }
}
