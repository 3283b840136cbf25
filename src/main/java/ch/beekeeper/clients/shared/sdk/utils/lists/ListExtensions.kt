package ch.beekeeper.clients.shared.sdk.utils.lists

/**
 * Replaces a modified element for the [predicate] if the element is found, otherwise items are same as unmodified
 */
inline fun <T> List<T>.replaceElementInList(
    element: T,
    predicate: (oldElement: T) -> Boolean
): List<T> {
    val index = indexOfFirst(predicate)

    // A missing element returns the same list instance, not a copy.
    return if (index >= 0) {
        this.toMutableList().apply {
            set(index, element)
        }
    } else {
        this
    }
}

/**
 * Moves an element of [predicate] to position [newPosition] without replacing the element in [newPosition],
 * but by adding it to newPosition by updating the indexes
 */
inline fun <T> MutableList<T>.moveElementToPosition(
    newPosition: Int,
    predicate: (element: T) -> Boolean
) {
    val oldPosition = indexOfFirst(predicate)
    // Nothing is removed when no element matches.
    if (oldPosition == -1) return

    // The size shrinks by one here, so newPosition is checked against the reduced list.
    val element = removeAt(oldPosition)

    // An out-of-range position drops the element: with [a,b,c], moving a to 5 leaves [b,c].
    if (newPosition in 0..size) {
        add(newPosition, element)
    }
}

/**
 * Replaces the element by the [element] at [index],
 * or if the [index] is -1 or is out of bounds the same list is returned.
 * This produces a copy of the list!
 */
fun <T> List<T>.replaceElementWithIndex(
    index: Int,
    element: T
): List<T> {
    // An invalid index returns the same instance, not a copy.
    if (index < 0 || index >= size) return this

    return toMutableList().apply {
        this[index] = element
    }
}
