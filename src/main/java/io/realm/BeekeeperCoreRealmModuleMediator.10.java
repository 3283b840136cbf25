/*
 * Builds a Realm object from a JSON stream by handing the request to the proxy class for the
 * requested model, covering 42 model classes. The one method first validates the requested class.
 * It then compares the class by exact equality against each model class in turn and returns the
 * result of the first match, so dispatch costs up to 42 comparisons. Thirty-eight classes pass the
 * same Realm and reader to their proxy's createUsingJsonStream. Four embedded classes are refused
 * before any JSON is read, and every other class ends in the base class's missing-proxy exception.
 */
package io.realm;

import android.util.JsonReader;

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
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;

/**
 * The annotation marks the mediator as a Realm module. Its base class RealmProxyMediator supplies
 * checkClass and getMissingProxyClassException, which open and close the dispatch chain below.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {
    /*
     * Dispatches each Realm model class to its proxy's JSON stream import. Embedded classes
     * cannot be imported on their own, without a parent object.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // This runs before the first equals comparison, so the base class checks the argument
        // before any branch uses it.
        checkClass(clazz);
        // Each test uses Class.equals, which matches only the exact class object. A subclass of a
        // listed model matches no branch and falls through to the final throw. Each model appears
        // exactly once, so branch order changes only how many comparisons run, never which branch
        // is chosen: HATEOASOperationsRealmModel costs one comparison and
        // VideoPlaybackPositionRealmModel costs forty-two.
        if (clazz.equals(HATEOASOperationsRealmModel.class)) {
            // The proxy reads the object from reader into realm. clazz.cast then converts the
            // result to E with a runtime check, which passes because clazz is exactly this model
            // class. An IOException raised while reading reaches the caller unchanged, as declared
            // on the method.
            return clazz.cast(ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        // The four config models follow, one branch each. Each passes realm and reader straight to
        // its own proxy; nothing is read from the stream in this method.
        if (clazz.equals(ClientConfigRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(UserRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(ChannelCredentialsRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(XMPPConfigRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        // Six of the seven file models (attachment, download, upload, progress, medium, version)
        // import through their proxies in the same way. The seventh,
        // OriginalFileMetadataRealmModel, takes a separate path below.
        if (clazz.equals(FileAttachmentRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(FileDownloadRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(FileUploadRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(MediumProgressRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(MediumRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(MediumVersionRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        // This is one of four classes that throw IllegalArgumentException here, along with
        // PostReactionRealmModel, ReactionDefinitionRealmModel and ReactionSummaryRealmModel. The
        // throw comes before the reader is passed anywhere, so no JSON tokens are consumed for
        // these classes.
        if (clazz.equals(OriginalFileMetadataRealmModel.class)) {
            throw new IllegalArgumentException("Importing embedded classes from JSON without a parent is not allowed");
        }
        // Navigation extension and notification models each have a single delegating branch, with
        // the same cast and the same exception propagation as the first branch.
        if (clazz.equals(NavigationExtensionRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(NotificationRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        // The four profile models follow. ProfileRealmModel and SimpleProfileRealmModel are
        // separate exact-class tests, so each reaches only its own proxy.
        if (clazz.equals(DropdownOptionRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(ProfileFieldRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(ProfileRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(SimpleProfileRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        // Both push notification models delegate. SummaryPushNotificationRealmModel is checked on
        // its own because the equality test ignores any type relation between the two.
        if (clazz.equals(PushNotificationRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(SummaryPushNotificationRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        // The shared draft, link and sync models each go to their own proxy.
        if (clazz.equals(DraftRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(LinkRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(SyncRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        // The three status models (announcement, status, update) delegate the same way.
        if (clazz.equals(AnnouncementRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(StatusRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(UpdateRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        // The stream models begin here. Of the fifteen, twelve import through proxies and three
        // are refused as embedded.
        if (clazz.equals(CommentRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(CommentTranslationRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(LanguageInformationRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(MediumWrapperRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(PollOptionRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PollOptionRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(PostDraftRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        // PostReactionRealmModel is refused, even though PostRealmModel, tested next, imports
        // normally through its proxy.
        if (clazz.equals(PostReactionRealmModel.class)) {
            throw new IllegalArgumentException("Importing embedded classes from JSON without a parent is not allowed");
        }
        // A post matches only here. PostDraftRealmModel and PostTranslationRealmModel have
        // branches of their own, because the test compares exact classes.
        if (clazz.equals(PostRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(PostTranslationRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        // ReactionDefinitionRealmModel and ReactionSummaryRealmModel are refused with the same
        // message. Together with OriginalFileMetadataRealmModel and PostReactionRealmModel, they
        // are the only four listed classes that never reach a proxy.
        if (clazz.equals(ReactionDefinitionRealmModel.class)) {
            throw new IllegalArgumentException("Importing embedded classes from JSON without a parent is not allowed");
        }
        if (clazz.equals(ReactionSummaryRealmModel.class)) {
            throw new IllegalArgumentException("Importing embedded classes from JSON without a parent is not allowed");
        }
        // Mention, stream and stream-self models each delegate to their own proxy.
        if (clazz.equals(StreamMentionRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(StreamRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(StreamSelfRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        // Unlike PostReactionRealmModel, TemporaryPostReactionRealmModel is imported from JSON on
        // its own through its proxy.
        if (clazz.equals(TemporaryPostReactionRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_TemporaryPostReactionRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        // This is the last listed class and needs the full run of 42 comparisons before it
        // matches.
        if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy
                .createUsingJsonStream(realm, reader));
        }
        // This is reached only when clazz equals none of the 42 listed classes, for instance any
        // RealmModel class not named above. The base class builds the exception and it is thrown
        // here, so an unknown class never reaches a proxy and the reader is left untouched.
        throw getMissingProxyClassException(clazz);
    }

}
