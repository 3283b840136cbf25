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
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

/**
 * Mediator for the Realm module: maps each model class in this module to its generated RealmProxy
 * companion. Both dispatch methods below list the same 42 classes, so adding or removing a model
 * means editing both lists; a class left out of one of them compiles fine but fails at runtime
 * with the missing-proxy exception.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * Builds the column metadata for one model by delegating to that model's generated proxy,
     * which reads the column layout from the given schema info. The argument must be the model
     * class itself; equals() is exact, so a proxy subclass or any other subclass matches no branch
     * here.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> originalQualifiedClass, OsSchemaInfo schemaInfo) {
        // Runs before any comparison so a class outside this module is rejected up front, before
        // the equality chain is walked.
        checkClass(originalQualifiedClass);

        // Each branch is a plain equality test, so the order of the checks does not change the
        // result; it only decides how many comparisons run before a match. With 42 entries, the
        // last class needs 42 comparisons.
        if (originalQualifiedClass.equals(VideoPlaybackPositionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(TemporaryPostReactionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_TemporaryPostReactionRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(StreamSelfRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(StreamRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(StreamMentionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(ReactionSummaryRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionSummaryRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(ReactionDefinitionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(PostTranslationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // PostRealmModel and PostReactionRealmModel are separate classes with separate proxies;
        // equals() on Class never treats one as the other despite the shared prefix.
        if (originalQualifiedClass.equals(PostRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(PostReactionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_PostReactionRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(PostDraftRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(PollOptionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_PollOptionRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(MediumWrapperRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(LanguageInformationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(CommentTranslationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(CommentRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(UpdateRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(StatusRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(AnnouncementRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(SyncRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(LinkRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(DraftRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(SummaryPushNotificationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(PushNotificationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // SimpleProfileRealmModel and ProfileRealmModel are checked as distinct classes, each with
        // its own proxy and column info, even if one is meant to mirror part of the other.
        if (originalQualifiedClass.equals(SimpleProfileRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(ProfileRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(ProfileFieldRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(DropdownOptionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(NotificationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(NavigationExtensionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(OriginalFileMetadataRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_OriginalFileMetadataRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(MediumVersionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(MediumRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(MediumProgressRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(FileUploadRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(FileDownloadRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(FileAttachmentRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(XMPPConfigRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(UserRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(ClientConfigRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (originalQualifiedClass.equals(ChannelCredentialsRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // Last entry; this class lives outside the domains packages, which is why its proxy name
        // starts with the client.v2.dto package path rather than a domains path.
        if (originalQualifiedClass.equals(HATEOASOperationsRealmModel.class)) {
            return ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when the class passed checkClass but has no branch above. Both lists must
        // stay in step with the module's class set, or registered models fail here.
        throw getMissingProxyClassException(originalQualifiedClass);
    }

    /**
     * Returns the name Realm uses for the model, which is the Java simple class name, spelled out
     * as a literal for each class. Renaming a model class without changing its literal here makes
     * the two disagree; the literal, not the Java name, is what this method returns.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Same up-front module check as in createColumnInfo, so an unknown class fails before any
        // name is looked up.
        checkClass(clazz);

        // The returned strings carry no package, so two models with the same simple name in
        // different packages would get the same name from this method.
        if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
            return "VideoPlaybackPositionRealmModel";
        }
        if (clazz.equals(TemporaryPostReactionRealmModel.class)) {
            return "TemporaryPostReactionRealmModel";
        }
        if (clazz.equals(StreamSelfRealmModel.class)) {
            return "StreamSelfRealmModel";
        }
        if (clazz.equals(StreamRealmModel.class)) {
            return "StreamRealmModel";
        }
        if (clazz.equals(StreamMentionRealmModel.class)) {
            return "StreamMentionRealmModel";
        }
        if (clazz.equals(ReactionSummaryRealmModel.class)) {
            return "ReactionSummaryRealmModel";
        }
        if (clazz.equals(ReactionDefinitionRealmModel.class)) {
            return "ReactionDefinitionRealmModel";
        }
        if (clazz.equals(PostTranslationRealmModel.class)) {
            return "PostTranslationRealmModel";
        }
        if (clazz.equals(PostRealmModel.class)) {
            return "PostRealmModel";
        }
        if (clazz.equals(PostReactionRealmModel.class)) {
            return "PostReactionRealmModel";
        }
        if (clazz.equals(PostDraftRealmModel.class)) {
            return "PostDraftRealmModel";
        }
        if (clazz.equals(PollOptionRealmModel.class)) {
            return "PollOptionRealmModel";
        }
        if (clazz.equals(MediumWrapperRealmModel.class)) {
            return "MediumWrapperRealmModel";
        }
        if (clazz.equals(LanguageInformationRealmModel.class)) {
            return "LanguageInformationRealmModel";
        }
        if (clazz.equals(CommentTranslationRealmModel.class)) {
            return "CommentTranslationRealmModel";
        }
        if (clazz.equals(CommentRealmModel.class)) {
            return "CommentRealmModel";
        }
        if (clazz.equals(UpdateRealmModel.class)) {
            return "UpdateRealmModel";
        }
        if (clazz.equals(StatusRealmModel.class)) {
            return "StatusRealmModel";
        }
        if (clazz.equals(AnnouncementRealmModel.class)) {
            return "AnnouncementRealmModel";
        }
        if (clazz.equals(SyncRealmModel.class)) {
            return "SyncRealmModel";
        }
        if (clazz.equals(LinkRealmModel.class)) {
            return "LinkRealmModel";
        }
        if (clazz.equals(DraftRealmModel.class)) {
            return "DraftRealmModel";
        }
        // SummaryPushNotificationRealmModel is tested before PushNotificationRealmModel; since
        // equals() matches the exact class, swapping the two would not change either result.
        if (clazz.equals(SummaryPushNotificationRealmModel.class)) {
            return "SummaryPushNotificationRealmModel";
        }
        if (clazz.equals(PushNotificationRealmModel.class)) {
            return "PushNotificationRealmModel";
        }
        if (clazz.equals(SimpleProfileRealmModel.class)) {
            return "SimpleProfileRealmModel";
        }
        if (clazz.equals(ProfileRealmModel.class)) {
            return "ProfileRealmModel";
        }
        if (clazz.equals(ProfileFieldRealmModel.class)) {
            return "ProfileFieldRealmModel";
        }
        if (clazz.equals(DropdownOptionRealmModel.class)) {
            return "DropdownOptionRealmModel";
        }
        if (clazz.equals(NotificationRealmModel.class)) {
            return "NotificationRealmModel";
        }
        if (clazz.equals(NavigationExtensionRealmModel.class)) {
            return "NavigationExtensionRealmModel";
        }
        if (clazz.equals(OriginalFileMetadataRealmModel.class)) {
            return "OriginalFileMetadataRealmModel";
        }
        if (clazz.equals(MediumVersionRealmModel.class)) {
            return "MediumVersionRealmModel";
        }
        if (clazz.equals(MediumRealmModel.class)) {
            return "MediumRealmModel";
        }
        if (clazz.equals(MediumProgressRealmModel.class)) {
            return "MediumProgressRealmModel";
        }
        if (clazz.equals(FileUploadRealmModel.class)) {
            return "FileUploadRealmModel";
        }
        if (clazz.equals(FileDownloadRealmModel.class)) {
            return "FileDownloadRealmModel";
        }
        if (clazz.equals(FileAttachmentRealmModel.class)) {
            return "FileAttachmentRealmModel";
        }
        if (clazz.equals(XMPPConfigRealmModel.class)) {
            return "XMPPConfigRealmModel";
        }
        if (clazz.equals(UserRealmModel.class)) {
            return "UserRealmModel";
        }
        if (clazz.equals(ClientConfigRealmModel.class)) {
            return "ClientConfigRealmModel";
        }
        if (clazz.equals(ChannelCredentialsRealmModel.class)) {
            return "ChannelCredentialsRealmModel";
        }
        // HATEOASOperationsRealmModel keeps its capitals in the returned name exactly as in the
        // class name; the literal must match character for character.
        if (clazz.equals(HATEOASOperationsRealmModel.class)) {
            return "HATEOASOperationsRealmModel";
        }
        // Same failure as at the end of createColumnInfo; any class that passes checkClass but has
        // no literal above ends here rather than returning null.
        throw getMissingProxyClassException(clazz);
    }

}
