/*
 * Maps a stream database model to a PostStream for the post editor.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels

import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import kotlin.jvm.internal.Lambda

private class PostEditorViewModelLoadStreamsIfNecessary1PostStreams1(
    private val viewModel: PostEditorViewModel,
) : Lambda<PostStream>(1), Function1<StreamRealmModel, PostStream> {
    override fun invoke(stream: StreamRealmModel): PostStream {
        // The cover image URL may be null, and isDisabled is true only when this stream's id
        // equals the view model's streamId, so that stream is the one marked disabled.
        return PostStream(
            id = stream.id,
            name = stream.name,
            iconPath = stream.coverImage?.url,
            isDisabled = stream.id == viewModel.streamId,
        )
    }
}
