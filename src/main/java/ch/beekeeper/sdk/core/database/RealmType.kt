/*
 * Describes one Realm database by its file name, optional schema module and whether it lives only
 * in memory; the shared presets are built lazily on first access.
 */
package ch.beekeeper.sdk.core.database

data class RealmType(
    val databaseFileName: String,
    val module: Any? = null,
    val inMemory: Boolean = false
) {
    companion object {
        val DEFAULT by lazy { defaultRealmType() }

        @Deprecated("It would be better if each product domain defines their own temporary DB, to avoid conflicts")
        val TEMPORARY by lazy { temporaryRealmType() }

        private fun defaultRealmType() = RealmType("default.realm", BeekeeperCoreRealmModule())

        private fun temporaryRealmType() = RealmType("temporary.realm", BeekeeperCoreRealmModule(), inMemory = true)
    }
}
