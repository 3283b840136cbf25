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
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;
import java.util.Set;

/*
 * Maps model class names and classes to their Realm proxies: name lookup, primary key checks,
 * instance creation and the model class set.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * Shared set returned by getModelClasses; callers receive this same instance on each call.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Resolves a stored class name back to its model class. Every model added to the module needs
     * a branch here, in newInstance and, if it is keyed, in hasPrimaryKeyImpl.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // Validates the name before any comparison, so a bad name fails here rather than reaching
        // the final else.
        checkClassName(className);

        //noinspection IfCanBeSwitch
        if (className.equals("VideoPlaybackPositionRealmModel")) {
            return VideoPlaybackPositionRealmModel.class;
        } else if (className.equals("TemporaryPostReactionRealmModel")) {
            return TemporaryPostReactionRealmModel.class;
        } else if (className.equals("StreamSelfRealmModel")) {
            return StreamSelfRealmModel.class;
        } else if (className.equals("StreamRealmModel")) {
            return StreamRealmModel.class;
        } else if (className.equals("StreamMentionRealmModel")) {
            return StreamMentionRealmModel.class;
        } else if (className.equals("ReactionSummaryRealmModel")) {
            return ReactionSummaryRealmModel.class;
        } else if (className.equals("ReactionDefinitionRealmModel")) {
            return ReactionDefinitionRealmModel.class;
        } else if (className.equals("PostTranslationRealmModel")) {
            return PostTranslationRealmModel.class;
        } else if (className.equals("PostRealmModel")) {
            return PostRealmModel.class;
        } else if (className.equals("PostReactionRealmModel")) {
            return PostReactionRealmModel.class;
        } else if (className.equals("PostDraftRealmModel")) {
            return PostDraftRealmModel.class;
        } else if (className.equals("PollOptionRealmModel")) {
            return PollOptionRealmModel.class;
        } else if (className.equals("MediumWrapperRealmModel")) {
            return MediumWrapperRealmModel.class;
        } else if (className.equals("LanguageInformationRealmModel")) {
            return LanguageInformationRealmModel.class;
        } else if (className.equals("CommentTranslationRealmModel")) {
            return CommentTranslationRealmModel.class;
        } else if (className.equals("CommentRealmModel")) {
            return CommentRealmModel.class;
        } else if (className.equals("UpdateRealmModel")) {
            return UpdateRealmModel.class;
        } else if (className.equals("StatusRealmModel")) {
            return StatusRealmModel.class;
        } else if (className.equals("AnnouncementRealmModel")) {
            return AnnouncementRealmModel.class;
        } else if (className.equals("SyncRealmModel")) {
            return SyncRealmModel.class;
        } else if (className.equals("LinkRealmModel")) {
            return LinkRealmModel.class;
        } else if (className.equals("DraftRealmModel")) {
            return DraftRealmModel.class;
        } else if (className.equals("SummaryPushNotificationRealmModel")) {
            return SummaryPushNotificationRealmModel.class;
        } else if (className.equals("PushNotificationRealmModel")) {
            return PushNotificationRealmModel.class;
        } else if (className.equals("SimpleProfileRealmModel")) {
            return SimpleProfileRealmModel.class;
        } else if (className.equals("ProfileRealmModel")) {
            return ProfileRealmModel.class;
        } else if (className.equals("ProfileFieldRealmModel")) {
            return ProfileFieldRealmModel.class;
        } else if (className.equals("DropdownOptionRealmModel")) {
            return DropdownOptionRealmModel.class;
        } else if (className.equals("NotificationRealmModel")) {
            return NotificationRealmModel.class;
        } else if (className.equals("NavigationExtensionRealmModel")) {
            return NavigationExtensionRealmModel.class;
        } else if (className.equals("OriginalFileMetadataRealmModel")) {
            return OriginalFileMetadataRealmModel.class;
        } else if (className.equals("MediumVersionRealmModel")) {
            return MediumVersionRealmModel.class;
        } else if (className.equals("MediumRealmModel")) {
            return MediumRealmModel.class;
        } else if (className.equals("MediumProgressRealmModel")) {
            return MediumProgressRealmModel.class;
        } else if (className.equals("FileUploadRealmModel")) {
            return FileUploadRealmModel.class;
        } else if (className.equals("FileDownloadRealmModel")) {
            return FileDownloadRealmModel.class;
        } else if (className.equals("FileAttachmentRealmModel")) {
            return FileAttachmentRealmModel.class;
        } else if (className.equals("XMPPConfigRealmModel")) {
            return XMPPConfigRealmModel.class;
        } else if (className.equals("UserRealmModel")) {
            return UserRealmModel.class;
        } else if (className.equals("ClientConfigRealmModel")) {
            return ClientConfigRealmModel.class;
        } else if (className.equals("ChannelCredentialsRealmModel")) {
            return ChannelCredentialsRealmModel.class;
        } else if (className.equals("HATEOASOperationsRealmModel")) {
            return HATEOASOperationsRealmModel.class;
        } else {
            // Any name not listed above, such as a model from another module, ends here with an
            // exception rather than a null.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * The list holds 26 classes out of the 41 the module maps; a model missing from it is treated
     * as keyless.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom matches the listed class and any subclass of it, unlike the exact
        // equals used in newInstance.
        if (VideoPlaybackPositionRealmModel.class.isAssignableFrom(clazz)) {
            return true;
        } else if (TemporaryPostReactionRealmModel.class.isAssignableFrom(clazz)) {
            return true;
        } else if (StreamRealmModel.class.isAssignableFrom(clazz)) {
            return true;
        } else if (PostTranslationRealmModel.class.isAssignableFrom(clazz)) {
            return true;
        } else if (PostRealmModel.class.isAssignableFrom(clazz)) {
            return true;
        } else if (PostDraftRealmModel.class.isAssignableFrom(clazz)) {
            return true;
        } else if (MediumWrapperRealmModel.class.isAssignableFrom(clazz)) {
            return true;
        } else if (CommentTranslationRealmModel.class.isAssignableFrom(clazz)) {
            return true;
        } else if (CommentRealmModel.class.isAssignableFrom(clazz)) {
            return true;
        } else if (UpdateRealmModel.class.isAssignableFrom(clazz)) {
            return true;
        } else if (StatusRealmModel.class.isAssignableFrom(clazz)) {
            return true;
        } else if (AnnouncementRealmModel.class.isAssignableFrom(clazz)) {
            return true;
        } else if (SyncRealmModel.class.isAssignableFrom(clazz)) {
            return true;
        } else if (LinkRealmModel.class.isAssignableFrom(clazz)) {
            return true;
        } else if (DraftRealmModel.class.isAssignableFrom(clazz)) {
            return true;
        } else if (SimpleProfileRealmModel.class.isAssignableFrom(clazz)) {
            return true;
        } else if (ProfileRealmModel.class.isAssignableFrom(clazz)) {
            return true;
        } else if (NotificationRealmModel.class.isAssignableFrom(clazz)) {
            return true;
        } else if (NavigationExtensionRealmModel.class.isAssignableFrom(clazz)) {
            return true;
        } else if (MediumRealmModel.class.isAssignableFrom(clazz)) {
            return true;
        } else if (FileUploadRealmModel.class.isAssignableFrom(clazz)) {
            return true;
        } else if (FileDownloadRealmModel.class.isAssignableFrom(clazz)) {
            return true;
        } else if (FileAttachmentRealmModel.class.isAssignableFrom(clazz)) {
            return true;
        } else if (XMPPConfigRealmModel.class.isAssignableFrom(clazz)) {
            return true;
        } else if (UserRealmModel.class.isAssignableFrom(clazz)) {
            return true;
        } else if (ClientConfigRealmModel.class.isAssignableFrom(clazz)) {
            return true;
        } else {
            // Every class not listed reports no primary key, including StreamSelfRealmModel,
            // StreamMentionRealmModel, ReactionSummaryRealmModel, ReactionDefinitionRealmModel,
            // PostReactionRealmModel, PollOptionRealmModel, LanguageInformationRealmModel, the
            // push notification models, ProfileFieldRealmModel, DropdownOptionRealmModel,
            // OriginalFileMetadataRealmModel, MediumVersionRealmModel, MediumProgressRealmModel,
            // ChannelCredentialsRealmModel and HATEOASOperationsRealmModel. Adding a primary key
            // to one of these models needs a matching branch here.
            return false;
        }
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo
            , boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched from a per-thread holder, so each thread gets its own; proxy
        // constructors read row, realm and column info from it instead of taking arguments.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Filled before any proxy is constructed, because the proxy constructor is what
            // consumes these values; moving this below the branches would build proxies with no
            // row bound.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);

            // Runs after the context is set, so a rejected class still passes through the finally
            // block and clears the context.
            checkClass(clazz);

            // Exact equals, not isAssignableFrom: only the model class itself maps to a proxy, and
            // a subclass falls through to the missing proxy exception.
            if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
                // Each proxy is named from the model's full package path with dots turned into
                // underscores, so moving a model to another package changes which proxy class must
                // exist here.
                return clazz.cast(new ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy());
            } else if (clazz.equals(TemporaryPostReactionRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_streams_dbmodels_TemporaryPostReactionRealmModelRealmProxy());
            } else if (clazz.equals(StreamSelfRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy());
            } else if (clazz.equals(StreamRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy());
            } else if (clazz.equals(StreamMentionRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy());
            } else if (clazz.equals(ReactionSummaryRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionSummaryRealmModelRealmProxy());
            } else if (clazz.equals(ReactionDefinitionRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxy());
            } else if (clazz.equals(PostTranslationRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy());
            } else if (clazz.equals(PostRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy());
            } else if (clazz.equals(PostReactionRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_streams_dbmodels_PostReactionRealmModelRealmProxy());
            } else if (clazz.equals(PostDraftRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy());
            } else if (clazz.equals(PollOptionRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_streams_dbmodels_PollOptionRealmModelRealmProxy());
            } else if (clazz.equals(MediumWrapperRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy());
            } else if (clazz.equals(LanguageInformationRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy());
            } else if (clazz.equals(CommentTranslationRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy());
            } else if (clazz.equals(CommentRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy());
            } else if (clazz.equals(UpdateRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy());
            } else if (clazz.equals(StatusRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy());
            } else if (clazz.equals(AnnouncementRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy());
            } else if (clazz.equals(SyncRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy());
            } else if (clazz.equals(LinkRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy());
            } else if (clazz.equals(DraftRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy());
            } else if (clazz.equals(SummaryPushNotificationRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy());
            } else if (clazz.equals(PushNotificationRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy());
            } else if (clazz.equals(SimpleProfileRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy());
            } else if (clazz.equals(ProfileRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy());
            } else if (clazz.equals(ProfileFieldRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy());
            } else if (clazz.equals(DropdownOptionRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy());
            } else if (clazz.equals(NotificationRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy());
            } else if (clazz.equals(NavigationExtensionRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy());
            } else if (clazz.equals(OriginalFileMetadataRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_files_dbmodels_OriginalFileMetadataRealmModelRealmProxy());
            } else if (clazz.equals(MediumVersionRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy());
            } else if (clazz.equals(MediumRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy());
            } else if (clazz.equals(MediumProgressRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy());
            } else if (clazz.equals(FileUploadRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy());
            } else if (clazz.equals(FileDownloadRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy());
            } else if (clazz.equals(FileAttachmentRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy());
            } else if (clazz.equals(XMPPConfigRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy());
            } else if (clazz.equals(UserRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy());
            } else if (clazz.equals(ClientConfigRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy());
            } else if (clazz.equals(ChannelCredentialsRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy());
            } else if (clazz.equals(HATEOASOperationsRealmModel.class)) {
                // The only model outside a domains package; its proxy name follows its
                // client.v2.dto package.
                return clazz.cast(new ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy());
            } else {
                // Reached for any class not listed above, including subclasses and classes that
                // belong to another module.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally leaves the thread's context empty even when checkClass or a
            // missing proxy throws, so a later instance on this thread never picks up a stale row
            // or realm.
            objectContext.clear();
        }
    }

    /**
     * Returns the set of model classes this module covers.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

}
