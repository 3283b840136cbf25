/*
 * Decides how Android Uris are handled and rewrites them: the scheme and the bkpr-* boolean query
 * flags decide whether a link opens inside the app, and other helpers add or remove those flags or
 * convert between relative, absolute, string and file forms. Each rewrite goes through buildUpon,
 * so it returns a new Uri and leaves the receiver as it was.
 */
package ch.beekeeper.sdk.core.utils.extensions

import android.net.Uri
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import java.io.File

private const val SCHEME_HTTP = "http"
private const val SCHEME_HTTPS = "https"

private const val QUERY_PARAM_EXTERNAL = "bkpr-external"
private const val QUERY_PARAM_IN_APP = "bkpr-in-app"
private const val QUERY_EMBEDDED_INTEGRATION = "bkpr-embedded-integration"

private val INTERNAL_PARAMS = listOf(QUERY_PARAM_EXTERNAL, QUERY_PARAM_IN_APP, QUERY_EMBEDDED_INTEGRATION)

fun Uri.isEmpty(): Boolean = toString().isEmpty()

fun Uri.isWebUrl(): Boolean = isHttps() || isHttp()

fun Uri.isHttps(): Boolean = scheme.equals(SCHEME_HTTPS, ignoreCase = true)

fun Uri.isHttp(): Boolean = scheme.equals(SCHEME_HTTP, ignoreCase = true)

/**
 * Uri.getPort returns -1 when the authority names no explicit port.
 */
fun Uri.hasNoPort(): Boolean = port == -1

fun Uri.isExternalUrl(): Boolean =
    isWebUrl() && getBooleanQueryParameter(QUERY_PARAM_EXTERNAL, false)

fun Uri.isInAppUrl(): Boolean =
    isHierarchical && getBooleanQueryParameter(QUERY_PARAM_IN_APP, false)

fun Uri.isEmbeddedIntegration(): Boolean =
    isHierarchical && getBooleanQueryParameter(QUERY_EMBEDDED_INTEGRATION, false)

/**
 * The external flag wins: a web link with bkpr-external=true is never handled in the app, even
 * when bkpr-in-app is also set.
 */
fun Uri.shouldHandleInApp(): Boolean =
    !isExternalUrl() && (isInAppUrl() || isEmbeddedIntegration())

fun Uri.appendInAppParameterIf(predicate: Boolean) =
    if (predicate) appendInAppParameter() else this

fun Uri.appendInAppParameter(): Uri =
    buildUpon().appendQueryParameter(QUERY_PARAM_IN_APP, "true").build()

/**
 * Removes the internal Beekeeper parameters (bkpr-*) from the query string.
 *
 * @return A new Uri instance with Beekeeper internal parameters removed from the query string.
 */
fun Uri.stripBkprInternalParams(): Uri {
    // Auth links are returned as they are, so their query stays complete.
    if (!isHierarchical || isAuthLink()) {
        return this
    }

    val builder = buildUpon()
    // The filter works on the encoded query, so kept parameters keep their escaping. Names are
    // matched by prefix, so a name such as bkpr-externalX is removed too.
    val newQuery = encodedQuery?.split("&")
        ?.filter { query -> INTERNAL_PARAMS.none { query.startsWith(it) } }
        ?.joinToString("&")
    return builder.encodedQuery(newQuery).build()
}

private fun Uri.isAuthLink(): Boolean = path?.startsWith("/auth_link") == true

fun Uri.withoutQueryParameter(key: String): Uri {
    if (!isHierarchical) {
        return this
    }

    val builder = buildUpon()
    val newQuery = encodedQuery?.split("&")
        ?.filter { !it.startsWith("$key=") }
        ?.joinToString("&")
    return builder.encodedQuery(newQuery).build()
}

fun Uri.copyQueryParametersFrom(uri: Uri): Uri {
    if (!uri.isHierarchical) {
        return this
    }

    val builder = buildUpon()
    // A name the receiver already has gets a second value appended instead of being replaced. For
    // a repeated name, only its first value is copied.
    for (name in uri.queryParameterNames) {
        builder.appendQueryParameter(name, uri.getQueryParameter(name))
    }
    return builder.build()
}

fun Uri.toRelative(): Uri = buildUpon()
    .scheme(null)
    .authority(null)
    .build()

fun Uri.toAbsolute(domainName: String, enforceHttps: Boolean): Uri =
    BeekeeperUrls.toAbsoluteUrl(this, domainName, enforceHttps)

fun String.toUri(): Uri = Uri.parse(this)

fun String.toFileUri(): Uri = Uri.fromFile(File(this))
