@file:JvmName("RecyclerViewExtensionsKt")

package ch.beekeeper.sdk.ui.utils.extensions

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.hasItemDecoration(decoration: RecyclerView.ItemDecoration): Boolean {
    for (i in 0 until this.itemDecorationCount) {
        // Compares with equals, so a decoration that overrides equals matches an equal instance,
        // not only the same one.
        if (getItemDecorationAt(i) == decoration) {
            return true
        }
    }
    return false
}
