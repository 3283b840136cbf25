/*
 * Provides a composable lambda that renders the stream selector screen with fixed sample data: one
 * checked entry whose name and description are both Test, with no cover image.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.models.TargetDuplicationStreamUIModel
import ch.beekeeper.sdk.ui.utils.compose.immutableListOf
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable

@Suppress("ObjectPropertyName", "ObjectLiteralToLambda")
internal val `duplicatePostStreamSelectorScreenContent`: @Composable () -> Unit = {
    val itemList = immutableListOf(
        TargetDuplicationStreamUIModel(
            id = "1",
            name = "Test".toLocalizable(),
            description = "Test".toLocalizable(),
            isChecked = true,
            coverImage = null,
        )
    )
    DuplicatePostStreamSelectorScreen(
        itemList,
        true,
        true,
        "Duplicate to Stream".toLocalizable(),
        R.drawable.ic_check,
        Modifier,
        null,
        {},
        {},
        {},
    )
}
