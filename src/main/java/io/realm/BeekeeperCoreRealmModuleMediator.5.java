/*
 * Sends one Realm insert to the generated proxy that writes that exact model class. The insert
 * method first finds the model class of the given object. It then walks a chain of exact class
 * comparisons. The first match casts the object and hands it, with the Realm and the caller's
 * cache map, to that proxy's static insert, and returns its long result unchanged. Models that may
 * only live inside a parent object are rejected with IllegalArgumentException, and a class with no
 * branch ends in the exception that getMissingProxyClassException builds.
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
 * The class has no fields, so each dispatch depends only on the arguments of that call and keeps
 * nothing between calls.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * The object must not be null: instanceof is false for null, so the code reaches
     * object.getClass(), which throws NullPointerException before any branch runs. The cache map
     * is never read or changed here; it is passed as is to whichever proxy handles the object.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // Managed proxies subclass the model, so look up the model class itself
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) (object instanceof RealmObjectProxy
                ? object.getClass().getSuperclass()
                : object.getClass());

        // Matching uses equals on Class objects, not instanceof, so only the exact model class
        // selects a branch. Each branch names a distinct class, so their order only changes how
        // many comparisons run, never which branch is taken. Branches are grouped by package in
        // reverse alphabetical order, and so are the classes inside each group.
        if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
            // The cast cannot fail: clazz equals the model class exactly, so object is either that
            // class or a proxy subclass of it. For example, a managed
            // VideoPlaybackPositionRealmModel proxy resolves to its superclass, matches here, and
            // is handed to its proxy's insert.
            return ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.insert(realm, (VideoPlaybackPositionRealmModel) object, cache);
        } else if (clazz.equals(TemporaryPostReactionRealmModel.class)) {
            // An unmanaged TemporaryPostReactionRealmModel created with new has no proxy
            // superclass step, so its own class is compared directly and lands on this branch.
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_TemporaryPostReactionRealmModelRealmProxy.insert(realm, (TemporaryPostReactionRealmModel) object, cache);
        } else if (clazz.equals(StreamSelfRealmModel.class)) {
            // Because the test is exact equality, a StreamSelfRealmModel object is handled only
            // here, and StreamRealmModel only on the next branch, whatever their type relation.
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.insert(realm, (StreamSelfRealmModel) object, cache);
        } else if (clazz.equals(StreamRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy.insert(realm, (StreamRealmModel) object, cache);
        } else if (clazz.equals(StreamMentionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.insert(realm, (StreamMentionRealmModel) object, cache);
        } else if (clazz.equals(ReactionSummaryRealmModel.class)) {
            // Embedded models have no stand-alone insert path. They can be stored only as part of
            // a parent object, so passing one directly fails here before anything is written.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(ReactionDefinitionRealmModel.class)) {
            // Same rule as the branch above: an embedded model on its own is refused with
            // IllegalArgumentException.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(PostTranslationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy.insert(realm, (PostTranslationRealmModel) object, cache);
        } else if (clazz.equals(PostRealmModel.class)) {
            // Only PostRealmModel itself matches this branch; PostTranslationRealmModel and
            // PostDraftRealmModel have their own branches and proxies.
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy.insert(realm, (PostRealmModel) object, cache);
        } else if (clazz.equals(PostReactionRealmModel.class)) {
            // Also an embedded model, so a direct insert throws instead of reaching any proxy.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(PostDraftRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy.insert(realm, (PostDraftRealmModel) object, cache);
        } else if (clazz.equals(PollOptionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_PollOptionRealmModelRealmProxy.insert(realm, (PollOptionRealmModel) object, cache);
        } else if (clazz.equals(MediumWrapperRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy.insert(realm, (MediumWrapperRealmModel) object, cache);
        } else if (clazz.equals(LanguageInformationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.insert(realm, (LanguageInformationRealmModel) object, cache);
        } else if (clazz.equals(CommentTranslationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy.insert(realm, (CommentTranslationRealmModel) object, cache);
        } else if (clazz.equals(CommentRealmModel.class)) {
            // Comment and comment translation models are separate classes with separate proxies;
            // equality keeps one from ever reaching the other's insert.
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy.insert(realm, (CommentRealmModel) object, cache);
        } else if (clazz.equals(UpdateRealmModel.class)) {
            // Status-package models follow; as with every branch, the long returned is exactly the
            // one the proxy's insert gives back.
            return ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.insert(realm, (UpdateRealmModel) object, cache);
        } else if (clazz.equals(StatusRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.insert(realm, (StatusRealmModel) object, cache);
        } else if (clazz.equals(AnnouncementRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.insert(realm, (AnnouncementRealmModel) object, cache);
        } else if (clazz.equals(SyncRealmModel.class)) {
            // Shared-package models, dispatched the same way: one cast, one proxy call, the same
            // realm and cache.
            return ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy.insert(realm, (SyncRealmModel) object, cache);
        } else if (clazz.equals(LinkRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy.insert(realm, (LinkRealmModel) object, cache);
        } else if (clazz.equals(DraftRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy.insert(realm, (DraftRealmModel) object, cache);
        } else if (clazz.equals(SummaryPushNotificationRealmModel.class)) {
            // The summary model is checked before PushNotificationRealmModel, but exact equality
            // means that order has no effect on which proxy runs.
            return ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy.insert(realm, (SummaryPushNotificationRealmModel) object, cache);
        } else if (clazz.equals(PushNotificationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.insert(realm, (PushNotificationRealmModel) object, cache);
        } else if (clazz.equals(SimpleProfileRealmModel.class)) {
            // SimpleProfileRealmModel and ProfileRealmModel each match only their own class, so
            // each is written by its own proxy.
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.insert(realm, (SimpleProfileRealmModel) object, cache);
        } else if (clazz.equals(ProfileRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy.insert(realm, (ProfileRealmModel) object, cache);
        } else if (clazz.equals(ProfileFieldRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.insert(realm, (ProfileFieldRealmModel) object, cache);
        } else if (clazz.equals(DropdownOptionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.insert(realm, (DropdownOptionRealmModel) object, cache);
        } else if (clazz.equals(NotificationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.insert(realm, (NotificationRealmModel) object, cache);
        } else if (clazz.equals(NavigationExtensionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.insert(realm, (NavigationExtensionRealmModel) object, cache);
        } else if (clazz.equals(OriginalFileMetadataRealmModel.class)) {
            // The only embedded model in the files group; like the others it must be stored
            // through a parent object.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(MediumVersionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy.insert(realm, (MediumVersionRealmModel) object, cache);
        } else if (clazz.equals(MediumRealmModel.class)) {
            // MediumRealmModel, MediumVersionRealmModel and MediumProgressRealmModel are distinct
            // classes, each matched exactly and sent to its own proxy.
            return ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insert(realm, (MediumRealmModel) object, cache);
        } else if (clazz.equals(MediumProgressRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy.insert(realm, (MediumProgressRealmModel) object, cache);
        } else if (clazz.equals(FileUploadRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.insert(realm, (FileUploadRealmModel) object, cache);
        } else if (clazz.equals(FileDownloadRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy.insert(realm, (FileDownloadRealmModel) object, cache);
        } else if (clazz.equals(FileAttachmentRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.insert(realm, (FileAttachmentRealmModel) object, cache);
        } else if (clazz.equals(XMPPConfigRealmModel.class)) {
            // Config-package models start here and run through ChannelCredentialsRealmModel.
            return ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.insert(realm, (XMPPConfigRealmModel) object, cache);
        } else if (clazz.equals(UserRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.insert(realm, (UserRealmModel) object, cache);
        } else if (clazz.equals(ClientConfigRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy.insert(realm, (ClientConfigRealmModel) object, cache);
        } else if (clazz.equals(ChannelCredentialsRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.insert(realm, (ChannelCredentialsRealmModel) object, cache);
        } else if (clazz.equals(HATEOASOperationsRealmModel.class)) {
            // Last known model class. Its proxy is called like all the others, with the realm and
            // cache passed unchanged.
            return ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.insert(realm, (HATEOASOperationsRealmModel) object, cache);
        } else {
            // Reached by any class with no branch above, including a plain subclass of a model
            // that is not a proxy, since its own class is compared and matches nothing. The
            // exception is thrown, not returned, so no value comes back.
            throw getMissingProxyClassException(clazz);
        }
    }

}
