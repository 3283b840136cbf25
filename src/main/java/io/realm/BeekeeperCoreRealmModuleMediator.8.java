/*
 * Writes a collection of model objects into a Realm by handing them to the proxy class of their
 * model type. insertOrUpdate takes the first element, finds its model class and looks it up in a
 * chain of exact class comparisons over 42 model classes. For 38 of them it calls that proxy
 * twice: once with the first object alone, then with the rest of the same iterator. Both calls get
 * the same cache map. The other four classes throw IllegalArgumentException, and a class outside
 * the chain throws the base class's missing-proxy exception.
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
import java.util.Collection;
import java.util.Iterator;

/**
 * Each proxy class named here is the model's package and class name joined by underscores, with
 * RealmProxy added at the end. For example, PostRealmModel in
 * ch.beekeeper.sdk.core.domains.streams.dbmodels maps to
 * ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy. Adding a model means
 * adding a branch for it to both dispatch chains in insertOrUpdate, with the same class in the
 * same position. A class missing from either chain reaches getMissingProxyClassException.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /*
     * Picks the proxy for the model class of the first object and delegates to it, first for
     * that object and then for the rest of the iterator. Embedded models are rejected.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is made once and shared across both stages. Because the first element is
        // consumed here, the later iterator-based proxy call starts at the second element, and no
        // object is passed twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The map is sized to the collection's element count and is passed, as the same instance,
        // to both the single-object call and the iterator call. Whatever the first call puts in it
        // is therefore present when the remaining elements are written.
        java.util.HashMap<RealmModel,Long> cache = new java.util.HashMap<RealmModel,Long>(objects.size());
        // With an empty collection the method returns here. Nothing is written and no exception is
        // thrown. The iterator and map created above go unused.
        if (!(iterator.hasNext())) {
            return;
        }
        // Only this first element decides which proxy handles the whole collection. The code does
        // not check the classes of later elements here; they are all given to the proxy chosen for
        // this one.
        RealmModel object = iterator.next();
        // For an object that is a RealmObjectProxy, the superclass is taken as the model class, so
        // a proxy instance of PostRealmModel resolves to PostRealmModel. Any other object uses its
        // own class. Without this step a proxy instance would match no branch and end in the
        // missing-proxy exception.
        Class clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
        // Every test is exact Class equality, not instanceof, and each of the 42 classes appears
        // once. The order of the branches therefore does not change which one runs: PostRealmModel
        // never matches the PostDraftRealmModel branch, and StreamRealmModel never matches
        // StreamSelfRealmModel. A plain subclass of a model that is not a RealmObjectProxy matches
        // nothing and falls through to the exception at the end.
        if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
            // In each delegating branch of this first chain, the single-object overload writes the
            // first element. The cast matches the branch's class test, so it cannot fail here.
            ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.insertOrUpdate(realm, (VideoPlaybackPositionRealmModel) object, cache);
        } else if (clazz.equals(TemporaryPostReactionRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_streams_dbmodels_TemporaryPostReactionRealmModelRealmProxy.insertOrUpdate(realm, (TemporaryPostReactionRealmModel) object, cache);
        } else if (clazz.equals(StreamSelfRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.insertOrUpdate(realm, (StreamSelfRealmModel) object, cache);
        } else if (clazz.equals(StreamRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy.insertOrUpdate(realm, (StreamRealmModel) object, cache);
        } else if (clazz.equals(StreamMentionRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.insertOrUpdate(realm, (StreamMentionRealmModel) object, cache);
        } else if (clazz.equals(ReactionSummaryRealmModel.class)) {
            // This is one of four model classes rejected in this chain; the others are
            // ReactionDefinitionRealmModel, PostReactionRealmModel and
            // OriginalFileMetadataRealmModel. The throw happens before any proxy call, so when the
            // first element is one of these, nothing from the collection is written, and the
            // exception reaches the caller.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(ReactionDefinitionRealmModel.class)) {
            // Same rejection as the branch above. Listing the class explicitly keeps it out of the
            // missing-proxy exception, so the caller gets the message about attaching the object
            // to a parent.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(PostTranslationRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy.insertOrUpdate(realm, (PostTranslationRealmModel) object, cache);
        } else if (clazz.equals(PostRealmModel.class)) {
            // A collection of PostRealmModel objects is routed in full through the PostRealmModel
            // proxy. This branch covers the first object, and the matching branch in the second
            // chain covers the rest.
            ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy.insertOrUpdate(realm, (PostRealmModel) object, cache);
        } else if (clazz.equals(PostReactionRealmModel.class)) {
            // This class is rejected in the same way as the other embedded types. It throws before
            // any write, even if later elements in the collection are of a class that could be
            // written.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(PostDraftRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy.insertOrUpdate(realm, (PostDraftRealmModel) object, cache);
        } else if (clazz.equals(PollOptionRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_streams_dbmodels_PollOptionRealmModelRealmProxy.insertOrUpdate(realm, (PollOptionRealmModel) object, cache);
        } else if (clazz.equals(MediumWrapperRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy.insertOrUpdate(realm, (MediumWrapperRealmModel) object, cache);
        } else if (clazz.equals(LanguageInformationRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.insertOrUpdate(realm, (LanguageInformationRealmModel) object, cache);
        } else if (clazz.equals(CommentTranslationRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy.insertOrUpdate(realm, (CommentTranslationRealmModel) object, cache);
        } else if (clazz.equals(CommentRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy.insertOrUpdate(realm, (CommentRealmModel) object, cache);
        } else if (clazz.equals(UpdateRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.insertOrUpdate(realm, (UpdateRealmModel) object, cache);
        } else if (clazz.equals(StatusRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.insertOrUpdate(realm, (StatusRealmModel) object, cache);
        } else if (clazz.equals(AnnouncementRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.insertOrUpdate(realm, (AnnouncementRealmModel) object, cache);
        } else if (clazz.equals(SyncRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy.insertOrUpdate(realm, (SyncRealmModel) object, cache);
        } else if (clazz.equals(LinkRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy.insertOrUpdate(realm, (LinkRealmModel) object, cache);
        } else if (clazz.equals(DraftRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy.insertOrUpdate(realm, (DraftRealmModel) object, cache);
        } else if (clazz.equals(SummaryPushNotificationRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy.insertOrUpdate(realm, (SummaryPushNotificationRealmModel) object, cache);
        } else if (clazz.equals(PushNotificationRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.insertOrUpdate(realm, (PushNotificationRealmModel) object, cache);
        } else if (clazz.equals(SimpleProfileRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.insertOrUpdate(realm, (SimpleProfileRealmModel) object, cache);
        } else if (clazz.equals(ProfileRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy.insertOrUpdate(realm, (ProfileRealmModel) object, cache);
        } else if (clazz.equals(ProfileFieldRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.insertOrUpdate(realm, (ProfileFieldRealmModel) object, cache);
        } else if (clazz.equals(DropdownOptionRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.insertOrUpdate(realm, (DropdownOptionRealmModel) object, cache);
        } else if (clazz.equals(NotificationRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.insertOrUpdate(realm, (NotificationRealmModel) object, cache);
        } else if (clazz.equals(NavigationExtensionRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.insertOrUpdate(realm, (NavigationExtensionRealmModel) object, cache);
        } else if (clazz.equals(OriginalFileMetadataRealmModel.class)) {
            // The last of the four rejected classes in this chain. Like the others, it stops the
            // method before the iterator stage is reached.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(MediumVersionRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy.insertOrUpdate(realm, (MediumVersionRealmModel) object, cache);
        } else if (clazz.equals(MediumRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insertOrUpdate(realm, (MediumRealmModel) object, cache);
        } else if (clazz.equals(MediumProgressRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy.insertOrUpdate(realm, (MediumProgressRealmModel) object, cache);
        } else if (clazz.equals(FileUploadRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.insertOrUpdate(realm, (FileUploadRealmModel) object, cache);
        } else if (clazz.equals(FileDownloadRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy.insertOrUpdate(realm, (FileDownloadRealmModel) object, cache);
        } else if (clazz.equals(FileAttachmentRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.insertOrUpdate(realm, (FileAttachmentRealmModel) object, cache);
        } else if (clazz.equals(XMPPConfigRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.insertOrUpdate(realm, (XMPPConfigRealmModel) object, cache);
        } else if (clazz.equals(UserRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.insertOrUpdate(realm, (UserRealmModel) object, cache);
        } else if (clazz.equals(ClientConfigRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy.insertOrUpdate(realm, (ClientConfigRealmModel) object, cache);
        } else if (clazz.equals(ChannelCredentialsRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.insertOrUpdate(realm, (ChannelCredentialsRealmModel) object, cache);
        } else if (clazz.equals(HATEOASOperationsRealmModel.class)) {
            // This is the final class in the chain. Its proxy, like every other, is called with
            // the cache created at the start of the method.
            ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.insertOrUpdate(realm, (HATEOASOperationsRealmModel) object, cache);
        } else {
            // Reached only when the first element's model class equals none of the 42 listed
            // classes. The exception object comes from the inherited RealmProxyMediator method and
            // is thrown here before anything is written.
            throw getMissingProxyClassException(clazz);
        }
        // For a one-element collection this test is false and the method ends after the
        // single-object call. Otherwise the remaining elements go to the proxy chosen from the
        // first element, as a single call with the iterator rather than one call per element.
        if (iterator.hasNext()) {
            // This chain repeats the class tests above, using the clazz value computed from the
            // first element only. Writing the rest of the collection depends on that element's
            // class matching one of these branches.
            if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
                // The iterator overload receives the iterator already advanced past the first
                // element. The same cache map is passed again, so both stages for this model share
                // it.
                ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(TemporaryPostReactionRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_TemporaryPostReactionRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(StreamSelfRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(StreamRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(StreamMentionRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(ReactionSummaryRealmModel.class)) {
                throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            } else if (clazz.equals(ReactionDefinitionRealmModel.class)) {
                throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            } else if (clazz.equals(PostTranslationRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(PostRealmModel.class)) {
                // Continues a PostRealmModel collection from its second element onward, through
                // the same proxy that wrote the first element above.
                ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(PostReactionRealmModel.class)) {
                throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            } else if (clazz.equals(PostDraftRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(PollOptionRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_PollOptionRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(MediumWrapperRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(LanguageInformationRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(CommentTranslationRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(CommentRealmModel.class)) {
                // Like every delegating branch of this chain, the CommentRealmModel proxy gets the
                // iterator, not a copy of the remaining elements. It reads them from the caller's
                // collection in iteration order.
                ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(UpdateRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(StatusRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(AnnouncementRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(SyncRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(LinkRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(DraftRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(SummaryPushNotificationRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(PushNotificationRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(SimpleProfileRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(ProfileRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(ProfileFieldRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(DropdownOptionRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(NotificationRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(NavigationExtensionRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(OriginalFileMetadataRealmModel.class)) {
                throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            } else if (clazz.equals(MediumVersionRealmModel.class)) {
                // MediumVersionRealmModel has its own branch, separate from MediumRealmModel,
                // because the tests compare exact classes and do not match on name prefixes.
                ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(MediumRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(MediumProgressRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(FileUploadRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(FileDownloadRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(FileAttachmentRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(XMPPConfigRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(UserRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(ClientConfigRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(ChannelCredentialsRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(HATEOASOperationsRealmModel.class)) {
                // The last branch of the second chain. It must stay aligned with the matching
                // branch in the first chain, so that a collection whose first element is
                // HATEOASOperationsRealmModel is written entirely through the same proxy.
                ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
        }
    }

}
