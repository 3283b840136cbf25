/*
 * Routes a Realm object to the write code for its own model class, so one insert-or-update entry
 * point serves every model in this schema. insertOrUpdate finds the object's model class, compares
 * it against each known class in turn, and hands the object and the shared cache to that class's
 * generated proxy, returning whatever long that proxy returns. Classes marked embedded are refused
 * with an IllegalArgumentException. Any class with no branch goes to the base mediator's
 * missing-proxy exception, so every new model needs its own branch here.
 */
package io.realm;

import ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperationsRealmModel;
import ch.beekeeper.sdk.core.domains.config.dbmodels.ChannelCredentialsRealmModel;
import ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel;
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel;
import ch.beekeeper.sdk.core.domains.config.dbmodels.XMPPConfigRealmModel;
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel;
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel;
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel;
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumProgressRealmModel;
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel;
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumVersionRealmModel;
import ch.beekeeper.sdk.core.domains.files.dbmodels.OriginalFileMetadataRealmModel;
import ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel;
import ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel;
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.DropdownOptionRealmModel;
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel;
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel;
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel;
import ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel;
import ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel;
import ch.beekeeper.sdk.core.domains.shared.dbmodels.DraftRealmModel;
import ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel;
import ch.beekeeper.sdk.core.domains.shared.dbmodels.SyncRealmModel;
import ch.beekeeper.sdk.core.domains.status.dbmodels.AnnouncementRealmModel;
import ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel;
import ch.beekeeper.sdk.core.domains.status.dbmodels.UpdateRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentTranslationRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.LanguageInformationRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostReactionRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostTranslationRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionSummaryRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamSelfRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.TemporaryPostReactionRealmModel;
import ch.beekeeper.sdk.core.domains.videos.dbmodels.VideoPlaybackPositionRealmModel;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * The RealmModule annotation groups the imported model classes into one schema module; this
 * mediator extends RealmProxyMediator, the library's per-module dispatcher, and keeps no fields or
 * state of its own.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * Takes the target realm, the object to write and a cache map shared with the proxy call, and
     * returns the proxy's long result. A null object fails at once with a NullPointerException
     * from getClass. Matching uses exact class equality, so a plain subclass of a model that is
     * not a proxy matches no branch and ends in the missing-proxy exception.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Managed objects are generated proxy subclasses; resolve to the model class itself
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Each branch casts to the matched type and calls that type's generated proxy with the
        // same realm and cache. Because equals is exact and every class appears once, the order of
        // the branches does not change which one runs; a VideoPlaybackPositionRealmModel and a
        // PostRealmModel each match only their own line.
        if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.insertOrUpdate(realm, (VideoPlaybackPositionRealmModel) object, cache);
        } else if (clazz.equals(TemporaryPostReactionRealmModel.class)) {
            // Model types and their proxy classes are paired by name: the proxy name is the full
            // package path with dots turned into underscores plus the RealmProxy suffix. A renamed
            // or moved model therefore needs its proxy name changed here as well.
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_TemporaryPostReactionRealmModelRealmProxy.insertOrUpdate(realm, (TemporaryPostReactionRealmModel) object, cache);
        } else if (clazz.equals(StreamSelfRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.insertOrUpdate(realm, (StreamSelfRealmModel) object, cache);
        } else if (clazz.equals(StreamRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy.insertOrUpdate(realm, (StreamRealmModel) object, cache);
        } else if (clazz.equals(StreamMentionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.insertOrUpdate(realm, (StreamMentionRealmModel) object, cache);
        } else if (clazz.equals(ReactionSummaryRealmModel.class)) {
            // ReactionSummaryRealmModel is refused rather than written; under the exception text
            // it can only be stored as part of a parent object, so a caller must write the parent
            // and let that parent's proxy save this value.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(ReactionDefinitionRealmModel.class)) {
            // ReactionDefinitionRealmModel follows the same rule as the branch above: passing it
            // alone always throws, and no row is written or changed before the throw.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(PostTranslationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy.insertOrUpdate(realm, (PostTranslationRealmModel) object, cache);
        } else if (clazz.equals(PostRealmModel.class)) {
            // PostRealmModel goes to its own proxy, which receives the same cache map; objects
            // reachable from the post are handled inside that proxy call, not by further branches
            // here.
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy.insertOrUpdate(realm, (PostRealmModel) object, cache);
        } else if (clazz.equals(PostReactionRealmModel.class)) {
            // PostReactionRealmModel is another type that can only be stored under a parent, so a
            // direct call throws the same IllegalArgumentException instead of dispatching.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(PostDraftRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy.insertOrUpdate(realm, (PostDraftRealmModel) object, cache);
        } else if (clazz.equals(PollOptionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_PollOptionRealmModelRealmProxy.insertOrUpdate(realm, (PollOptionRealmModel) object, cache);
        } else if (clazz.equals(MediumWrapperRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy.insertOrUpdate(realm, (MediumWrapperRealmModel) object, cache);
        } else if (clazz.equals(LanguageInformationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.insertOrUpdate(realm, (LanguageInformationRealmModel) object, cache);
        } else if (clazz.equals(CommentTranslationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy.insertOrUpdate(realm, (CommentTranslationRealmModel) object, cache);
        } else if (clazz.equals(CommentRealmModel.class)) {
            // CommentRealmModel and CommentTranslationRealmModel are separate branches; matching
            // CommentRealmModel never routes a CommentTranslationRealmModel, since names that
            // share a word are still distinct classes under equals.
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy.insertOrUpdate(realm, (CommentRealmModel) object, cache);
        } else if (clazz.equals(UpdateRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.insertOrUpdate(realm, (UpdateRealmModel) object, cache);
        } else if (clazz.equals(StatusRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.insertOrUpdate(realm, (StatusRealmModel) object, cache);
        } else if (clazz.equals(AnnouncementRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.insertOrUpdate(realm, (AnnouncementRealmModel) object, cache);
        } else if (clazz.equals(SyncRealmModel.class)) {
            // The shared domain models (sync, link, draft) follow the same dispatch rule as the
            // stream and status types; nothing in this method treats one domain differently from
            // another.
            return ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy.insertOrUpdate(realm, (SyncRealmModel) object, cache);
        } else if (clazz.equals(LinkRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy.insertOrUpdate(realm, (LinkRealmModel) object, cache);
        } else if (clazz.equals(DraftRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy.insertOrUpdate(realm, (DraftRealmModel) object, cache);
        } else if (clazz.equals(SummaryPushNotificationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy.insertOrUpdate(realm, (SummaryPushNotificationRealmModel) object, cache);
        } else if (clazz.equals(PushNotificationRealmModel.class)) {
            // SummaryPushNotificationRealmModel and PushNotificationRealmModel each have their own
            // proxy, so a summary is never written through the plain notification proxy even if
            // one type extends the other, because matching uses exact equality.
            return ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.insertOrUpdate(realm, (PushNotificationRealmModel) object, cache);
        } else if (clazz.equals(SimpleProfileRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.insertOrUpdate(realm, (SimpleProfileRealmModel) object, cache);
        } else if (clazz.equals(ProfileRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy.insertOrUpdate(realm, (ProfileRealmModel) object, cache);
        } else if (clazz.equals(ProfileFieldRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.insertOrUpdate(realm, (ProfileFieldRealmModel) object, cache);
        } else if (clazz.equals(DropdownOptionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.insertOrUpdate(realm, (DropdownOptionRealmModel) object, cache);
        } else if (clazz.equals(NotificationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.insertOrUpdate(realm, (NotificationRealmModel) object, cache);
        } else if (clazz.equals(NavigationExtensionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.insertOrUpdate(realm, (NavigationExtensionRealmModel) object, cache);
        } else if (clazz.equals(OriginalFileMetadataRealmModel.class)) {
            // OriginalFileMetadataRealmModel is the fourth type that can only be stored under a
            // parent; it is the only refused type among the file models, while the medium, upload,
            // download and attachment types all dispatch.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(MediumVersionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy.insertOrUpdate(realm, (MediumVersionRealmModel) object, cache);
        } else if (clazz.equals(MediumRealmModel.class)) {
            // MediumRealmModel, MediumVersionRealmModel and MediumProgressRealmModel each reach
            // their own proxy; MediumWrapperRealmModel, though similarly named, is handled in the
            // stream block above.
            return ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insertOrUpdate(realm, (MediumRealmModel) object, cache);
        } else if (clazz.equals(MediumProgressRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy.insertOrUpdate(realm, (MediumProgressRealmModel) object, cache);
        } else if (clazz.equals(FileUploadRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.insertOrUpdate(realm, (FileUploadRealmModel) object, cache);
        } else if (clazz.equals(FileDownloadRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy.insertOrUpdate(realm, (FileDownloadRealmModel) object, cache);
        } else if (clazz.equals(FileAttachmentRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.insertOrUpdate(realm, (FileAttachmentRealmModel) object, cache);
        } else if (clazz.equals(XMPPConfigRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.insertOrUpdate(realm, (XMPPConfigRealmModel) object, cache);
        } else if (clazz.equals(UserRealmModel.class)) {
            // The config models, namely XMPP config, user, client config and channel credentials,
            // each dispatch to their own proxy exactly like the other delegating types.
            return ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.insertOrUpdate(realm, (UserRealmModel) object, cache);
        } else if (clazz.equals(ClientConfigRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy.insertOrUpdate(realm, (ClientConfigRealmModel) object, cache);
        } else if (clazz.equals(ChannelCredentialsRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.insertOrUpdate(realm, (ChannelCredentialsRealmModel) object, cache);
        } else if (clazz.equals(HATEOASOperationsRealmModel.class)) {
            // HATEOASOperationsRealmModel is the only model here from the client DTO package
            // rather than a domain dbmodels package, yet it is dispatched the same way as the
            // rest.
            return ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.insertOrUpdate(realm, (HATEOASOperationsRealmModel) object, cache);
        } else {
            // Reached when the resolved class is not one of the listed models, for example a model
            // from another module or a class added without a branch here. The base class builds
            // the exception for that class, so nothing is written for it.
            throw getMissingProxyClassException(clazz);
        }
    }

}
