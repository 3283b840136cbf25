/*
 * Builds a map of HTTP request headers. The constructor fills device, language, platform and SDK
 * headers, and adds the app's package name only when a context is given. Each chained method then
 * adds or overwrites one header and returns the same builder. build returns a copy, so later calls
 * leave maps already returned unchanged. The companion also reads API credentials back from a JSON
 * header, and signs a JWT for a request URL.
 */
package ch.beekeeper.sdk.core.network

import android.content.Context
import android.net.Uri
import ch.beekeeper.sdk.core.authentication.model.ApiCredentials
import ch.beekeeper.sdk.core.utils.DateUtil
import ch.beekeeper.sdk.core.utils.DeviceInfo
import ch.beekeeper.sdk.core.utils.SystemUtils
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import com.google.gson.reflect.TypeToken
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import java.util.Date
import okhttp3.Headers

class HttpHeaderBuilder (context: Context? = null)  {

    companion object {

        const val HEADER_CUSTOM_API_CREDENTIALS = "Custom-Api-Credentials"

        private const val HEADER_VALUE_ACCEPT = "application/json"
        private const val HEADER_VALUE_HYBRID = "hybrid"

        /**
         * Returns null when the header is absent. Otherwise it parses the header's JSON value into
         * ApiCredentials with the shared Gson instance.
         */
        fun getCustomApiCredentials(headers: Headers): ApiCredentials? {
            return headers[HEADER_CUSTOM_API_CREDENTIALS]
                ?.let { GsonUtil.gson.fromJson<ApiCredentials>(it, object : TypeToken<ApiCredentials>() {}.type) }
        }

        private fun jwtSign(
            url: String,
            apiCredentials: ApiCredentials
        ): String {
            // The token holds the URL, its creation time and the public id. It is signed with
            // HMAC-SHA256, keyed by the credential token's bytes, so each URL gets its own
            // signature.
            return Jwts.builder()
                .setHeaderParam("v", 1)
                .claim("url", url)
                .claim("created", DateUtil.formatDate(Date()))
                .claim("public_id", apiCredentials.tokenPublicId)
                .signWith(SignatureAlgorithm.HS256, apiCredentials.token.toByteArray())
                .compact()
        }

    }

    /**
     * Keys are header names, and setting the same name twice keeps only the last value.
     */
    private val headers : MutableMap<String, String> = mutableMapOf()

    init {
        headers["Device-Name"] = SystemUtils.deviceName
        headers["Accept-Language"] = DeviceInfo.language
        if (context != null) {
            headers["SDK-Bundle-Id"] = context.packageName
        }
        headers["SDK-Platform"] = SystemUtils.sdkPlatform
        headers["SDK-Version"] = "11.1.0b13"
    }

    fun userAgent() : HttpHeaderBuilder {
        headers["User-Agent"] = SystemUtils.userAgent
        return this
    }

    fun acceptJson(): HttpHeaderBuilder {
        headers["Accept"] = HEADER_VALUE_ACCEPT
        return this
    }

    fun authorization(authToken: String): HttpHeaderBuilder {
        headers["Authorization"] = "Token $authToken"
        return this
    }

    fun jwtAuthorization(uri: Uri, apiCredentials: ApiCredentials): HttpHeaderBuilder {
        headers["X-BKPR-JWT-V1"] = jwtSign(uri.toString(), apiCredentials)
        return this
    }

    fun hybridMode(): HttpHeaderBuilder {
        headers["X-BKPR-MODE"] = HEADER_VALUE_HYBRID
        return this
    }

    fun build(): Map<String, String> {
        return headers.toMap()
    }

}
