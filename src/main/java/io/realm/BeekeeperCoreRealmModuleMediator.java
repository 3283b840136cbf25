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
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * Filled once when the class loads and never changed afterwards. Every instance shares it, so
     * reading it from several threads needs no locking.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 42 matches the number of add calls below. HashSet rounds it up to 64
        // buckets, and with the 0.75 load factor it resizes only past 48 entries. The 42 classes
        // therefore fit without rehashing. Raise the number if models are added beyond 48.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(42);
        // Order carries no meaning here because a HashSet does not keep insertion order. Adding
        // the same class twice would be ignored silently rather than fail.
        modelClasses.add(VideoPlaybackPositionRealmModel.class);
        modelClasses.add(TemporaryPostReactionRealmModel.class);
        modelClasses.add(StreamSelfRealmModel.class);
        modelClasses.add(StreamRealmModel.class);
        modelClasses.add(StreamMentionRealmModel.class);
        modelClasses.add(ReactionSummaryRealmModel.class);
        modelClasses.add(ReactionDefinitionRealmModel.class);
        modelClasses.add(PostTranslationRealmModel.class);
        modelClasses.add(PostRealmModel.class);
        modelClasses.add(PostReactionRealmModel.class);
        modelClasses.add(PostDraftRealmModel.class);
        modelClasses.add(PollOptionRealmModel.class);
        modelClasses.add(MediumWrapperRealmModel.class);
        modelClasses.add(LanguageInformationRealmModel.class);
        modelClasses.add(CommentTranslationRealmModel.class);
        modelClasses.add(CommentRealmModel.class);
        modelClasses.add(UpdateRealmModel.class);
        modelClasses.add(StatusRealmModel.class);
        modelClasses.add(AnnouncementRealmModel.class);
        modelClasses.add(SyncRealmModel.class);
        modelClasses.add(LinkRealmModel.class);
        modelClasses.add(DraftRealmModel.class);
        modelClasses.add(SummaryPushNotificationRealmModel.class);
        modelClasses.add(PushNotificationRealmModel.class);
        modelClasses.add(SimpleProfileRealmModel.class);
        modelClasses.add(ProfileRealmModel.class);
        modelClasses.add(ProfileFieldRealmModel.class);
        modelClasses.add(DropdownOptionRealmModel.class);
        modelClasses.add(NotificationRealmModel.class);
        modelClasses.add(NavigationExtensionRealmModel.class);
        modelClasses.add(OriginalFileMetadataRealmModel.class);
        modelClasses.add(MediumVersionRealmModel.class);
        modelClasses.add(MediumRealmModel.class);
        modelClasses.add(MediumProgressRealmModel.class);
        modelClasses.add(FileUploadRealmModel.class);
        modelClasses.add(FileDownloadRealmModel.class);
        modelClasses.add(FileAttachmentRealmModel.class);
        modelClasses.add(XMPPConfigRealmModel.class);
        modelClasses.add(UserRealmModel.class);
        modelClasses.add(ClientConfigRealmModel.class);
        modelClasses.add(ChannelCredentialsRealmModel.class);
        modelClasses.add(HATEOASOperationsRealmModel.class);
        // Wrapped so callers cannot add or remove model classes at run time. The wrapper is a view
        // over modelClasses, and nothing else keeps a reference to that local set, so the view
        // cannot change underneath.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * A new map is built on every call, so callers may change the returned map without affecting
     * this mediator or later callers. Each value comes from the matching proxy's
     * getExpectedObjectSchemaInfo, so the schema for a class is whatever that proxy reports at the
     * time of the call.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized like MODEL_CLASSES: 42 puts stay below the 48-entry resize threshold of a
        // 64-bucket table.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(42);
        // Each key must be paired with the proxy named after that same class's package and name,
        // for example VideoPlaybackPositionRealmModel with
        // ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.
        // Putting one proxy under the wrong key would give that class another model's schema. A
        // repeated key would overwrite the earlier entry, so the map would end up with fewer than
        // 42 entries.
        map.put(VideoPlaybackPositionRealmModel.class, ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TemporaryPostReactionRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_TemporaryPostReactionRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StreamSelfRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StreamRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StreamMentionRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ReactionSummaryRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionSummaryRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ReactionDefinitionRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PostTranslationRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PostRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PostReactionRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_PostReactionRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PostDraftRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PollOptionRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_PollOptionRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MediumWrapperRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LanguageInformationRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CommentTranslationRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CommentRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UpdateRealmModel.class, ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StatusRealmModel.class, ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AnnouncementRealmModel.class, ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SyncRealmModel.class, ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LinkRealmModel.class, ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DraftRealmModel.class, ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        // The push notification models come from a package one level deeper than the others,
        // domains.push.notifications. That is why their proxy names carry push_notifications.
        map.put(SummaryPushNotificationRealmModel.class, ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PushNotificationRealmModel.class, ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SimpleProfileRealmModel.class, ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProfileRealmModel.class, ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProfileFieldRealmModel.class, ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DropdownOptionRealmModel.class, ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NotificationRealmModel.class, ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NavigationExtensionRealmModel.class, ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OriginalFileMetadataRealmModel.class, ch_beekeeper_sdk_core_domains_files_dbmodels_OriginalFileMetadataRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MediumVersionRealmModel.class, ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MediumRealmModel.class, ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MediumProgressRealmModel.class, ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FileUploadRealmModel.class, ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FileDownloadRealmModel.class, ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FileAttachmentRealmModel.class, ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(XMPPConfigRealmModel.class, ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UserRealmModel.class, ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ClientConfigRealmModel.class, ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ChannelCredentialsRealmModel.class, ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        // HATEOASOperationsRealmModel lives under client.v2.dto rather than a domains package. Its
        // proxy name follows that path, ch_beekeeper_sdk_core_client_v2_dto, not the domains
        // pattern used above.
        map.put(HATEOASOperationsRealmModel.class, ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        // The returned map has exactly one entry per class in MODEL_CLASSES as long as the two
        // lists are kept in step.
        return map;
    }

}
