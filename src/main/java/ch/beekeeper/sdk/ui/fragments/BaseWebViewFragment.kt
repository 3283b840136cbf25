/*
 * Hosts the custom WebView. Inflation goes through InflateUtils.tryInflatingWebViewLayout. If that
 * fails, it shows a generic error toast and finishes the fragment.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.WebView
import ch.beekeeper.sdk.ui.utils.InflateUtils
import kotterknife.bindView

abstract class BaseWebViewFragment : BaseFragment() {

    protected val webView: WebView by bindView(R.id.web_view)

    /**
     * Looks the view up directly, so it returns false when there is no view or no web_view.
     */
    protected fun isWebViewAvailable() =
        view?.findViewById<WebView?>(R.id.web_view) != null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return InflateUtils.tryInflatingWebViewLayout(this,
            { super.onCreateView(inflater, container, savedInstanceState) },
            {
                Toast.makeText(requireContext(), R.string.error_message_generic_error, Toast.LENGTH_LONG).show()
                finish()
            })
    }
}
