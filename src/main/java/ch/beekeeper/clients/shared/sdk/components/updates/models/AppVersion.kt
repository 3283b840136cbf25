/*
 * Three-part app version ordered by major, then minor, then patch; compareTo returns the
 * difference of the first differing part, so 1.4.0 against 1.2.9 gives 2.
 */
package ch.beekeeper.clients.shared.sdk.components.updates.models

public data class AppVersion(
    val major: Int,
    val minor: Int,
    val patch: Int
) : Comparable<AppVersion> {

    public fun versionString(): String {
        return "$major.$minor.$patch"
    }

    override fun compareTo(other: AppVersion): Int {
        return when {
            this.major != other.major -> this.major - other.major
            this.minor != other.minor -> this.minor - other.minor
            else -> this.patch - other.patch
        }
    }
}
