/*
 * Loads the profiles that liked a comment into the temporary Realm and exposes them as live list
 * data read through ProfileQueries.getOrderedProfiles.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context

import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.RealmResultsData
import ch.beekeeper.sdk.core.database.RealmType
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.domains.profiles.ProfileQueries
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.utils.ProcessedResult

@Deprecated("Should be refactored to CommentRepository")
class CommentLikesProfileController(context: Context) : BaseController(context) {

    fun getCommentLikes(commentId: Int): ListData<ProfileRealmModel> {
        return RealmResultsData(query = ProfileQueries.getOrderedProfiles(getTemporaryRealm()))
            .apply {
                // Each fetched profile's sortOrder is set to its index in the response, so the
                // first gets 0 and the third gets 2. The profiles matched by getOrderedProfiles in
                // the temporary Realm are then replaced with these, and the list reads from that
                // same Realm.
                initialUpdater = {
                    call(client.comments.getLikes(commentId = commentId))
                        .flatMapCompletable { profiles ->
                            profiles.forEachIndexed { index, profile -> profile.sortOrder = index }

                            accountRealmTransactionHandler.commit(
                                RealmType.TEMPORARY,
                                ReplaceTransaction(
                                    objects = profiles,
                                    oldObjectsQuery = ProfileQueries::getOrderedProfiles
                                )
                            )
                        }
                        .toSingle { ProcessedResult(false) }
                }
            }
    }
}
