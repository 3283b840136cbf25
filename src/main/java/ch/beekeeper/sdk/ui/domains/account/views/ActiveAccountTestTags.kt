/*
 * Defines string tags for the active account item's avatar, container, display name and tenant,
 * each formed by prepending one shared prefix.
 */
package ch.beekeeper.sdk.ui.domains.account.views

class ActiveAccountTestTags {
    companion object {
        private const val PREFIX = "activeAccount"
        const val ACCOUNT_ITEM_AVATAR_VIEW = "${PREFIX}Avatar"
        const val ACCOUNT_ITEM_CONTAINER = "${PREFIX}Container"
        const val ACCOUNT_ITEM_DISPLAY_NAME = "${PREFIX}DisplayName"
        const val ACCOUNT_ITEM_TENANT = "${PREFIX}Tenant"
    }
}
