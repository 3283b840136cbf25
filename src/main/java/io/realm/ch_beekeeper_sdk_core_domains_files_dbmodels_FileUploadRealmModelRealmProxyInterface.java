/*
 * Declares realmGet$ and realmSet$ accessor pairs for each stored field of a file upload record.
 * The fields cover its source and processed locations, size limits, status and error, sequence and
 * progress, plus links to metadata, medium and attachment objects. In each pair the setter takes
 * the same type the getter returns, and implementing classes supply the storage.
 */
package io.realm;

import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel;
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel;
import ch.beekeeper.sdk.core.domains.files.dbmodels.OriginalFileMetadataRealmModel;

public interface ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$originUrl();
    public void realmSet$originUrl(String value);
    public String realmGet$originalFileUri();
    public void realmSet$originalFileUri(String value);
    public String realmGet$processedFilePath();
    public void realmSet$processedFilePath(String value);
    /**
     * originalFileMetadata, medium and fileAttachment are each a single link to another model
     * object, not a list or plain value.
     */
    public OriginalFileMetadataRealmModel realmGet$originalFileMetadata();
    public void realmSet$originalFileMetadata(OriginalFileMetadataRealmModel value);
    public String realmGet$usageTypeString();
    public void realmSet$usageTypeString(String value);
    /**
     * maxPixelSize and maxFileSize are boxed Integer and Long, so either limit can be null, unlike
     * the primitive sequence and progressPercentage below.
     */
    public Integer realmGet$maxPixelSize();
    public void realmSet$maxPixelSize(Integer value);
    public Long realmGet$maxFileSize();
    public void realmSet$maxFileSize(Long value);
    /**
     * status and errorType are plain Strings, so this interface itself puts no limit on which
     * values they take.
     */
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$errorType();
    public void realmSet$errorType(String value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public int realmGet$sequence();
    public void realmSet$sequence(int value);
    public int realmGet$progressPercentage();
    public void realmSet$progressPercentage(int value);
    public MediumRealmModel realmGet$medium();
    public void realmSet$medium(MediumRealmModel value);
    public FileAttachmentRealmModel realmGet$fileAttachment();
    public void realmSet$fileAttachment(FileAttachmentRealmModel value);
}
