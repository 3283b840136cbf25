/*
 * Creates a group chat and emits the string the repository returns for it. A given title is used
 * unchanged; otherwise one is built from the current user's short name followed by the sorted
 * member names, shown with fewer names until it fits the length limit. Chat creation is tracked in
 * analytics only after creation succeeds.
 */
package ch.beekeeper.features.chat.ui.groupcreation.usecases

import android.net.Uri

import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.usecases.SingleParamsUseCase
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase

import io.reactivex.Single

import javax.inject.Inject

class CreateGroupChatUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository,
    private val profileRepository: ProfileRepository,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val chatAnalytics: ChatAnalytics
) : SingleParamsUseCase<CreateGroupChatUseCase.Params, String>() {

    companion object {
        private const val NAME_LIMIT = 3
        private const val SEPARATOR = ", "
    }

    override fun buildUseCase(params: Params): Single<String> =
        generateTitle(params.title, params.userIds, params.maxTitleLength)
            .flatMap { groupChatRepository.createGroupChat(it, params.avatar, params.userIds) }
            .doOnSuccess { chatAnalytics.trackChatCreated(isGroupChat = true) }

    private fun generateTitle(
        title: String?,
        userIds: Set<String>,
        titleLimit: Int,
    ): Single<String> {
        return if (title != null) {
            Single.just(title)
        } else {
            fetchNames(userIds)
                .map {
                    // Tries three, then two, then one leading name. For example, names Ann, Bob,
                    // Cy, Dee, Eve with limit 12: "Ann, Bob, Cy, +2" is 16 characters, so "Ann,
                    // Bob, +3" (12) is used.
                    for (limit in NAME_LIMIT downTo 1) {
                        val generatedTitle = generateTitleFromNames(it, limit)
                        if (generatedTitle.length <= titleLimit) {
                            return@map generatedTitle
                        }
                    }
                    // If even one name plus its suffix is too long, the text is cut to the limit,
                    // which may drop the count.
                    generateTitleFromNames(it, limit = 1).take(titleLimit)
                }
        }
    }

    /**
     * The current user's name is always first and is left out of the sort; the other names use
     * plain string order.
     */
    private fun fetchNames(userIds: Set<String>): Single<List<String>> =
        profileRepository.getSimpleProfiles(userIds)
            .map { it.map { profile -> profile.getName() }.sorted() }
            .flatMap { names ->
                getCurrentUserUseCase()
                    .map { listOf(it.displayNameShort) + names }
            }

    /**
     * Falls back to the display name when the first name is empty.
     */
    private fun SimpleProfileRealmModel.getName(): String =
        firstname.takeUnlessEmpty() ?: displayName

    private fun generateTitleFromNames(names: List<String>, limit: Int): String =
        if (names.size > limit) {
            // The count after "+" includes every name not shown; with no more names than the
            // limit, all are joined and no count is added.
            val suffix = names.size - limit
            "${names.subList(0, limit).joinToString(SEPARATOR)}$SEPARATOR+$suffix"
        } else {
            names.joinToString(SEPARATOR)
        }

    data class Params(
        val title: String?, // null value means that the title will be generated
        val avatar: Uri?,
        val userIds: Set<String>,
        val maxTitleLength: Int
    )
}
