/*
 * Declares realmGet$ and realmSet$ pairs for a stored stream comment. It holds the comment's
 * numeric id and its post id, author fields, the text with media and mention lists, four boolean
 * flags, a like count, a cache timestamp and a link to language information.
 */
package io.realm;

public interface ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface {
    public void realmSet$id(int value);
    public int realmGet$id();
    public void realmSet$stateId(String value);
    public String realmGet$stateId();
    public void realmSet$postId(int value);
    public int realmGet$postId();
    /**
     * Both timestamps are java.util.Date references, so either getter can return null. By
     * contrast, the primitive id and postId always hold a number.
     */
    public void realmSet$created(java.util.Date value);
    public java.util.Date realmGet$created();
    public void realmSet$edited(java.util.Date value);
    public java.util.Date realmGet$edited();
    public void realmSet$userId(String value);
    public String realmGet$userId();
    public void realmSet$name(String value);
    public String realmGet$name();
    public void realmSet$avatar(String value);
    public String realmGet$avatar();
    public void realmSet$displayName(String value);
    public String realmGet$displayName();
    public void realmSet$displayNameExtension(String value);
    public String realmGet$displayNameExtension();
    public void realmSet$text(String value);
    public String realmGet$text();
    /**
     * Both list relations are RealmLists: media holds MediumRealmModel records and mentionDetails
     * holds StreamMentionRealmModel records.
     */
    public void realmSet$media(RealmList<ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel> value);
    public RealmList<ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel> realmGet$media();
    public void realmSet$isLikedByUser(boolean value);
    public boolean realmGet$isLikedByUser();
    public void realmSet$isPostedByUser(boolean value);
    public boolean realmGet$isPostedByUser();
    public void realmSet$isReportable(boolean value);
    public boolean realmGet$isReportable();
    public void realmSet$isReportedByUser(boolean value);
    public boolean realmGet$isReportedByUser();
    public void realmSet$likeCount(int value);
    public int realmGet$likeCount();
    public void realmSet$mentionDetails(RealmList<ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel> value);
    public RealmList<ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel> realmGet$mentionDetails();
    public void realmSet$cacheTimestamp(long value);
    public long realmGet$cacheTimestamp();
    /**
     * This is a single object link, so the getter can return null when no language information
     * record is attached.
     */
    public void realmSet$languageInformation(ch.beekeeper.sdk.core.domains.streams.dbmodels.LanguageInformationRealmModel value);
    public ch.beekeeper.sdk.core.domains.streams.dbmodels.LanguageInformationRealmModel realmGet$languageInformation();
}
