/*
 * Declares paired realmGet$ and realmSet$ accessors for a stored media record: its dimensions,
 * size, duration, name, url, status, tenant, media and usage type strings, two lists of version
 * models and one progress model.
 */
package io.realm;

import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumProgressRealmModel;
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumVersionRealmModel;

public interface ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxyInterface {

    Integer realmGet$width();

    void realmSet$width(Integer value);

    String realmGet$status();

    void realmSet$status(String value);

    RealmList<MediumVersionRealmModel> realmGet$versions();

    void realmSet$versions(RealmList<MediumVersionRealmModel> value);

    Long realmGet$size();

    void realmSet$size(Long value);

    String realmGet$name();

    void realmSet$name(String value);

    Integer realmGet$height();

    void realmSet$height(Integer value);

    Integer realmGet$tenantId();

    void realmSet$tenantId(Integer value);

    /**
     * Thumbnails use the same element type as versions, so both lists hold MediumVersionRealmModel
     * entries.
     */
    RealmList<MediumVersionRealmModel> realmGet$thumbnails();

    void realmSet$thumbnails(RealmList<MediumVersionRealmModel> value);

    String realmGet$url();

    void realmSet$url(String value);

    MediumProgressRealmModel realmGet$progress();

    void realmSet$progress(MediumProgressRealmModel value);

    Long realmGet$duration();

    void realmSet$duration(Long value);

    String realmGet$usageTypeString();

    void realmSet$usageTypeString(String value);

    /**
     * Only the id uses a primitive int here, so unlike the boxed fields it cannot be given null.
     */
    int realmGet$id();

    void realmSet$id(int value);

    String realmGet$mediaType();

    void realmSet$mediaType(String value);
}
