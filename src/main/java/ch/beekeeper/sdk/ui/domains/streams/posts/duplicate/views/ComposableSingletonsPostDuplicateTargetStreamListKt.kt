/*
 * Provides a composable lambda that draws the filled streams icon, fills the available space, and
 * tints it with the theme's action background color.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors

@Suppress("ObjectPropertyName", "ObjectLiteralToLambda")
internal val `postDuplicateTargetStreamListContent`: @Composable () -> Unit = {
    Image(
        painter = painterResource(
            id = R.drawable.ic_streams_filled,
        ),
        contentDescription = stringResource(
            id = R.string.check_box_list_item_content_description,
        ),
        modifier = Modifier
            .fillMaxSize(),
        contentScale = ContentScale.Inside,
        colorFilter = ColorFilter
            .tint(
                color = LocalModernSemanticColors.current.backgroundAction,
            ),
    )
}
