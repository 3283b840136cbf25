/*
 * Supplies the people to suggest while a user types a mention, for either a group chat or a
 * one-to-one chat. Once initialize has the chat id, it watches the stored group members, requests
 * their profiles and fetches the members once. Each typed query passes through a single-thread
 * pipeline that drops repeats, updates the state at once, waits 500 ms of quiet and then pages in
 * matching profiles. An absent query shows nothing, an empty query shows the chat members, and any
 * other query shows the repository's filtered profiles, with an "All" row when it fits. initialize
 * must run before anything reads chatId.
 */
package ch.beekeeper.features.chat.ui.mentions.viewmodels

import android.app.Application

import androidx.annotation.VisibleForTesting

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.ui.chat.models.UserSuggestionListItem
import ch.beekeeper.features.chat.ui.chat.models.addSectionTitles
import ch.beekeeper.features.chat.ui.chat.usecases.ClearFilteredProfilesUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.UserSuggestionPaginatorUseCase
import ch.beekeeper.features.chat.ui.chat.viewstate.MentionSuggestionsViewState
import ch.beekeeper.features.chat.ui.chatdetails.toMemberListItem
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchAndStoreGroupChatMembersUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ObserveGroupChatMembersUseCase
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.data.ObservableWithValue
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.destroyer.DestroyableProvider
import ch.beekeeper.sdk.core.utils.extensions.debounce
import ch.beekeeper.sdk.core.utils.extensions.emptySubscribe
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.subscribeWithExceptionLogging
import ch.beekeeper.sdk.core.utils.extensions.toObservableWithValue
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.domains.profiles.models.Avatar
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.ChildViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithPagination

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Implements WithPagination, so the two scroll callbacks at the end load further pages of
 * suggestions.
 */
