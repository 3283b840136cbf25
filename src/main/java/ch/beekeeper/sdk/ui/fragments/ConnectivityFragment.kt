/*
 * Watches connectivity only while the fragment is at least started and keeps the hosting
 * activity's offline indicator in step with it. Each emission that reports a connection while the
 * app is in the foreground also calls the file upload and download starters. Dependencies are
 * injected first in onCreate, because the collector and updateView read the lateinit fields.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.domains.files.utils.FileUploadStarter
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConnectivityFragment :
    Fragment(),
    FunctionalFragment {
    @Inject
    lateinit var network: ConnectivityService

    @Inject
    lateinit var appLifecycleObserver: AppLifecycleObserver

    @Inject
    lateinit var fileDownloadWorkerStarter: FileDownloadWorker.Starter

    @Inject
    lateinit var fileUploadStarter: FileUploadStarter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before the collector is launched, so no lateinit field is
        // read before it is set.
        provideUIFragmentSubcomponent(requireContext()).inject(this)
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection is cancelled on stop and restarted on start, so no starter runs while the
            // fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                withContext(Dispatchers.Main) {
                    network
                        .connectivityChanges
                        .collect { connected ->
                            if (connected && appLifecycleObserver.isAppInForeground()) {
                                fileUploadStarter.start()
                                fileDownloadWorkerStarter.start()
                            }
                            // Runs on every emission, connected or not, and reads the current
                            // state from the service rather than the emitted value.
                            updateView()
                        }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Changes that happen while stopped are not collected, so the indicator is refreshed here
        // on each resume.
        updateView()
    }

    /**
     * Shows the offline indicator when not connected; does nothing if the host is not a
     * BaseActivity.
     */
    internal fun updateView() {
        (activity as? BaseActivity)?.updateOfflineIndicator(!this.network.isConnected())
    }

    companion object {
        const val FRAGMENT_TAG: String = "ConnectivityFragment"
    }

    class Builder : FragmentBuilder<ConnectivityFragment> {
        override fun build(): ConnectivityFragment = ConnectivityFragment()
    }
}
