package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ch.beekeeper.sdk.core.domains.shared.dto.Suggestion
import ch.beekeeper.sdk.core.domains.streams.StreamRepository
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import java.io.IOException
import javax.inject.Inject

/**
 * An adapter implementation that fetches label suggestions from the stream repository to be displayed.
 *
 * @param context The Context the view is running in, needed to construct a [LayoutInflater].
 * @property streamId The stream ID for which the label suggestions will be fetched.
 * @property labelAdapter Adapter containing current labels. Will be used to prevent showing suggestions for already added labels.
 */
class LabelSuggestionAdapter(
        context: Context,
        private val streamId: Int,
        private val labelAdapter: EditableLabelAdapter
) : NetworkSuggestionAdapter<Suggestion>(context) {

    @Inject lateinit var streamRepository: StreamRepository

    init {
        // Injection must run before the first fetch, because streamRepository is lateinit.
        context.provideUIComponent().inject(this)
    }

    override fun fetchSuggestions(query: String): List<Suggestion> {
        try {
            // This blocks until the result arrives, so it must run off the main thread.
            return streamRepository.getLabelSuggestions(streamId, query)
                    .blockingGet()
                    .filterNot { labelAdapter.hasLabel(it.value ?: "") }
        } catch (e: RuntimeException) {
            if (e.cause !is IOException && e.cause?.cause !is IOException) throw e
            // Only IOException becomes an empty result, and any other error still propagates.
            return emptyList()
        }
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        var convertView = view
        // A view of any other type cannot be reused and is replaced.
        if (convertView == null || convertView !is TextView) {
            convertView = createTextView(parent)
        }

        convertView.text = getItem(position).value

        return convertView
    }

    private fun createTextView(parent: ViewGroup): TextView {
        val layoutInflater = LayoutInflater.from(context)

        return layoutInflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false) as TextView
    }

    /**
     * The trailing space separates the chosen suggestion from the next input.
     */
    override fun getSuggestionString(item: Suggestion) = (item.value ?: "") + " "
}
