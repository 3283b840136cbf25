/*
 * Reports sharing extension events to Itly: start, missing authentication, chat or stream channel
 * choice, and shared content, holding no state of its own.
 */
package ch.beekeeper.sdk.ui.analytics

import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import javax.inject.Inject
import ly.iterative.itly.Itly
import ly.iterative.itly.SharingExtensionChannelSelected

@UIScope
class SharingAnalytics @Inject constructor() {

    fun trackSharingExtensionInitiated() =
        Itly.sharingExtensionInitiated()

    fun trackSharingExtensionNotAuthenticated() =
        Itly.sharingExtensionNotAuthenticated()

    fun trackChatChannelSelected() =
        Itly.sharingExtensionChannelSelected(SharingExtensionChannelSelected.Channel.CHAT)

    fun trackStreamChannelSelected() =
        Itly.sharingExtensionChannelSelected(SharingExtensionChannelSelected.Channel.STREAM)

    /**
     * Missing image and video counts are sent as 0, while missing title length and file count stay
     * null; for example trackContentShared(120) reports body 120, images 0, videos 0.
     */
    fun trackContentShared(
        bodyLength: Int,
        titleLength: Int? = null,
        attachedImages: Int? = null,
        attachedVideos: Int? = null,
        attachedFiles: Int? = null,
    ) = Itly.sharingExtensionContentShared(
        attachedFiles = attachedFiles,
        attachedImages = attachedImages ?: 0,
        bodyLength = bodyLength,
        attachedVideos = attachedVideos ?: 0,
        titleLength = titleLength,
    )
}
