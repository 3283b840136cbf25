/*
 * Hosts a UrlPromptFragment built from a Uri passed as an intent extra, and lets the user leave
 * only when that Uri's dismissible query parameter says so. IntentBuilder stores the Uri under the
 * private extra key that the uri delegate reads back, and both onCreate and onBackPressed check
 * the dismissible flag.
 */
package ch.beekeeper.sdk.ui.domains.prompts

import android.net.Uri
import android.os.Bundle
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.fragments.UrlPromptFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

class UrlPromptActivity : BaseFragmentActivity<UrlPromptFragment>() {

    private val uri: Uri by bindExtra(EXTRA_URI)

    /**
     * Re-read from the Uri on every access; a missing parameter or any value other than a
     * case-insensitive "true" yields false, so prompts are non-dismissible by default.
     */
    private val dismissible: Boolean
        get() = uri.getQueryParameter(QUERY_PARAM_DISMISSIBLE)?.toBoolean() ?: false

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun buildFragment(): UrlPromptFragment {
        return UrlPromptFragment.Builder(uri).build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hides the Up arrow so a non-dismissible prompt offers no toolbar exit.
        if (!dismissible) {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }

    override fun onBackPressed() {
        // When not dismissible, the back press is swallowed and the activity stays open.
        if (dismissible) {
            super.onBackPressed()
        }
    }

    class IntentBuilder(uri: Uri) :
        ActivityIntentBuilder(UrlPromptActivity::class.java) {

        init {
            intent.putExtra(EXTRA_URI, uri)
        }
    }

    companion object {
        private const val EXTRA_URI = "ch.beekeeper.sdk.ui.activities.UrlPromptActivity.uri"
        private const val QUERY_PARAM_DISMISSIBLE = "dismissible"
    }
}
