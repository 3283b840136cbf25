/*
 * Checks whether the device supports telephony and opens the dialer with a number filled in. If no
 * app can take the intent, it shows an error snackbar instead.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.utils.extensions.startActivity

object PhoneUtils {

    fun canCallPhoneNumbers(context: Context): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
    }

    fun callPhoneNumber(context: Context, phoneNumber: String) {
        try {
            // ACTION_DIAL only opens the dialer with the number and places no call, so no call
            // permission is needed.
            Intent(Intent.ACTION_DIAL)
                .setData("tel:$phoneNumber".toUri())
                .startActivity(context)
        } catch (activityNotFound: ActivityNotFoundException) {
            (context as? BaseActivity)?.showSnackbar(R.string.error_action_failed)
        }
    }

}
