/*
 * Base class for activities whose layout holds a web view. Inflation goes through InflateUtils; if
 * it fails, the activity shows a generic error toast and finishes.
 */
package ch.beekeeper.sdk.ui.activities

import android.app.Activity
import android.widget.Toast
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.WebView
import ch.beekeeper.sdk.ui.utils.InflateUtils
import kotterknife.bindView

abstract class BaseWebViewActivity : BaseActivity() {

    protected val webView by bindView<WebView>(WEB_VIEW_ID)

    override fun setContentView(layoutResID: Int) {
        InflateUtils.tryInflatingWebViewLayout(
            this,
            { super.setContentView(layoutResID) },
            {
                Toast.makeText(this, R.string.error_message_generic_error, Toast.LENGTH_LONG).show()
                finish()
            },
        )
    }

    companion object {

        private val WEB_VIEW_ID = R.id.web_view

        fun Activity.isWebViewAvailable(): Boolean {
            // runCatching turns an exception from the lookup into null. So the result is false
            // both when the lookup throws and when no view with this id exists.
            return kotlin.runCatching { findViewById<android.webkit.WebView>(WEB_VIEW_ID) }.getOrNull() != null
        }
    }
}
