package diff

/** A list item that tells a list differ whether another item is the same one and shows the same. */
interface DiffItem<T> {
    fun areItemsTheSame(other: T): Boolean

    fun areContentsTheSame(other: T): Boolean

    fun getChangePayload(oldItem: T, newItem: T): Any?
}
