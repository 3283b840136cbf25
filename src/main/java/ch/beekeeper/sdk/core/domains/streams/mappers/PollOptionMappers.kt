/*
 * Copies poll option id, text and vote count between the domain model and the Realm model, one
 * option at a time or as whole lists.
 */
package ch.beekeeper.sdk.core.domains.streams.mappers

import ch.beekeeper.clients.shared.sdk.components.streams.models.StreamPollOption
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel
import io.realm.RealmList

internal fun StreamPollOption.toDBModel() = PollOptionRealmModel().apply {
    id = this@toDBModel.id
    text = this@toDBModel.text
    voteCount = this@toDBModel.voteCount
}

internal fun PollOptionRealmModel.toDomainModel() = StreamPollOption(
    id = id,
    text = text,
    voteCount = voteCount
)

internal fun List<PollOptionRealmModel>.toDomainModels(): List<StreamPollOption> = map { it.toDomainModel() }

/**
 * The spread copies the mapped array into a new RealmList in the same order, and an empty list
 * gives an empty RealmList.
 */
internal fun List<StreamPollOption>.toDBModels(): RealmList<PollOptionRealmModel> = RealmList(*map { it.toDBModel() }.toTypedArray())
