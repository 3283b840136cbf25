/*
 * Loads images through Glide: content and file URIs load as they are, and other URIs are wrapped
 * in a GlideUrl carrying headers. getHeaders always adds a user agent. It adds a JWT authorization
 * only when the URI belongs to the current tenant and the credentials hold both a token and its
 * public id. The remaining helpers adapt Glide listeners and set cross-fade transitions.
 */
package ch.beekeeper.sdk.core.utils.extensions

import android.content.ContentResolver
import android.graphics.drawable.Drawable
import android.net.Uri
import ch.beekeeper.sdk.core.authentication.model.UserCredentials
import ch.beekeeper.sdk.core.network.HttpHeaderBuilder
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.glide.CrossFadeTransitionFactory
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

fun <T> RequestBuilder<T>.load(uri: Uri, userCredentials: UserCredentials): RequestBuilder<T> =
  if (isLocalFile(uri)) {
    load(uri)
  } else {
    load(GlideUrl(uri.toString(), uri.getHeaders(userCredentials)))
  }

fun RequestManager.load(uri: String, userCredentials: UserCredentials) =
  load(Uri.parse(uri), userCredentials)

fun RequestManager.load(uri: Uri, userCredentials: UserCredentials) =
  when {
    // Here the result is null rather than a request, so callers must handle a nullable
    // RequestBuilder.
    uri.isEmpty() -> null
    isLocalFile(uri) -> load(uri)
    else -> load(GlideUrl(uri.toString(), uri.getHeaders(userCredentials)))
  }

fun <T> RequestBuilder<T>.listeners(onSuccess: () -> Unit, onError: (GlideException?) -> Boolean) =
  listener(object : RequestListener<T> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean) = onError(e)

    override fun onResourceReady(
      resource: T & Any,
      model: Any,
      target: Target<T>,
      dataSource: DataSource,
      isFirstResource: Boolean
    ): Boolean {
      // Returning false lets Glide go on to set the resource on the target. onError's Boolean
      // plays the same role on failure.
      onSuccess()
      return false
    }
  })

/**
 * Gives null for null or empty input, the plain string for a local file, and otherwise a GlideUrl
 * with headers, so the result type is Any?.
 */
fun buildGlideUrl(url: String?, userCredentials: UserCredentials) =
  when {
    url.isNullOrEmpty() -> null
    isLocalFile(Uri.parse(url)) -> url
    else -> GlideUrl(url, Uri.parse(url).getHeaders(userCredentials))
  }

fun isLocalFile(uri: Uri) = uri.scheme == ContentResolver.SCHEME_CONTENT || uri.scheme == ContentResolver.SCHEME_FILE

private fun Uri.getHeaders(userCredentials: UserCredentials) =
  Headers {
    HttpHeaderBuilder()
      .userAgent()
      .let {
        // When any condition fails, only the user agent is sent, so URIs outside the current
        // tenant get no authorization header.
        if (BeekeeperUrls.isCurrentTenantUri(this@getHeaders, userCredentials) && userCredentials.apiCredentials.hasToken && userCredentials.apiCredentials.hasTokenPublicId) {
          it.jwtAuthorization(uri = this@getHeaders, apiCredentials = userCredentials.apiCredentials)
        } else {
          it
        }
      }
      .build()
  }

fun RequestBuilder<Drawable>.crossFade(animateAlways: Boolean = false) =
  transition(DrawableTransitionOptions.with(CrossFadeTransitionFactory(animateAlways)))
