/*
 * Builds a live list of the profiles that liked a post, read from the ordered-profiles query on
 * the temporary Realm. Its initial updater fetches the likes, sets each profile's sortOrder to its
 * position in the response, writes them with a replace transaction and reports
 * ProcessedResult(false).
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

@Deprecated(message = "Should be refactored into PostRepository")
class PostLikesProfileController constructor(context: Context) : BaseController(context) {

    fun getPostLikes(postId: Int): ListData<ProfileRealmModel> =
            RealmResultsData(ProfileQueries.getOrderedProfiles(getTemporaryRealm())).apply {
                // Numbering sortOrder from the response index keeps the server's order, since the
                // list reads the ordered-profiles query; the first of three likes gets 0 and the
                // last gets 2.
                initialUpdater = {
                    call(client.posts.getLikes(postId))
                            .flatMapCompletable { profiles ->
                                profiles.forEachIndexed { index, profile ->
                                    profile.sortOrder = index
                                }

                                // The write goes to the temporary Realm, the same Realm the list
                                // reads, so the list sees the new rows once this commits.
                                accountRealmTransactionHandler.commit(
                                        RealmType.TEMPORARY,
                                        ReplaceTransaction(profiles, ProfileQueries::getOrderedProfiles))
                            }.toSingle { ProcessedResult(false) }
                }
            }
}
