package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ch.beekeeper.sdk.ui.activities.StreamActivity
import ch.beekeeper.sdk.ui.customviews.LabelsView

/**
 * Labels of a post or stream; a click opens the stream filtered by that label, and the marked
 * label is shown selected.
 */
class PostLabelAdapter(context: Context) : LabelAdapter(context) {

    private var streamId: Int? = null
    private var markedLabel: String? = null

    fun setStreamId(streamId: Int) {
        this.streamId = streamId
    }

    fun setMarkedLabel(markedLabel: String) {
        this.markedLabel = markedLabel
        dataChanged()
    }

    override fun getItemView(view: View?, parent: ViewGroup, position: Int): View =
        super.getItemView(view, parent, position).also { labelView ->
            LabelsView.getTextViewFromLabel(labelView)?.isSelected = labelField[position].equals(markedLabel, ignoreCase = true)
        }

    override fun onLabelClick(label: String) {
        val streamId = streamId ?: return
        StreamActivity.IntentBuilder(streamId).filterLabel(label).startActivity(context)
    }
}
