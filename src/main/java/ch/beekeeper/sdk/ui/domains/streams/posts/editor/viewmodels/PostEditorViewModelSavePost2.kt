/*
 * Wraps a PostEditorViewModel receiver as a one-argument function that passes each Throwable it
 * gets to onSavePostError.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels

import kotlin.jvm.internal.FunctionReferenceImpl

private class PostEditorViewModelSavePost2(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    PostEditorViewModel::class.java,
    "onSavePostError",
    "onSavePostError(Ljava/lang/Throwable;)V",
    0,
), Function1<Throwable, Any?> {
    /**
     * Casts the stored receiver back to the view model before forwarding the error.
     */
    override fun invoke(p1: Throwable) {
        (this.receiver as PostEditorViewModel).onSavePostError(p1)
    }
}
