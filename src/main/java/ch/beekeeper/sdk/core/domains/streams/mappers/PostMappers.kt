package ch.beekeeper.sdk.core.domains.streams.mappers

import ch.beekeeper.clients.shared.sdk.components.streams.models.Post
import ch.beekeeper.clients.shared.sdk.date.date
import ch.beekeeper.clients.shared.sdk.date.instant
import ch.beekeeper.sdk.core.domains.files.mappers.toDBModel
import ch.beekeeper.sdk.core.domains.files.mappers.toDBModels
import ch.beekeeper.sdk.core.domains.files.mappers.toDomainModel
import ch.beekeeper.sdk.core.domains.files.mappers.toDomainModels
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.utils.extensions.toRealmListOfString
import io.realm.RealmList
import java.util.Date

/**
 * The nullable Realm fields comments, edited, scheduledAt, currentUserReaction,
 * languageInformation and operations stay null in the result. Mention details become a map from
 * each detail's key to its detail, and a later entry wins when a key repeats.
 */
internal fun PostRealmModel.toDomainModel() = Post(
    id = id.toString(),
    title = title,
    text = text,
    htmlEncodedText = html,
    streamId = streamId,
    displayName = displayName,
    displayNameExtension = displayNameExtension,
    userId = userId,
    avatar = avatar,
    profile = profile,
    name = name,
    links = links.toDomainModels(),
    media = media.toDomainModels(),
    files = files.toDomainModels(),
    labels = labels,
    comments = comments?.toDomainModels(),
    commentCount = commentCount,
    options = options.toDomainModels(),
    serializedMentionDetails = mentionDetails.associate { it.key to it.detail }.toMap(),
    likeCount = likeCount,
    reportCount = reportCount,
    voteCount = voteCount,
    digest = digest,
    status = status,
    language = language,
    source = source,
    deleted = deleted,
    edited = edited?.instant,
    created = created.instant,
    anonymous = anonymous,
    scheduledAt = scheduledAt?.instant,
    moderated = moderated,
    postedByUser = postedByUser,
    unread = unread,
    currentUserReaction = currentUserReaction?.toDomainModel(),
    reactionsSummary = reactionSummary.toDomainModel(),
    stateId = stateId,
    languageInformation = languageInformation?.toDomainModel(),
    isLikedByUser = isLikedByUser,
    isSubscribedByUser = isSubscribedByUser,
    isReportedByUser = isReportedByUser,
    isReportable = isReportable,
    isLocked = isLocked,
    isVoted = isVoted,
    isSticky = isSticky,
    operations = operations?.toDomainModel(),
    isHtml = isHtml,
    mimeType = mimeType,
    reactionsDisabled = reactionsDisabled,
)

internal fun Post.toDBModel() = PostRealmModel().apply {
    // A null or non-numeric id such as "abc" falls back to 0 instead of failing, while "42"
    // becomes 42.
    id = this@toDBModel.id?.toIntOrNull() ?: 0
    title = this@toDBModel.title
    text = this@toDBModel.text
    isHtml = this@toDBModel.isHtml
    html = this@toDBModel.htmlEncodedText
    displayName = this@toDBModel.displayName
    displayNameExtension = this@toDBModel.displayNameExtension
    profile = this@toDBModel.profile
    name = this@toDBModel.name
    avatar = this@toDBModel.avatar
    streamId = this@toDBModel.streamId
    commentCount = this@toDBModel.commentCount
    likeCount = this@toDBModel.likeCount
    isSubscribedByUser = this@toDBModel.isSubscribedByUser
    isLikedByUser = this@toDBModel.isLikedByUser
    isLocked = this@toDBModel.isLocked
    isReportedByUser = this@toDBModel.isReportedByUser
    isReportable = this@toDBModel.isReportable
    reportCount = this@toDBModel.reportCount
    userId = this@toDBModel.userId
    digest = this@toDBModel.digest
    // A missing creation time is stored as the current time of mapping, so the Realm row always
    // has a created date.
    created = this@toDBModel.created?.date ?: Date()
    currentUserReaction = this@toDBModel.currentUserReaction?.toDBModel()
    // A missing summary, and each missing collection below apart from mention details, is stored
    // as an empty RealmList, so reading the post back gives empty lists rather than null.
    reactionSummary = this@toDBModel.reactionsSummary?.toDBModel() ?: RealmList()
    edited = this@toDBModel.edited?.date
    isVoted = this@toDBModel.isVoted
    operations = this@toDBModel.operations?.toDBModel()
    isSticky = this@toDBModel.isSticky
    voteCount = this@toDBModel.voteCount
    status = this@toDBModel.status
    language = this@toDBModel.language
    languageInformation = this@toDBModel.languageInformation?.toDBModel()
    source = this@toDBModel.source
    deleted = this@toDBModel.deleted
    anonymous = this@toDBModel.anonymous
    scheduledAt = this@toDBModel.scheduledAt?.date
    moderated = this@toDBModel.moderated
    postedByUser = this@toDBModel.postedByUser
    unread = this@toDBModel.unread
    mimeType = this@toDBModel.mimeType
    stateId = this@toDBModel.stateId
    media = this@toDBModel.media?.toDBModels() ?: RealmList()
    files = this@toDBModel.files?.toDBModels() ?: RealmList()
    links = this@toDBModel.links?.toDBModels() ?: RealmList()
    labels = this@toDBModel.labels?.toRealmListOfString() ?: RealmList()
    mentionDetails = this@toDBModel.mentionDetails.toDBModel()
    options = this@toDBModel.options?.toDBModels() ?: RealmList()
    // Null comments are stored as an empty list, so this post reads back with an empty comment
    // list, not null.
    comments = this@toDBModel.comments?.toDBModels() ?: RealmList()
    reactionsDisabled = this@toDBModel.reactionsDisabled
}
