/*
 * Runs the wrapped Realm transactions in argument order on the same Realm, so they share one
 * transaction.
 */
package ch.beekeeper.sdk.core.database.transactions

import io.realm.Realm

class CompositeTransaction(
    private vararg val transactions: Realm.Transaction,
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        transactions.forEach { it.execute(realm) }
    }
}
