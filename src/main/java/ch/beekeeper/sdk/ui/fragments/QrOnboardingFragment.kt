/*
 * Shows a QR code that encodes an https quick-login link for the user id in its arguments. The
 * host is the tenant FQDN from the session credentials, or the API domain name when the FQDN is
 * null. encode draws the link as a black-and-white square bitmap whose side comes from a dimension
 * resource.
 */
package ch.beekeeper.sdk.ui.fragments

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotterknife.bindView

class QrOnboardingFragment : BaseFragment() {

    override val layoutResource = R.layout.qr_onboarding_fragment

    private val userId: String by bindArgument(ARG_USER_ID)

    private val qrCodeImage: ImageView by bindView(R.id.qr_code_image)

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.title_qr_onboarding)
        val credentials = userSession.userCredentials
        // For user id 42, the path under the chosen host becomes quick-login/42; appendPath
        // encodes any reserved characters in the id.
        val loginUri = Uri.Builder()
            .scheme("https")
            .authority(credentials.tenantFQDN ?: credentials.apiCredentials.domainName)
            .appendPath(QUICK_LOGIN_PATH)
            .appendPath(userId)
            .build()
        qrCodeImage.setImageBitmap(encode(loginUri.toString()))
    }

    private fun encode(text: String): Bitmap {
        // The same pixel size is used for width and height, so the bit matrix and the pixel array
        // below are both size by size.
        val size = resources.getDimensionPixelSize(R.dimen.qr_onboarding_code_size)
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        // Index i maps to column i % size and row i / size. For size 3, index 5 is column 2, row
        // 1. Set modules are drawn black and all others white.
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }

    /**
     * Stores the required user id under ARG_USER_ID, the key the userId property reads.
     */
    class Builder(userId: String) : FragmentBuilder<QrOnboardingFragment> {
        private val arguments = Bundle().apply { putString(ARG_USER_ID, userId) }

        override fun build() = QrOnboardingFragment().also { it.arguments = arguments }
    }

    companion object {
        private const val ARG_USER_ID = "ch.beekeeper.sdk.ui.fragments.QrOnboardingFragment.userId"
        private const val QUICK_LOGIN_PATH = "quick-login"
    }
}
