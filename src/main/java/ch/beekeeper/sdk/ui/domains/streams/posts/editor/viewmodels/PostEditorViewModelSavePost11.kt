package ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity
import kotlin.jvm.internal.Lambda

private class PostEditorViewModelSavePost11(
    private val viewModel: PostEditorViewModel,
) : Lambda(0), Function0<Unit> {
    /**
     * Finishes the editor with a result telling whether the post awaits approval.
     */
    override fun invoke() {
        // With no stream loaded the post counts as not waiting for validation.
        val isWaitingForValidation = viewModel.stream?.canCreateWaitingForApprovalPost ?: false
        viewModel.emitEvent(
            BaseActivityEvent.FinishWithResult(
                data = PostEditorActivity.ResultIntentBuilder(isWaitingForValidation).build(),
            ),
        )
    }
}
