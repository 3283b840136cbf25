/*
 * Shows the streams a post can be duplicated to as a scrolling column of checkbox rows, one row
 * per stream, with the row's label, description, cover image, checked state and enabled state.
 * Tapping a row does not toggle anything here: it only passes that row's model to
 * onStreamCheckedStateChange. The caller must then supply a new streams list with the changed
 * isChecked value for the checkbox to update. A preview renders five sample streams in a
 * fixed-height box.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.views

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ch.beekeeper.sdk.ui.customviews.composable.CheckBoxListItem
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.models.TargetDuplicationStreamUIModel
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import ch.beekeeper.sdk.ui.utils.compose.ImmutableList
import ch.beekeeper.sdk.ui.utils.compose.emptyImmutableList
import ch.beekeeper.sdk.ui.utils.compose.immutableListOf
import ch.beekeeper.sdk.ui.utils.compose.localizable
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable

@Composable
fun PostDuplicateTargetStreamList(
    modifier: Modifier = Modifier,
    streams: ImmutableList<TargetDuplicationStreamUIModel> = emptyImmutableList(),
    onStreamCheckedStateChange: (TargetDuplicationStreamUIModel) -> Unit = {},
) {
    // Remembered so the scroll position survives recompositions caused by new streams lists after
    // each toggle.
    val listState = rememberLazyListState()

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .testTag("DuplicationPostTargetStreamListLazyColumn"),
        state = listState,
    ) {
        // Keying rows by id keeps each row's identity when the list changes, so ids must be
        // unique; a repeated id makes LazyColumn throw when it lays out the items.
        items(items = streams.data, key = { item -> item.id }) { item ->
            CheckBoxListItem(
                label = localizable(item.name),
                description = localizable(item.description),
                imageUrl = item.coverImage,
                checked = item.isChecked,
                enabled = item.isEnabled,
                modifier = Modifier
                    .testTag("DuplicationPostTargetStreamListCheckBoxListItem"),
                onCheckedChange = { onStreamCheckedStateChange(item) },
            ) {
            }
        }
    }
}

@Preview
@Composable
private fun CheckBoxListItemUncheckedPreview() {
    // Five sample streams, of which streams 2 and 4 start checked and only stream 1 has a
    // description.
    val dummyData = immutableListOf(
        TargetDuplicationStreamUIModel(id = "1", name = "Stream 1".toLocalizable(), description = "Current Stream".toLocalizable(), isChecked = false),
        TargetDuplicationStreamUIModel(id = "2", name = "Stream 2".toLocalizable(), isChecked = true),
        TargetDuplicationStreamUIModel(id = "3", name = "Stream 3".toLocalizable(), isChecked = false),
        TargetDuplicationStreamUIModel(id = "4", name = "Stream 4".toLocalizable(), isChecked = true),
        TargetDuplicationStreamUIModel(id = "5", name = "Stream 5".toLocalizable(), isChecked = false)
    )

    // Wraps the list in the preview theme.
    ModernBeekeeperComposePreview {
        PostDuplicateTargetStreamList(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp),
            streams = dummyData,
        )
    }
}
