/*
 * Makes unmanaged, standalone copies of stored model objects by working out which model class an
 * object belongs to and handing it to the matching generated proxy class. The single method takes
 * the runtime class of the incoming object, steps up to its superclass, and compares that class
 * for exact equality against each supported model in a fixed if/else chain. When one matches, it
 * casts the object to that model, calls the proxy's static createDetachedCopy with a starting
 * level of zero, the caller's depth limit and the caller's cache map, and casts the result back to
 * the caller's generic type. When nothing matches, it throws the exception built by
 * getMissingProxyClassException. No state is kept between calls; all shared data travels in the
 * cache map the caller owns.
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
 * Marks this mediator as a Realm module, and extends RealmProxyMediator so the Realm runtime can
 * route detached-copy requests here without knowing the concrete model classes. Supporting another
 * model class means adding its import and one more equality branch below; otherwise copies of that
 * model reach the final else and throw.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * Looks up the proxy for a model's superclass and delegates the detached copy
     * to that proxy's createDetachedCopy.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The superclass, not the object's own class, is used as the lookup key, so the code
        // expects realmObject to be an instance of a subclass of the model, such as a proxy. If a
        // plain model instance is passed, getSuperclass returns the model's parent instead, which
        // matches a branch only if that parent is itself listed; otherwise the call falls through
        // to the exception. The raw Class type lets clazz.cast return Object, which is then cast
        // unchecked to E.
        Class clazz = realmObject.getClass().getSuperclass();

        // Each test uses equals, not isAssignableFrom, so only an exact class match counts. A
        // further subclass of a listed model therefore matches nothing unless it is listed itself.
        // Because the matches are exact, no two branches can overlap, and the order of the chain
        // only affects how many comparisons run before a hit, not which branch is chosen.
        if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
            // Every branch follows the same pattern: downcast the argument to the matched model
            // type, call the proxy whose name is the model's package path with underscores plus
            // the model name and RealmProxy, and pass the literal 0 together with maxDepth and
            // cache unchanged. clazz.cast then checks that the returned object is an instance of
            // the matched model, throwing ClassCastException if it is not, before the unchecked
            // cast to E.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.createDetachedCopy((VideoPlaybackPositionRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TemporaryPostReactionRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_TemporaryPostReactionRealmModelRealmProxy.createDetachedCopy((TemporaryPostReactionRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StreamSelfRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.createDetachedCopy((StreamSelfRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StreamRealmModel.class)) {
            // StreamRealmModel and StreamSelfRealmModel are tested in separate branches, and with
            // exact equality an object whose superclass is one of them can never be sent to the
            // other's proxy, even though the names overlap.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy.createDetachedCopy((StreamRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StreamMentionRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.createDetachedCopy((StreamMentionRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ReactionSummaryRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionSummaryRealmModelRealmProxy.createDetachedCopy((ReactionSummaryRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ReactionDefinitionRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxy.createDetachedCopy((ReactionDefinitionRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PostTranslationRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy.createDetachedCopy((PostTranslationRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PostRealmModel.class)) {
            // The Post family has its own branches: PostRealmModel, PostReactionRealmModel,
            // PostDraftRealmModel, PostTranslationRealmModel and TemporaryPostReactionRealmModel.
            // Each is copied by its own proxy, so each one needs its own branch here.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy.createDetachedCopy((PostRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PostReactionRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PostReactionRealmModelRealmProxy.createDetachedCopy((PostReactionRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PostDraftRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy.createDetachedCopy((PostDraftRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PollOptionRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PollOptionRealmModelRealmProxy.createDetachedCopy((PollOptionRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MediumWrapperRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy.createDetachedCopy((MediumWrapperRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LanguageInformationRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.createDetachedCopy((LanguageInformationRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CommentTranslationRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy.createDetachedCopy((CommentTranslationRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CommentRealmModel.class)) {
            // Comments and their translations are separate model classes with separate proxies, so
            // both branches must stay when either model changes.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy.createDetachedCopy((CommentRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UpdateRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.createDetachedCopy((UpdateRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StatusRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.createDetachedCopy((StatusRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AnnouncementRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.createDetachedCopy((AnnouncementRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SyncRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy.createDetachedCopy((SyncRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LinkRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy.createDetachedCopy((LinkRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DraftRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy.createDetachedCopy((DraftRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SummaryPushNotificationRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy.createDetachedCopy((SummaryPushNotificationRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PushNotificationRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.createDetachedCopy((PushNotificationRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SimpleProfileRealmModel.class)) {
            // SimpleProfileRealmModel and ProfileRealmModel are distinct exact matches, and the
            // profile field and dropdown option models that follow also have their own proxies.
            // The same cache map is passed to every proxy call, so whatever entries a proxy
            // records in it are visible to the caller after the copy returns.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.createDetachedCopy((SimpleProfileRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProfileRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy.createDetachedCopy((ProfileRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProfileFieldRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.createDetachedCopy((ProfileFieldRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DropdownOptionRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.createDetachedCopy((DropdownOptionRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotificationRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.createDetachedCopy((NotificationRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NavigationExtensionRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.createDetachedCopy((NavigationExtensionRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OriginalFileMetadataRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_OriginalFileMetadataRealmModelRealmProxy.createDetachedCopy((OriginalFileMetadataRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MediumVersionRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy.createDetachedCopy((MediumVersionRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MediumRealmModel.class)) {
            // MediumRealmModel in the files package and MediumWrapperRealmModel in the streams
            // package are different classes in different packages, and each is routed to its own
            // package-qualified proxy.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.createDetachedCopy((MediumRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MediumProgressRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy.createDetachedCopy((MediumProgressRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FileUploadRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.createDetachedCopy((FileUploadRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FileDownloadRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy.createDetachedCopy((FileDownloadRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FileAttachmentRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.createDetachedCopy((FileAttachmentRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(XMPPConfigRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.createDetachedCopy((XMPPConfigRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserRealmModel.class)) {
            // The config models (XMPP config, user, client config and channel credentials) follow
            // the same dispatch, passing maxDepth and cache through without changes, so any depth
            // limit the caller sets applies to these models the same way as to the others.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.createDetachedCopy((UserRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ClientConfigRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy.createDetachedCopy((ClientConfigRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChannelCredentialsRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.createDetachedCopy((ChannelCredentialsRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HATEOASOperationsRealmModel.class)) {
            // HATEOASOperationsRealmModel comes from the client v2 dto package rather than a
            // domains package, and its proxy name is built from that package path. Because it is
            // the last equality test, an unknown class is compared against every supported model
            // before the else branch runs.
            return (E) clazz.cast(ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.createDetachedCopy((HATEOASOperationsRealmModel) realmObject, 0, maxDepth, cache));
        } else {
            // Reached for any superclass not listed above, including the case where a plain model
            // instance is passed and its parent class is not a model. The exception comes from
            // getMissingProxyClassException in RealmProxyMediator and is thrown instead of
            // returning null, so callers never receive a null copy from this method.
            throw getMissingProxyClassException(clazz);
        }
    }

}
