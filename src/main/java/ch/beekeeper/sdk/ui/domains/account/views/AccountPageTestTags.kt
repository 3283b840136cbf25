/*
 * Holds constant string tags, each made by joining one shared private prefix to a distinct suffix.
 */
package ch.beekeeper.sdk.ui.domains.account.views

object AccountPageTestTags {
    private const val PREFIX = "accountPage"
    /**
     * Interpolation yields "accountPageListSectionTitle"; editing PREFIX renames every tag
     * together.
     */
    const val ACCOUNT_PAGE_LIST_SECTION_TITLE = "${PREFIX}ListSectionTitle"
    const val ACCOUNT_PAGE_ADD_NEW = "${PREFIX}AddNew"
    const val ACCOUNT_PAGE_ACTIVE_ACCOUNT = "${PREFIX}Active"
    const val ACCOUNT_PAGE_LOGGED_IN_ACCOUNT_ITEM = "${PREFIX}LoggedInAccountItem"
    const val ACCOUNT_PAGE_LAZY_COLUMN = "${PREFIX}LazyColumn"
    const val ACCOUNT_PAGE_ICON_BUTTON = "${PREFIX}IconButton"
}
