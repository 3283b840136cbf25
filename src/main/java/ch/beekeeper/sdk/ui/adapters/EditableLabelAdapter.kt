/*
 * Editable label list that skips any new label matching an existing one without regard to case.
 * Instead of adding such a label, it emits the existing index on highlightedIndexes so the UI can
 * point at it. Clicking a label asks for confirmation before removing it. Changes to labelField
 * are followed by dataChanged.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context

import androidx.appcompat.app.AlertDialog

import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class EditableLabelAdapter(context: Context) : LabelAdapter(context) {

    /**
     * A PublishSubject, so indexes emitted before anyone subscribes are lost.
     */
    private val highlightedIndexesSubject: PublishSubject<Int> = PublishSubject.create()

    val highlightedIndexes: Observable<Int>
        get() = highlightedIndexesSubject

    init {
        context.provideUIComponent().inject(this)
    }

    fun updateLabels(labelList: List<String>) {
        // Duplicates are checked case-insensitively with indexOf, as in addLabel.
        val labelsToAdd = labelList.filter { indexOf(it) == null }
        // Computed before adding, so only labels already present in another case get highlighted.
        // Exact duplicates are not, since the editor sends back the whole list on every state.
        val labelsToNotify = labelList.filter { !labels.contains(it) }.mapNotNull { indexOf(it) }

        if (labelsToAdd.isNotEmpty()) {
            labelField.addAll(labelsToAdd)
            dataChanged()
        }
        // The indexes were taken before the add, which is fine because appending leaves existing
        // indexes unchanged.
        labelsToNotify.forEach { highlightedIndexesSubject.onNext(it) }
    }

    fun addLabel(label: String) {
        // Only the empty string is ignored; whitespace-only labels are added.
        if (label.isEmpty()) return

        indexOf(label)?.let {
            highlightedIndexesSubject.onNext(it)
            return
        }

        labelField.add(label)
        dataChanged()
    }

    /**
     * Linear scan for the first case-insensitive match, or null; for example, labels [Foo, bar]
     * and input BAR give 1.
     */
    private fun indexOf(label: String): Int? = labels.indices.firstOrNull {
        labels[it].equals(label, ignoreCase = true)
    }

    fun removeLabel(label: String) {
        // Removal matches exactly, with case, unlike indexOf; dataChanged fires even if nothing
        // was removed.
        labelField.remove(label)
        dataChanged()
    }

    fun removeLastLabel() {
        if (labelField.isNotEmpty()) {
            labelField.removeAt(labels.size - 1)
            dataChanged()
        }
    }

    fun hasLabel(label: String): Boolean = indexOf(label) != null

    /**
     * The label is removed only from the Yes button; No just dismisses.
     */
    override fun onLabelClick(label: String) {
        val dialogMessage = StringFormatter.format(
                context.getString(R.string.warning_confirm_delete_label), label)

        AlertDialog.Builder(context)
                .setMessage(dialogMessage)
                .setPositiveButton(R.string.btn_yes) { _, _ -> removeLabel(label) }
                .setNegativeButton(R.string.btn_no, null)
                .showIfPossible()
    }
}
