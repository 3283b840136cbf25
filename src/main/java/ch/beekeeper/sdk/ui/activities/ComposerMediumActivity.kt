/*
 * Hosts a ComposerMediumFragment for one medium. IntentBuilder stores the medium's id as an extra,
 * the activity reads it back through bindExtra, and buildFragment passes it to the fragment
 * builder. Dependencies come from the UI activity subcomponent.
 */
package ch.beekeeper.sdk.ui.activities

import android.os.Bundle
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.ui.fragments.ComposerMediumFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

class ComposerMediumActivity : BaseFragmentActivity<ComposerMediumFragment>() {

    private val mediumId: Int by bindExtra(EXTRA_MEDIUM_ID)

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate, so the empty title replaces any title set during base setup.
        title = ""
    }

    override fun buildFragment() = ComposerMediumFragment.Builder(mediumId).build()

    class IntentBuilder(medium: MediumRealmModel) : ActivityIntentBuilder(ComposerMediumActivity::class.java) {

        init {
            intent.putExtra(EXTRA_MEDIUM_ID, medium.id)
        }
    }

    companion object {
        const val REQUEST_VIEW_MEDIA = 71
        const val EXTRA_MEDIUM_ID = "ch.beekeeper.sdk.ui.activities.ComposerMediumActivity.id"
    }
}
