/*
 * Binds one ComposerThumbnailView per row. The click listener is set once when the holder is
 * created, so later rebinds only swap the MediumWrapperRealmModel shown. refresh redraws the
 * current item with the same Glide RequestManager, which the adapter uses for upload progress.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.adapters

import android.view.ViewGroup
import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.customviews.ComposerThumbnailView
import com.bumptech.glide.RequestManager
import kotterknife.bindView

class ThumbnailPreviewViewHolder(
    parent: ViewGroup,
    eventListener: (MediumWrapperRealmModel) -> Unit,
    private val glide: RequestManager
) : BaseViewHolder(R.layout.thumbnail_adapter_view_holder, parent) {

    private val composerThumbnailView by bindView<ComposerThumbnailView>(R.id.composer_thumbnail_view)

    init {
        // Set once here because the holder is reused for different items, and the listener takes
        // the item as its argument.
        composerThumbnailView.eventListener = eventListener
    }

    fun updateViews(mediumWrapper: MediumWrapperRealmModel) {
        composerThumbnailView.updateMediumWrapper(mediumWrapper, glide)
    }

    fun refresh() {
        composerThumbnailView.refresh(glide)
    }
}
