/*
 * Maps links between the domain `Link` and the Realm `LinkRealmModel`, one at a time and as lists.
 */
package ch.beekeeper.sdk.core.domains.streams.mappers

import ch.beekeeper.clients.shared.sdk.components.posts.models.Link
import ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel
import io.realm.RealmList

internal fun Link.toDBModel(): LinkRealmModel = LinkRealmModel().also {
    it.id = id
    it.description = description
    // A null title or url is stored as an empty string, so a round trip turns null into "".
    it.title = title.orEmpty()
    it.url = url.orEmpty()
    it.imageUrl = imageUrl
}

/**
 * Each link is mapped and spread into a new `RealmList`, so an empty input gives an empty list.
 */
internal fun List<Link>.toDBModels(): RealmList<LinkRealmModel> = RealmList(*map { it.toDBModel() }.toTypedArray())

internal fun LinkRealmModel.toDomainModel(): Link = Link(
    id = id,
    description = description,
    title = title,
    url = url,
    imageUrl = imageUrl
)

internal fun List<LinkRealmModel>.toDomainModels(): List<Link> = map { it.toDomainModel() }
