/*
 * Maps each attachment kind to a factory for the custom view that shows it: files get a
 * FileAttachmentView, and links get a LinkView that is handed the Glide request manager.
 */
package ch.beekeeper.sdk.ui.domains.streams.utils

import android.content.Context
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel
import ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel
import ch.beekeeper.sdk.ui.customviews.AttachmentView
import ch.beekeeper.sdk.ui.customviews.FileAttachmentView
import ch.beekeeper.sdk.ui.customviews.LinkView
import com.bumptech.glide.RequestManager

enum class AttachmentType {
    FILE {
        override fun createView(context: Context, glide: RequestManager, isOnLinkColor: Boolean): AttachmentView<FileAttachmentRealmModel> =
            FileAttachmentView(context)
    },
    LINK {
        override fun createView(context: Context, glide: RequestManager, isOnLinkColor: Boolean): AttachmentView<LinkRealmModel> =
            LinkView(context, glide)
    };

    /**
     * Callers that don't know the kind get AttachmentView<*>; each override narrows the return
     * type to the model its view binds.
     */
    abstract fun createView(
        context: Context,
        glide: RequestManager,
        isOnLinkColor: Boolean = false
    ): AttachmentView<*>
}
