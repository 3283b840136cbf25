/*
 * Stores unsent message text keyed by a type and an id. Reads use one realm instance held for the
 * object's lifetime, and writes go through the account transaction handler. An empty message
 * deletes the stored draft, and any other message creates or replaces it. destroy closes the held
 * realm, so getDraft must not be called after it.
 */
package ch.beekeeper.sdk.core.database

import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.DeleteIfExistsTransaction
import ch.beekeeper.sdk.core.domains.shared.dbmodels.DraftRealmModel
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import io.reactivex.Completable
import javax.inject.Inject

@Deprecated("This kind of logic should live in a repository and/or DAO, and be specific to a product domain")
class DraftsDatabase @Inject constructor(
    realmFactory: RealmFactory,
    private val accountRealmTransactionHandler: AccountRealmTransactionHandler
) : Destroyable {

    /**
     * Opened at construction. Realm instances are confined to the thread that opened them, so
     * getDraft must be called on that thread.
     */
    private val realm = realmFactory.createInstance()

    fun getDraft(type: String, id: Int): String {
        // Returns "" both when no draft exists and when its message is null.
        return getDraftObject(type, id)?.message ?: ""
    }

    fun setDraft(
        type: String,
        id: Int,
        message: String
    ): Completable {
        // Saving an empty message removes the record, so a later getDraft returns "" as well.
        return if (message.isEmpty()) {
            accountRealmTransactionHandler.commit(
                DeleteIfExistsTransaction(
                    DraftRealmModel::class.java,
                    fieldName = KEY,
                    value = buildKey(type, id)
                )
            )
        } else {
            accountRealmTransactionHandler.commit(
                CreateOrUpdateTransaction(
                    DraftRealmModel().apply {
                        key = buildKey(type, id)
                        this.message = message
                    }
                )
            )
        }
    }

    private fun getDraftObject(type: String, id: Int): DraftRealmModel? {
        return realm.where(DraftRealmModel::class.java)
            .equalTo(KEY, buildKey(type, id))
            .findFirst()
    }

    /**
     * Plain concatenation with no separator: type "post" and id 7 give "post7".
     */
    private fun buildKey(type: String, id: Int) = "$type$id"

    companion object {
        /**
         * The field name used both by the lookup query and by the delete transaction.
         */
        const val KEY = "key"
    }

    override fun destroy() {
        realm.close()
    }

}
