/*
 * Wraps a PostEditorViewModel receiver as a one-argument Boolean function that sends each value it
 * gets to setLoading.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels

import kotlin.jvm.internal.FunctionReferenceImpl

private class PostEditorViewModelInitDataObserver1(
    receiver: Any
) : FunctionReferenceImpl(
    1,
    receiver,
    PostEditorViewModel::class.java,
    "setLoading",
    "setLoading(Z)V",
    0,
), Function1<Boolean, Any?> {
    /**
     * The cast assumes the receiver given to the constructor is a PostEditorViewModel.
     */
    override fun invoke(p1: Boolean) {
        (this.receiver as PostEditorViewModel).setLoading(p1)
    }
}
