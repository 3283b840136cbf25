/*
 * Holds a version's major, minor and patch numbers with a date string.
 */
package ch.beekeeper.clients.shared.database

data class VersionUpgradeActionModel(
    val major: Long,
    val minor: Long,
    val patch: Long,
    val dateUTC: String
)
