/*
 * Reuses the post preview for a post that is not yet published. The like and comment buttons are
 * hidden and the header and body views are drawn at half opacity. The translate button stays
 * hidden on every translation refresh. The time label shows a failed or processing state instead
 * of a time.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context

import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.TranslationController
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import com.bumptech.glide.RequestManager

internal class PendingPostView(
    context: Context,
    translationController: TranslationController,
    glide: RequestManager
) : PostPreviewView(context, translationController, glide) {

    init {
        likeButton.setVisible(false)
        commentButton.setVisible(false)

        title.alpha = ALPHA_PENDING
        truncatedText.alpha = ALPHA_PENDING
        timeView.alpha = ALPHA_PENDING
        displayName.alpha = ALPHA_PENDING
        nameExtension.alpha = ALPHA_PENDING
        avatarView.alpha = ALPHA_PENDING
        labelView.alpha = ALPHA_PENDING
        stickyView.alpha = ALPHA_PENDING
        lockedView.alpha = ALPHA_PENDING
    }

    override fun updateTranslationViews() {
        translateButton.setVisible(false)
    }

    /**
     * The label reads failed if any attached media failed, otherwise processing. It assumes
     * postData.item is a non-null PostRealmModel, and the cast throws otherwise.
     */
    override fun getTimeLabelText(): CharSequence = context.getText(
        if ((postData.item!! as PostRealmModel).containsFailedMedia()) R.string.label_post_state_failed
        else R.string.label_post_state_processing
    )

    private companion object {
        const val ALPHA_PENDING = 0.5f
    }
}
