package ch.beekeeper.sdk.core.utils.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The one Gson setup for API bodies and stored JSON. Dates are written as ISO 8601; reading also
 * accepts any ISO 8601 form the server sends.
 */
object GsonUtil {

    private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"

    val gson: Gson = GsonBuilder()
        .setDateFormat(DATE_FORMAT)
        .create()
}
