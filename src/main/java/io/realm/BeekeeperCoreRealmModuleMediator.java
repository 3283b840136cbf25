/*
 * Connects a persistence runtime to 42 model types by sending each request for a model class, or
 * for its simple name, to the proxy class that handles that model. Schema setup asks
 * getExpectedObjectSchemaInfoMap for the expected schema of every class and createColumnInfo for
 * the column layout of one class at a time. getSimpleClassNameImpl and getClazzImpl convert
 * between a class and its simple name in both directions. newInstance builds an empty proxy bound
 * to a database row, and copyOrUpdate hands a model object, together with the caller's cache and
 * flags, to the matching proxy. Methods that take a class or a name test it against a fixed chain
 * and throw the base class's missing-proxy exception when nothing matches; hasPrimaryKeyImpl
 * answers false instead. The only shared state is the static class set, which is built once when
 * the class loads.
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
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Mediator for the Realm module: maps each model class in this module to its generated RealmProxy
 * companion. Both dispatch methods below list the same 42 classes, so adding or removing a model
 * means editing both lists; a class left out of one of them compiles fine but fails at runtime
 * with the missing-proxy exception.
 * <p>
 * Maps model class names and classes to their Realm proxies: name lookup, primary key checks,
 * instance creation and the model class set.
 * <p>
 * This mediator routes every model class listed in the imports to its generated proxy. A model
 * added to the module needs an import and a branch in this chain; without one, copying it ends in
 * the exception at the end of the chain. The same cache and flags objects are passed to every
 * proxy, so one copy-or-update call that reaches nested models shares a single cache for its whole
 * object graph.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * Shared set returned by getModelClasses; callers receive this same instance on each call.
     * Filled once when the class loads and never changed afterwards. Every instance shares it, so
     * reading it from several threads needs no locking.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Capacity 42 matches the number of add calls below. With the standard load factor of
        // 0.75, a request for 42 gives a table of 64 buckets and a resize threshold of 48, so all
        // 42 adds fit without rehashing. A HashSet keeps no order, so iterating the set returned
        // by getModelClasses follows hash order, not the order of these lines.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(42);
        // Adding a class that is already present leaves the set unchanged, so the final size
        // counts distinct classes. This set is kept apart from the dispatch chains further down,
        // and only the set decides which classes getModelClasses reports.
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
        // This is the last of the 42 adds, so the set holds one entry for every class that the
        // dispatch chains below can match.
        modelClasses.add(HATEOASOperationsRealmModel.class);
        // The unmodifiable view makes any add, remove or clear by a caller of getModelClasses
        // throw UnsupportedOperationException. The local modelClasses reference goes out of scope
        // when the static block ends, so the wrapper is the only path left to the backing set.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * A new HashMap is built on every call, so a caller can change the returned map without
     * affecting later calls. On each call, every proxy's static getExpectedObjectSchemaInfo runs
     * once. The keys are the model classes, not the proxies, so a lookup has to use a key such as
     * PostRealmModel.class.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The same sizing as the class set applies here: 42 entries stay under the threshold of
        // 48, so the map is filled without a resize.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(42);
        // The key and the proxy on each line have to name the same model. Only this line ties them
        // together, so a key paired with another model's proxy would still compile, but it would
        // store the wrong schema under that key.
        map.put(VideoPlaybackPositionRealmModel.class, ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TemporaryPostReactionRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_TemporaryPostReactionRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StreamSelfRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StreamRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StreamMentionRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ReactionSummaryRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionSummaryRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ReactionDefinitionRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PostTranslationRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        // For PostRealmModel.class this entry holds the schema that the post proxy describes.
        // Entries for other models, such as the translation and reaction classes above, are
        // independent and can be read in any order.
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
        // After this put the map holds 42 entries, one for each class in MODEL_CLASSES. Because
        // HashMap.put replaces earlier values, a key repeated by mistake would leave fewer
        // entries, and the later schema would win.
        map.put(HATEOASOperationsRealmModel.class, ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    /**
     * checkClass runs before any comparison. The chain then uses equals, so only the exact model
     * class matches. A subclass, such as the class of a proxy, fails every test and falls through
     * to the missing-proxy exception.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> originalQualifiedClass, OsSchemaInfo schemaInfo) {
        checkClass(originalQualifiedClass);

        // Each branch passes schemaInfo unchanged to the proxy's static createColumnInfo and
        // returns the result directly. Nothing is cached at this level, so two calls for the same
        // class get whatever two separate proxy calls produce.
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
        // Example trace: for PostRealmModel.class the eight tests before this one fail, the ninth
        // matches, and the post proxy builds its column info from schemaInfo. The other classes in
        // the streams group are tested before and after this point without affecting the result.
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
        // Because each test is an exact equals on a distinct class, at most one branch can match.
        // The order of the tests only changes how many comparisons run before the match, not which
        // proxy is chosen.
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
        // This is the last branch that can match, so a class that reaches it and still fails has
        // already been compared against all 42 models.
        if (originalQualifiedClass.equals(HATEOASOperationsRealmModel.class)) {
            return ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // This is reached only for a class that gets past checkClass but is none of the 42 listed.
        // The exception object comes from getMissingProxyClassException in the base class, so its
        // type and message are set there, and this method only throws it.
        throw getMissingProxyClassException(originalQualifiedClass);
    }

    /**
     * Returns the simple name as a fixed string literal, which is the inverse of getClazzImpl: for
     * each of the 42 classes c, getClazzImpl(getSimpleClassNameImpl(c)) returns c. Renaming a
     * model class does not change these literals, so this chain and the one in getClazzImpl have
     * to be edited together.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Example: VideoPlaybackPositionRealmModel.class gives "VideoPlaybackPositionRealmModel".
        // The package is left out, so every lookup by name in this mediator works on simple names
        // alone.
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
        // For PostRealmModel.class the result is "PostRealmModel". Because the test is an exact
        // equals, the class of a post proxy matches no branch here and reaches the exception at
        // the end of the chain.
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
        if (clazz.equals(HATEOASOperationsRealmModel.class)) {
            return "HATEOASOperationsRealmModel";
        }
        // This is reached when a class gets past checkClass but has no literal above. It is the
        // same missing-proxy exception that createColumnInfo throws for an unlisted class.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Looks up a class from its simple name using String.equals, which is exact and
     * case-sensitive. Example: "PostRealmModel" returns PostRealmModel.class, while
     * "postRealmModel" or a name with its package prefix reaches the final else and throws. The
     * result is always the model class, never a proxy class.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // Every test in the chain calls equals on className itself. A null name that got past
        // checkClassName would therefore end in a NullPointerException at the first comparison,
        // not in the missing-proxy exception.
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
            // "PostRealmModel" and "PostReactionRealmModel" share a prefix, but equals compares
            // whole strings, so each name matches only its own branch. Reordering these branches
            // would change only the number of comparisons made.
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
            // The exception is built from the unmatched string, not from a class, because no class
            // could be resolved for this name.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Unlike the other dispatch methods, this one uses isAssignableFrom, so a subclass of a listed
     * model also matches. For example, the class of a post proxy gives true through the
     * PostRealmModel test. No checkClass runs here, so any class not related to a listed one, even
     * one outside this module, returns false instead of throwing.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Class.isAssignableFrom throws NullPointerException when its argument is null, so a null
        // clazz fails here at the first test rather than returning false.
        if (VideoPlaybackPositionRealmModel.class.isAssignableFrom(clazz)) {
            return true;
        } else if (TemporaryPostReactionRealmModel.class.isAssignableFrom(clazz)) {
            return true;
        } else if (StreamRealmModel.class.isAssignableFrom(clazz)) {
            // All branches return true. If one listed model were a subclass of another, whichever
            // test came first would match, and the answer would still be true, so the order of
            // this chain does not affect the result. Of the 42 classes, 26 are listed here.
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
            // ClientConfigRealmModel is the last class that answers true. Any class that reaches
            // the else below has failed all 26 tests.
            return true;
        } else {
            // Returned for the 16 module classes without a branch above: StreamSelf,
            // StreamMention, ReactionSummary, ReactionDefinition, PostReaction, PollOption,
            // LanguageInformation, SummaryPushNotification, PushNotification, ProfileField,
            // DropdownOption, OriginalFileMetadata, MediumVersion, MediumProgress,
            // ChannelCredentials and HATEOASOperations models. It is also returned for any
            // unrelated class.
            return false;
        }
    }

    /**
     * The proxy constructors called below take no arguments. The row, column info, default-value
     * flag and excluded fields are placed in objectContext just before construction instead.
     * baseRealm is typed Object and cast to BaseRealm inside the try, so an argument of another
     * type throws ClassCastException there, and the finally block still runs.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo
            , boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once, before the try, so the finally block clears the same object
        // that set fills.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is set before checkClass runs. Because of this order, a failure in
            // checkClass or in the final else still passes through the finally block, and no
            // values are left in the context after the call.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);

            // The check runs inside the try so that its exception, like every other exit, leaves
            // through the finally block that clears the context.
            checkClass(clazz);

            if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
                // clazz.cast checks at runtime that the new proxy is an instance of clazz. This
                // succeeds because each proxy is a subtype of its model class, and it returns the
                // proxy typed as E with no unchecked cast. As in createColumnInfo, the test is an
                // exact equals, so passing a proxy class matches no branch.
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
                // Example: clazz is PostRealmModel.class. The eight earlier tests fail, a new post
                // proxy is constructed while objectContext holds the row and column info, and the
                // proxy is returned as a PostRealmModel.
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
                return clazz.cast(new ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy());
            } else {
                // An unlisted class throws inside the try, so the context set above is still
                // cleared before the exception leaves this method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // The finally block runs after the return value has been evaluated. The proxy is
            // therefore fully constructed before the context is cleared, and anything the proxy
            // needs from objectContext has to be read during construction.
            objectContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the same unmodifiable instance on every call, with no copying and no locking,
        // whatever the number of callers.
        return MODEL_CLASSES;
    }

    /**
     * Finds the generated proxy for the model's class and delegates the copy-or-update to it.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // For a managed object, which implements RealmObjectProxy, getClass gives the proxy class,
        // and its superclass is the model class. For example, a post proxy resolves to
        // PostRealmModel. An unmanaged object keeps its own runtime class, so an unmanaged
        // instance of a subclass of a model matches no branch. A null obj fails the instanceof
        // test and then throws NullPointerException at obj.getClass().
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();
        // No checkClass runs here; the chain alone decides. Each branch looks up the column info
        // for that model from realm.getSchema() on every call and casts it to the proxy's nested
        // column info type, which is the parameter type that proxy's copyOrUpdate takes.
        if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
            // update, cache and flags pass through unchanged. clazz is a Class<?>, so clazz.cast
            // returns Object, checked at runtime against the model class. The following (E) cast
            // is unchecked and is not verified against E at runtime.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.VideoPlaybackPositionRealmModelColumnInfo) realm.getSchema().getColumnInfo(VideoPlaybackPositionRealmModel.class), (VideoPlaybackPositionRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(TemporaryPostReactionRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_TemporaryPostReactionRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_TemporaryPostReactionRealmModelRealmProxy.TemporaryPostReactionRealmModelColumnInfo) realm.getSchema().getColumnInfo(TemporaryPostReactionRealmModel.class), (TemporaryPostReactionRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(StreamSelfRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.StreamSelfRealmModelColumnInfo) realm.getSchema().getColumnInfo(StreamSelfRealmModel.class), (StreamSelfRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(StreamRealmModel.class)) {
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
            // Example: an unmanaged PostRealmModel with update true resolves to
            // PostRealmModel.class. The post proxy then receives PostRealmModel's column info, the
            // object cast to PostRealmModel, true, and the caller's cache and flags, and its
            // result is returned.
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
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy.SummaryPushNotificationRealmModelColumnInfo) realm.getSchema().getColumnInfo(SummaryPushNotificationRealmModel.class), (SummaryPushNotificationRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(PushNotificationRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.PushNotificationRealmModelColumnInfo) realm.getSchema().getColumnInfo(PushNotificationRealmModel.class), (PushNotificationRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(SimpleProfileRealmModel.class)) {
            // SimpleProfileRealmModel and ProfileRealmModel are separate exact matches. An object
            // of one class never reaches the other's proxy, whatever the order of the branches.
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
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.UserRealmModelColumnInfo) realm.getSchema().getColumnInfo(UserRealmModel.class), (UserRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(ClientConfigRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy.ClientConfigRealmModelColumnInfo) realm.getSchema().getColumnInfo(ClientConfigRealmModel.class), (ClientConfigRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(ChannelCredentialsRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.ChannelCredentialsRealmModelColumnInfo) realm.getSchema().getColumnInfo(ChannelCredentialsRealmModel.class), (ChannelCredentialsRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(HATEOASOperationsRealmModel.class)) {
            // This is the last branch. The model class it tests is the only one imported from
            // outside the domains packages, but it is dispatched exactly like the others.
            return (E) clazz.cast(ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.HATEOASOperationsRealmModelColumnInfo) realm.getSchema().getColumnInfo(HATEOASOperationsRealmModel.class), (HATEOASOperationsRealmModel) obj, update, cache, flags));
        } else {
            // The exception receives the resolved class, which for a managed object is the
            // superclass of its proxy, not the object's runtime class. Its message therefore names
            // the model class that had no branch.
            throw getMissingProxyClassException(clazz);
        }
    }

}
