/*
 * Exposes test tag constants so UI tests can find the stream list's lazy column and checkbox rows.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.views

class PostDuplicateTargetStreamListTestTags {
    companion object {
        private const val PREFIX = "DuplicationPostTargetStreamList"
        const val LAZY_COLUMN = "${PREFIX}LazyColumn"
        const val CHECK_BOX_LIST_ITEM = "${PREFIX}CheckBoxListItem"
    }
}
