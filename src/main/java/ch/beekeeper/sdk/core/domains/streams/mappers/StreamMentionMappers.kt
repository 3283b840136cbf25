/*
 * Translates stream mentions between stored key/detail records, plain string maps and the shared
 * StreamMention model. In the maps, each record's key is the map key and its detail is the value.
 * A StreamMention's userName is stored as the key and its displayName as the detail.
 */
package ch.beekeeper.sdk.core.domains.streams.mappers

import ch.beekeeper.clients.shared.sdk.components.posts.models.StreamMention
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel
import io.realm.RealmList

/**
 * Builds a LinkedHashMap so entries follow list order. If two records share a key, the later
 * detail wins but the key keeps its first position, e.g. [a→1, b→2, a→3] gives {a=3, b=2}.
 */
internal fun List<StreamMentionRealmModel>.toMap(): Map<String, String> {
    val map = LinkedHashMap<String, String>()

    forEach { realmModel ->
        map[realmModel.key] = realmModel.detail
    }

    return map
}


internal fun Map<String, String>.toDBModel(): List<StreamMentionRealmModel> =
    map { (key, value) ->
        StreamMentionRealmModel(
            key = key,
            detail = value
        )
    }

/**
 * Gives the same result as toMap: one entry per key in list order, with the last duplicate's
 * detail winning.
 */
internal fun List<StreamMentionRealmModel>.toDomainModels(): Map<String, String> {
    val map = LinkedHashMap<String, String>()

    forEach { realmModel ->
        map[realmModel.key] = realmModel.detail
    }

    return map
}


internal fun StreamMention.toDBModel(): StreamMentionRealmModel =
    StreamMentionRealmModel().also {
        it.key = userName
        it.detail = displayName
    }

/**
 * Returns a RealmList with one converted record per mention, in input order.
 */
internal fun List<StreamMention>.toDBModel(): RealmList<StreamMentionRealmModel> =
    RealmList(
        *map { streamMention ->
            streamMention.toDBModel()
        }.toTypedArray()
    )
