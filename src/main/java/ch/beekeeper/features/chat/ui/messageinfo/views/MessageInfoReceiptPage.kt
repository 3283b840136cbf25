/*
 * A ConstraintLayout page that inflates its receipt layout when it is built and shows a list of
 * message receipts, an optional empty-state text and an optional illustration with a button.
 * Callers must call initializeList before updateData, because updateData only writes to the stored
 * adapter. The empty marker and the illustration are switched on and off separately from the list
 * contents.
 */
package ch.beekeeper.features.chat.ui.messageinfo.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.clients.shared.sdk.components.messages.models.MessageReceiptItem
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.messageinfo.adapters.MessageReceiptAdapter
import ch.beekeeper.sdk.ui.customviews.IllustrationWithButton
import ch.beekeeper.sdk.ui.customviews.viewconfig.IllustrationConfig
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import kotterknife.bindView

internal class MessageInfoReceiptPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Readable from outside, but it is assigned only through initializeList.
     */
    var adapter: MessageReceiptAdapter? = null
        private set

    private val list: RecyclerView by bindView(R.id.message_receipt_list)
    private val emptyMarker: TextView by bindView(R.id.list_empty_marker)
    private val illustrationWithButton: IllustrationWithButton by bindView(R.id.illustration_with_button)

    init {
        // Inflating here means the views looked up by the bindView delegates exist when they are
        // first read.
        setContentView(R.layout.message_info_receipt_page)
    }

    fun initializeList(
        messageInfoAdapter: MessageReceiptAdapter,
        layoutManager: LinearLayoutManager
    ) {
        adapter = messageInfoAdapter
        list.layoutManager = layoutManager
        list.adapter = messageInfoAdapter
    }

    fun updateData(data: List<MessageReceiptItem>) {
        // While the adapter is still null, the data is silently dropped.
        adapter?.items = data
    }

    fun setEmptyMarkerState(visible: Boolean, text: CharSequence?) {
        emptyMarker.setVisible(visible)
        emptyMarker.text = text
    }

    fun updateIllustration(
        illustrationConfig: IllustrationConfig?,
        listener: OnClickListener?,
    ) {
        // The config and listener are applied only when a config is given. With null, the view is
        // just hidden and keeps whatever config it had before.
        illustrationConfig?.let { config ->
            illustrationWithButton.updateIllustration(config)
            illustrationWithButton.setOnButtonClickListener(listener)
        }
        illustrationWithButton.setVisible(illustrationConfig != null)
    }
}
