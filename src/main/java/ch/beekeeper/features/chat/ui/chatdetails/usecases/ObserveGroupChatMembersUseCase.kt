/*
 * Gives a live view of a group chat's member list. It converts the repository's observable with
 * toObservableWithValue into an ObservableWithValue.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.sdk.core.data.ObservableWithValue
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.extensions.toObservableWithValue
import javax.inject.Inject

public class ObserveGroupChatMembersUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository
) : ParamsUseCase<ObserveGroupChatMembersUseCase.Params, ObservableWithValue<List<GroupChatMemberRealmModel>>>() {

    /**
     * The chat id is a raw String here, unlike ObserveGroupChatUseCase, which takes a
     * ChatId.GroupChatId.
     */
    public data class Params(val groupChatId: String)

    /**
     * Nothing is filtered or mapped here, so each list reaches subscribers as the repository emits
     * it.
     */
    override fun buildUseCase(params: Params): ObservableWithValue<List<GroupChatMemberRealmModel>> =
        groupChatRepository.getObservableGroupChatMembers(params.groupChatId).toObservableWithValue()

}
