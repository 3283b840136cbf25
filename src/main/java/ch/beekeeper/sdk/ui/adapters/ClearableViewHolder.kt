package ch.beekeeper.sdk.ui.adapters

/**
 * A view holder that drops what it shows when it is recycled.
 */
interface ClearableViewHolder {
    fun clear()
}
