/*
 * Combines the repository's typing notifications for one chat with the profile lookup's results
 * and emits the typing indicator, wrapped in an Optional, whenever it changes. Each time typing
 * notifications arrive, the ids of users in the COMPOSING state are stored and their profiles are
 * requested. Each time profiles arrive, they are stored. Either update rebuilds the indicator from
 * the closure-held state. Both subscriptions observe on the computation scheduler and are owned by
 * the emitter's destroyer, so they end together.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.models.TypingNotification
import ch.beekeeper.features.chat.data.repositories.TypingNotificationRepository
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem.TypingMessage
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.usecases.DestroyableParamsUseCase
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.destroyer.DestroyableProvider
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.observableWithDestroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.subscribeWithExceptionLogging
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.domains.profiles.getLocalizableName
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.ListLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import io.reactivex.Observable
import javax.inject.Inject

/**
 * A use case that returns an [Observable] of the [TypingMessage] to be displayed for the users that are
 * currently typing in the chat which the [Params.chatId] corresponds.
 * */
class ObserveTypingNotificationsUseCase @Inject constructor(
    simpleProfileLookupUseCaseProvider: SimpleProfileLookupUseCase.Provider,
    private val typingNotificationRepository: TypingNotificationRepository,
    private val schedulerProvider: SchedulerProvider,
) : DestroyableParamsUseCase<ObserveTypingNotificationsUseCase.Params, Observable<Optional<TypingMessage>>>() {

    data class Params(val chatId: ChatId)

    /**
     * Bound to this use case's own destroyer rather than the per-subscription one, so the lookup
     * lives as long as the use case and is shared by every call to buildUseCase.
     */
    private val simpleProfileLookupUseCase = simpleProfileLookupUseCaseProvider.get(destroyer)

    override fun buildUseCase(params: Params): Observable<Optional<TypingMessage>> {
        return observableWithDestroyer { emitter, destroyer ->
            // Profiles stay null until the lookup has delivered its first result
            var currentTypingProfiles: List<SimpleProfileRealmModel>? = null
            var currentTypingMessage: TypingMessage? = null
            var currentTypingUserIds: List<String> = emptyList()

            // Typing ids that have no loaded profile yet are dropped. Sorting by display name
            // keeps the order stable, so an unchanged set of typers compares equal and is not
            // emitted again. When the last typer stops, an Optional of null is emitted once.
            // Before anyone has typed, nothing is emitted, because the first null equals the
            // initial value.
            fun emitTypingMessages() {
                val profiles = currentTypingProfiles ?: return
                val typingProfiles = profiles
                    .filter { profile -> profile.userId in currentTypingUserIds }
                    .sortedBy { profile -> profile.displayName }
                    .toList()
                val newTypingMessage = getTypingMessage(params.chatId, typingProfiles)

                if (newTypingMessage != currentTypingMessage) {
                    currentTypingMessage = newTypingMessage
                    emitter.onNext(Optional(newTypingMessage))
                }
            }

            observeTypingNotifications(params.chatId, destroyer) {
                currentTypingUserIds = it

                emitTypingMessages()
            }

            observeProfiles(destroyer) { profiles ->
                currentTypingProfiles = profiles

                emitTypingMessages()
            }
        }
    }

    private fun observeProfiles(destroyer: Destroyer, onProfilesChanged: (List<SimpleProfileRealmModel>) -> Unit) {
        simpleProfileLookupUseCase()
            .observeOn(schedulerProvider.computation())
            .subscribeWithExceptionLogging(onNext = onProfilesChanged)
            .ownedBy(destroyer)
    }

    private fun observeTypingNotifications(chatId: ChatId, destroyer: Destroyer, onTypingUsersChanged: (List<String>) -> Unit) {
        typingNotificationRepository.getTypingNotifications(chatId)
            .observeOn(schedulerProvider.computation())
            .subscribeWithExceptionLogging { messages ->
                val typingUserIds = messages
                    .filter { it.state == TypingNotification.State.COMPOSING }
                    .mapNotNull { it.userId }
                // The result of this request is ignored here. The profiles reach this code only
                // through the observeProfiles stream, which then triggers a new emission.
                simpleProfileLookupUseCase.requestProfiles(typingUserIds).subscribe().ownedBy(destroyer)
                onTypingUsersChanged(typingUserIds)
            }
            .ownedBy(destroyer)
    }

    /**
     * Returns null when no typing profile is known. Profiles without an avatar URL are skipped in
     * the avatar list, while isGroup still counts them. For example, two typers with one avatar
     * give a single URL and isGroup true.
     */
    private fun getTypingMessage(chatId: ChatId, profiles: List<SimpleProfileRealmModel>): TypingMessage? {
        return if (profiles.isEmpty()) null
        else {
            val avatarUrls = profiles.mapNotNull { it.getAvatarUrl() }
            val label = getLabel(chatId, profiles)
            val isGroup = profiles.size > 1

            TypingMessage(avatarUrls, label, isGroup)
        }
    }

    /**
     * Picks the label by chat kind and number of typers. A one-to-one chat gets no label. One
     * typer shows that typer's name. Because MAX_NAMES_TO_DISPLAY is 2, only exactly two typers
     * are listed, joined as "A, B". Three or more typers fall to the generic string resource.
     */
    private fun getLabel(chatId: ChatId, profiles: List<SimpleProfileRealmModel>): Localizable? {
        return when {
            chatId is ChatId.UserChatId -> {
              null
            }

            profiles.size == 1 -> {
                profiles.first().displayName.toLocalizable()
            }

            profiles.size in 2..MAX_NAMES_TO_DISPLAY -> {
                ListLocalizable(
                    list = profiles.map { it.getLocalizableName() },
                    separator = DISPLAY_NAME_SEPARATOR
                )
            }

            else -> {
                StringResLocalizable(R.string.message_multiple_users_typing)
            }
        }
    }

    override val providerClass: Class<Provider>
        get() = Provider::class.java

    class Provider @Inject constructor(
        provider: javax.inject.Provider<ObserveTypingNotificationsUseCase>
    ) : DestroyableProvider<ObserveTypingNotificationsUseCase>(provider)

    companion object {
        /**
         * Raising this widens the range in getLabel that lists every name before the generic
         * multiple-users text is used.
         */
        private const val MAX_NAMES_TO_DISPLAY = 2
        private const val DISPLAY_NAME_SEPARATOR = ", "
    }
}
