/*
 * Fetches, changes and invites users through the API client, and keeps the current user in the
 * account database. Every request goes through call() from BaseController, and writes that must
 * persist are committed with accountRealmTransactionHandler. The init block fills the injected
 * fields, so they can be used once construction is done.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context

import ch.beekeeper.sdk.core.client.v2.dto.PasswordUpdate
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.database.transactions.CompositeTransaction
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.config.mappers.toDbModel
import ch.beekeeper.sdk.core.domains.config.mappers.toDomainModel
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.ui.utils.AppStateHelper
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

@Deprecated("Should be refactored into UserRepository")
class UserController @Inject constructor(context: Context) : BaseController(context) {

    @Inject
    lateinit var preferences: UserPreferences

    @Inject
    lateinit var appState: AppStateHelper

    @Inject
    lateinit var profileService: ProfileServiceProvider

    init {
        // This must run before any method reads preferences, appState or profileService, because a
        // lateinit field throws if it is read before it is set.
        provideUIComponent(context).inject(this)
    }

    fun getCurrentUser() : SingleItemData<UserRealmModel> {
        return object : SingleItemData<UserRealmModel>() {
            /**
             * This reads the stored user again on each access and gives null until a user has been
             * saved.
             */
            override val item: UserRealmModel? get() = Repository.getUser(getPersistedRealm())
        }.apply {
            // The refresh fetches the user from the server, passes it to appState, and then writes
            // it to the database.
            updater = {
                call(client.users.getCurrentUser())
                    .map { it.toDomainModel() }
                    .doOnSuccess {
                        appState.onUserUpdated(it)
                    }.flatMapCompletable { accountRealmTransactionHandler.commit(
                        CreateOrUpdateTransaction(it.toDbModel()) ) }
            }
        }
    }

    fun updatePassword(oldPassword: String, newPassword: String): Completable {
        val update = PasswordUpdate(oldPassword, newPassword)
        // ignoreElement drops the response body, so the Completable only reports whether the
        // request succeeded.
        return call(client.users.updatePassword(update)).ignoreElement()
    }

    /**
     * This only fetches and converts the user; unlike getCurrentUser, it neither stores the result
     * nor notifies appState.
     */
    val user: Single<UserRealmModel>
        get() = call(client.users.getCurrentUser())
            .map { it.toDomainModel().toDbModel() }

    /**
     * The saved user and its re-fetched profile are committed in one CompositeTransaction, so
     * nothing is written if the profile fetch fails.
     */
    fun updateUser(user: UserRealmModel): Completable {
        return call(client.users.updateCurrentUser(user))
            .flatMap{ newUser ->
                profileService.fetchProfileByUsernameOrId(newUser.id, true)
                    .map{ profileWrapper-> Pair(newUser, profileWrapper.extractProfile())}
            }.flatMapCompletable{ (newUser, profile)->
                accountRealmTransactionHandler.commit(
                    CompositeTransaction(
                        CreateOrUpdateTransaction(newUser),
                        CreateOrUpdateTransaction(profile)
                    ))
            }
    }

    /**
     * The invite uses the id that the server returned for the new user, and it is not sent if
     * creation fails.
     */
    fun inviteUser(user: UserRealmModel): Completable {
        return call(client.users.createUser(user)).flatMapCompletable { newUser ->
            call(client.users.inviteUser(newUser.id)).ignoreElement()
        }
    }
}
