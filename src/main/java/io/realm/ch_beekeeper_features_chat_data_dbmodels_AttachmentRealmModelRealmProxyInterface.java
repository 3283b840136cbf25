/*
 * Declares realmGet$ and realmSet$ accessor pairs for an attachment model: an int id, name, media
 * type, URL and usage type string, nullable size, width, height and duration, and two RealmList
 * collections of AttachmentVersionRealmModel, one for thumbnails and one for versions.
 */
package io.realm;

import ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel;

public interface ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$mediaType();
    public void realmSet$mediaType(String value);
    /**
     * Size, width, height and duration use boxed Long and Integer, unlike the primitive int id, so
     * these values can be null.
     */
    public Long realmGet$size();
    public void realmSet$size(Long value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public Integer realmGet$width();
    public void realmSet$width(Integer value);
    public Integer realmGet$height();
    public void realmSet$height(Integer value);
    public Long realmGet$duration();
    public void realmSet$duration(Long value);
    public String realmGet$usageTypeString();
    public void realmSet$usageTypeString(String value);
    /**
     * Thumbnails and versions share the element type AttachmentVersionRealmModel but are separate
     * lists with separate setters.
     */
    public RealmList<AttachmentVersionRealmModel> realmGet$thumbnails();
    public void realmSet$thumbnails(RealmList<AttachmentVersionRealmModel> value);
    public RealmList<AttachmentVersionRealmModel> realmGet$versions();
    public void realmSet$versions(RealmList<AttachmentVersionRealmModel> value);
}
