package io.realm;

/**
 * Declares nullable getter and setter pairs for an inbox item's attachment summary: media type,
 * usage type string, duration and thumbnail count.
 */
public interface ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface {
    public String realmGet$mediaType();
    public void realmSet$mediaType(String value);
    public String realmGet$usageTypeString();
    public void realmSet$usageTypeString(String value);
    public Long realmGet$duration();
    public void realmSet$duration(Long value);
    public Integer realmGet$thumbnailsCount();
    public void realmSet$thumbnailsCount(Integer value);
}
