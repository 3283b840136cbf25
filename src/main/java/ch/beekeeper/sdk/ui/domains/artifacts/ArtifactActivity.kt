/*
 * Turns an artifact link into the screen that can show it, with a loading indicator shown while it
 * works. When offline it shows an error dialog and does not fetch. When online it fetches the
 * artifact named by the URI, starts the intent chosen by the artifact's buildIntent, then closes
 * itself. Forbidden and bad-request failures fall back to the internal browser with the original
 * URI. Other failures log the error and show a dialog, and the activity stays open. Callers start
 * it through IntentBuilder.
 */
package ch.beekeeper.sdk.ui.domains.artifacts

import android.net.Uri
import android.os.Bundle
import android.view.View

import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.domains.artifacts.ArtifactRepository
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.showErrorDialog

import javax.inject.Inject

import kotterknife.bindView

class ArtifactActivity : BaseActivity() {

    @Inject
    lateinit var artifactRepository: ArtifactRepository

    override val hasTransparentStatusBar = false
    private val artifactUri: Uri by bindExtra(EXTRA_URL)
    /**
     * The id is the last path segment, so a path of /artifacts/abc yields abc. A URI with no path
     * segments makes last() throw.
     */
    private val artifactId get() = artifactUri.pathSegments.last()
    private val loadingView by bindView<View>(R.id.beekeeper_loading)

    override val statusBarColor: Int
        get() = color(R.color.background_white)

    override fun inject() = provideUIActivitySubcomponent().inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.loading_indicator_activity)

        loadingView.setVisible(true)

        when {
            network.isConnected() -> {
                artifactRepository.fetchArtifact(artifactId)
                    .subscribe({ artifact ->
                        artifact.buildIntent(artifactUri).startActivity(context)
                        // Finishing after the hand-off removes this loading screen from the back
                        // stack.
                        finish()
                    }, { error ->
                        if (error is BeekeeperServiceException && error.isForbidden || error is BeekeeperServiceException && error.isBadRequest) {
                            InternalBrowserActivity.IntentBuilder(artifactUri).startActivity(context)
                            finish()
                        } else {
                            logException(Exception("Failed to fetch artifact data", error))
                            showErrorDialog(R.string.error_connection_generic)
                        }
                    })
                    .ownedBy(destroyer)
            }

            else -> showErrorDialog(R.string.error_cannot_download_file_in_offline_mode)
        }
    }

    class IntentBuilder(url: Uri) : ActivityIntentBuilder(ArtifactActivity::class.java) {

        init {
            intent.putExtra(EXTRA_URL, url)
        }
    }

    companion object {
        /**
         * IntentBuilder writes the URI under this key and artifactUri reads it back, so both sides
         * must use the same value.
         */
        private const val EXTRA_URL = "ch.beekeeper.sdk.ui.domains.artifacts.ArtifactActivity.url"
    }
}
