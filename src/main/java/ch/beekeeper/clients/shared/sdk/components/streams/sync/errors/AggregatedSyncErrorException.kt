/*
 * Bundles several resource fetch failures into one throwable. The message gives only the failure
 * count.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.sync.errors

internal class AggregatedSyncErrorException(
    private val errors: List<OfflineResourceFetchError>,
    private val resourceName: String? = null,
) : Throwable("Multiple errors occurred: ${errors.size} errors") {
    override fun toString(): String {
        // One line per failure with the type name, resource id and error message; a missing type
        // name prints as "null".
        return errors.joinToString("\n") { error ->
            "Fetching resource of type ${resourceName} failed for resource id: ${error.resourceId} with error: ${error.error.message}"
        }
    }
}
