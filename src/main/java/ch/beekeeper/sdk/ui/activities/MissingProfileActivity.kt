/*
 * Shows a not-found error screen that takes no launch extras; IntentBuilder only targets this
 * class.
 */
package ch.beekeeper.sdk.ui.activities

import android.os.Bundle

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.Illustration
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

import kotterknife.bindView

class MissingProfileActivity : BaseActivity() {
    private val illustration: Illustration by bindView(R.id.error_illustration)

    class IntentBuilder : ActivityIntentBuilder(MissingProfileActivity::class.java)

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.missing_profile_activity)
        // Must come after setContentView, because the bindView delegate looks the view up in the
        // inflated layout on first access.
        illustration.setIconWithColor(R.drawable.illustration_not_found)
    }
}
