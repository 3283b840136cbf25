/*
 * Shows thumbnails for a post's existing media and pending file uploads in a RecyclerView. Each
 * view holder forwards clicks into one shared PublishSubject, which getClickEvents exposes. The
 * adapter holds the RecyclerView it is attached to, so recalculateItemsProgress can refresh
 * visible upload thumbnails in place without a full rebind.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel
import ch.beekeeper.sdk.core.utils.extensions.indexesOf
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import com.bumptech.glide.RequestManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ThumbnailPreviewAdapter(
    private val glide: RequestManager
) : DiffAdapter<MediumWrapperRealmModel>() {

    /**
     * A PublishSubject delivers only clicks that happen after a caller subscribes; earlier clicks
     * are not replayed.
     */
    private val clickEventSubject = PublishSubject.create<MediumWrapperRealmModel>()
    private var recyclerView: RecyclerView? = null

    fun getClickEvents(): Observable<MediumWrapperRealmModel> = clickEventSubject

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ThumbnailPreviewViewHolder(
            parent,
            eventListener = clickEventSubject::onNext,
            glide = glide
        )

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemAt = getItemAt(position)
        when (holder) {
            is ThumbnailPreviewViewHolder -> holder.updateViews(itemAt)
        }
    }

    override fun onAttachedToRecyclerView(rv: RecyclerView) {
        super.onAttachedToRecyclerView(rv)
        // Kept only while attached; recalculateItemsProgress needs it to look up live view
        // holders.
        this.recyclerView = rv
    }

    override fun onDetachedFromRecyclerView(rv: RecyclerView) {
        super.onDetachedFromRecyclerView(rv)
        // Cleared on detach, so a later recalculateItemsProgress finds no holders and does
        // nothing.
        this.recyclerView = null
    }

    override fun areItemsTheSame(
        oldItem: MediumWrapperRealmModel,
        newItem: MediumWrapperRealmModel
    ): Boolean {
        // Items match only when both are uploads with equal upload ids or both are media with
        // equal medium ids. An upload and a medium never match, even when one later becomes the
        // other.
        return when {
            oldItem.hasFileUpload && newItem.hasFileUpload ->
                oldItem.fileUpload?.id == newItem.fileUpload?.id
            oldItem.hasMedium && newItem.hasMedium ->
                oldItem.medium?.id == newItem.medium?.id
            else -> false
        }
    }

    fun recalculateItemsProgress() {
        val itemsList = items
        // Only items with a pending file upload show progress
        itemsList?.indexesOf { it.hasFileUpload }?.forEach { index ->
            val viewHolderForAdapterPosition =
                recyclerView?.findViewHolderForAdapterPosition(index.toInt())
            (viewHolderForAdapterPosition as? ThumbnailPreviewViewHolder)?.let {
                it.refresh()
            }
        }
    }
}
