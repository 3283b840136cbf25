/*
 * Pairs a router match with the link it came from and reads path variables by key.
 */
package ch.beekeeper.sdk.ui.urls

import android.net.Uri

import com.bukalapak.urlrouter.Result

class MatchResult(val url: Uri, private val result: Result) {

    /**
     * A missing key yields an empty string. Otherwise the value is URL-decoded.
     */
    fun getMatchedString(key: String): String = Uri.decode(result.variables.getString(key) ?: "")

    /**
     * A missing key yields 0.
     */
    fun getMatchedInt(key: String): Int = result.variables.getInt(key) ?: 0
}
