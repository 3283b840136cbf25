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
import java.util.Set;

/**
 * This mediator routes every model class listed in the imports to its generated proxy. A model
 * added to the module needs an import and a branch in this chain; without one, copying it ends in
 * the exception at the end of the chain. The same cache and flags objects are passed to every
 * proxy, so one copy-or-update call that reaches nested models shares a single cache for its whole
 * object graph.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * Finds the generated proxy for the model's class and delegates the copy-or-update to it.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Managed objects are generated proxy subclasses of the model class, so their superclass
        // is the class this chain matches on. Unmanaged objects are matched by their own class. A
        // null obj throws a NullPointerException here before any branch runs. A model subclass
        // that is not a proxy resolves to the subclass, matches no branch below, and ends in the
        // exception at the end of the chain.
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();
        // Matching uses exact class equality, not assignability, so each branch sees exactly one
        // model class. No two branches can match the same class, so the order of the chain never
        // changes which proxy is chosen; it only changes how many comparisons a lookup costs. Each
        // branch passes four values to its proxy: the column info of that model from this realm's
        // schema, the object cast to the model type, and the caller's update flag, cache and
        // import flags unchanged.
        if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
            // clazz.cast checks at run time that the proxy returned an instance of the resolved
            // model class. The unchecked (E) cast then hands it back under the caller's type. The
            // column info is looked up from the realm's schema on every call, so each copy uses
            // the columns of the realm it writes into, not one captured earlier.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.VideoPlaybackPositionRealmModelColumnInfo) realm.getSchema().getColumnInfo(VideoPlaybackPositionRealmModel.class), (VideoPlaybackPositionRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(TemporaryPostReactionRealmModel.class)) {
            // Each ColumnInfo cast must name the inner class of the same proxy the branch calls.
            // Pairing one model's column info with another model's proxy fails with a
            // ClassCastException at run time, not at compile time.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_TemporaryPostReactionRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_TemporaryPostReactionRealmModelRealmProxy.TemporaryPostReactionRealmModelColumnInfo) realm.getSchema().getColumnInfo(TemporaryPostReactionRealmModel.class), (TemporaryPostReactionRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(StreamSelfRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.StreamSelfRealmModelColumnInfo) realm.getSchema().getColumnInfo(StreamSelfRealmModel.class), (StreamSelfRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(StreamRealmModel.class)) {
            // StreamRealmModel and StreamSelfRealmModel sit in separate branches. Because matching
            // is exact, neither is treated as the other even if one extends the other.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy.StreamRealmModelColumnInfo) realm.getSchema().getColumnInfo(StreamRealmModel.class), (StreamRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(StreamMentionRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.StreamMentionRealmModelColumnInfo) realm.getSchema().getColumnInfo(StreamMentionRealmModel.class), (StreamMentionRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(ReactionSummaryRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionSummaryRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionSummaryRealmModelRealmProxy.ReactionSummaryRealmModelColumnInfo) realm.getSchema().getColumnInfo(ReactionSummaryRealmModel.class), (ReactionSummaryRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(ReactionDefinitionRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxy.ReactionDefinitionRealmModelColumnInfo) realm.getSchema().getColumnInfo(ReactionDefinitionRealmModel.class), (ReactionDefinitionRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(PostTranslationRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy.PostTranslationRealmModelColumnInfo) realm.getSchema().getColumnInfo(PostTranslationRealmModel.class), (PostTranslationRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(PostRealmModel.class)) {
            // PostRealmModel is matched apart from PostTranslationRealmModel,
            // PostReactionRealmModel and PostDraftRealmModel. Each of these has its own proxy and
            // its own column info.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy.PostRealmModelColumnInfo) realm.getSchema().getColumnInfo(PostRealmModel.class), (PostRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(PostReactionRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PostReactionRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_PostReactionRealmModelRealmProxy.PostReactionRealmModelColumnInfo) realm.getSchema().getColumnInfo(PostReactionRealmModel.class), (PostReactionRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(PostDraftRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy.PostDraftRealmModelColumnInfo) realm.getSchema().getColumnInfo(PostDraftRealmModel.class), (PostDraftRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(PollOptionRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PollOptionRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_PollOptionRealmModelRealmProxy.PollOptionRealmModelColumnInfo) realm.getSchema().getColumnInfo(PollOptionRealmModel.class), (PollOptionRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(MediumWrapperRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy.MediumWrapperRealmModelColumnInfo) realm.getSchema().getColumnInfo(MediumWrapperRealmModel.class), (MediumWrapperRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(LanguageInformationRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.LanguageInformationRealmModelColumnInfo) realm.getSchema().getColumnInfo(LanguageInformationRealmModel.class), (LanguageInformationRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(CommentTranslationRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy.CommentTranslationRealmModelColumnInfo) realm.getSchema().getColumnInfo(CommentTranslationRealmModel.class), (CommentTranslationRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(CommentRealmModel.class)) {
            // CommentRealmModel and CommentTranslationRealmModel each go to their own proxy. A
            // comment's translations reached through its fields are copied by the translation
            // proxy, through the shared cache.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy.CommentRealmModelColumnInfo) realm.getSchema().getColumnInfo(CommentRealmModel.class), (CommentRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(UpdateRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.UpdateRealmModelColumnInfo) realm.getSchema().getColumnInfo(UpdateRealmModel.class), (UpdateRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(StatusRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.StatusRealmModelColumnInfo) realm.getSchema().getColumnInfo(StatusRealmModel.class), (StatusRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(AnnouncementRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.AnnouncementRealmModelColumnInfo) realm.getSchema().getColumnInfo(AnnouncementRealmModel.class), (AnnouncementRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(SyncRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy.SyncRealmModelColumnInfo) realm.getSchema().getColumnInfo(SyncRealmModel.class), (SyncRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(LinkRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy.LinkRealmModelColumnInfo) realm.getSchema().getColumnInfo(LinkRealmModel.class), (LinkRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(DraftRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy.DraftRealmModelColumnInfo) realm.getSchema().getColumnInfo(DraftRealmModel.class), (DraftRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(SummaryPushNotificationRealmModel.class)) {
            // SummaryPushNotificationRealmModel is matched apart from PushNotificationRealmModel.
            // Exact equality keeps a summary from being copied with the plain push notification
            // columns.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy.SummaryPushNotificationRealmModelColumnInfo) realm.getSchema().getColumnInfo(SummaryPushNotificationRealmModel.class), (SummaryPushNotificationRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(PushNotificationRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.PushNotificationRealmModelColumnInfo) realm.getSchema().getColumnInfo(PushNotificationRealmModel.class), (PushNotificationRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(SimpleProfileRealmModel.class)) {
            // SimpleProfileRealmModel and ProfileRealmModel are separate branches with separate
            // column info. Neither falls back to the other.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.SimpleProfileRealmModelColumnInfo) realm.getSchema().getColumnInfo(SimpleProfileRealmModel.class), (SimpleProfileRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(ProfileRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy.ProfileRealmModelColumnInfo) realm.getSchema().getColumnInfo(ProfileRealmModel.class), (ProfileRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(ProfileFieldRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.ProfileFieldRealmModelColumnInfo) realm.getSchema().getColumnInfo(ProfileFieldRealmModel.class), (ProfileFieldRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(DropdownOptionRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.DropdownOptionRealmModelColumnInfo) realm.getSchema().getColumnInfo(DropdownOptionRealmModel.class), (DropdownOptionRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(NotificationRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.NotificationRealmModelColumnInfo) realm.getSchema().getColumnInfo(NotificationRealmModel.class), (NotificationRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(NavigationExtensionRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.NavigationExtensionRealmModelColumnInfo) realm.getSchema().getColumnInfo(NavigationExtensionRealmModel.class), (NavigationExtensionRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(OriginalFileMetadataRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_OriginalFileMetadataRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_files_dbmodels_OriginalFileMetadataRealmModelRealmProxy.OriginalFileMetadataRealmModelColumnInfo) realm.getSchema().getColumnInfo(OriginalFileMetadataRealmModel.class), (OriginalFileMetadataRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(MediumVersionRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy.MediumVersionRealmModelColumnInfo) realm.getSchema().getColumnInfo(MediumVersionRealmModel.class), (MediumVersionRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(MediumRealmModel.class)) {
            // MediumRealmModel, MediumVersionRealmModel and MediumProgressRealmModel are three
            // distinct classes here. Each is looked up by exact class, so a medium's versions and
            // progress are copied by their own proxies.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.MediumRealmModelColumnInfo) realm.getSchema().getColumnInfo(MediumRealmModel.class), (MediumRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(MediumProgressRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy.MediumProgressRealmModelColumnInfo) realm.getSchema().getColumnInfo(MediumProgressRealmModel.class), (MediumProgressRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(FileUploadRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.FileUploadRealmModelColumnInfo) realm.getSchema().getColumnInfo(FileUploadRealmModel.class), (FileUploadRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(FileDownloadRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy.FileDownloadRealmModelColumnInfo) realm.getSchema().getColumnInfo(FileDownloadRealmModel.class), (FileDownloadRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(FileAttachmentRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.FileAttachmentRealmModelColumnInfo) realm.getSchema().getColumnInfo(FileAttachmentRealmModel.class), (FileAttachmentRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(XMPPConfigRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.XMPPConfigRealmModelColumnInfo) realm.getSchema().getColumnInfo(XMPPConfigRealmModel.class), (XMPPConfigRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(UserRealmModel.class)) {
            // UserRealmModel and the other config models are copied by their own proxies with the
            // same update flag. The update flag governs only how each proxy handles objects it
            // finds already present.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.UserRealmModelColumnInfo) realm.getSchema().getColumnInfo(UserRealmModel.class), (UserRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(ClientConfigRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy.ClientConfigRealmModelColumnInfo) realm.getSchema().getColumnInfo(ClientConfigRealmModel.class), (ClientConfigRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(ChannelCredentialsRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.ChannelCredentialsRealmModelColumnInfo) realm.getSchema().getColumnInfo(ChannelCredentialsRealmModel.class), (ChannelCredentialsRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(HATEOASOperationsRealmModel.class)) {
            // HATEOASOperationsRealmModel comes from a different package than the other models,
            // but it is routed the same way. Its proxy name follows the same rule: the model's
            // package and class name joined with underscores and suffixed with RealmProxy.
            return (E) clazz.cast(ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.HATEOASOperationsRealmModelColumnInfo) realm.getSchema().getColumnInfo(HATEOASOperationsRealmModel.class), (HATEOASOperationsRealmModel) obj, update, cache, flags));
        } else {
            // This is reached only for a class that equals none of the branches above, including
            // non-proxy subclasses of a listed model. getMissingProxyClassException builds the
            // exception to throw, so nothing is copied and no value is returned.
            throw getMissingProxyClassException(clazz);
        }
    }

}
