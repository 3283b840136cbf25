/*
 * Tells the Realm runtime which of the SDK's stored model classes are embedded objects, and passes
 * updates of embedded objects to the generated proxy class for each model. Both methods test a
 * class against the same list of model classes with exact equals comparisons, and the first match
 * decides the outcome. isEmbedded answers true only for ReactionSummaryRealmModel,
 * ReactionDefinitionRealmModel, PostReactionRealmModel and OriginalFileMetadataRealmModel.
 * updateEmbeddedObject forwards to a proxy for exactly those four and throws for every other
 * listed class. Unlisted classes end in the exception from getMissingProxyClassException in both
 * methods, and no state is kept between calls.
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
import java.util.Set;

/**
 * The mediator holds no fields, so one instance can answer for the whole module without setup.
 * Both methods depend on the class lists staying in step: a model that isEmbedded reports as true
 * must also have a forwarding branch in updateEmbeddedObject, or updates to it will throw.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * Answers by a chain of exact class comparisons, so the argument must be the model class
     * itself. A subclass or a generated proxy class matches no branch and falls through to the
     * missing-proxy exception rather than being treated as its parent model. A null class fails
     * with a NullPointerException on the first equals call.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // The order of the branches does not change any result, because each class appears once
        // and equals matches only that class. A class near the end of the chain, such as
        // HATEOASOperationsRealmModel, still costs one comparison per earlier branch.
        if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
            return false;
        } else if (clazz.equals(TemporaryPostReactionRealmModel.class)) {
            return false;
        } else if (clazz.equals(StreamSelfRealmModel.class)) {
            return false;
        } else if (clazz.equals(StreamRealmModel.class)) {
            return false;
        } else if (clazz.equals(StreamMentionRealmModel.class)) {
            return false;
        } else if (clazz.equals(ReactionSummaryRealmModel.class)) {
            // The first embedded model in the chain. Its updates go through the matching proxy
            // branch in updateEmbeddedObject rather than being rejected there.
            return true;
        } else if (clazz.equals(ReactionDefinitionRealmModel.class)) {
            return true;
        } else if (clazz.equals(PostTranslationRealmModel.class)) {
            return false;
        } else if (clazz.equals(PostRealmModel.class)) {
            return false;
        } else if (clazz.equals(PostReactionRealmModel.class)) {
            // PostReactionRealmModel is embedded, but TemporaryPostReactionRealmModel, checked
            // near the top of the chain, is not. The two names are close, yet they are handled
            // differently in both methods.
            return true;
        } else if (clazz.equals(PostDraftRealmModel.class)) {
            return false;
        } else if (clazz.equals(PollOptionRealmModel.class)) {
            return false;
        } else if (clazz.equals(MediumWrapperRealmModel.class)) {
            return false;
        } else if (clazz.equals(LanguageInformationRealmModel.class)) {
            return false;
        } else if (clazz.equals(CommentTranslationRealmModel.class)) {
            return false;
        } else if (clazz.equals(CommentRealmModel.class)) {
            return false;
        } else if (clazz.equals(UpdateRealmModel.class)) {
            return false;
        } else if (clazz.equals(StatusRealmModel.class)) {
            return false;
        } else if (clazz.equals(AnnouncementRealmModel.class)) {
            return false;
        } else if (clazz.equals(SyncRealmModel.class)) {
            return false;
        } else if (clazz.equals(LinkRealmModel.class)) {
            return false;
        } else if (clazz.equals(DraftRealmModel.class)) {
            return false;
        } else if (clazz.equals(SummaryPushNotificationRealmModel.class)) {
            return false;
        } else if (clazz.equals(PushNotificationRealmModel.class)) {
            return false;
        } else if (clazz.equals(SimpleProfileRealmModel.class)) {
            return false;
        } else if (clazz.equals(ProfileRealmModel.class)) {
            return false;
        } else if (clazz.equals(ProfileFieldRealmModel.class)) {
            return false;
        } else if (clazz.equals(DropdownOptionRealmModel.class)) {
            return false;
        } else if (clazz.equals(NotificationRealmModel.class)) {
            return false;
        } else if (clazz.equals(NavigationExtensionRealmModel.class)) {
            return false;
        } else if (clazz.equals(OriginalFileMetadataRealmModel.class)) {
            // The only embedded model from the files domain. All the other file and medium models
            // in the chain below answer false.
            return true;
        } else if (clazz.equals(MediumVersionRealmModel.class)) {
            return false;
        } else if (clazz.equals(MediumRealmModel.class)) {
            return false;
        } else if (clazz.equals(MediumProgressRealmModel.class)) {
            return false;
        } else if (clazz.equals(FileUploadRealmModel.class)) {
            return false;
        } else if (clazz.equals(FileDownloadRealmModel.class)) {
            return false;
        } else if (clazz.equals(FileAttachmentRealmModel.class)) {
            return false;
        } else if (clazz.equals(XMPPConfigRealmModel.class)) {
            return false;
        } else if (clazz.equals(UserRealmModel.class)) {
            return false;
        } else if (clazz.equals(ClientConfigRealmModel.class)) {
            return false;
        } else if (clazz.equals(ChannelCredentialsRealmModel.class)) {
            return false;
        } else if (clazz.equals(HATEOASOperationsRealmModel.class)) {
            return false;
        }
        // Reached only when no branch matched. The helper returns an exception object, which is
        // thrown here, so the method never answers false for a class it does not list.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Copies data from an unmanaged object into an existing managed embedded object by handing
     * both objects, with the cache and import flags unchanged, to the proxy's own
     * updateEmbeddedObject. The unmanaged object is cast to the same model type as the managed
     * one, so both must be instances of that model.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The model is found from the managed object's superclass, not from its own class, because
        // a managed object is an instance of a generated proxy that extends the model. If
        // managedObject were a plain model instance, its superclass would not match any branch and
        // the call would end in the missing-proxy exception. A null managedObject fails with a
        // NullPointerException here.
        Class<?> clazz = managedObject.getClass().getSuperclass();

        // Non-embedded models throw with their fully qualified name. Each name string must match
        // the class compared in its branch so the error names the right model.
        if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.videos.dbmodels.VideoPlaybackPositionRealmModel");
        } else if (clazz.equals(TemporaryPostReactionRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.TemporaryPostReactionRealmModel");
        } else if (clazz.equals(StreamSelfRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamSelfRealmModel");
        } else if (clazz.equals(StreamRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel");
        } else if (clazz.equals(StreamMentionRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel");
        } else if (clazz.equals(ReactionSummaryRealmModel.class)) {
            // One of four forwarding branches, together with the branches for
            // ReactionDefinitionRealmModel, PostReactionRealmModel and
            // OriginalFileMetadataRealmModel. They are exactly the classes isEmbedded reports as
            // true, so changing either list means changing the other to match.
            ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionSummaryRealmModelRealmProxy.updateEmbeddedObject(realm, (ReactionSummaryRealmModel) unmanagedObject, (ReactionSummaryRealmModel) managedObject, cache, flags);
        } else if (clazz.equals(ReactionDefinitionRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxy.updateEmbeddedObject(realm, (ReactionDefinitionRealmModel) unmanagedObject, (ReactionDefinitionRealmModel) managedObject, cache, flags);
        } else if (clazz.equals(PostTranslationRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.PostTranslationRealmModel");
        } else if (clazz.equals(PostRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel");
        } else if (clazz.equals(PostReactionRealmModel.class)) {
            ch_beekeeper_sdk_core_domains_streams_dbmodels_PostReactionRealmModelRealmProxy.updateEmbeddedObject(realm, (PostReactionRealmModel) unmanagedObject, (PostReactionRealmModel) managedObject, cache, flags);
        } else if (clazz.equals(PostDraftRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel");
        } else if (clazz.equals(PollOptionRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel");
        } else if (clazz.equals(MediumWrapperRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel");
        } else if (clazz.equals(LanguageInformationRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.LanguageInformationRealmModel");
        } else if (clazz.equals(CommentTranslationRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentTranslationRealmModel");
        } else if (clazz.equals(CommentRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel");
        } else if (clazz.equals(UpdateRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.status.dbmodels.UpdateRealmModel");
        } else if (clazz.equals(StatusRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel");
        } else if (clazz.equals(AnnouncementRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.status.dbmodels.AnnouncementRealmModel");
        } else if (clazz.equals(SyncRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.shared.dbmodels.SyncRealmModel");
        } else if (clazz.equals(LinkRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel");
        } else if (clazz.equals(DraftRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.shared.dbmodels.DraftRealmModel");
        } else if (clazz.equals(SummaryPushNotificationRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel");
        } else if (clazz.equals(PushNotificationRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel");
        } else if (clazz.equals(SimpleProfileRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel");
        } else if (clazz.equals(ProfileRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel");
        } else if (clazz.equals(ProfileFieldRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel");
        } else if (clazz.equals(DropdownOptionRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.profiles.dbmodels.DropdownOptionRealmModel");
        } else if (clazz.equals(NotificationRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel");
        } else if (clazz.equals(NavigationExtensionRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel");
        } else if (clazz.equals(OriginalFileMetadataRealmModel.class)) {
            // Forwards OriginalFileMetadataRealmModel updates in the same way as the stream models
            // above. The casts use the model type matched by this branch.
            ch_beekeeper_sdk_core_domains_files_dbmodels_OriginalFileMetadataRealmModelRealmProxy.updateEmbeddedObject(realm, (OriginalFileMetadataRealmModel) unmanagedObject, (OriginalFileMetadataRealmModel) managedObject, cache, flags);
        } else if (clazz.equals(MediumVersionRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.files.dbmodels.MediumVersionRealmModel");
        } else if (clazz.equals(MediumRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel");
        } else if (clazz.equals(MediumProgressRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.files.dbmodels.MediumProgressRealmModel");
        } else if (clazz.equals(FileUploadRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel");
        } else if (clazz.equals(FileDownloadRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel");
        } else if (clazz.equals(FileAttachmentRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel");
        } else if (clazz.equals(XMPPConfigRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.config.dbmodels.XMPPConfigRealmModel");
        } else if (clazz.equals(UserRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel");
        } else if (clazz.equals(ClientConfigRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel");
        } else if (clazz.equals(ChannelCredentialsRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.config.dbmodels.ChannelCredentialsRealmModel");
        } else if (clazz.equals(HATEOASOperationsRealmModel.class)) {
            // Last listed model. Like the other non-embedded classes, it reaches an exception, so
            // no call on a non-embedded model returns normally.
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperationsRealmModel");
        } else {
            // Only classes outside the module's list reach this branch, so it raises the same kind
            // of exception as isEmbedded does for an unknown class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Realm's runtime queries this flag to learn whether its bytecode transformer has processed
     * the model classes. This mediator does not compute the answer from any model class or object
     * state.
     */
    @Override
    public boolean transformerApplied() {
        // A constant true, so every call gets the same answer regardless of which models are
        // listed above.
        return true;
    }
}
