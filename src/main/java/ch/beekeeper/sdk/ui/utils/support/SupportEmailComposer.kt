/*
 * Builds a mail intent from the tenant's configured address, a localized subject and a body filled
 * with the user id and the current time. It then starts the intent, and falls back to a chooser
 * when no activity matches directly.
 */
package ch.beekeeper.sdk.ui.utils.support

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.ui.R
import java.text.DateFormat
import javax.inject.Inject

/**
 * Opens the mail app with a message to the tenant's support address that names the user and the
 * time of the request.
 */
class SupportEmailComposer @Inject constructor(
    private val userPreferences: UserPreferences,
    private val clock: Clock,
) {

    fun sendEmailIntent(context: Context) {
        // The time comes from the injected Clock and uses the default locale's date-time style.
        val date = DateFormat.getDateTimeInstance().format(clock.date())
        // SENDTO with a bare mailto: URI matches only mail apps; the address goes in EXTRA_EMAIL,
        // not in the URI.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(userPreferences.tenantConfig.general.supportEmail))
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.title_contact_support))
            .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.support_email_body, userPreferences.userId, date))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // The chooser is a separate intent, so it needs NEW_TASK of its own; if this start
            // fails too, the exception propagates to the caller.
            context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
