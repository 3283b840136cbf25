/*
 * Builds the action menu for one group chat member. buildUseCase passes the member, the current
 * user's id and whether the member's profile is enabled to getActions, which appends actions in a
 * fixed order. A non-empty list is wrapped in a MenuDialogConfig titled with the profile's
 * localizable name. Every action carries the member's userId as its data id.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.PartialChatDetailsViewState
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.dialogs.configs.MenuDialogConfig
import ch.beekeeper.sdk.ui.dialogs.configs.MenuDialogConfig.Action
import ch.beekeeper.sdk.ui.domains.profiles.getLocalizableName
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import javax.inject.Inject

class GetMemberMenuOptionsUseCase @Inject constructor(
    private val featureFlags: FeatureFlags
) : ParamsUseCase<GetMemberMenuOptionsUseCase.Params, PartialChatDetailsViewState.Dialog>() {

    /**
     * profile supplies the dialog title and the isDisabled flag, while member supplies the
     * permission flags and the userId.
     */
    data class Params(val member: GroupChatMemberRealmModel, val profile : SimpleProfileRealmModel, val currentUserId: String)

    override fun buildUseCase(params: Params): PartialChatDetailsViewState.Dialog =
        PartialChatDetailsViewState.Dialog(
            getActions(params.member, params.currentUserId, !params.profile.isDisabled)
                .takeIf { it.isNotEmpty() }
                ?.let {
                    MenuDialogConfig(
                        title = params.profile.getLocalizableName(),
                        actions = it
                    )
                }
        )

    /**
     * The order of the add calls is the order of items in the menu.
     */
    private fun getActions(
        member: GroupChatMemberRealmModel,
        currentUserId: String,
        isActive : Boolean
    ): List<Action<ActionType, String>> =
        mutableListOf<Action<ActionType, String>>().apply {

            if (isActive) {
                add(
                    Action(
                        dataId = member.userId,
                        label = StringResLocalizable(R.string.btn_show_profile),
                        type = ActionType.SHOW_PROFILE
                    )
                )
            }

            // Members never get a "send message" option for themselves, and it also depends on the
            // chat-creation feature flag.
            if (isActive && featureFlags.isChatCreationEnabled() && member.userId != currentUserId) {
                add(
                    Action(
                        dataId = member.userId,
                        label = StringResLocalizable(R.string.btn_send_message),
                        type = ActionType.SEND_MESSAGE
                    )
                )
            }

            // Granting admin requires an enabled profile.
            if (isActive && member.canGrantAdmin) {
                add(
                    Action(
                        dataId = member.userId,
                        label = StringResLocalizable(R.string.btn_make_admin),
                        type = ActionType.GRANT_ADMIN
                    )
                )
            }

            // Revoke does not check isActive, so admin rights can still be taken from a disabled
            // member.
            if (member.canRevokeAdmin) {
                add(
                    Action(
                        dataId = member.userId,
                        label = StringResLocalizable(R.string.btn_unmake_admin),
                        type = ActionType.REVOKE_ADMIN
                    )
                )
            }

            // Removal also ignores isActive but hides the option on the user's own entry. For
            // example, a disabled other member with canRemove set gets only REMOVE.
            if (member.canRemove && member.userId != currentUserId) {
                add(
                    Action(
                        dataId = member.userId,
                        label = StringResLocalizable(R.string.btn_remove_from_chat),
                        type = ActionType.REMOVE
                    )
                )
            }
        }

    /**
     * These values identify the tapped action for whoever handles the menu result.
     */
    enum class ActionType {
        SHOW_PROFILE, SEND_MESSAGE, GRANT_ADMIN, REVOKE_ADMIN, REMOVE
    }
}
