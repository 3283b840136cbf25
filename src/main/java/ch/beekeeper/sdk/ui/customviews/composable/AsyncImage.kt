/*
 * Loads an image from a path through Landscapist's Glide integration, building the request URL
 * from the path plus the session credentials, which default to the composition-local value. The
 * URL is remembered per path and credential pair. When buildGlideUrl yields null, only the
 * empty-state slot is shown and no Glide request is made. Otherwise Glide reports its progress
 * through the caller's loading and failure slots, all inside a centered Box that carries the
 * caller's modifier.
 */
package ch.beekeeper.sdk.ui.customviews.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.PreviewLightDark
import ch.beekeeper.sdk.core.authentication.model.UserCredentials
import ch.beekeeper.sdk.core.utils.extensions.buildGlideUrl
import ch.beekeeper.sdk.ui.theme.compose.LocalUserSessionCredentials
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import ch.beekeeper.sdk.ui.utils.compose.ImmutableWrapper
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun AsyncImage(
    path: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    userCredentials: ImmutableWrapper<UserCredentials> = LocalUserSessionCredentials.current,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    emptyState: @Composable () -> Unit = {
    },
    loading: @Composable () -> Unit = {
        CircularProgressIndicator()
    },
    failure: @Composable () -> Unit = {
    }
) {
    // Keyed on path and the credentials, so the URL is rebuilt when either of them changes.
    val asyncImageUrl = remember(path, userCredentials.get()) {
        buildGlideUrl(path, userCredentials.get())
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // A null URL renders only the empty-state slot, still inside the Box, so the caller's
        // modifier and the centering apply to it too; return@Box leaves the Box content lambda,
        // not AsyncImage.
        if (asyncImageUrl == null) {
            emptyState()
            return@Box
        }
        // GlideImage fills the Box, so the caller's modifier sets the image size. The loading and
        // failure slots are wrapped so they ignore the scope and state arguments Landscapist
        // passes.
        GlideImage(
            imageModel = { asyncImageUrl },
            modifier = Modifier.fillMaxSize(),
            imageOptions = ImageOptions(
                alignment = alignment,
                contentDescription = contentDescription,
                contentScale = contentScale,
                colorFilter = colorFilter,
                alpha = alpha
            ),
            loading = {
                loading()
            },
            failure = {
                failure()
            },
        )
    }
}

@Composable
@PreviewLightDark
private fun AsyncImagePreview() {
    ModernBeekeeperComposePreview {
        // Uses the default credentials, the spinner and the empty slots.
        AsyncImage(
            path = "https://via.placeholder.com/150",
            contentDescription = "Sample Image",
        )
    }
}
