/*
 * Helpers that restart, close, background or send the app to login by starting activities from a
 * given Activity or Context. Restarts go through SplashActivity, and login goes through
 * AuthenticatorActivity's intent builder.
 */
package ch.beekeeper.sdk.ui.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.SplashActivity
import ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity

object ActivityStackUtil {

    /**
     * finishAffinity closes this activity and the ones below it with the same affinity. NEW_TASK
     * together with CLEAR_TASK then makes the splash screen the only activity of its task.
     */
    fun resetActivityStack(activity: Activity) {
        with(activity) {
            finishAffinity()
            val intent = Intent(this, SplashActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            startActivity(intent)
        }
    }

    fun restartAppWithUrl(context: Context, url: Uri) {
        with(context) {
            // A new task is only requested for a non-Activity context. Only an Activity context is finished after the start.
            val intent = Intent(this, SplashActivity::class.java)
            intent.data = url
            if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            (this as? Activity)?.finish()
        }
    }

    /**
     * The task is finished and also removed from the recent tasks list.
     */
    fun closeApp(activity: Activity) {
        activity.finishAndRemoveTask()
    }

    /**
     * Starts the HOME intent so the launcher comes to the front; the activity is not finished.
     */
    fun putAppToBackground(activity: Activity) {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        activity.startActivity(intent)
    }

    fun goToLogin(
        activity: Activity,
        customLoginUrl: String? = null,
        finishCurrentActivity: Boolean = true
    ) {
        // When customLoginUrl is non-null, the builder returned by customLoginUrl(it) starts the
        // login; when it is null, the elvis falls back to the unchanged builder.
        with(AuthenticatorActivity.IntentBuilder()) {
            (customLoginUrl?.let { customLoginUrl(it) } ?: this as ActivityIntentBuilder).startActivity(activity)
        }
        if (finishCurrentActivity) activity.finish()
    }

}
