/*
 * Base RecyclerView holder that inflates its layout into the parent without attaching it and
 * clears any tint list from the item background.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(
    @LayoutRes layout: Int,
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(layout, parent, false)
) {
    init {
        itemView.background?.setTintList(null)
    }

    val context: Context
        get() = itemView.context
}
