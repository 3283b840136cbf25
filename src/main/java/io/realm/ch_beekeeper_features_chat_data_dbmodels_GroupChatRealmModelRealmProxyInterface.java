/*
 * Declares getter and setter pairs for a group chat model: string id, serialized type, title and a
 * separately stored normalized title, description, avatar, badge icon URL, six boolean permission
 * flags and a long cache timestamp.
 */
package io.realm;

public interface ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$serializedType();
    public void realmSet$serializedType(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    /**
     * The normalized title has its own setter, so it can hold a different value from title unless
     * callers keep the two in step.
     */
    public String realmGet$normalizedTitle();
    public void realmSet$normalizedTitle(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$badgeIconUrl();
    public void realmSet$badgeIconUrl(String value);
    /**
     * Each can* permission is a separate primitive boolean with its own setter, so permissions are
     * stored independently and never null.
     */
    public boolean realmGet$canUpdateTitle();
    public void realmSet$canUpdateTitle(boolean value);
    public boolean realmGet$canUpdateDescription();
    public void realmSet$canUpdateDescription(boolean value);
    public boolean realmGet$canUpdateAvatar();
    public void realmSet$canUpdateAvatar(boolean value);
    public boolean realmGet$canAddMember();
    public void realmSet$canAddMember(boolean value);
    public boolean realmGet$canLeave();
    public void realmSet$canLeave(boolean value);
    public boolean realmGet$canClaimAdminRights();
    public void realmSet$canClaimAdminRights(boolean value);
    public long realmGet$cacheTimestamp();
    public void realmSet$cacheTimestamp(long value);
}
