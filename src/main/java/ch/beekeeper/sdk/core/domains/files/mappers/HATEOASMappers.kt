/*
 * Converts HATEOAS operations to a Realm string list and back; duplicates stored in the list
 * collapse when read into the domain Set.
 */
package ch.beekeeper.sdk.core.domains.files.mappers

import ch.beekeeper.clients.shared.sdk.components.network.models.HATEOASOperations
import ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperationsRealmModel
import ch.beekeeper.sdk.core.utils.extensions.toRealmListOfString

fun HATEOASOperations.toDBModel() = HATEOASOperationsRealmModel().also {
    it.operations = this.operations.toList().toRealmListOfString()
}

fun HATEOASOperationsRealmModel.toDomainModel() = HATEOASOperations(
    operations = this.operations.map { it }.toSet()
)
