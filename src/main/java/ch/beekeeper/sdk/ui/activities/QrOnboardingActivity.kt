/*
 * Hosts a single QrOnboardingFragment built for one user id. IntentBuilder stores that id in the
 * launching intent under EXTRA_USER_ID, and buildFragment reads it back through the userId
 * delegate.
 */
package ch.beekeeper.sdk.ui.activities

import ch.beekeeper.sdk.ui.fragments.QrOnboardingFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

class QrOnboardingActivity : BaseFragmentActivity<QrOnboardingFragment>() {

    override val hasCrossHomeIcon = true

    /**
     * Uses the same key that IntentBuilder writes, so the activity must be started through that
     * builder to receive a user id.
     */
    private val userId by bindExtra<String>(EXTRA_USER_ID)

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun buildFragment(): QrOnboardingFragment {
        return QrOnboardingFragment.Builder(userId)
                .build()
    }

    internal class IntentBuilder(userId: String) : ActivityIntentBuilder(QrOnboardingActivity::class.java) {
        init {
            intent.putExtra(EXTRA_USER_ID, userId)
        }
    }

    companion object {
        private const val EXTRA_USER_ID = "ch.beekeeper.sdk.ui.activities.QrOnboardingActivity.user_id"
    }

}
