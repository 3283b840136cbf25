/*
 * Routes a bulk insert of Realm model objects to the generated proxy class for their model type.
 * The single insert method reads the first element from the collection's iterator, resolves its
 * model class (unwrapping a managed proxy), and calls that proxy's single-object insert. If
 * elements remain, it passes the same iterator and the same HashMap cache to that proxy's iterator
 * insert. The type is picked once, from the first element, and is not re-checked here for later
 * elements. Embedded types and unknown classes cause an exception before anything is inserted.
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
import java.util.HashMap;
import java.util.Iterator;

/**
 * Mediator that maps each listed model class to its generated proxy for inserts. Each branch in
 * the chains below pairs one imported model class with the proxy class whose name is built from
 * that model's package and class name. A new model type that needs bulk insert must get a branch
 * in both chains, placed under the same condition in each.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /*
     * Bulk insert: the model type of the first object picks the generated proxy,
     * which then inserts that object and the rest of the collection.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps. The first element is consumed here with next(), and the
        // iterator handed to the proxy later continues from the second element. This keeps the
        // first object from being inserted twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The cache is created once per call and passed to both the single-object insert and the
        // iterator insert, so entries recorded while inserting the first element are visible while
        // inserting the rest. Its initial capacity is the collection size; for example, a
        // collection of 10 objects gives a map sized for 10 before any resizing.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips the whole body. No proxy is called, no exception is thrown,
        // and the cache is simply discarded.
        if (iterator.hasNext()) {
            // Only this element decides which proxy handles the entire collection; later elements
            // are not inspected by this method.
            RealmModel first = iterator.next();
            // Managed objects are instances of generated proxy subclasses that implement
            // RealmObjectProxy, so getSuperclass() recovers the model class. Unmanaged objects
            // already are the model class. For example, a managed PostRealmModel yields
            // PostRealmModel.class here, so it matches the same branch as an unmanaged one.
            // Without this step it would fall through to the missing-proxy exception.
            @SuppressWarnings("unchecked")
            Class<RealmModel> clazz = (Class<RealmModel>) ((first instanceof RealmObjectProxy) ? first.getClass().getSuperclass() : first.getClass());

            // The chain uses equals on Class objects, so only an exact class match selects a
            // branch. A plain subclass of a model type that is not a RealmObjectProxy matches
            // nothing and reaches the final else. Because matches are exact, the order of the
            // branches does not change the outcome.
            if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
                // The single-object overload takes the typed first element plus the shared cache.
                // The cast is valid because the branch condition just proved the element's model
                // class.
                ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.insert(realm, (VideoPlaybackPositionRealmModel) first, cache);
            } else if (clazz.equals(TemporaryPostReactionRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_TemporaryPostReactionRealmModelRealmProxy.insert(realm, (TemporaryPostReactionRealmModel) first, cache);
            } else if (clazz.equals(StreamSelfRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.insert(realm, (StreamSelfRealmModel) first, cache);
            } else if (clazz.equals(StreamRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy.insert(realm, (StreamRealmModel) first, cache);
            } else if (clazz.equals(StreamMentionRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.insert(realm, (StreamMentionRealmModel) first, cache);
            } else if (clazz.equals(ReactionSummaryRealmModel.class)) {
                // ReactionSummaryRealmModel is treated as embedded. The exception is thrown before
                // any proxy insert runs, so nothing from the collection is written when the first
                // element has this type.
                throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            } else if (clazz.equals(ReactionDefinitionRealmModel.class)) {
                // Same rejection for ReactionDefinitionRealmModel: it cannot be inserted on its
                // own, only through a parent object.
                throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            } else if (clazz.equals(PostTranslationRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy.insert(realm, (PostTranslationRealmModel) first, cache);
            } else if (clazz.equals(PostRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy.insert(realm, (PostRealmModel) first, cache);
            } else if (clazz.equals(PostReactionRealmModel.class)) {
                // PostReactionRealmModel is also rejected here as embedded, even though the
                // similarly named TemporaryPostReactionRealmModel above gets a normal proxy
                // insert.
                throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            } else if (clazz.equals(PostDraftRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy.insert(realm, (PostDraftRealmModel) first, cache);
            } else if (clazz.equals(PollOptionRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_PollOptionRealmModelRealmProxy.insert(realm, (PollOptionRealmModel) first, cache);
            } else if (clazz.equals(MediumWrapperRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy.insert(realm, (MediumWrapperRealmModel) first, cache);
            } else if (clazz.equals(LanguageInformationRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.insert(realm, (LanguageInformationRealmModel) first, cache);
            } else if (clazz.equals(CommentTranslationRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy.insert(realm, (CommentTranslationRealmModel) first, cache);
            } else if (clazz.equals(CommentRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy.insert(realm, (CommentRealmModel) first, cache);
            } else if (clazz.equals(UpdateRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.insert(realm, (UpdateRealmModel) first, cache);
            } else if (clazz.equals(StatusRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.insert(realm, (StatusRealmModel) first, cache);
            } else if (clazz.equals(AnnouncementRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.insert(realm, (AnnouncementRealmModel) first, cache);
            } else if (clazz.equals(SyncRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy.insert(realm, (SyncRealmModel) first, cache);
            } else if (clazz.equals(LinkRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy.insert(realm, (LinkRealmModel) first, cache);
            } else if (clazz.equals(DraftRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy.insert(realm, (DraftRealmModel) first, cache);
            } else if (clazz.equals(SummaryPushNotificationRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy.insert(realm, (SummaryPushNotificationRealmModel) first, cache);
            } else if (clazz.equals(PushNotificationRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.insert(realm, (PushNotificationRealmModel) first, cache);
            } else if (clazz.equals(SimpleProfileRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.insert(realm, (SimpleProfileRealmModel) first, cache);
            } else if (clazz.equals(ProfileRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy.insert(realm, (ProfileRealmModel) first, cache);
            } else if (clazz.equals(ProfileFieldRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.insert(realm, (ProfileFieldRealmModel) first, cache);
            } else if (clazz.equals(DropdownOptionRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.insert(realm, (DropdownOptionRealmModel) first, cache);
            } else if (clazz.equals(NotificationRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.insert(realm, (NotificationRealmModel) first, cache);
            } else if (clazz.equals(NavigationExtensionRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.insert(realm, (NavigationExtensionRealmModel) first, cache);
            } else if (clazz.equals(OriginalFileMetadataRealmModel.class)) {
                // OriginalFileMetadataRealmModel is the embedded type among the file models; the
                // other file models in this group have regular proxy inserts.
                throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            } else if (clazz.equals(MediumVersionRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy.insert(realm, (MediumVersionRealmModel) first, cache);
            } else if (clazz.equals(MediumRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insert(realm, (MediumRealmModel) first, cache);
            } else if (clazz.equals(MediumProgressRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy.insert(realm, (MediumProgressRealmModel) first, cache);
            } else if (clazz.equals(FileUploadRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.insert(realm, (FileUploadRealmModel) first, cache);
            } else if (clazz.equals(FileDownloadRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy.insert(realm, (FileDownloadRealmModel) first, cache);
            } else if (clazz.equals(FileAttachmentRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.insert(realm, (FileAttachmentRealmModel) first, cache);
            } else if (clazz.equals(XMPPConfigRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.insert(realm, (XMPPConfigRealmModel) first, cache);
            } else if (clazz.equals(UserRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.insert(realm, (UserRealmModel) first, cache);
            } else if (clazz.equals(ClientConfigRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy.insert(realm, (ClientConfigRealmModel) first, cache);
            } else if (clazz.equals(ChannelCredentialsRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.insert(realm, (ChannelCredentialsRealmModel) first, cache);
            } else if (clazz.equals(HATEOASOperationsRealmModel.class)) {
                // The HATEOASOperationsRealmModel comes from the client DTO package rather than a
                // domain dbmodels package, yet it is dispatched the same way as the others.
                ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.insert(realm, (HATEOASOperationsRealmModel) first, cache);
            } else {
                // Reached when the resolved class is not one of the listed model types. The
                // exception comes from getMissingProxyClassException in the base mediator and is
                // thrown before any insert, with clazz as its argument.
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection ends after the single-object insert above. The iterator
            // insert runs only when at least a second element exists, so the proxy is never handed
            // an exhausted iterator by this method.
            if (iterator.hasNext()) {
                // CHECKSTYLE:OFF
                if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
                    // The iterator overload receives the iterator positioned after the first
                    // element. The clazz used to choose it is the one resolved from the first
                    // element, so the remaining elements go to the same proxy that inserted the
                    // first one.
                    ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TemporaryPostReactionRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_TemporaryPostReactionRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StreamSelfRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StreamRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StreamMentionRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ReactionSummaryRealmModel.class)) {
                    // The second chain repeats the first chain's branch order and class-to-proxy
                    // mapping. Embedded types keep the same exception text here as in the first
                    // chain.
                    throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                } else if (clazz.equals(ReactionDefinitionRealmModel.class)) {
                    throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                } else if (clazz.equals(PostTranslationRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PostRealmModel.class)) {
                    // The PostRealmModel proxy receives the same cache object it was given for the
                    // first post, so both inserts work against one map.
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PostReactionRealmModel.class)) {
                    throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                } else if (clazz.equals(PostDraftRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PollOptionRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_PollOptionRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MediumWrapperRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LanguageInformationRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CommentTranslationRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CommentRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UpdateRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StatusRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AnnouncementRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SyncRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LinkRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DraftRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SummaryPushNotificationRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PushNotificationRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SimpleProfileRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProfileRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProfileFieldRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DropdownOptionRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NotificationRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NavigationExtensionRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OriginalFileMetadataRealmModel.class)) {
                    // OriginalFileMetadataRealmModel keeps the embedded rejection in this chain,
                    // in line with its branch above.
                    throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                } else if (clazz.equals(MediumVersionRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MediumRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MediumProgressRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FileUploadRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FileDownloadRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FileAttachmentRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(XMPPConfigRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ClientConfigRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ChannelCredentialsRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HATEOASOperationsRealmModel.class)) {
                    // Last listed type. Its rest-of-collection insert uses the same HATEOAS proxy
                    // as the first-element insert.
                    ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.insert(realm, iterator, cache);
                } else {
                    // Mirrors the first chain's fallback. It builds the exception from the same
                    // clazz value, so an unmatched type produces the same error in either chain.
                    throw getMissingProxyClassException(clazz);
                }
                // CHECKSTYLE:ON
            }
        }
    }

}
