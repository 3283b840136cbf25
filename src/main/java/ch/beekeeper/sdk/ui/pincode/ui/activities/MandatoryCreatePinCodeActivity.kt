/*
 * Lets the shared create-pin-code screen open without an existing pin code: it inherits the flow
 * from BaseCreatePinCodeActivity and adds only injection and an intent builder.
 */
package ch.beekeeper.sdk.ui.pincode.ui.activities

import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.ActivityNotProtectedByPinCode
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

class MandatoryCreatePinCodeActivity : BaseCreatePinCodeActivity(), ActivityNotProtectedByPinCode {

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    class IntentBuilder : ActivityIntentBuilder(MandatoryCreatePinCodeActivity::class.java)
}
