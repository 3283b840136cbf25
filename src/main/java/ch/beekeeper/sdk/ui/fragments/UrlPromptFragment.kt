/*
 * Extends the in-app browser to catch prompt-trigger links inside its web view. Once the view
 * exists, an interceptor checks each URI: a path under the prompt prefix is claimed, its event and
 * prompt-id query values are turned into a PromptEvent, and the use case records it in the view's
 * lifecycle scope. A successful record finishes the host activity; a failure only logs a warning.
 * The Builder passes the start URI in the arguments under "uri".
 */
package ch.beekeeper.sdk.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import ch.beekeeper.sdk.core.model.prompts.dto.PromptEvent
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.ui.domains.prompts.usecases.AddPromptEventUseCase
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent

import javax.inject.Inject

import kotlinx.coroutines.launch

class UrlPromptFragment : InternalBrowserFragment() {

    @Inject
    lateinit var addPromptEventUseCase: AddPromptEventUseCase

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpInterceptor()
    }

    private fun setUpInterceptor() {
        // Without a web view no interceptor is installed, so no URI is claimed.
        if (isWebViewAvailable().not()) return

        // The lambda returns true for every prompt-trigger URI, even one missing parameters, and
        // false for any other.
        webView.interceptor = { shouldInterceptUri ->
            if (isPromptActionUri(shouldInterceptUri)) {
                val event = shouldInterceptUri.getQueryParameter("event").orEmpty()
                val promptId = shouldInterceptUri.getQueryParameter("prompt-id").orEmpty()

                // For example "/__user-prompts/trigger/?event=x" with no prompt-id is still
                // claimed, but no event is recorded.
                if (event.isNotEmpty() && promptId.isNotEmpty()) {
                    addPromptEvent(PromptEvent(promptId, event))
                }

                true
            } else {
                false
            }
        }
    }

    private fun addPromptEvent(promptEvent: PromptEvent) {
        // The coroutine is bound to the view's lifecycle, so it is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = addPromptEventUseCase(AddPromptEventUseCase.Params(promptEvent))

            if (result.isSuccess) {
                activity?.finish()
            }

            result.exceptionOrNull()?.let {
                logWarn("Event of type ${promptEvent.event} couldn't be processed")
            }
        }
    }

    private fun isPromptActionUri(uri: Uri): Boolean {
        // A URI with a null path counts as not a prompt action.
        return uri.path?.startsWith(PROMPT_EVENT_ENTRY_POINT_PREFIX) ?: false
    }

    class Builder(private val uri: Uri) : FragmentBuilder<UrlPromptFragment> {
        override fun build(): UrlPromptFragment {
            val fragment = UrlPromptFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_URI, uri)
            fragment.arguments = bundle
            return fragment
        }
    }

    companion object {
        private const val ARG_URI = "uri"
        private const val PROMPT_EVENT_ENTRY_POINT_PREFIX = "/__user-prompts/trigger/"
    }
}
