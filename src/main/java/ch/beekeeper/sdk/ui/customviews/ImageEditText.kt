/*
 * Text field that accepts images committed by the keyboard and emits their content URIs on the
 * images stream. It can also stop its selection and paste menus from opening.
 * onCreateInputConnection tells the keyboard that images are accepted and wraps the connection, so
 * committed content is pushed into a shared PublishSubject. bindSpanSelection and bindFocusChange
 * each return a Destroyable that undoes the binding.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A text field that takes images from the keyboard and reports its selection and the spans under
 * it.
 */
open class ImageEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseAutoCompleteTextView(context, attrs) {

    /**
     * A PublishSubject replays nothing, so subscribers only get images committed after they
     * subscribe.
     */
    private val imagesSubject = PublishSubject.create<Uri>()
    /**
     * Read each time an action mode would start, so toggling it takes effect from the next
     * selection or insertion menu.
     */
    private var contextMenuEnabled = true

    val images: Observable<Uri>
        get() = imagesSubject

    /**
     * Both ends are inclusive; a bare cursor at 4 gives 4..4.
     */
    val selectionRange: IntRange
        get() = selectionStart..selectionEnd

    init {
        val callback = object : ActionMode.Callback {
            // Returning false here stops the mode from starting, which hides the menu while
            // contextMenuEnabled is false; onPrepareActionMode returning false leaves the menu
            // unchanged.
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = contextMenuEnabled

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

            override fun onDestroyActionMode(mode: ActionMode) = Unit
        }
        // The same callback governs both the selection menu and the insertion (paste) menu.
        customSelectionActionModeCallback = callback
        customInsertionActionModeCallback = callback
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        // With no base connection there is nothing to wrap, so no image MIME types are advertised
        // either.
        val connection = super.onCreateInputConnection(outAttrs) ?: return null
        // Tells the keyboard that any image subtype may be committed to this field.
        EditorInfoCompat.setContentMimeTypes(outAttrs, arrayOf(IMAGE_MIME_TYPES))
        // Returning true reports the content as consumed; false tells the keyboard the commit was
        // refused.
        return InputConnectionCompat.createWrapper(connection, outAttrs) { content: InputContentInfoCompat, flags: Int, _ ->
            if (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
                // When the keyboard asks for a read grant, the permission is requested before the
                // URI is published; if that throws, the commit is refused and nothing is emitted.
                runCatching { content.requestPermission() }.onFailure { return@createWrapper false }
            }
            imagesSubject.onNext(content.contentUri)
            true
        }
    }

    /**
     * Each time selectedRange emits, calls onSelect with the spans of spanClass in that range; a
     * null text gives an empty list. The returned Destroyable disposes the subscription.
     */
    fun <T : Any> bindSpanSelection(onSelect: (List<T>) -> Unit, spanClass: Class<T>): Destroyable {
        val subscription = selectedRange.subscribe { range ->
            onSelect(text?.getSpans(range.first, range.last, spanClass)?.toList().orEmpty())
        }
        return object : Destroyable {
            override fun destroy() = subscription.dispose()
        }
    }

    /**
     * Replaces any existing focus listener; destroy clears the listener outright, whoever set it.
     */
    fun bindFocusChange(onFocusChanged: (Boolean) -> Unit): Destroyable {
        setOnFocusChangeListener { _, hasFocus -> onFocusChanged(hasFocus) }
        return object : Destroyable {
            override fun destroy() = setOnFocusChangeListener(null)
        }
    }

    fun disableContextMenu() {
        contextMenuEnabled = false
    }

    fun enableContextMenu() {
        contextMenuEnabled = true
    }

    private companion object {
        const val IMAGE_MIME_TYPES = "image/*"
    }
}
