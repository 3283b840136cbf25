package ch.beekeeper.sdk.core.database

import ch.beekeeper.sdk.core.database.model.Transformable
import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.utils.Clock

object RealmUtils {

    /**
     * Stamps every [Updatable] among [objects] with one common time, which is returned.
     */
    fun updateTimestamps(objects: Collection<*>, clock: Clock = Clock.DefaultClock): Long {
        val timestamp = clock.time()
        objects.filterIsInstance<Updatable>().forEach { it.updateCacheTimestamp(timestamp) }
        return timestamp
    }

    fun updateTimestamp(updatable: Updatable): Long = updateTimestamps(listOf(updatable))

    @Suppress("DEPRECATION")
    fun transform(objects: Collection<*>) {
        objects.filterIsInstance<Transformable>().forEach { it.transform() }
    }

    /**
     * Query path through linked objects, e.g. "fileUpload.id".
     */
    fun linkedFields(vararg fieldNames: String): String = fieldNames.joinToString(".")
}
