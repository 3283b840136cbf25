/*
 * Feeds label strings to a FlowLayoutAdapter. Each label becomes a label_view whose text shows the
 * label and passes taps to onLabelClick, and an extra abbreviation view shows how many labels were
 * hidden. Setting labels copies the new list into labelField and calls dataChanged.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.LabelsView

/**
 *  Base class implementation for label adapters
 *
 * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
 */
abstract class LabelAdapter(val context: Context): FlowLayoutAdapter() {

    var abbreviationViewClickListener : ((view: View) -> Unit)? = null

    protected val labelField: MutableList<String> = ArrayList()

    /**
     * Reads return a copy, so callers can change labelField only through the setter.
     */
    var labels: List<String>
        get() = labelField.toList()
        set(value) {
            labelField.clear()
            labelField.addAll(value)
            dataChanged()
        }

    override val count: Int
        get() = labelField.size

    override fun getItemView(view: View?, parent: ViewGroup, position: Int): View {

        val label = labelField[position]
        // Reuses the passed view if there is one; otherwise inflates label_view without attaching
        // it, leaving that to the parent.
        val labelView = view ?: run {
            val layoutInflater = LayoutInflater.from(context)
            layoutInflater.inflate(R.layout.label_view, parent, false)
        }

        val labelTextView = LabelsView.getTextViewFromLabel(labelView)
        labelTextView?.text = label
        labelTextView?.setOnClickListener { onLabelClick(label) }

        return labelView!!
    }

    override fun getAbbreviationView(parent: ViewGroup, hiddenElementsCount: Int): View {
        val layoutInflater = LayoutInflater.from(context)
        val labelView = layoutInflater.inflate(R.layout.label_view, parent, false)

        val labelTextView = LabelsView.getTextViewFromLabel(labelView)
        labelTextView?.text = StringFormatter.format(context.getString(R.string.label_hidden_labels_count), hiddenElementsCount)

        // The listener is read only here, so setting it later leaves abbreviation views built
        // earlier without a click handler.
        abbreviationViewClickListener?.let { listener -> labelView.setOnClickListener { listener(it) } }
        return labelView!!
    }

    protected abstract fun onLabelClick(label: String)
}
