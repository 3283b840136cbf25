/*
 * A no-argument callback that reports a finished save to the held PostEditorViewModel through
 * onPostSaved.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity
import kotlin.jvm.internal.Lambda

/**
 * The view model is held for as long as this callback object lives.
 */
private class PostEditorViewModelSavePost11(
    private val viewModel: PostEditorViewModel,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        viewModel.onPostSaved()
    }
}
