/*
 * Declares the Realm accessor pairs for a stored stream post, one getter and setter per persisted
 * field. The Realm proxy overrides them so that, on a managed object, each call reads or writes
 * the database row, and setters then need an open write transaction. The fields are primitive
 * counters and flags, object values such as String and Date, single links to other models, and
 * RealmList collections of primitives or linked models.
 */
package io.realm;

import ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperationsRealmModel;
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel;
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel;
import ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.LanguageInformationRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostReactionRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionSummaryRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel;

import java.util.Date;

public interface ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxyInterface {
    /**
     * Post id and digest are primitive int values, so they can never hold null, and an unset field
     * reads as 0.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$digest();
    public void realmSet$digest(int value);
    public int realmGet$streamId();
    public void realmSet$streamId(int value);
    /**
     * Report, like and vote counts are plain int counters; these accessors place no bound on their
     * values.
     */
    public int realmGet$reportCount();
    public void realmSet$reportCount(int value);
    public Date realmGet$created();
    public void realmSet$created(Date value);
    public int realmGet$likeCount();
    public void realmSet$likeCount(int value);
    public int realmGet$voteCount();
    public void realmSet$voteCount(int value);
    /**
     * The boolean flags are primitives, so unlike the String and Date fields they always hold true
     * or false and default to false.
     */
    public boolean realmGet$isSubscribedByUser();
    public void realmSet$isSubscribedByUser(boolean value);
    public boolean realmGet$isVoted();
    public void realmSet$isVoted(boolean value);
    public boolean realmGet$isLikedByUser();
    public void realmSet$isLikedByUser(boolean value);
    public boolean realmGet$isReportable();
    public void realmSet$isReportable(boolean value);
    public boolean realmGet$isReportedByUser();
    public void realmSet$isReportedByUser(boolean value);
    public boolean realmGet$isSticky();
    public void realmSet$isSticky(boolean value);
    public String realmGet$source();
    public void realmSet$source(String value);
    public String realmGet$mimeType();
    public void realmSet$mimeType(String value);
    public Date realmGet$scheduledAt();
    public void realmSet$scheduledAt(Date value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public boolean realmGet$anonymous();
    public void realmSet$anonymous(boolean value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$profile();
    public void realmSet$profile(String value);
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    public String realmGet$displayNameExtension();
    public void realmSet$displayNameExtension(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    /**
     * Labels are kept both as a list of strings and, through the next pair, as a separate single
     * String; they are independent fields and nothing in these accessors keeps them in step, so
     * code that changes one must update the other itself.
     */
    public RealmList<String> realmGet$labels();
    public void realmSet$labels(RealmList<String> value);
    public String realmGet$lowerCaseLabels();
    public void realmSet$lowerCaseLabels(String value);
    public boolean realmGet$isLocked();
    public void realmSet$isLocked(boolean value);
    public String realmGet$stateId();
    public void realmSet$stateId(String value);
    /**
     * Mention details are stored as a list of links to separate mention model objects.
     */
    public RealmList<StreamMentionRealmModel> realmGet$mentionDetails();
    public void realmSet$mentionDetails(RealmList<StreamMentionRealmModel> value);
    public boolean realmGet$moderated();
    public void realmSet$moderated(boolean value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$html();
    public void realmSet$html(String value);
    public boolean realmGet$isHtml();
    public void realmSet$isHtml(boolean value);
    public Date realmGet$edited();
    public void realmSet$edited(Date value);
    public Date realmGet$lastSeen();
    public void realmSet$lastSeen(Date value);
    public int realmGet$commentCount();
    public void realmSet$commentCount(int value);
    public boolean realmGet$postedByUser();
    public void realmSet$postedByUser(boolean value);
    public boolean realmGet$deleted();
    public void realmSet$deleted(boolean value);
    public boolean realmGet$unread();
    public void realmSet$unread(boolean value);
    /**
     * Operations, current user reaction and language information are each a single link to another
     * model object; setting null clears the link.
     */
    public HATEOASOperationsRealmModel realmGet$operations();
    public void realmSet$operations(HATEOASOperationsRealmModel value);
    /**
     * Media, poll options, links, file attachments and reaction summaries are RealmLists of linked
     * models; on a managed post the getter returns the live list, so changes to it are written to
     * the database inside a write transaction.
     */
    public RealmList<MediumRealmModel> realmGet$media();
    public void realmSet$media(RealmList<MediumRealmModel> value);
    public RealmList<PollOptionRealmModel> realmGet$options();
    public void realmSet$options(RealmList<PollOptionRealmModel> value);
    public RealmList<LinkRealmModel> realmGet$links();
    public void realmSet$links(RealmList<LinkRealmModel> value);
    public RealmList<FileAttachmentRealmModel> realmGet$files();
    public void realmSet$files(RealmList<FileAttachmentRealmModel> value);
    public RealmList<ReactionSummaryRealmModel> realmGet$reactionSummary();
    public void realmSet$reactionSummary(RealmList<ReactionSummaryRealmModel> value);
    public PostReactionRealmModel realmGet$currentUserReaction();
    public void realmSet$currentUserReaction(PostReactionRealmModel value);
    public LanguageInformationRealmModel realmGet$languageInformation();
    public void realmSet$languageInformation(LanguageInformationRealmModel value);
    public boolean realmGet$reactionsDisabled();
    public void realmSet$reactionsDisabled(boolean value);
    /**
     * The cache timestamp is a primitive long, so it cannot be null and reads as 0 when never set.
     */
    public long realmGet$cacheTimestamp();
    public void realmSet$cacheTimestamp(long value);
    /**
     * Language is a plain String held apart from the linked language information object.
     */
    public String realmGet$language();
    public void realmSet$language(String value);
}
