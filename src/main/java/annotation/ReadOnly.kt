package annotation

/**
 * Marks a JSON field that the server sends and the app only reads (such as a price limit).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class ReadOnly
