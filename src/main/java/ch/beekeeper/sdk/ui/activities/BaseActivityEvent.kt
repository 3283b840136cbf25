/*
 * Defines one-shot commands that screens send to BaseActivity.handleEvent. The class is open, so
 * further event types can extend it, but the base handler ignores them unless a subclass override
 * handles them.
 */
package ch.beekeeper.sdk.ui.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

open class BaseActivityEvent {
    /**
     * Equality uses filterEquals, so two ActionIntents with the same action and data but different
     * extras are equal; hashCode combines the same three fields, so it stays consistent with
     * equals.
     */
    data class ActionIntent(val intent: Intent, val requestCode: Int? = null, val errorMessage: Localizable? = null) : BaseActivityEvent() {
        // Intents are compared by their filter (action, data, type, component, categories)
        override fun equals(other: Any?): Boolean {
            if (other !is ActionIntent) return false
            return requestCode == other.requestCode &&
                other.intent.filterEquals(intent) &&
                errorMessage == other.errorMessage
        }

        override fun hashCode(): Int =
            intent.filterHashCode() * 31 + (requestCode ?: 0) + (errorMessage?.hashCode() ?: 0)
    }
    object CloseApp : BaseActivityEvent()
    object Logout : BaseActivityEvent()
    object PutAppToBackground : BaseActivityEvent()
    data class ShowSnackbar(val message: Localizable, @DrawableRes val icon: Int? = null) : BaseActivityEvent() {
        /**
         * A plain string resource id is wrapped in StringResLocalizable, so handlers only deal
         * with Localizable.
         */
        constructor(@StringRes messageRes: Int, @DrawableRes icon: Int? = null) : this(StringResLocalizable(messageRes), icon)
    }
    /**
     * Defaults to RESULT_OK with no data; BaseActivity sets this result and then finishes.
     */
    data class FinishWithResult(val resultCode: Int = Activity.RESULT_OK, val intent: Intent? = null) : BaseActivityEvent()
    object HideSoftKeyboard : BaseActivityEvent()
    object HideWindow : BaseActivityEvent()
    data class HandleLink(val url: Uri) : BaseActivityEvent()
}
