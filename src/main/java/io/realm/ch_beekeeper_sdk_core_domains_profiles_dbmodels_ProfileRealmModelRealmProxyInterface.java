/*
 * Declares the accessor contract for a stored profile record. Each persisted field has a realmSet$
 * and realmGet$ pair, so code holding the interface reads and writes values through Realm rather
 * than through plain fields. The fields cover identity and naming strings, flags, counters and
 * timestamps. There are also two relations: one to a single medium record and one to a list of
 * custom field records.
 */
package io.realm;

public interface ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface {
    public void realmSet$id(String value);
    public String realmGet$id();
    public void realmSet$username(String value);
    public String realmGet$username();
    public void realmSet$displayNameShort(String value);
    public String realmGet$displayNameShort();
    public void realmSet$avatar(String value);
    public String realmGet$avatar();
    /**
     * This is a single object link to a MediumRealmModel record. It is a reference type, so the
     * getter can yield null when no link is set.
     */
    public void realmSet$avatarVersions(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel value);
    public ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel realmGet$avatarVersions();
    public void realmSet$url(String value);
    public String realmGet$url();
    public void realmSet$displayNameExtension(String value);
    public String realmGet$displayNameExtension();
    public void realmSet$displayName(String value);
    public String realmGet$displayName();
    public void realmSet$firstname(String value);
    public String realmGet$firstname();
    public void realmSet$isBot(boolean value);
    public boolean realmGet$isBot();
    public void realmSet$isSuspended(boolean value);
    public boolean realmGet$isSuspended();
    public void realmSet$cacheTimestamp(long value);
    public long realmGet$cacheTimestamp();
    public void realmSet$sortOrder(int value);
    public int realmGet$sortOrder();
    /**
     * The three totals use the Integer wrapper rather than int like sortOrder, so each can be
     * null. A caller unboxing one into an int must check for null first.
     */
    public void realmSet$totalLikes(Integer value);
    public Integer realmGet$totalLikes();
    public void realmSet$totalPosts(Integer value);
    public Integer realmGet$totalPosts();
    public void realmSet$totalComments(Integer value);
    public Integer realmGet$totalComments();
    public void realmSet$used(java.util.Date value);
    public java.util.Date realmGet$used();
    public void realmSet$created(java.util.Date value);
    public java.util.Date realmGet$created();
    /**
     * These Boolean wrappers can hold null as well as true and false. The primitive isBot and
     * isSuspended always hold one of the two.
     */
    public void realmSet$isManagedByMe(Boolean value);
    public Boolean realmGet$isManagedByMe();
    public void realmSet$canBeOnboardedByMe(Boolean value);
    public Boolean realmGet$canBeOnboardedByMe();
    public void realmSet$customFields(RealmList<ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel> value);
    public RealmList<ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel> realmGet$customFields();
    public void realmSet$realUserId(String value);
    public String realmGet$realUserId();
}
