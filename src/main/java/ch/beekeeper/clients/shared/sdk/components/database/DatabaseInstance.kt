/*
 * Exposes the SQLDelight database that a DAO works on, as read by BaseDAO.database.
 */
package ch.beekeeper.clients.shared.sdk.components.database

import app.cash.sqldelight.Transacter

interface DatabaseInstance<DatabaseType : Transacter> {

    val database: DatabaseType
}
