/*
 * Fixed numeric identifiers passed to JobInfo.Builder when scheduling user-initiated jobs.
 */
package ch.beekeeper.sdk.core.utils.workers

enum class JobId(val id: Int) {
    FILE_UPLOADER(1),
    CHAT_SYNC(2),
    OFFLINE_MODE_SYNC(3),
}
