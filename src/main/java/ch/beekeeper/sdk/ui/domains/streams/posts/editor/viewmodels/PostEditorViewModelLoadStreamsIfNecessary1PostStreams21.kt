/*
 * One shared, stateless predicate that returns a PostStream's isDisabled flag, so disabled streams
 * test true.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels

import kotlin.jvm.internal.Lambda

private object PostEditorViewModelLoadStreamsIfNecessary1PostStreams21 :
    Lambda<Boolean>(1),
    Function1<PostStream, Boolean> {
    override fun invoke(stream: PostStream): Boolean {
        return stream.isDisabled
    }
}