class MentionSuggestionsChildViewModel @Inject constructor(
    application: Application,
    profileRepository: ProfileRepository,
    simpleProfileLookupUseCaseProvider: SimpleProfileLookupUseCase.Provider,
    private val preferences: UserPreferences,
    private val connectivityService: ConnectivityService,
    private val schedulerProvider: SchedulerProvider,
    private val fetchAndStoreGroupChatMembersUseCase: FetchAndStoreGroupChatMembersUseCase,
    private val observeGroupChatMembersUseCase: ObserveGroupChatMembersUseCase,
    private val userSuggestionPaginatorUseCase: UserSuggestionPaginatorUseCase,
    private val clearFilteredProfilesUseCase: ClearFilteredProfilesUseCase,
) : ChildViewModel<MentionSuggestionsViewState, BaseActivityEvent>(application), WithPagination {

    /**
     * The query handling in initQueryObserver and its debounce both run on this one worker, so
     * writes to lastQuery and canShowUserSuggestions there never run in parallel with each other.
     */
    private val singleThreadScheduler: Scheduler by lazy {
        schedulerProvider.createSingleThreadWorker(destroyer)
    }

    private val simpleProfileLookupUseCase = simpleProfileLookupUseCaseProvider.get(destroyer)

    private val mainLoadingIndicator = LoadingIndicator()
    private val moreLoadingIndicator = LoadingIndicator()

    /**
     * A PublishSubject keeps nothing, so queries sent before initQueryObserver subscribes are
     * lost.
     */
    private val mentionQuerySubject = PublishSubject.create<Optional<String>>()

    private lateinit var chatId: ChatId
    /**
     * membersFetched is set only when a fetch completes, so a failed fetch leaves it false and the
     * next non-empty query tries again.
     */
    private var isFetchingMembers = false // Indicates if members are currently being fetched
    private var membersFetched: Boolean = false // Indicates if members have been fetched at least once

    /**
     * Lazy because chatId is lateinit; the first read happens in initialize, after chatId is set.
     * For a one-to-one chat it emits a single empty list.
     */
    private val members: ObservableWithValue<List<GroupChatMemberRealmModel>> by lazy {
        if (isGroupChat) {
            val groupChatId = (chatId as ChatId.GroupChatId).groupChatId
            observeGroupChatMembersUseCase.invoke(ObserveGroupChatMembersUseCase.Params(groupChatId))
        } else {
            Observable.just(emptyList<GroupChatMemberRealmModel>())
                .toObservableWithValue()
        }
    }

    /**
     * Built at construction, but each emission is mapped when it arrives, reading the member
     * suggestions at that moment. For example, a profile whose id is a member's gets isChatMember
     * = true, and all others get false.
     */
    private val userSuggestions: ObservableWithValue<List<UserSuggestionListItem.UserSuggestion>> =
        profileRepository.getObservableFilteredProfiles(currentUserId)
            .map { list ->
                val memberIds = membersSuggestions.map { it.id }
                list.map { it.toUserSuggestion(isChatMember = memberIds.contains(it.id)) }
            }
            .toObservableWithValue()

    /**
     * Compared with each new query in initQueryObserver, so sending the same query twice in a row
     * is handled only once.
     */
    private var lastQuery: Optional<String> = Optional.empty()
    /**
     * Stays false while the query is empty or absent, so repository emissions cannot replace the
     * member list then.
     */
    private var canShowUserSuggestions = false

    private val isGroupChat: Boolean
        get() = chatId is ChatId.GroupChatId

    fun initialize(chatId: ChatId) {
        this.chatId = chatId

        // Subscribing before the fetch below means members already stored locally get their
        // profiles requested right away.
        members.subscribe { onMembersChanged(it) }
            .ownedBy(destroyer)

        observeLoadingIndicators()
        fetchChatMembersIfNeeded()
        initQueryObserver()
        observeUserSuggestions()
    }

    private fun observeUserSuggestions() {
        userSuggestions.subscribe { onUserSuggestionsChanged() }
            .ownedBy(destroyer)
    }

    /**
     * A change in either indicator re-renders the current list, so only the loading flags in the
     * state change.
     */
    private fun observeLoadingIndicators() {
        mainLoadingIndicator.onChanged
            .subscribe { updateViewStateForList(currentViewState.suggestions) }
            .ownedBy(destroyer)

        moreLoadingIndicator.onChanged
            .subscribe { updateViewStateForList(currentViewState.suggestions) }
            .ownedBy(destroyer)
    }

    /**
     * handleNewQuery runs before the debounce, so the view reacts to every distinct query at once,
     * while the fetch waits. Typing "a", "an" and "ann" within 500 ms handles all three queries
     * but fetches only for "ann". switchMapCompletable drops an unfinished fetch when a newer
     * query gets through.
     */
    private fun initQueryObserver() {
        mentionQuerySubject
            .observeOn(singleThreadScheduler) // Queries are handled on a single thread scheduler
            .filter { newQuery -> lastQuery != newQuery } // Filter out if the new query is the same as the last query
            .flatMap { newQuery -> // Handle the new query and convert it back to Observable
                handleNewQuery(newQuery)
                    .toSingleDefault(newQuery)
                    .toObservable()
            }
            .debounce(QUERY_DEBOUNCE_TIME, singleThreadScheduler) // Apply debounce after handling the query
            .switchMapCompletable { fetchMoreUserSuggestionsIfNeeded(newQuery = it) }
            .emptySubscribe()
            .ownedBy(destroyer)
    }

    /**
     * A null value shows an empty list and an empty string shows the member suggestions. In both
     * cases cached filtered profiles are cleared. A non-empty query resets the paginator so the
     * next fetch starts from the first page.
     */
    private fun handleNewQuery(newQuery: Optional<String>): Completable {
        lastQuery = newQuery
        return if (newQuery.value.isNullOrEmpty()) {
            canShowUserSuggestions = false
            setViewState(
                MentionSuggestionsViewState(
                    if (newQuery.value == null) emptyList() else membersSuggestions,
                    mainLoadingIndicator.isInProgress,
                    moreLoadingIndicator.isInProgress
                )
            )
            // flatMap waits for this completable before passing the query on to the debounce.
            clearFilteredProfilesUseCase.invoke()
        } else {
            // Query is not empty
            canShowUserSuggestions = true
            fetchChatMembersIfNeeded()
            userSuggestionPaginatorUseCase.clear()
            Completable.complete()
        }
    }

    private fun fetchMoreUserSuggestionsIfNeeded(newQuery: Optional<String>): Completable {

        // If no query provided, does nothing
        if (newQuery.value.isNullOrEmpty()) {
            return Completable.complete()
        }

        // When the page is loaded, the list is rebuilt from userSuggestions. The main indicator is
        // busy while the fetch runs.
        return fetchMoreUserSuggestionsCompletable
            .doOnComplete { onUserSuggestionsChanged() }
            .bindLoadingIndicator(mainLoadingIndicator)
    }

    fun onQueryChanged(query: Optional<String>) {
        mentionQuerySubject.onNext(query)
    }

    @VisibleForTesting
    internal fun onMembersChanged(members: List<GroupChatMemberRealmModel>) {
        val userIds = members.map { it.userId }

        requestMissingProfiles(userIds.toSet())
    }

    private fun requestMissingProfiles(userIds: Set<String>) {
        simpleProfileLookupUseCase.requestProfiles(userIds)
            .subscribeWithExceptionLogging()
            .ownedBy(destroyer)
    }

    private fun fetchChatMembersIfNeeded() {
        // For one-to-one chats these flags are never set, so the recipient's profile is requested
        // on each call.
        if (membersFetched || isFetchingMembers) return

        if (isGroupChat) {
            val id = (chatId as ChatId.GroupChatId)
            // doOnSubscribe sets the busy flag before the fetch starts, so a call made during the
            // fetch returns early.
            fetchAndStoreGroupChatMembersUseCase(FetchAndStoreGroupChatMembersUseCase.Params(id))
                .doOnSubscribe { isFetchingMembers = true }
                .doOnTerminate { isFetchingMembers = false }
                .doOnComplete { membersFetched = true }
                .subscribeWithExceptionLogging()
                .ownedBy(destroyer)
        } else {
            requestMissingProfiles(setOf((chatId as ChatId.UserChatId).userId))
        }
    }

    private val currentUserId: String get() = preferences.userId

    /**
     * Casts to UserChatId and so is only read in the one-to-one branch below.
     */
    private val oneOnOneChatRecipient: SimpleProfileRealmModel?
        get() = simpleProfileLookupUseCase.getProfile((chatId as ChatId.UserChatId).userId)

    private val membersSuggestions: List<UserSuggestionListItem>
        get() {
            val memberSuggestions =
                if (isGroupChat) {
                    // Deleted, suspended and current-user entries are removed before "All" is
                    // added. With five members, one of them the current user, four rows follow the
                    // "All" row.
                    members.value
                        ?.toMemberListItem { simpleProfileLookupUseCase.getProfile(it) }
                        ?.filter { !it.isDeleted && !it.isSuspended } // Filter out deleted and suspended members
                        ?.map { it.toUserSuggestion() }
                        ?.filter { it.id != currentUserId } // Remove current user from list
                        ?.let { if (canShowAllSuggestion) addAllParticipantsSuggestion(it) else it }
                        ?: emptyList()
                } else {
                    oneOnOneChatRecipient?.let { listOf(it.toUserSuggestion(isChatMember = true)) } ?: emptyList()
                }

            return memberSuggestions.addSectionTitles()
        }

    /**
     * Counts every stored member, including deleted or suspended ones and the current user.
     */
    private val memberCount get() = members.value?.size ?: 0
    /**
     * With three or more members the "All" row can appear. With two members it cannot.
     */
    private val hasMoreThanTwoMembers: Boolean get() = memberCount > 2
    private val canShowAllSuggestion get() = isGroupChat && hasMoreThanTwoMembers

    /**
     * Works on a new mutable copy, so the list passed in is left unchanged.
     */
    private fun addAllParticipantsSuggestion(suggestions: List<UserSuggestionListItem.UserSuggestion>): List<UserSuggestionListItem.UserSuggestion> {
        return suggestions.toMutableList().apply {
            val subtitle = StringResLocalizable(
                R.string.mention_suggestion_all_participants_subtitle,
                memberCount - 1 // Remove current user from the count
            )

            val suggestion =
                UserSuggestionListItem.UserSuggestion(
                    id = "all",
                    displayName = "All".toLocalizable(),
                    displayNameExtension = subtitle,
                    avatar = Avatar.Custom(null, true, true),
                    isChatMember = true
                )
            // Index 0 puts "All" above every person.
            add(0, suggestion)
        }
    }

    /**
     * A prefix match, ignoring case. "al" matches "All", "x" does not, and an absent query gives
     * false.
     */
    private val isCurrentQueryMatchingAllKeyword: Boolean
        get() {
            val currentQuery = lastQuery.value ?: return false
            val allParticipantsTitle = context.getString(R.string.mention_suggestion_all_participants_title)
            return allParticipantsTitle.startsWith(currentQuery, ignoreCase = true) || // Check for the localized title
                    "All".startsWith(currentQuery, ignoreCase = true)  // Check for the short "All"
        }

    private fun onUserSuggestionsChanged() {
        // Also returns early if the repository has not produced a value yet.
        if (!canShowUserSuggestions) return

        var suggestions = userSuggestions.value ?: return

        // The "All" row is added only for groups of three or more members, and only when the query
        // is a prefix of the localized title or of "All".
        if (canShowAllSuggestion && isCurrentQueryMatchingAllKeyword) {
            suggestions = addAllParticipantsSuggestion(suggestions = suggestions)
        }

        updateViewStateForList(suggestions.addSectionTitles())
    }

    /**
     * Connectivity is checked each time this is read, so the title reflects the state at render
     * time.
     */
    private val noResultList: List<UserSuggestionListItem.UserSuggestion>
        get() = listOf(
            UserSuggestionListItem.UserSuggestion(
                id = "no-user-found",
                displayName = when {
                    // Offline, the offline variant of the no-results title is shown
                    connectivityService.isConnected() -> StringResLocalizable(R.string.mention_suggestion_no_results_title)
                    else -> StringResLocalizable(R.string.mention_suggestion_no_results_offline_title)
                },
                avatar = Avatar.create(R.drawable.ic_disabled_avatar, null)
            )
        )

    // Fetches suggestions for the last query; errors are ignored and a missing paginator result completes right away
    private val fetchMoreUserSuggestionsCompletable: Completable
        get() = userSuggestionPaginatorUseCase.invoke(UserSuggestionPaginatorUseCase.Params(currentUserId, lastQuery.value.orEmpty(), true))
            ?.onErrorComplete()
            ?: Completable.complete()

    private fun updateViewStateForList(suggestions: List<UserSuggestionListItem>) {
        // For example, query "zz" with an empty list shows the placeholder row, while an empty
        // query with an empty list stays empty.
        val shouldDisplayNoResult = lastQuery.value.orEmpty().length > 0 && suggestions.isEmpty()
        val updatedSuggestions = if (shouldDisplayNoResult) noResultList else suggestions

        setViewState(
            MentionSuggestionsViewState(
                updatedSuggestions,
                mainLoadingIndicator.isInProgress,
                moreLoadingIndicator.isInProgress
            )
        )
    }

    /**
     * Loads the next page for lastQuery. The rows appear through the userSuggestions subscription
     * once the repository emits.
     */
    override fun onScrolledCloseToBottom() {
        fetchMoreUserSuggestionsCompletable
            .bindLoadingIndicator(moreLoadingIndicator)
            .emptySubscribe()
            .ownedBy(destroyer)
    }

    /**
     * Does the same as onScrolledCloseToBottom, using the indicator for further pages.
     */
    override fun onOverScrolledBottom() {
        fetchMoreUserSuggestionsCompletable
            .bindLoadingIndicator(moreLoadingIndicator)
            .emptySubscribe()
            .ownedBy(destroyer)
    }

    /**
     * Starts with no rows and neither indicator busy.
     */
    override fun initNewViewState() = MentionSuggestionsViewState(emptyList(), false, false)

    override val providerClass: Class<Provider>
        get() = Provider::class.java

    /**
     * Wraps the injected provider in a DestroyableProvider.
     */
    class Provider @Inject constructor(
        provider: javax.inject.Provider<MentionSuggestionsChildViewModel>
    ) : DestroyableProvider<MentionSuggestionsChildViewModel>(provider)

    companion object {
        /**
         * Length of the quiet period a query needs before its first page is fetched.
         */
        private val QUERY_DEBOUNCE_TIME = 500.toDuration(DurationUnit.MILLISECONDS)
    }
}
