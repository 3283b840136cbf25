/*
 * Declares, for Realm's annotation processing, which model classes make up the core schema. A
 * Realm configuration that includes this module gets exactly these classes in its schema. library
 * = true makes it a library module, so its classes join a schema only where a configuration names
 * this module rather than through the app's default module. The list covers models from every core
 * domain and also HATEOASOperationsRealmModel from the client DTO package, so a new core model has
 * to be added here before Realm can store, query or write it.
 */
package ch.beekeeper.sdk.core.database

import ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperationsRealmModel
import ch.beekeeper.sdk.core.domains.config.dbmodels.ChannelCredentialsRealmModel
import ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.config.dbmodels.XMPPConfigRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumProgressRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumVersionRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.OriginalFileMetadataRealmModel
import ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel
import ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.DropdownOptionRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel
import ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel
import ch.beekeeper.sdk.core.domains.shared.dbmodels.DraftRealmModel
import ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel
import ch.beekeeper.sdk.core.domains.shared.dbmodels.SyncRealmModel
import ch.beekeeper.sdk.core.domains.status.dbmodels.AnnouncementRealmModel
import ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel
import ch.beekeeper.sdk.core.domains.status.dbmodels.UpdateRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentTranslationRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.LanguageInformationRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostReactionRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostTranslationRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionSummaryRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamSelfRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.TemporaryPostReactionRealmModel
import ch.beekeeper.sdk.core.domains.videos.dbmodels.VideoPlaybackPositionRealmModel
import io.realm.annotations.RealmModule

/**
 * The core schema: every model of the account and app realms.
 */
@RealmModule(
    library = true,
    classes = [
        VideoPlaybackPositionRealmModel::class,
        TemporaryPostReactionRealmModel::class,
        StreamSelfRealmModel::class,
        StreamRealmModel::class,
        StreamMentionRealmModel::class,
        ReactionSummaryRealmModel::class,
        ReactionDefinitionRealmModel::class,
        PostTranslationRealmModel::class,
        PostRealmModel::class,
        PostReactionRealmModel::class,
        PostDraftRealmModel::class,
        PollOptionRealmModel::class,
        MediumWrapperRealmModel::class,
        LanguageInformationRealmModel::class,
        CommentTranslationRealmModel::class,
        CommentRealmModel::class,
        UpdateRealmModel::class,
        StatusRealmModel::class,
        AnnouncementRealmModel::class,
        SyncRealmModel::class,
        LinkRealmModel::class,
        DraftRealmModel::class,
        SummaryPushNotificationRealmModel::class,
        PushNotificationRealmModel::class,
        SimpleProfileRealmModel::class,
        ProfileRealmModel::class,
        ProfileFieldRealmModel::class,
        DropdownOptionRealmModel::class,
        NotificationRealmModel::class,
        NavigationExtensionRealmModel::class,
        OriginalFileMetadataRealmModel::class,
        MediumVersionRealmModel::class,
        MediumRealmModel::class,
        MediumProgressRealmModel::class,
        FileUploadRealmModel::class,
        FileDownloadRealmModel::class,
        FileAttachmentRealmModel::class,
        XMPPConfigRealmModel::class,
        UserRealmModel::class,
        ClientConfigRealmModel::class,
        ChannelCredentialsRealmModel::class,
        HATEOASOperationsRealmModel::class,
    ]
)
/**
 * The body is empty because Realm reads only the annotation. The classes form a set, so their
 * order in the list has no effect, but adding or removing one changes the schema of every realm
 * opened with this module, and Realm checks that schema against any file already on disk when it
 * opens it. A model referenced from a listed class, through a link or list field, must itself be
 * listed for the schema to be valid. MergeTransaction looks up primary keys in this schema by
 * simple class name.
 */
class BeekeeperCoreRealmModule
