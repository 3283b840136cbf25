/*
 * Shows one image loaded through Glide with the session's credentials. An optional preview image
 * serves as the Glide thumbnail, and an optional play button starts a video intent. All three
 * inputs come from the fragment arguments that Builder fills in. Tapping the image asks a hosting
 * ImagesActivity to toggle its UI.
 */
package ch.beekeeper.sdk.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.utils.extensions.load
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ImagesActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalArgument
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import com.bumptech.glide.Glide
import javax.inject.Inject

class ImageFragment : Fragment() {

    @Inject
    lateinit var userSession: UserSession

    /**
     * Required argument, set by the Builder constructor; the preview URL and video intent below
     * are optional and may be absent or null.
     */
    private val imageUrl: String by bindArgument(ARG_IMAGE_URL)
    private val previewUrl: String? by bindOptionalArgument(ARG_PREVIEW_URL)
    private val videoIntent: Intent? by bindOptionalArgument(ARG_VIDEO_INTENT)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate, so userSession is set for every later lifecycle callback,
        // including onViewCreated.
        requireContext().provideUIFragmentSubcomponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.image_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageView = view.findViewById<ImageView>(R.id.image)
        val playButton = view.findViewById<View>(R.id.play_button)
        val glide = Glide.with(this)
        val credentials = userSession.userCredentials
        // The credentials-aware load may return null, and then the ?. chain skips loading
        // altogether. A null previewUrl passes null to thumbnail, so no preview is requested.
        glide.load(imageUrl, credentials)
            ?.thumbnail(previewUrl?.let { glide.load(it, credentials) })
            ?.into(imageView)

        // The button is visible only when a video intent was supplied; the click handler still
        // null-checks it.
        playButton.visibility = if (videoIntent != null) View.VISIBLE else View.GONE
        playButton.setOnClickListener { videoIntent?.let(::startActivity) }
        // In any other host activity the as? cast yields null and the tap does nothing.
        imageView.setOnClickListener { (activity as? ImagesActivity)?.toggleUI() }
    }

    /**
     * Collects arguments into a Bundle under the companion keys; the image URL is always stored,
     * and the optional setters may store null.
     */
    class Builder(imageUrl: String) : FragmentBuilder<ImageFragment> {
        private val arguments = Bundle().apply { putString(ARG_IMAGE_URL, imageUrl) }

        fun previewUrl(previewUrl: String?) = apply { arguments.putString(ARG_PREVIEW_URL, previewUrl) }

        fun videoIntent(videoIntent: Intent?) = apply { arguments.putParcelable(ARG_VIDEO_INTENT, videoIntent) }

        override fun build() = ImageFragment().also { it.arguments = arguments }
    }

    companion object {
        private const val ARG_IMAGE_URL = "ch.beekeeper.sdk.ui.fragments.ImageFragment.imageUrl"
        private const val ARG_PREVIEW_URL = "ch.beekeeper.sdk.ui.fragments.ImageFragment.previewUrl"
        private const val ARG_VIDEO_INTENT = "ch.beekeeper.sdk.ui.fragments.ImageFragment.videoIntent"
    }
}
