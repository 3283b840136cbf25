/*
 * Imports one Realm model object from a JSONObject by picking the generated proxy class that
 * matches the requested model class. The one method compares the requested class against a fixed
 * set of 42 model types, one at a time. It hands the Realm, the JSON and the update flag to that
 * type's proxy and casts the result back to the caller's type. Four embedded types are refused
 * with an IllegalArgumentException, because they cannot be imported on their own. Any class
 * outside the set ends in the exception supplied by the RealmProxyMediator base class.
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
import io.realm.internal.RealmProxyMediator;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the object that the matching proxy creates or updates from json, typed as E. A
     * JSONException from any proxy passes straight through to the caller; this method catches
     * nothing and does no JSON parsing of its own.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The base-class check runs before any branch, so every clazz is validated first,
        // whichever branch it would reach.
        checkClass(clazz);

        // Matching uses Class.equals, not assignability, so only the exact model class selects a
        // branch. No two branches can match the same class, so their order changes only how many
        // comparisons run, never which proxy is chosen.
        if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
            // clazz.cast cannot fail here: this branch runs only when clazz is exactly
            // VideoPlaybackPositionRealmModel.class, which is the type the proxy returns. The
            // update flag is forwarded unchanged, so its meaning for rows that already exist is
            // left to the proxy.
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TemporaryPostReactionRealmModel.class)) {
            // TemporaryPostReactionRealmModel has its own proxy and can be imported directly.
            // PostReactionRealmModel, further down, is one of the refused embedded types, so the
            // two reaction models take different paths.
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_streams_dbmodels_TemporaryPostReactionRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StreamSelfRealmModel.class)) {
            // StreamSelfRealmModel being tested before StreamRealmModel gives it no priority;
            // because the match is exact, a StreamRealmModel request skips this branch after one
            // failed comparison.
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StreamRealmModel.class)) {
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StreamMentionRealmModel.class)) {
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ReactionSummaryRealmModel.class)) {
            // ReactionSummaryRealmModel is treated as embedded. Importing it without its parent
            // object throws at once, and no proxy call is made for it.
            throw new IllegalArgumentException("Importing embedded classes from JSON without a parent is not allowed");
        } else if (clazz.equals(ReactionDefinitionRealmModel.class)) {
            // Same refusal as the branch above. Embedded types can only be filled in while an
            // owning object is imported, not through this entry point.
            throw new IllegalArgumentException("Importing embedded classes from JSON without a parent is not allowed");
        } else if (clazz.equals(PostTranslationRealmModel.class)) {
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PostRealmModel.class)) {
            // PostRealmModel delegates normally, while the PostReactionRealmModel test that
            // follows throws. The post model and its reaction model are therefore not
            // interchangeable here.
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PostReactionRealmModel.class)) {
            // The third of the four refused embedded types; callers must supply this data inside
            // the JSON of a type that delegates to a proxy.
            throw new IllegalArgumentException("Importing embedded classes from JSON without a parent is not allowed");
        } else if (clazz.equals(PostDraftRealmModel.class)) {
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PollOptionRealmModel.class)) {
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_streams_dbmodels_PollOptionRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MediumWrapperRealmModel.class)) {
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LanguageInformationRealmModel.class)) {
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CommentTranslationRealmModel.class)) {
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CommentRealmModel.class)) {
            // Each of the 38 delegating branches calls a proxy whose class name is the model's
            // full package path with dots turned into underscores, plus RealmProxy. A renamed or
            // moved model therefore needs its branch and proxy name changed together.
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UpdateRealmModel.class)) {
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StatusRealmModel.class)) {
            // StatusRealmModel and the update and announcement types in the same package each go
            // to their own proxy; they share no conversion step in this method.
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AnnouncementRealmModel.class)) {
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SyncRealmModel.class)) {
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LinkRealmModel.class)) {
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DraftRealmModel.class)) {
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SummaryPushNotificationRealmModel.class)) {
            // SummaryPushNotificationRealmModel and PushNotificationRealmModel are separate exact
            // matches. A summary request never falls through to the plain push-notification proxy.
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PushNotificationRealmModel.class)) {
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SimpleProfileRealmModel.class)) {
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProfileRealmModel.class)) {
            // ProfileRealmModel is matched after SimpleProfileRealmModel, but because the test is
            // exact, neither request can reach the other's proxy.
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProfileFieldRealmModel.class)) {
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DropdownOptionRealmModel.class)) {
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotificationRealmModel.class)) {
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NavigationExtensionRealmModel.class)) {
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OriginalFileMetadataRealmModel.class)) {
            // OriginalFileMetadataRealmModel is the last of the four embedded types and the only
            // refused type among the file models. Its neighbours MediumVersion, Medium and
            // MediumProgress all delegate to their proxies.
            throw new IllegalArgumentException("Importing embedded classes from JSON without a parent is not allowed");
        } else if (clazz.equals(MediumVersionRealmModel.class)) {
            // MediumVersionRealmModel is imported on its own here, unlike
            // OriginalFileMetadataRealmModel just above, so the two file-related models follow
            // different paths.
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MediumRealmModel.class)) {
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MediumProgressRealmModel.class)) {
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FileUploadRealmModel.class)) {
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FileDownloadRealmModel.class)) {
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FileAttachmentRealmModel.class)) {
            // FileAttachmentRealmModel finishes the file models: upload, download and attachment
            // are three separate exact matches, each with its own proxy.
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(XMPPConfigRealmModel.class)) {
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserRealmModel.class)) {
            // UserRealmModel sits among the config models and is matched exactly like them; its
            // imports come from the config dbmodels package.
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ClientConfigRealmModel.class)) {
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ChannelCredentialsRealmModel.class)) {
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HATEOASOperationsRealmModel.class)) {
            // HATEOASOperationsRealmModel is the last of the 42 branches. A request for it runs 41
            // failed equals checks before this one succeeds, which is the longest path through the
            // chain.
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached for any class that equals none of the 42 listed types, including a subclass
            // of a listed model, because the match is exact. The base class builds the exception
            // and this line throws it, so the method never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }
}
