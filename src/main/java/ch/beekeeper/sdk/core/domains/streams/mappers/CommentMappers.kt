/*
 * Converts posts' comments between the shared domain `Comment` and the Realm `CommentRealmModel`,
 * one at a time and as lists. Nested language info, mentions and media go through their own
 * mappers, and a few nullable domain fields get defaults on the way into the database.
 */
package ch.beekeeper.sdk.core.domains.streams.mappers

import ch.beekeeper.clients.shared.sdk.components.posts.models.Comment
import ch.beekeeper.clients.shared.sdk.date.date
import ch.beekeeper.clients.shared.sdk.date.instant
import ch.beekeeper.sdk.core.domains.files.mappers.toDBModels
import ch.beekeeper.sdk.core.domains.files.mappers.toDomainModels
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import io.realm.RealmList
import java.util.Date

internal fun Comment.toDBModel(): CommentRealmModel = CommentRealmModel().also {
    // A null or non-numeric domain id becomes 0. For example, "42" maps to 42 and "abc" maps to 0,
    // and reading it back gives "0".
    it.id = id?.toIntOrNull() ?: 0
    it.text = text
    it.name = name ?: ""
    it.displayName = displayName ?: ""
    it.displayNameExtension = displayNameExtension
    it.avatar = avatar
    it.likeCount = likeCount
    it.isPostedByUser = isPostedByUser
    it.isLikedByUser = isLikedByUser
    it.isReportedByUser = isReportedByUser
    it.isReportable = isReportable
    it.postId = postId
    it.userId = userId
    it.created = created?.date ?: Date()
    it.edited = edited?.date
    it.languageInformation = languageInformation?.toDBModel()
    it.stateId = stateId
    it.mentionDetails = mentionDetails.toDBModel()
    it.media = media?.toDBModels()
}

/**
 * The mapped comments are spread as varargs into a new `RealmList`. An empty list gives an empty
 * `RealmList`.
 */
internal fun List<Comment>.toDBModels(): RealmList<CommentRealmModel> =
    RealmList(*map { it.toDBModel() }.toTypedArray())

internal fun CommentRealmModel.toDomainModel(): Comment = Comment(
    id = id.toString(),
    text = text,
    name = name,
    userId = userId,
    displayName = displayName,
    displayNameExtension = displayNameExtension,
    avatar = avatar,
    likeCount = likeCount,
    serializedMentionDetails = mentionDetails.associate { it.key to it.detail },
    postId = postId,
    edited = edited?.instant,
    created = created.instant,
    isLikedByUser = isLikedByUser,
    isPostedByUser = isPostedByUser,
    isReportable = isReportable,
    isReportedByUser = isReportedByUser,
    languageInformation = languageInformation?.toDomainModel(),
    stateId = stateId,
    media = media?.toDomainModels()
)

internal fun List<CommentRealmModel>.toDomainModels(): List<Comment> = map {
    it.toDomainModel()
}
