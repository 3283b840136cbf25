/*
 * Converts progress timestamps between Realm Date fields and epoch milliseconds; for example
 * started 1000 becomes Date(1000), while a null value becomes the current time.
 */
package ch.beekeeper.sdk.core.domains.files.mappers

import ch.beekeeper.clients.shared.sdk.components.files.models.MediaProgress
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumProgressRealmModel

import java.util.Date

fun MediumProgressRealmModel.toDomainModel() = MediaProgress(
    started = this.started.time,
    eta = this.eta.time
)

fun MediaProgress.toDbModel() = MediumProgressRealmModel().also {
    it.started = this@toDbModel.started?.let { date -> Date(date) } ?: Date()
    it.eta = this@toDbModel.eta?.let { date -> Date(date) } ?: Date()
}
