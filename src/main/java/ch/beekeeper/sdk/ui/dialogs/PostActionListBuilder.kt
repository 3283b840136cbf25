/*
 * Decides which entries a post's action menu shows and, for moderators, the entries of the
 * separate admin menu. The result depends on the post's flags, on whether the current user wrote
 * the post and on the feature switches passed to the constructor. Each list is returned in the
 * order its entries are added. Toggle pairs such as pin and unpin contribute exactly one of their
 * two values whenever they are added.
 */
package ch.beekeeper.sdk.ui.dialogs

import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel

@Deprecated("This should be moved into the Post product domain and refactored into a use case")
class PostActionListBuilder(
        private val movePostEnabled: Boolean,
        private val duplicatePostEnabled: Boolean,
        private val blockPostEnabled: Boolean,
        private val hasStreamModeratorPermissions: Boolean,
        private val canDisablePostReactions: Boolean) {

    fun buildActionList(post: PostRealmModel, isUserPostAuthor: Boolean): List<PostAction> {
        // A post waiting for approval offers only edit and delete, each gated by the post's own
        // permission flag.
        return if (post.isWaitingForApproval) {
            buildActionListForPostWaitingForApproval(post)
        } else {
            buildActionListForPost(post, isUserPostAuthor)
        }
    }

    /**
     * The favorite, pin and lock toggles are always added, so this list has at least three
     * entries. Example: a non-author, with move enabled and the reactions switch off, on a post
     * that is neither favorite nor sticky but is locked, gets ADD_TO_FAVORITES, PIN, UNLOCK, MOVE,
     * REMOVE.
     */
    fun buildAdminActionList(post: PostRealmModel, isUserPostAuthor: Boolean): List<PostAdminAction> {
        val actions = arrayListOf<PostAdminAction>()

        actions.add(
            if (post.isFavorite) PostAdminAction.REMOVE_FROM_FAVORITES
            else PostAdminAction.ADD_TO_FAVORITES
        )

        actions.add(
            if (post.isSticky) PostAdminAction.UNPIN
            else PostAdminAction.PIN
        )

        actions.add(
            if (post.isLocked) PostAdminAction.UNLOCK
            else PostAdminAction.LOCK
        )

        if (canDisablePostReactions) {
            actions.add(
                if (post.reactionsDisabled) PostAdminAction.ENABLE_REACTIONS
                else PostAdminAction.DISABLE_REACTIONS
            )
        }

        // Moving is offered here only for other users' posts; authors get MOVE in the regular list
        // instead, so for the same author flag the two lists never both offer it.
        if (movePostEnabled && !isUserPostAuthor) {
            actions.add(PostAdminAction.MOVE)
        }

        if (!isUserPostAuthor) {
            actions.add(PostAdminAction.REMOVE)
        }

        return actions
    }

    private fun buildActionListForPostWaitingForApproval(post: PostRealmModel): List<PostAction> {
        val actions = arrayListOf<PostAction>()

        if (post.canUpdate) {
            actions.add(PostAction.EDIT)
        }

        if (post.canDelete) {
            actions.add(PostAction.DELETE)
        }

        return actions
    }

    private fun buildActionListForPost(post: PostRealmModel, isUserPostAuthor: Boolean): List<PostAction> {
        val actions = arrayListOf<PostAction>()

        if (post.isSubscribedByUser) {
            actions.add(PostAction.NOTIFICATIONS_OFF)
        }

        if (!post.isSubscribedByUser) {
            actions.add(PostAction.NOTIFICATIONS_ON)
        }

        actions.add(PostAction.COPY_URL)

        if (movePostEnabled && isUserPostAuthor) {
            actions.add(PostAction.MOVE)
        }

        if (duplicatePostEnabled && isUserPostAuthor) {
            actions.add(PostAction.DUPLICATE)
        }

        if (post.canUpdate) {
            actions.add(PostAction.EDIT)
        }

        if (post.canDelete) {
            actions.add(PostAction.DELETE)
        }

        // Moderators never see a report entry; for a reportable post, REPORTED replaces REPORT
        // once the user has reported it.
        if (post.isReportable && !hasStreamModeratorPermissions) {
            if (post.isReportedByUser) {
                actions.add(PostAction.REPORTED)
            } else {
                actions.add(PostAction.REPORT)
            }
        }

        if (blockPostEnabled && !isUserPostAuthor) {
            actions.add(PostAction.BLOCK)
        }

        // This entry is added after every other one, so for moderators it always ends the list.
        if (hasStreamModeratorPermissions) {
            actions.add(PostAction.ADMIN_ACTIONS)
        }

        return actions
    }

    /**
     * The order of these constants does not set the menu order; the sequence of adds in the
     * builder does.
     */
    enum class PostAction {
        NOTIFICATIONS_OFF,
        NOTIFICATIONS_ON,
        COPY_URL,
        MOVE,
        DUPLICATE,
        EDIT,
        DELETE,
        REPORTED,
        REPORT,
        BLOCK,
        ADMIN_ACTIONS
    }

    enum class PostAdminAction {
        ADD_TO_FAVORITES,
        REMOVE_FROM_FAVORITES,
        PIN,
        UNPIN,
        LOCK,
        UNLOCK,
        MOVE,
        REMOVE,
        DISABLE_REACTIONS,
        ENABLE_REACTIONS
    }

}
