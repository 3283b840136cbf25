package ch.beekeeper.sdk.ui.utils

import android.net.http.SslCertificate

/**
 * Certificates the web views accept despite an SSL error. No pinned certificate is bundled here,
 * so none is accepted and every SSL error fails the page load.
 */
object SslCertificates {

    val CLOUDFRONT_SSL_CERTIFICATE: ByteArray = ByteArray(0)

    private const val X509_CERTIFICATE_KEY = "x509-certificate"

    fun SslCertificate.toByteArray(): ByteArray? = SslCertificate.saveState(this).getByteArray(X509_CERTIFICATE_KEY)
}
