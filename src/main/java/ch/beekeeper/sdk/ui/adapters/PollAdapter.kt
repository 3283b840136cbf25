/*
 * Text edits flow from each field's watcher into onOptionTextChanged, which updates the private
 * option list, tells RecyclerView which row was added or removed, and publishes the non-blank
 * options through userEvents. Row positions equal list indexes, and the row at options.size stands
 * for an option that does not exist yet.
 */
package ch.beekeeper.sdk.ui.adapters

import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.SimpleTextWatcher
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Editable poll options, one text field each, with an empty field at the end for a new option.
 * Each edit reports the options that have text.
 */
class PollAdapter(options: List<PollOptionRealmModel>) : RecyclerView.Adapter<PollAdapter.OptionViewHolder>() {

    sealed class UserEvent {
        class PollOptionsChanged(val options: List<PollOptionRealmModel>) : UserEvent()
    }

    /**
     * Builds new models from the given ones, so the text edits below change these copies rather
     * than the caller's objects.
     */
    private val options: MutableList<PollOptionRealmModel> = options.map { PollOptionRealmModel(it.id, it.text, it.voteCount) }.toMutableList()
    private val userEventsSubject = PublishSubject.create<UserEvent>()
    private var focusChangeListener: View.OnFocusChangeListener? = null

    val userEvents: Observable<UserEvent>
        get() = userEventsSubject

    fun setOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        focusChangeListener = listener
    }

    /**
     * One extra row for the trailing empty field, so 2 options give 3 rows and row 2 is the empty
     * one.
     */
    override fun getItemCount(): Int = options.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(EditText(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            isSingleLine = true
            setHint(R.string.hint_poll_option)
        })

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) = holder.bind(options.getOrNull(position)?.text.orEmpty())

    private fun onOptionTextChanged(position: Int, text: String) {
        when {
            // Typing into the trailing row creates an option there, and the row inserted at the
            // new options.size becomes the next empty field: 2 options grow to 3, and row 3 is
            // inserted.
            position == options.size && text.isNotBlank() -> {
                options.add(PollOptionRealmModel(text = text))
                notifyItemInserted(options.size)
            }
            // Clearing the last option removes it from the list but removes the row after it from
            // the view, so the row being edited stays and becomes the empty trailing field. Blank
            // options elsewhere stay in the list and are only filtered out of the event.
            position < options.size && text.isBlank() && position == options.size - 1 -> {
                options.removeAt(position)
                notifyItemRemoved(position + 1)
            }
            position < options.size -> options[position].text = text
            else -> return
        }
        userEventsSubject.onNext(UserEvent.PollOptionsChanged(options.filter { it.text.isNotBlank() }))
    }

    inner class OptionViewHolder(private val editText: EditText) : RecyclerView.ViewHolder(editText) {
        /**
         * Set while bind writes text, so the watcher ignores that change and does not report it as
         * an edit.
         */
        private var binding = false

        init {
            editText.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    val position = bindingAdapterPosition
                    if (!binding && position != RecyclerView.NO_POSITION) onOptionTextChanged(position, s.toString())
                }
            })
            editText.setOnFocusChangeListener { view, hasFocus -> focusChangeListener?.onFocusChange(view, hasFocus) }
        }

        fun bind(text: String) {
            binding = true
            if (editText.text.toString() != text) editText.setText(text)
            binding = false
        }
    }
}
