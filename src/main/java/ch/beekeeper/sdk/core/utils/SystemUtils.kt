/*
 * Supplies identifiers for outgoing requests: an SDK user agent, a lowercase platform name and an
 * ASCII-only device name.
 */
package ch.beekeeper.sdk.core.utils

import java.util.Locale

object SystemUtils {

    val userAgent: String by lazy {
        val rawAgent: String = System.getProperty("http.agent") ?: ""
        val ending = rawAgent.indexOf("(")
        val begin = rawAgent.indexOf(")")
        // Appends the first parenthesized part of the system agent, so "X (a; b) Y" yields "(a;
        // b)". If either bracket is missing, or the first ")" comes before the first "(", only the
        // SDK name is used.
        if (ending != -1 && begin != -1 && ending <= begin) {
            val deviceInfo: String = rawAgent.substring(ending, begin + 1)
            "$beekeeperSDKUserAgent $deviceInfo"
        } else {
            beekeeperSDKUserAgent
        }
    }

    const val sdkVersion = "11.1.0b13"

    private const val beekeeperSDKUserAgent = "BeekeeperSDK/$sdkVersion"

    val sdkPlatform = "Android".lowercase(Locale.ROOT)

    val deviceName = encodeAscii(DeviceInfo.name)

    private fun encodeAscii(string: String): String {
        val builder = StringBuilder()
        string.forEach { c ->
            if (c.code <= 127) {
                builder.append(c)
            } else {
                builder.append("\\u").append(String.format("%04x", c.code))
            }
        }
        return builder.toString()
    }
}
