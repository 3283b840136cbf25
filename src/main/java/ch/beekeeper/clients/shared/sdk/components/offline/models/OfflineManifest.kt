/*
 * Describes a cached offline manifest and the lists it names. As an Updatable, it is treated as
 * stale after five minutes. Callers use isSameEntityTag to tell whether the tag changed since the
 * previous fetch.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.models

import ch.beekeeper.clients.shared.sdk.utils.models.Updatable
import kotlinx.datetime.LocalDateTime
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

public data class OfflineManifest(
    public val entityTag: String,
    public val previousEntityTag: String? = null,
    public val endpointUrl: String,
    public val data: List<String> = emptyList(),
    public val assets: List<String> = emptyList(),
    public val manifests: List<String> = emptyList(),
    override val updatedAt: LocalDateTime,
    public val userId: String,
) : Updatable {
    override val maxCacheAge: Duration
        get() = 5.minutes

    /**
     * A null previousEntityTag never equals entityTag, so this returns false.
     */
    public fun isSameEntityTag(): Boolean {
        return entityTag == previousEntityTag
    }
}
