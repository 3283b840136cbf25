/*
 * Returns the activity's loaded stream passed through detachFromRealm, or null when no stream is
 * loaded.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.details

import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm

internal class StreamDetachedFromRealm(private val activity: StreamPostActivity) : () -> StreamRealmModel? {
    override fun invoke(): StreamRealmModel? {
        return activity.streamData.item?.detachFromRealm()
    }
}
