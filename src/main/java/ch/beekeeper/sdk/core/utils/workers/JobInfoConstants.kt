/*
 * Integer job identifiers matching JobId's values, plus a range covering 1 through 999.
 */
package ch.beekeeper.sdk.core.utils.workers

internal object JobInfoConstants {
    const val FILE_UPLOADER_JOB_ID = 1
    const val CHAT_SYNC = 2
    const val OFFLINE_MODE_SYNC = 3

    val JOB_ID_RANGES = FILE_UPLOADER_JOB_ID until 1000
}
