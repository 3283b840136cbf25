/*
 * Resolves a chat id into the title, subtitle, avatar and user status flags shown for that chat. A
 * user chat is resolved by looking up one profile, and a group chat by looking up one group. Both
 * lookups switch to the computation scheduler, skip empty results and take the first element. Each
 * branch then maps its model into a ChatMeta, and the merged stream is delivered on the main
 * thread. The two lookup use cases come from their providers, which are given this use case's
 * destroyer.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.net.Uri

import ch.beekeeper.features.chat.data.models.GroupChat
import ch.beekeeper.features.chat.ui.inbox.usecases.GroupChatLookupUseCase
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.usecases.DestroyableParamsUseCase
import ch.beekeeper.sdk.core.utils.destroyer.DestroyableProvider
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.domains.profiles.getLocalizableDisplayNameExtension
import ch.beekeeper.sdk.ui.domains.profiles.getLocalizableName
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable

import io.reactivex.Observable

import javax.inject.Inject

class ChatMetaLookupUseCase @Inject constructor(
    simpleProfileLookupUseCaseProvider: SimpleProfileLookupUseCase.Provider,
    groupChatLookupUseCaseProvider: GroupChatLookupUseCase.Provider,
    private val schedulerProvider: SchedulerProvider,
) : DestroyableParamsUseCase<ChatMetaLookupUseCase.Params, Observable<ChatMetaLookupUseCase.ChatMeta>>() {

    /**
     * Both lookup use cases are created from their providers with this instance's destroyer.
     */
    private val simpleProfileLookupUseCase = simpleProfileLookupUseCaseProvider.get(destroyer)
    private val groupChatLookupUseCase = groupChatLookupUseCaseProvider.get(destroyer)

    /**
     * The when covers the two ChatId kinds. A user chat fills every ChatMeta field from the
     * profile. A group chat sets only the title and avatar, so the subtitle stays null and both
     * flags stay false. The final observeOn applies to both branches.
     */
    override fun buildUseCase(params: Params): Observable<ChatMeta> =
        when (val chatId = params.chatId) {
            is ChatId.UserChatId -> fetchUserProfile(chatId.userId)
                .map { ChatMeta(it.getLocalizableName(), it.getLocalizableDisplayNameExtension(), it.getAvatarUrl(), it.isSuspended, it.isDeleted) }
            is ChatId.GroupChatId -> fetchAndObserveGroupChat(chatId.groupChatId)
                .map { ChatMeta(it.title.toLocalizable(), avatar = it.getAvatarUrl()) }
        }.observeOn(schedulerProvider.mainThread())

    /**
     * The id is wrapped in a one-element set. An empty result is filtered out rather than mapped,
     * so first() never runs on an empty collection.
     */
    private fun fetchUserProfile(userId: String): Observable<SimpleProfileRealmModel> =
        simpleProfileLookupUseCase(setOf(userId))
            .observeOn(schedulerProvider.computation())
            .filter { it.isNotEmpty() }
            .map { it.first() }

    /**
     * This follows the same pattern as fetchUserProfile: a single-id lookup where empty results
     * are dropped and the first group chat is emitted.
     */
    private fun fetchAndObserveGroupChat(groupChatId: String): Observable<GroupChat> =
        groupChatLookupUseCase(setOf(groupChatId))
            .observeOn(schedulerProvider.computation())
            .filter { it.isNotEmpty() }
            .map { it.first() }

    override val providerClass: Class<Provider>
        get() = Provider::class.java

    data class Params(
        val chatId: ChatId,
    )

    /**
     * These defaults are what the group branch relies on, since it passes only title and avatar.
     */
    data class ChatMeta(
        val title: Localizable,
        val subtitle: Localizable? = null,
        val avatar: Uri? = null,
        val isUserSuspended: Boolean = false,
        val isUserDeleted: Boolean = false,
    )

    class Provider @Inject constructor(
        provider: javax.inject.Provider<ChatMetaLookupUseCase>,
    ) : DestroyableProvider<ChatMetaLookupUseCase>(provider)
}
