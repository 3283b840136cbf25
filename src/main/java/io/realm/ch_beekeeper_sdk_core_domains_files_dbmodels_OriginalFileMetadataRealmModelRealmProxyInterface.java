/*
 * Declares paired realmGet$ and realmSet$ accessors for an original file's metadata: width,
 * height, MIME type, file name and duration, each a boxed number or a String that may be null.
 */
package io.realm;

public interface ch_beekeeper_sdk_core_domains_files_dbmodels_OriginalFileMetadataRealmModelRealmProxyInterface {

    Integer realmGet$width();

    void realmSet$width(Integer value);

    String realmGet$mimeType();

    void realmSet$mimeType(String value);

    Integer realmGet$height();

    void realmSet$height(Integer value);

    String realmGet$fileName();

    void realmSet$fileName(String value);

    Long realmGet$duration();

    void realmSet$duration(Long value);
}
