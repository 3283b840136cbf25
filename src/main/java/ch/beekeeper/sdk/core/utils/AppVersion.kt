/*
 * Turns version names such as 11.1.0b13 into numbers so that they can be compared.
 */
package ch.beekeeper.sdk.core.utils

object AppVersion {

    const val CURRENT_VERSION_NAME = "11.1.0b13"

    private const val MAX_BUILDS_AMOUNT = 1_000
    private const val MAX_MINOR_VERSION_AMOUNT = 100
    private const val MAX_PATCH_VERSIONS_AMOUNT = 100

    fun String.isNewerThan(versionName: String): Boolean {
        // If either name fails to parse, this returns false, so an unparseable version never
        // counts as newer.
        val thisVersionCode = convertToVersionCode(this) ?: return false
        val currentVersionCode = convertToVersionCode(versionName) ?: return false
        return thisVersionCode > currentVersionCode
    }

    /**
     * Returns long number representing release.major.minor.build version.
     * Examples:
     *  - `convertToVersionCode(9.0.0b01) = 90000001`
     *  - `convertToVersionCode(9.9.9b124) = 90909124`
     */
    fun convertToVersionCode(version: String): Long? {
        // A name without "b" has no build part, so it returns null.
        val versionNameSeparated = version.split("b")

        val releaseMajorMinor = versionNameSeparated.getOrNull(0)?.split(".")
        val release = releaseMajorMinor?.getOrNull(0)?.toLongOrNull() ?: return null
        val major = releaseMajorMinor.getOrNull(1)?.toLongOrNull() ?: return null
        val minor = releaseMajorMinor.getOrNull(2)?.toLongOrNull() ?: return null
        val build = versionNameSeparated.getOrNull(1)?.toLongOrNull() ?: return null

        // Each part fills its own decimal slot, so the order holds only while build stays below
        // 1000 and the two middle parts stay below 100; for example, 11.1.0b13 gives 110000000 +
        // 100000 + 0 + 13 = 110100013.
        return (release * MAX_BUILDS_AMOUNT * MAX_MINOR_VERSION_AMOUNT * MAX_PATCH_VERSIONS_AMOUNT)
            .plus(major * MAX_BUILDS_AMOUNT * MAX_MINOR_VERSION_AMOUNT)
            .plus(minor * MAX_BUILDS_AMOUNT)
            .plus(build)
    }
}
