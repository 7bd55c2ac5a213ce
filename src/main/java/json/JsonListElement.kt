package json

/**
 * Names the JSON array that holds a list response's items of the annotated class: [name] is tried
 * first, then each of [alternate].
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class JsonListElement(val name: String, val alternate: Array<String> = [])
