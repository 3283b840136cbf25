/*
 * Combines a mention-aware text field and an image selector button in one layout. Text, selection,
 * streams and listeners are exposed by forwarding each call straight to the inner field. The view
 * keeps no state of its own, so every getter reflects the inner field at the moment it is read.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.net.Uri
import android.text.Editable
import android.util.AttributeSet
import android.widget.Filterable
import android.widget.ListAdapter
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.bindEditorActionListener
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import io.reactivex.Observable
import kotterknife.bindView

class CommentEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Both views are bound lazily from the layout inflated in init, so they cannot be used before
     * init has run.
     */
    private val editText: StreamMentionEditText by bindView(R.id.stream_mention_edit_text)
    private val imageSelectorButton: AppCompatImageButton by bindView(R.id.image_selector_button)

    init {
        setContentView(R.layout.comment_edit_text)
    }

    /**
     * The text comes from the inner field on each access, so callers see edits made after they
     * first read it.
     */
    val text: Editable get() = editText.text
    val images: Observable<Uri> get() = editText.images

    val selectionStart: Int get() = editText.selectionStart
    val selectionEnd: Int get() = editText.selectionEnd

    val searchRequests: Observable<String> get() = editText.searchRequests
    var threshold: Int
        get() = editText.threshold
        set(value) {
            editText.threshold = value
        }
    fun setText(text: String) = editText.setText(text)
    fun <T : ListAdapter> setAdapter(adapter: T) where T : Filterable = editText.setAdapter(adapter)
    fun bindTextChangeListener(onChange: (String) -> Unit): Destroyable = editText.bindTextChangeListener(onChange)
    fun bindEditorActionListener(actionId: Int, action: () -> Unit): Destroyable = editText.bindEditorActionListener(actionId, action)
    fun setSelection(index: Int) = editText.setSelection(index)
    /**
     * Overridden so that a focus listener attaches to the inner text field and not to this
     * container.
     */
    override fun setOnFocusChangeListener(listener: OnFocusChangeListener) = editText.setOnFocusChangeListener(listener)
    fun addMention(username: String, displayName: String, originalQuery: String?) = editText.addMention(username, displayName, originalQuery)

    fun setOnImageSelectorListener(onClickListener: OnClickListener) {
        imageSelectorButton.setOnClickListener(onClickListener)
    }

    fun setImageSelectorButtonVisibility(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden button frees its space in the constraint
        // layout.
        imageSelectorButton.visibility = if (isVisible) VISIBLE else GONE
    }

}
