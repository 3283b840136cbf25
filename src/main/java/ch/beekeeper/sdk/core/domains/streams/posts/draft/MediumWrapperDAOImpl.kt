/*
 * Realm-backed MediumWrapperDAO that, inside one BaseDAO transaction, looks up the wrapper linked
 * to an upload's id and stores the upload's medium on it.
 */
package ch.beekeeper.sdk.core.domains.streams.posts.draft

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Completable

internal class MediumWrapperDAOImpl(
    realmFactory: RealmFactory,
    accountRealmTransactionHandler: AccountRealmTransactionHandler,
    schedulerProvider: SchedulerProvider
) : BaseDAO(
    realmFactory,
    accountRealmTransactionHandler,
    schedulerProvider,
), MediumWrapperDAO {

    /**
     * The transaction changes nothing when the upload has no medium or when no wrapper references
     * its id, and only the first matching wrapper is updated. copyToRealmOrUpdate turns the medium
     * into a managed object, inserting it or overwriting the stored one by primary key, before it
     * is linked to the wrapper.
     */
    override fun addMediumToWrapperIfExists(fileUpload: FileUploadRealmModel): Completable {
        return commitTransaction { inRealm ->
            fileUpload.medium?.let { inMedium ->
                MediumWrapperQueries.getMediumWrapperByUploadId(inRealm, fileUpload.id).findFirst()?.let { wrapper ->
                    wrapper.medium = inRealm.copyToRealmOrUpdate(inMedium)
                }
            }
        }
    }
}
