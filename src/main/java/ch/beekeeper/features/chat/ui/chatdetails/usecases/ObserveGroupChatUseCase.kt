/*
 * Streams a single group chat from the repository, looked up by its id.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import io.reactivex.Observable
import javax.inject.Inject

public class ObserveGroupChatUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository
) : ParamsUseCase<ObserveGroupChatUseCase.Params, Observable<GroupChatRealmModel>>() {

    /**
     * Callers pass the typed ChatId.GroupChatId, and buildUseCase unwraps its groupChatId field
     * because the repository takes the inner value.
     */
    public data class Params(val chatId: ChatId.GroupChatId)

    override fun buildUseCase(params: Params): Observable<GroupChatRealmModel> =
        groupChatRepository.getObservableGroupChat(params.chatId.groupChatId)
}
