/*
 * Concrete PIN-change screen: it runs the inherited flow, is injected through the UI activity
 * subcomponent and provides an intent builder for this class.
 */
package ch.beekeeper.sdk.ui.pincode.ui.activities

import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

class ChangePinCodeActivity : BaseCreatePinCodeActivity() {

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    class IntentBuilder : ActivityIntentBuilder(
            ChangePinCodeActivity::class.java)

}
