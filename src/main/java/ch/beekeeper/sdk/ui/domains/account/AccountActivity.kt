/*
 * Hosts an AccountFragment in a fragment activity: it injects itself through the UI activity
 * subcomponent, builds the fragment from a builder with no options set, and sets an almost-white
 * navigation bar.
 */
package ch.beekeeper.sdk.ui.domains.account

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.color

class AccountActivity : BaseFragmentActivity<AccountFragment>(
) {

    override val navigationBarColor: Int
        get() = color(R.color.background_almost_white)


    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun buildFragment(): AccountFragment {
        return AccountFragment.Builder().build()
    }

    /**
     * The body is empty, so this screen does nothing when the offline indicator's visibility
     * changes.
     */
    override fun updateOfflineIndicator(visible: Boolean) {}


    class IntentBuilder : ActivityIntentBuilder(AccountActivity::class.java)
}
