/*
 * Hosts a HelpAndSupportFragment in a fragment activity: inject wires dependencies through the UI
 * activity subcomponent, buildFragment creates the fragment from its Builder with no arguments,
 * and IntentBuilder targets this class.
 */
package ch.beekeeper.sdk.ui.domains.support

import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

class HelpAndSupportActivity : BaseFragmentActivity<HelpAndSupportFragment>() {

    override val useModernStyle: Boolean = true

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun buildFragment(): HelpAndSupportFragment {
        return HelpAndSupportFragment.Builder().build()
    }

    class IntentBuilder : ActivityIntentBuilder(
        activityClass = HelpAndSupportActivity::class.java,
    )
}
