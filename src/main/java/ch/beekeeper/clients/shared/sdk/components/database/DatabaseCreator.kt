/*
 * Single-method interface that builds a SQLDelight database of type T from a driver factory.
 */
package ch.beekeeper.clients.shared.sdk.components.database

import app.cash.sqldelight.Transacter

fun interface DatabaseCreator<T : Transacter> {
    fun createDatabase(databaseDriverFactory: DatabaseDriverFactory): T
}
