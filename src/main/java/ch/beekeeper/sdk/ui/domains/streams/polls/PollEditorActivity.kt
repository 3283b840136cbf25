/*
 * Opens a poll editor screen seeded with existing poll options. IntentBuilder turns the option
 * list into a Bundle through PollUtils and stores it under EXTRA_OPTIONS. The activity reads that
 * bundle back to build its PollEditorFragment. onCreate finishes the activity when the extra is
 * absent.
 */
package ch.beekeeper.sdk.ui.domains.streams.polls

import android.os.Bundle
import android.view.Menu
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.domains.streams.utils.PollUtils
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

class PollEditorActivity : BaseFragmentActivity<PollEditorFragment>() {

    private val originalOptionsBundle: Bundle by bindExtra(EXTRA_OPTIONS)

    override val hasCrossHomeIcon: Boolean = true

    override fun inject() =
            provideUIActivitySubcomponent().inject(this)

    override fun buildFragment(): PollEditorFragment =
            PollEditorFragment.Builder(originalOptionsBundle).build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The check runs after super.onCreate, so base-class setup has already happened by the
        // time finish() is called.
        if (!extras.containsKey(EXTRA_OPTIONS)) {
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        inflateMenu(menu, R.menu.poll_editor_activity)
        // Returning true makes Android display the inflated menu.
        return true
    }

    class IntentBuilder(options: List<PollOptionRealmModel>) : ActivityIntentBuilder(PollEditorActivity::class.java) {

        init {
            intent.putExtra(EXTRA_OPTIONS, PollUtils.toBundle(options))
        }
    }

    companion object {
        const val EXTRA_OPTIONS = "ch.beekeeper.sdk.ui.domains.streams.polls.PollEditorActivity.options"
    }
}
