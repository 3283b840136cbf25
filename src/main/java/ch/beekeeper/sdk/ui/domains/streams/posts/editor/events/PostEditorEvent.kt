/*
 * Declares the one-off events the post editor sends to its screen: opening the stream selector
 * with the current selection, gallery picking, camera capture behind a permission request, showing
 * the keyboard for an edit field, and recalculating media progress.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.events

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewstate.PostEditorViewState

open class PostEditorEvent : BaseActivityEvent() {

    data class OpenStreamSelector(val originalStreamId: Int, val selectedStreamIds: Set<Int>) : PostEditorEvent()

    data class PickImagesFromGallery(val isImageAndVideo: Boolean) : PostEditorEvent()

    data class RequestPermissionAndOpenCamera(val isVideo: Boolean) : PostEditorEvent()

    data class ShowKeyboard(val forView: PostEditorViewState.EditTextType, val cursorPosition: Int? = null) : PostEditorEvent()

    object RecalculateMediumProgress : PostEditorEvent()
}
