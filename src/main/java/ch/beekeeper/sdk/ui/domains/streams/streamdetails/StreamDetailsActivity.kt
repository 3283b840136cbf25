/*
 * Hosts a StreamDetailsFragment for a single stream. IntentBuilder writes the stream id into the
 * launching intent, the activity reads it back lazily through bindExtra, and buildFragment passes
 * it on to the fragment's Builder when the base class asks for the fragment.
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails

import android.os.Bundle
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

class StreamDetailsActivity : BaseFragmentActivity<StreamDetailsFragment>() {

    companion object {
        private const val EXTRA_STREAM_ID = "ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsActivity.streamId"
    }

    /**
     * Read lazily from the intent extra that IntentBuilder writes under the same key.
     */
    private val streamId by bindExtra<Int>(EXTRA_STREAM_ID)

    override val layoutResource = R.layout.stream_details_activity
    override val retainFragment = false

    override fun inject() {
        provideUIActivitySubcomponent()
                .inject(this)
    }

    override fun buildFragment(): StreamDetailsFragment {
        return StreamDetailsFragment
                .Builder(streamId)
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hide title
        title = ""

        toolbarShadow = false
    }

    /**
     * Start this screen through this builder so the extra key matches the one streamId reads.
     */
    class IntentBuilder(streamId: Int) : ActivityIntentBuilder(StreamDetailsActivity::class.java) {
        init {
            intent.putExtra(EXTRA_STREAM_ID, streamId)
        }
    }
}
