/*
 * Binds the FileUploadRealmModel entity to Realm's native storage. Instances of this proxy read
 * and write each field straight from a table row, using column keys held in
 * FileUploadRealmModelColumnInfo. Static methods build the expected schema, create managed objects
 * from JSON, copy or insert unmanaged objects, and produce detached copies. Each managed instance
 * takes its realm, row and column keys from the thread-local BaseRealm.objectContext, which the
 * factories here set just before `new` and clear afterwards. The copy, insert and update paths
 * share an identity cache keyed by source object, and the string column id is the primary key that
 * the update and insert paths search first.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel;
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel;
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel;
import ch.beekeeper.sdk.core.domains.files.dbmodels.OriginalFileMetadataRealmModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model so that a managed object can stand wherever a FileUploadRealmModel is
 * expected. Each realmGet$/realmSet$ accessor below replaces the model's plain field with a read
 * or write on the bound row. The accessors only work once realm$injectObjectContext has populated
 * columnInfo and proxyState.
 */
@SuppressWarnings("all")
public class ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy extends FileUploadRealmModel
    implements RealmObjectProxy, ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface {

    /**
     * Holds the native column key for each of the 15 persisted properties. The keys are resolved
     * by property name against the schema of the opened Realm, so the accessors pass a precomputed
     * long to the row instead of looking up columns by string on each access.
     */
    static final class FileUploadRealmModelColumnInfo extends ColumnInfo {
        long processedFilePathColKey;
        long originalFileMetadataColKey;
        long maxFileSizeColKey;
        long maxPixelSizeColKey;
        long originUrlColKey;
        long idColKey;
        long originalFileUriColKey;
        long statusColKey;
        long sequenceColKey;
        long mediumColKey;
        long fileAttachmentColKey;
        long usageTypeStringColKey;
        long progressPercentageColKey;
        long keyColKey;
        long errorTypeColKey;

        /**
         * Resolves every column key from the live schema. The class name passed to
         * getObjectSchemaInfo must match the internal name used in createExpectedObjectSchemaInfo
         * and ClassNameHelper, or no schema entry is found.
         */
        FileUploadRealmModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The 15 given to the base class matches the 15 addColumnDetails calls that follow; a
            // new persisted property needs a new call here, a new field above and a new line in
            // copy.
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FileUploadRealmModel");
            // Each addColumnDetails call maps the Java field name to the stored column name
            // (identical for every field here) and returns the column key that the matching field
            // keeps for later row access.
            this.processedFilePathColKey = addColumnDetails("processedFilePath", "processedFilePath", objectSchemaInfo);
            this.originalFileMetadataColKey = addColumnDetails("originalFileMetadata", "originalFileMetadata", objectSchemaInfo);
            this.maxFileSizeColKey = addColumnDetails("maxFileSize", "maxFileSize", objectSchemaInfo);
            this.maxPixelSizeColKey = addColumnDetails("maxPixelSize", "maxPixelSize", objectSchemaInfo);
            this.originUrlColKey = addColumnDetails("originUrl", "originUrl", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.originalFileUriColKey = addColumnDetails("originalFileUri", "originalFileUri", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.sequenceColKey = addColumnDetails("sequence", "sequence", objectSchemaInfo);
            this.mediumColKey = addColumnDetails("medium", "medium", objectSchemaInfo);
            this.fileAttachmentColKey = addColumnDetails("fileAttachment", "fileAttachment", objectSchemaInfo);
            this.usageTypeStringColKey = addColumnDetails("usageTypeString", "usageTypeString", objectSchemaInfo);
            this.progressPercentageColKey = addColumnDetails("progressPercentage", "progressPercentage", objectSchemaInfo);
            this.keyColKey = addColumnDetails("key", "key", objectSchemaInfo);
            this.errorTypeColKey = addColumnDetails("errorType", "errorType", objectSchemaInfo);
        }

        /**
         * Copy constructor reached through copy(boolean): the base class records the mutability
         * flag, then copy(src, this) transfers all 15 keys, so the new instance addresses exactly
         * the same columns as the source.
         */
        FileUploadRealmModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FileUploadRealmModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FileUploadRealmModelColumnInfo src = (FileUploadRealmModelColumnInfo) rawSrc;
            final FileUploadRealmModelColumnInfo dst = (FileUploadRealmModelColumnInfo) rawDst;
            dst.processedFilePathColKey = src.processedFilePathColKey;
            dst.originalFileMetadataColKey = src.originalFileMetadataColKey;
            dst.maxFileSizeColKey = src.maxFileSizeColKey;
            dst.maxPixelSizeColKey = src.maxPixelSizeColKey;
            dst.originUrlColKey = src.originUrlColKey;
            dst.idColKey = src.idColKey;
            dst.originalFileUriColKey = src.originalFileUriColKey;
            dst.statusColKey = src.statusColKey;
            dst.sequenceColKey = src.sequenceColKey;
            dst.mediumColKey = src.mediumColKey;
            dst.fileAttachmentColKey = src.fileAttachmentColKey;
            dst.usageTypeStringColKey = src.usageTypeStringColKey;
            dst.progressPercentageColKey = src.progressPercentageColKey;
            dst.keyColKey = src.keyColKey;
            dst.errorTypeColKey = src.errorTypeColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded and then shared, so getExpectedObjectSchemaInfo hands
     * out the same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields are set only by realm$injectObjectContext; until it runs they are null and every
     * accessor would fail on them.
     */
    private FileUploadRealmModelColumnInfo columnInfo;
    private ProxyState<FileUploadRealmModel> proxyState;

    /**
     * Marks construction as finished, which switches every setter from its construction path to
     * its normal managed path. The body relies on proxyState already being filled from the
     * thread-local context, which is why each `new` of this proxy in this class sits between
     * objectContext.set and objectContext.clear.
     */
    ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early when the state is already set, so a second call can never rebind this
        // proxy to another row or Realm.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context the creating code stored on this thread just before construction; its
        // column info, Realm, row, default-value flag and excluded field names become this proxy's
        // state for the rest of its life.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FileUploadRealmModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FileUploadRealmModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the string straight from the bound row. checkIfValid runs first so that using a proxy
     * whose Realm is closed or on the wrong thread fails early; an unset nullable column yields
     * null.
     */
    public String realmGet$processedFilePath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.processedFilePathColKey);
    }

    /**
     * Has two paths. While the proxy is under construction, writes go through the table by object
     * key with the trailing flag set to true, and are dropped entirely when the context rejects
     * default values. Afterwards the Realm is checked and the row is written directly; null clears
     * the column because processedFilePath is nullable.
     */
    public void realmSet$processedFilePath(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as newProxyInstance and the primary-key lookups pass,
            // any value assigned during construction is discarded, so it cannot overwrite data
            // already stored in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.processedFilePathColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.processedFilePathColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.processedFilePathColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.processedFilePathColKey, value);
    }

    /**
     * A null link returns null. Otherwise the Realm wraps the linked row as a managed
     * OriginalFileMetadataRealmModel with no excluded fields, so each call returns a fresh proxy
     * over the same child row.
     */
    public OriginalFileMetadataRealmModel realmGet$originalFileMetadata() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.originalFileMetadataColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(OriginalFileMetadataRealmModel.class, proxyState.getRow$realm().getLink(columnInfo.originalFileMetadataColKey), false, Collections.<String>emptyList());
    }

    /**
     * originalFileMetadata is an embedded object, owned by this row, so the setter never links an
     * arbitrary object. Depending on the path, it either links a managed child or creates a new
     * child under this object and copies the value's fields into it.
     */
    public void realmSet$originalFileMetadata(OriginalFileMetadataRealmModel value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in excludeFields are skipped during construction, so
            // createOrUpdateUsingJsonObject can fill them from JSON without first attaching a
            // default object built by the model.
            if (proxyState.getExcludeFields$realm().contains("originalFileMetadata")) {
                return;
            }
            // An unmanaged embedded value cannot be linked as it is. A new child is created under
            // this object in the originalFileMetadata field, and updateEmbeddedObject copies the
            // value's fields into it with an empty cache and no import flags.
            if (value != null && !RealmObject.isManaged(value)) {
                OriginalFileMetadataRealmModel oldValue = value;
                value = realm.createEmbeddedObject(OriginalFileMetadataRealmModel.class, this, "originalFileMetadata");
                ch_beekeeper_sdk_core_domains_files_dbmodels_OriginalFileMetadataRealmModelRealmProxy.updateEmbeddedObject(realm, oldValue, (OriginalFileMetadataRealmModel) value, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.originalFileMetadataColKey);
                return;
            }
            // A managed value must belong to this proxy's Realm; checkValidObject enforces that
            // before the child's object key is stored in the link column.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.originalFileMetadataColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null removes the link. Because the target is embedded, this leaves the previous child
        // without its parent.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.originalFileMetadataColKey);
            return;
        }
        // Outside construction a new embedded child is created every time, even for a managed
        // value; the given object is only a data source, and the instance the caller passed is not
        // the one that ends up linked.
        if (RealmObject.isManaged(value)) {
            proxyState.checkValidObject(value);
        }
        OriginalFileMetadataRealmModel oldValue = value;
        value = realm.createEmbeddedObject(OriginalFileMetadataRealmModel.class, this, "originalFileMetadata");
        ch_beekeeper_sdk_core_domains_files_dbmodels_OriginalFileMetadataRealmModelRealmProxy.updateEmbeddedObject(realm, oldValue, (OriginalFileMetadataRealmModel) value, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
    }

    /**
     * maxFileSize is a nullable integer column. The isNull check must come first because getLong
     * returns a plain long and cannot report that the value is absent.
     */
    public Long realmGet$maxFileSize() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.maxFileSizeColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getLong(columnInfo.maxFileSizeColKey);
    }

    /**
     * Null clears the column; a non-null Long is unboxed and stored as a 64-bit integer, on the
     * table during construction or on the row afterwards.
     */
    public void realmSet$maxFileSize(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.maxFileSizeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.maxFileSizeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.maxFileSizeColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.maxFileSizeColKey, value);
    }

    /**
     * maxPixelSize shares the 64-bit integer column type with maxFileSize. The stored long is
     * narrowed to int on read; the values this class writes always come from an Integer, so they
     * fit that range.
     */
    public Integer realmGet$maxPixelSize() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.maxPixelSizeColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.maxPixelSizeColKey);
    }

    /**
     * Stores intValue() widened to long, so the column never holds a value outside the int range
     * through this setter; null clears the column in both paths.
     */
    public void realmSet$maxPixelSize(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.maxPixelSizeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.maxPixelSizeColKey, row.getObjectKey(), value.intValue(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.maxPixelSizeColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.maxPixelSizeColKey, value.intValue());
    }

    /**
     * Nullable string: returns null when no value is stored, with no extra check needed because
     * getString already yields null for such a column.
     */
    public String realmGet$originUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.originUrlColKey);
    }

    /**
     * Same two-path pattern as processedFilePath: during construction it obeys the default-value
     * flag, and afterwards it writes the row directly, with null clearing the column.
     */
    public void realmSet$originUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.originUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.originUrlColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.originUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.originUrlColKey, value);
    }

    /**
     * Reads the primary key. The schema marks it required, so a stored row is expected to have an
     * id string.
     */
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * The primary key is fixed when the row is created. A set during construction is ignored, and
     * any later set throws RealmException after the validity check, so changing an id means
     * creating another object.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // This is the primary key, and it has already been set
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Required string column; the setters below keep null out of it.
     */
    public String realmGet$originalFileUri() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.originalFileUriColKey);
    }

    /**
     * originalFileUri is required, so null throws IllegalArgumentException in both paths,
     * including construction when defaults are otherwise accepted.
     */
    public void realmSet$originalFileUri(String value) {
        if (proxyState.isUnderConstruction()) {
            // The default-value check comes before the null check, so while defaults are rejected
            // even a null is silently dropped rather than thrown.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'originalFileUri' to null.");
            }
            row.getTable().setString(columnInfo.originalFileUriColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'originalFileUri' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.originalFileUriColKey, value);
    }

    /**
     * Required string read directly from the row; no null handling is needed because the setters
     * reject null.
     */
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.statusColKey);
    }

    /**
     * status is non-nullable like originalFileUri: a null value throws in both paths, and the
     * non-null value is written through the table or the row depending on the construction state.
     */
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            }
            row.getTable().setString(columnInfo.statusColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.statusColKey, value);
    }

    /**
     * sequence is a required, indexed int column stored as a 64-bit integer; the value is narrowed
     * back to int on read, and no null check is needed.
     */
    public int realmGet$sequence() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sequenceColKey);
    }

    /**
     * A primitive int can't be null, so both paths simply store the value, subject only to the
     * default-value rule during construction.
     */
    public void realmSet$sequence(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sequenceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sequenceColKey, value);
    }

    /**
     * medium is a link to a separate top-level object. A null link returns null; otherwise the
     * Realm wraps the linked row as a managed MediumRealmModel.
     */
    public MediumRealmModel realmGet$medium() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.mediumColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(MediumRealmModel.class, proxyState.getRow$realm().getLink(columnInfo.mediumColKey), false, Collections.<String>emptyList());
    }

    /**
     * Unlike the embedded originalFileMetadata, medium is linked by object key to an independent
     * row. During construction an unmanaged value is first stored with copyToRealmOrUpdate; after
     * construction only an already managed value is accepted.
     */
    public void realmSet$medium(MediumRealmModel value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("medium")) {
                return;
            }
            // copyToRealmOrUpdate stores the unmanaged value as its own row, updating an existing
            // row with the same primary key, and returns the managed copy that is then linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.mediumColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.mediumColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mediumColKey);
            return;
        }
        // No automatic copy happens after construction: an unmanaged or foreign value fails
        // checkValidObject, so callers must pass an object already managed by this Realm.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.mediumColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Same shape as realmGet$medium: null for an empty link, otherwise a managed
     * FileAttachmentRealmModel over the linked row.
     */
    public FileAttachmentRealmModel realmGet$fileAttachment() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.fileAttachmentColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(FileAttachmentRealmModel.class, proxyState.getRow$realm().getLink(columnInfo.fileAttachmentColKey), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$medium: it obeys the construction rules and excluded fields, copies
     * unmanaged values into the Realm only during construction, and otherwise requires a managed
     * object before storing its key.
     */
    public void realmSet$fileAttachment(FileAttachmentRealmModel value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the JSON importer has listed fileAttachment as excluded, so it can fill
            // the field from JSON without a default object first being attached.
            if (proxyState.getExcludeFields$realm().contains("fileAttachment")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.fileAttachmentColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.fileAttachmentColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.fileAttachmentColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.fileAttachmentColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Nullable string read straight from the row.
     */
    public String realmGet$usageTypeString() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.usageTypeStringColKey);
    }

    /**
     * Nullable like originUrl: null clears the column in both paths, and the default-value rule
     * applies only during construction.
     */
    public void realmSet$usageTypeString(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.usageTypeStringColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.usageTypeStringColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.usageTypeStringColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.usageTypeStringColKey, value);
    }

    /**
     * Required int stored as a 64-bit integer and narrowed on read; the column can't be null.
     */
    public int realmGet$progressPercentage() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.progressPercentageColKey);
    }

    /**
     * Primitive value, so there is no null branch; only the default-value rule can drop a write
     * during construction.
     */
    public void realmSet$progressPercentage(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.progressPercentageColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.progressPercentageColKey, value);
    }

    /**
     * Nullable string column; null means no value is stored.
     */
    public String realmGet$key() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.keyColKey);
    }

    /**
     * Follows the nullable-string pattern: null clears the column, and any other value is written
     * to the table or the row depending on the construction state.
     */
    public void realmSet$key(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.keyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.keyColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.keyColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.keyColKey, value);
    }

    /**
     * Required string; the setter keeps null out of it.
     */
    public String realmGet$errorType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.errorTypeColKey);
    }

    /**
     * errorType is non-nullable, so both paths throw IllegalArgumentException on null, but only
     * after the default-value check during construction, the same ordering as status and
     * originalFileUri.
     */
    public void realmSet$errorType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'errorType' to null.");
            }
            row.getTable().setString(columnInfo.errorTypeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'errorType' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.errorTypeColKey, value);
    }

    /**
     * Describes the table this class expects: 15 persisted properties and no computed ones, in the
     * same order as the column info. Realm compares this description with the stored schema before
     * createColumnInfo resolves the keys.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "FileUploadRealmModel", false, 15, 0);
        // Flags: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty(NO_ALIAS, "processedFilePath", RealmFieldType.STRING, false, false, false);
        // Link properties carry the target class name instead of flags. The proxy code treats
        // OriginalFileMetadataRealmModel as embedded, while MediumRealmModel and
        // FileAttachmentRealmModel are independent rows.
        builder.addPersistedLinkProperty(NO_ALIAS, "originalFileMetadata", RealmFieldType.OBJECT, "OriginalFileMetadataRealmModel");
        builder.addPersistedProperty(NO_ALIAS, "maxFileSize", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "maxPixelSize", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "originUrl", RealmFieldType.STRING, false, false, false);
        // id is the only primary key and is required; every lookup in the JSON, copy and insert
        // paths searches this column with findFirstString.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, true, false, true);
        // originalFileUri, status and errorType are the required strings, which is why their
        // setters throw on null while the other strings accept it.
        builder.addPersistedProperty(NO_ALIAS, "originalFileUri", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "status", RealmFieldType.STRING, false, false, true);
        // sequence is the only indexed column. Together with progressPercentage it is one of the
        // two required integers; maxFileSize and maxPixelSize stay nullable.
        builder.addPersistedProperty(NO_ALIAS, "sequence", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedLinkProperty(NO_ALIAS, "medium", RealmFieldType.OBJECT, "MediumRealmModel");
        builder.addPersistedLinkProperty(NO_ALIAS, "fileAttachment", RealmFieldType.OBJECT, "FileAttachmentRealmModel");
        builder.addPersistedProperty(NO_ALIAS, "usageTypeString", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "progressPercentage", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "key", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "errorType", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against a concrete schema; each key is looked up by property name, so
     * the schema must already contain the FileUploadRealmModel class.
     */
    public static FileUploadRealmModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FileUploadRealmModelColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal class name, the same string as ClassNameHelper.INTERNAL_CLASS_NAME and
     * the name used in the schema lookups above.
     */
    public static String getSimpleClassName() {
        return "FileUploadRealmModel";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FileUploadRealmModel";
    }

    /**
     * Creates or updates one managed object from a JSONObject. Only keys present in the JSON are
     * written, so an updated row keeps the values of absent keys, and a new row keeps the values
     * it received when it was created. The JSON must contain an id key whenever no existing row is
     * reused.
     */
    @SuppressWarnings("cast")
    public static FileUploadRealmModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // Collects the link fields that appear in the JSON, so the new object's construction does
        // not attach defaults that the JSON is about to replace; the capacity of 3 matches the
        // three link properties.
        final List<String> excludeFields = new ArrayList<String>(3);
        ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy obj = null;
        // With update true, a row whose id equals the JSON id is reused. JSONObject.isNull is also
        // true for a missing key, so a missing or null id never matches and falls through to
        // creation.
        if (update) {
            Table table = realm.getTable(FileUploadRealmModel.class);
            FileUploadRealmModelColumnInfo columnInfo = (FileUploadRealmModelColumnInfo) realm.getSchema().getColumnInfo(FileUploadRealmModel.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The proxy over the found row is built with defaults rejected, so the model's
                    // initial values can't overwrite stored data. Clearing in finally keeps the
                    // thread-local context from leaking into a later construction if this one
                    // throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FileUploadRealmModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // No existing row was reused, either because update is false or because no row matched, so
        // a new row has to be created.
        if (obj == null) {
            if (json.has("originalFileMetadata")) {
                excludeFields.add("originalFileMetadata");
            }
            if (json.has("medium")) {
                excludeFields.add("medium");
            }
            if (json.has("fileAttachment")) {
                excludeFields.add("fileAttachment");
            }
            // The id key must be present, even if its value is null, otherwise this throws.
            // createObjectInternal receives the id so the row starts with its primary key, and it
            // is told to accept defaults except for the excluded link fields.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy) realm.createObjectInternal(FileUploadRealmModel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy) realm.createObjectInternal(FileUploadRealmModel.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // From here each field is written only if its key is present; a JSON null goes through the
        // setter's null handling, so nullable fields clear and required strings throw.
        final ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface objProxy = (ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) obj;
        if (json.has("processedFilePath")) {
            if (json.isNull("processedFilePath")) {
                objProxy.realmSet$processedFilePath(null);
            } else {
                objProxy.realmSet$processedFilePath((String) json.getString("processedFilePath"));
            }
        }
        if (json.has("originalFileMetadata")) {
            if (json.isNull("originalFileMetadata")) {
                objProxy.realmSet$originalFileMetadata(null);
            } else {
                // The embedded child is built from the nested JSON by its own proxy and attached
                // to this object under the field name, instead of being linked like medium and
                // fileAttachment.
                ch_beekeeper_sdk_core_domains_files_dbmodels_OriginalFileMetadataRealmModelRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, (RealmModel) objProxy, "originalFileMetadata", json.getJSONObject("originalFileMetadata"), update);
            }
        }
        if (json.has("maxFileSize")) {
            if (json.isNull("maxFileSize")) {
                objProxy.realmSet$maxFileSize(null);
            } else {
                // getLong reads the JSON number; a non-numeric value makes org.json throw
                // JSONException, which propagates to the caller.
                objProxy.realmSet$maxFileSize((long) json.getLong("maxFileSize"));
            }
        }
        if (json.has("maxPixelSize")) {
            if (json.isNull("maxPixelSize")) {
                objProxy.realmSet$maxPixelSize(null);
            } else {
                objProxy.realmSet$maxPixelSize((int) json.getInt("maxPixelSize"));
            }
        }
        if (json.has("originUrl")) {
            if (json.isNull("originUrl")) {
                objProxy.realmSet$originUrl(null);
            } else {
                objProxy.realmSet$originUrl((String) json.getString("originUrl"));
            }
        }
        if (json.has("originalFileUri")) {
            if (json.isNull("originalFileUri")) {
                objProxy.realmSet$originalFileUri(null);
            } else {
                objProxy.realmSet$originalFileUri((String) json.getString("originalFileUri"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((String) json.getString("status"));
            }
        }
        // sequence is required, so an explicit JSON null throws instead of leaving or storing a
        // value; a missing key leaves the field untouched.
        if (json.has("sequence")) {
            if (json.isNull("sequence")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sequence' to null.");
            } else {
                objProxy.realmSet$sequence((int) json.getInt("sequence"));
            }
        }
        if (json.has("medium")) {
            if (json.isNull("medium")) {
                objProxy.realmSet$medium(null);
            } else {
                // The nested object is created or updated by its own proxy with the same update
                // flag. The returned object is already managed, so the post-construction setter
                // accepts it and stores only the link.
                MediumRealmModel mediumObj = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("medium"), update);
                objProxy.realmSet$medium(mediumObj);
            }
        }
        if (json.has("fileAttachment")) {
            if (json.isNull("fileAttachment")) {
                objProxy.realmSet$fileAttachment(null);
            } else {
                FileAttachmentRealmModel fileAttachmentObj = ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("fileAttachment"), update);
                objProxy.realmSet$fileAttachment(fileAttachmentObj);
            }
        }
        if (json.has("usageTypeString")) {
            if (json.isNull("usageTypeString")) {
                objProxy.realmSet$usageTypeString(null);
            } else {
                objProxy.realmSet$usageTypeString((String) json.getString("usageTypeString"));
            }
        }
        // Same rule as sequence: progressPercentage is a required int, so a JSON null is an error
        // rather than a reset.
        if (json.has("progressPercentage")) {
            if (json.isNull("progressPercentage")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'progressPercentage' to null.");
            } else {
                objProxy.realmSet$progressPercentage((int) json.getInt("progressPercentage"));
            }
        }
        if (json.has("key")) {
            if (json.isNull("key")) {
                objProxy.realmSet$key(null);
            } else {
                objProxy.realmSet$key((String) json.getString("key"));
            }
        }
        if (json.has("errorType")) {
            if (json.isNull("errorType")) {
                // errorType is required, so passing null to the setter makes the proxy throw
                // IllegalArgumentException.
                objProxy.realmSet$errorType(null);
            } else {
                objProxy.realmSet$errorType((String) json.getString("errorType"));
            }
        }
        // Returns the managed proxy, either the reused row or the newly created one, with all
        // fields present in the JSON applied.
        return obj;
    }

    /**
     * Parses one JSON object from a streaming reader into an unmanaged model, then stores it with
     * copyToRealmOrUpdate, so a stored row with the same id is updated rather than duplicated.
     */
    @SuppressWarnings("cast")
    public static FileUploadRealmModel createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        // The object is a plain model, not a proxy, so nothing touches the database while the
        // stream is read; the proxy-level null checks run only during the final copy.
        final FileUploadRealmModel obj = new FileUploadRealmModel();
        final ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface objProxy = (ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("processedFilePath")) {
                // peek comes before every read: a JSON null has to be consumed with skipValue,
                // because nextString and the other typed reads throw on a null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$processedFilePath((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$processedFilePath(null);
                }
            } else if (name.equals("originalFileMetadata")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$originalFileMetadata(null);
                } else {
                    // The nested embedded object is parsed from the same reader by its own proxy,
                    // which consumes the whole sub-object before this loop asks for the next name.
                    OriginalFileMetadataRealmModel originalFileMetadataObj = ch_beekeeper_sdk_core_domains_files_dbmodels_OriginalFileMetadataRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$originalFileMetadata(originalFileMetadataObj);
                }
            } else if (name.equals("maxFileSize")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$maxFileSize((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$maxFileSize(null);
                }
            } else if (name.equals("maxPixelSize")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$maxPixelSize((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$maxPixelSize(null);
                }
            } else if (name.equals("originUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$originUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$originUrl(null);
                }
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Set even for a null id, so the check after the loop only proves that the key
                // appeared, not that it had a value.
                jsonHasPrimaryKey = true;
            } else if (name.equals("originalFileUri")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$originalFileUri((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$originalFileUri(null);
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                }
            } else if (name.equals("sequence")) {
                // skipValue consumes the null token before the throw; parsing stops here because
                // sequence can't be null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sequence' to null.");
                } else {
                    objProxy.realmSet$sequence((int) reader.nextInt());
                }
            } else if (name.equals("medium")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$medium(null);
                } else {
                    // medium is parsed recursively and assigned to the unmanaged parent; it is
                    // written to the Realm along with the parent by copyToRealmOrUpdate.
                    MediumRealmModel mediumObj = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$medium(mediumObj);
                }
            } else if (name.equals("fileAttachment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fileAttachment(null);
                } else {
                    FileAttachmentRealmModel fileAttachmentObj = ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$fileAttachment(fileAttachmentObj);
                }
            } else if (name.equals("usageTypeString")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$usageTypeString((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$usageTypeString(null);
                }
            } else if (name.equals("progressPercentage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'progressPercentage' to null.");
                } else {
                    objProxy.realmSet$progressPercentage((int) reader.nextInt());
                }
            } else if (name.equals("key")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$key((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$key(null);
                }
            } else if (name.equals("errorType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$errorType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$errorType(null);
                }
            } else {
                // Unknown names are skipped, so extra keys in the stream don't fail the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, because JSON key order is free and id may
        // come last.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The final write goes through copyOrUpdate with update semantics, which also stores the
        // parsed medium, fileAttachment and embedded metadata.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy. The context is set just long enough for construction to
     * read it and is cleared right away, so it can't carry over to the next proxy built on this
     * thread.
     */
    static ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FileUploadRealmModel.class), false, Collections.<String>emptyList());
        io.realm.ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy obj = new io.realm.ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given model, reusing it, reusing an earlier copy from the
     * cache, updating the row that has the same id, or creating a new row. The cache maps source
     * objects to results already produced in the current operation.
     */
    public static FileUploadRealmModel copyOrUpdate(Realm realm, FileUploadRealmModelColumnInfo columnInfo, FileUploadRealmModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block and are always copied. A live proxy from another thread
        // is rejected, and one from the same Realm file is returned unchanged because it is
        // already stored there.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this object was already copied earlier in the same operation, so shared or
        // cyclic references resolve to a single managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FileUploadRealmModel) cachedRealmObject;
        }
        FileUploadRealmModel realmObject = null;
        boolean canUpdate = update;
        // Only with update true is the id looked up. On a match the existing row is wrapped,
        // cached and overwritten by update; otherwise copy creates a new row. Example: with update
        // true and an id that isn't stored yet, canUpdate becomes false and copy runs, but it
        // still passes update true on to the linked objects.
        if (canUpdate) {
            Table table = realm.getTable(FileUploadRealmModel.class);
            long pkColumnKey = columnInfo.idColKey;
            String value = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$id();
            long rowIndex = table.findFirstString(pkColumnKey, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The wrapping proxy rejects defaults so the model's construction can't write
                    // into the found row before update overwrites it field by field.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy();
                    // Caching before update means that any reference back to this object reached
                    // during the update resolves to this row instead of starting another copy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged object. The scalar columns go through one
     * OsObjectBuilder, and the links are then set one by one on the new proxy, whose construction
     * has already finished.
     */
    public static FileUploadRealmModel copy(Realm realm, FileUploadRealmModelColumnInfo columnInfo, FileUploadRealmModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // If the object was already copied in this operation, the earlier copy is returned instead
        // of creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FileUploadRealmModel) cachedRealmObject;
        }
        ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface realmObjectSource = (ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) newObject;
        Table table = realm.getTable(FileUploadRealmModel.class);
        // The builder collects every scalar column, including the id primary key, so
        // createNewObject writes them together; the caller's import flags are handed to the
        // builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.processedFilePathColKey, realmObjectSource.realmGet$processedFilePath());
        builder.addInteger(columnInfo.maxFileSizeColKey, realmObjectSource.realmGet$maxFileSize());
        builder.addInteger(columnInfo.maxPixelSizeColKey, realmObjectSource.realmGet$maxPixelSize());
        builder.addString(columnInfo.originUrlColKey, realmObjectSource.realmGet$originUrl());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.originalFileUriColKey, realmObjectSource.realmGet$originalFileUri());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addInteger(columnInfo.sequenceColKey, realmObjectSource.realmGet$sequence());
        builder.addString(columnInfo.usageTypeStringColKey, realmObjectSource.realmGet$usageTypeString());
        builder.addInteger(columnInfo.progressPercentageColKey, realmObjectSource.realmGet$progressPercentage());
        builder.addString(columnInfo.keyColKey, realmObjectSource.realmGet$key());
        builder.addString(columnInfo.errorTypeColKey, realmObjectSource.realmGet$errorType());
        // The copy is cached before any link is followed, so a linked object that points back here
        // reuses this copy instead of recursing.
        io.realm.ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);
        // The embedded child is handled first, and both of its branches act on the newly created
        // row.
        OriginalFileMetadataRealmModel originalFileMetadataObj = realmObjectSource.realmGet$originalFileMetadata();
        if (originalFileMetadataObj == null) {
            realmObjectCopy.realmSet$originalFileMetadata(null);
        } else {
            OriginalFileMetadataRealmModel cacheoriginalFileMetadata = (OriginalFileMetadataRealmModel) cache.get(originalFileMetadataObj);
            // An embedded object already in the cache has a parent from this operation, and a
            // second parent is not allowed, so the copy stops with an exception.
            if (cacheoriginalFileMetadata != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheoriginalFileMetadata.toString()");
            } else {
                // createEmbeddedObject adds a child row owned by the copy's originalFileMetadata
                // column and returns its key. A proxy is built over that row, cached, and then
                // filled from the source by updateEmbeddedObject.
                long colKey = realmObjectCopy .realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.originalFileMetadataColKey, RealmFieldType.OBJECT);
                io.realm.ch_beekeeper_sdk_core_domains_files_dbmodels_OriginalFileMetadataRealmModelRealmProxy originalFileMetadataRealmModel = (io.realm.ch_beekeeper_sdk_core_domains_files_dbmodels_OriginalFileMetadataRealmModelRealmProxy) io.realm.ch_beekeeper_sdk_core_domains_files_dbmodels_OriginalFileMetadataRealmModelRealmProxy.newProxyInstance(realm, realm.getTable(OriginalFileMetadataRealmModel.class).getUncheckedRow(colKey));
                cache.put(originalFileMetadataObj, originalFileMetadataRealmModel);

                ch_beekeeper_sdk_core_domains_files_dbmodels_OriginalFileMetadataRealmModelRealmProxy.updateEmbeddedObject(realm, originalFileMetadataObj, originalFileMetadataRealmModel, cache, flags);
            }
        }
        MediumRealmModel mediumObj = realmObjectSource.realmGet$medium();
        if (mediumObj == null) {
            // The post-construction setter with null removes the link; the new row links to no
            // medium.
            realmObjectCopy.realmSet$medium(null);
        } else {
            // A medium already copied in this operation is linked directly, so two uploads that
            // share one medium end up linked to the same row.
            MediumRealmModel cachemedium = (MediumRealmModel) cache.get(mediumObj);
            if (cachemedium != null) {
                realmObjectCopy.realmSet$medium(cachemedium);
            } else {
                // The update flag is forwarded, so the linked medium follows the same
                // create-or-update rule as its parent; the result is managed, so the setter
                // accepts it.
                realmObjectCopy.realmSet$medium(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.MediumRealmModelColumnInfo) realm.getSchema().getColumnInfo(MediumRealmModel.class), mediumObj, update, cache, flags));
            }
        }
        FileAttachmentRealmModel fileAttachmentObj = realmObjectSource.realmGet$fileAttachment();
        if (fileAttachmentObj == null) {
            realmObjectCopy.realmSet$fileAttachment(null);
        } else {
            FileAttachmentRealmModel cachefileAttachment = (FileAttachmentRealmModel) cache.get(fileAttachmentObj);
            if (cachefileAttachment != null) {
                realmObjectCopy.realmSet$fileAttachment(cachefileAttachment);
            } else {
                // Same treatment as medium: reuse the cached copy, or copy or update the
                // attachment through its own proxy before linking it.
                realmObjectCopy.realmSet$fileAttachment(ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.FileAttachmentRealmModelColumnInfo) realm.getSchema().getColumnInfo(FileAttachmentRealmModel.class), fileAttachmentObj, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    /**
     * Writes one object directly through native table calls without creating proxies for it, and
     * returns its row key. The cache maps each written source object to its row key, so links
     * within the same operation can reuse it.
     */
    public static long insert(Realm realm, FileUploadRealmModel object, Map<RealmModel,Long> cache) {
        // A live object already stored in this Realm file is not written again; its existing key
        // is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))  {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FileUploadRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        FileUploadRealmModelColumnInfo columnInfo = (FileUploadRealmModelColumnInfo) realm.getSchema().getColumnInfo(FileUploadRealmModel.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$id();
        // A null id skips the lookup and goes straight to row creation with a null primary key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // insert never overwrites: a matching id goes to throwDuplicatePrimaryKeyException, so two
        // objects with the same id in one insert call fail on the second.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the links are written, so a cycle back to this object finds its row key
        // instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$processedFilePath = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$processedFilePath();
        // Null values are simply not written, which leaves the new row's initial value in place;
        // insertOrUpdate differs here and writes nulls explicitly.
        if (realmGet$processedFilePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.processedFilePathColKey, rowIndex, realmGet$processedFilePath, false);
        }

        OriginalFileMetadataRealmModel originalFileMetadataObj = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$originalFileMetadata();
        if (originalFileMetadataObj != null) {
            // An embedded object that already has a cached key was written under another parent,
            // and a second parent is not allowed, so this throws.
            Long cacheoriginalFileMetadata = cache.get(originalFileMetadataObj);
            if (cacheoriginalFileMetadata != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: "+cacheoriginalFileMetadata.toString());
            } else {
                // The embedded child is inserted under this row's originalFileMetadata column, so
                // it needs the parent table, the column key and the new row key rather than a
                // table of its own.
                cacheoriginalFileMetadata = ch_beekeeper_sdk_core_domains_files_dbmodels_OriginalFileMetadataRealmModelRealmProxy.insert(realm, table, columnInfo.originalFileMetadataColKey, rowIndex, originalFileMetadataObj, cache);
            }
        }
        Number realmGet$maxFileSize = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$maxFileSize();
        if (realmGet$maxFileSize != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.maxFileSizeColKey, rowIndex, realmGet$maxFileSize.longValue(), false);
        }
        Number realmGet$maxPixelSize = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$maxPixelSize();
        if (realmGet$maxPixelSize != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.maxPixelSizeColKey, rowIndex, realmGet$maxPixelSize.longValue(), false);
        }
        String realmGet$originUrl = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$originUrl();
        if (realmGet$originUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originUrlColKey, rowIndex, realmGet$originUrl, false);
        }
        String realmGet$originalFileUri = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$originalFileUri();
        if (realmGet$originalFileUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalFileUriColKey, rowIndex, realmGet$originalFileUri, false);
        }
        String realmGet$status = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        }
        // sequence and progressPercentage are primitive ints, so they are written unconditionally,
        // with no null branch.
        Table.nativeSetLong(tableNativePtr, columnInfo.sequenceColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$sequence(), false);

        MediumRealmModel mediumObj = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$medium();
        if (mediumObj != null) {
            // A linked medium already written in this operation is linked by its cached key;
            // otherwise it is inserted first, which also adds it to the cache.
            Long cachemedium = cache.get(mediumObj);
            if (cachemedium == null) {
                cachemedium = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insert(realm, mediumObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mediumColKey, rowIndex, cachemedium, false);
        }

        FileAttachmentRealmModel fileAttachmentObj = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$fileAttachment();
        if (fileAttachmentObj != null) {
            Long cachefileAttachment = cache.get(fileAttachmentObj);
            if (cachefileAttachment == null) {
                // Same as medium: fileAttachment is inserted through its own proxy only when it
                // isn't cached yet, then linked by row key.
                cachefileAttachment = ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.insert(realm, fileAttachmentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.fileAttachmentColKey, rowIndex, cachefileAttachment, false);
        }
        String realmGet$usageTypeString = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$usageTypeString();
        if (realmGet$usageTypeString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usageTypeStringColKey, rowIndex, realmGet$usageTypeString, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.progressPercentageColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$progressPercentage(), false);
        String realmGet$key = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyColKey, rowIndex, realmGet$key, false);
        }
        String realmGet$errorType = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$errorType();
        if (realmGet$errorType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.errorTypeColKey, rowIndex, realmGet$errorType, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, its native pointer, the column info and the primary-key
     * column are fetched once and reused for every object from the iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FileUploadRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        FileUploadRealmModelColumnInfo columnInfo = (FileUploadRealmModelColumnInfo) realm.getSchema().getColumnInfo(FileUploadRealmModel.class);
        long pkColumnKey = columnInfo.idColKey;
        FileUploadRealmModel object = null;
        while (objects.hasNext()) {
            object = (FileUploadRealmModel) objects.next();
            // Objects already in the cache are skipped; these are repeats in the iterator or
            // objects written earlier as linked children.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A live object already stored in this Realm only has its key recorded, so
                        // later links can find it; nothing is written for it.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // As in the single insert, an existing id is an error, and the rest of the
                    // batch is not processed after the throw.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$processedFilePath = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$processedFilePath();
                if (realmGet$processedFilePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.processedFilePathColKey, rowIndex, realmGet$processedFilePath, false);
                }

                OriginalFileMetadataRealmModel originalFileMetadataObj = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$originalFileMetadata();
                if (originalFileMetadataObj != null) {
                    Long cacheoriginalFileMetadata = cache.get(originalFileMetadataObj);
                    if (cacheoriginalFileMetadata != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: "+cacheoriginalFileMetadata.toString());
                    } else {
                        cacheoriginalFileMetadata = ch_beekeeper_sdk_core_domains_files_dbmodels_OriginalFileMetadataRealmModelRealmProxy.insert(realm, table, columnInfo.originalFileMetadataColKey, rowIndex, originalFileMetadataObj, cache);
                    }
                }
                Number realmGet$maxFileSize = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$maxFileSize();
                if (realmGet$maxFileSize != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.maxFileSizeColKey, rowIndex, realmGet$maxFileSize.longValue(), false);
                }
                Number realmGet$maxPixelSize = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$maxPixelSize();
                if (realmGet$maxPixelSize != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.maxPixelSizeColKey, rowIndex, realmGet$maxPixelSize.longValue(), false);
                }
                String realmGet$originUrl = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$originUrl();
                if (realmGet$originUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originUrlColKey, rowIndex, realmGet$originUrl, false);
                }
                String realmGet$originalFileUri = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$originalFileUri();
                if (realmGet$originalFileUri != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originalFileUriColKey, rowIndex, realmGet$originalFileUri, false);
                }
                String realmGet$status = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sequenceColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$sequence(), false);

                // Links are resolved through the shared cache, so a medium used by several uploads
                // in one batch is inserted once and linked by the same key.
                MediumRealmModel mediumObj = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$medium();
                if (mediumObj != null) {
                    Long cachemedium = cache.get(mediumObj);
                    if (cachemedium == null) {
                        cachemedium = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insert(realm, mediumObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mediumColKey, rowIndex, cachemedium, false);
                }

                FileAttachmentRealmModel fileAttachmentObj = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$fileAttachment();
                if (fileAttachmentObj != null) {
                    Long cachefileAttachment = cache.get(fileAttachmentObj);
                    if (cachefileAttachment == null) {
                        cachefileAttachment = ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.insert(realm, fileAttachmentObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.fileAttachmentColKey, rowIndex, cachefileAttachment, false);
                }
                String realmGet$usageTypeString = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$usageTypeString();
                if (realmGet$usageTypeString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.usageTypeStringColKey, rowIndex, realmGet$usageTypeString, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.progressPercentageColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$progressPercentage(), false);
                String realmGet$key = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyColKey, rowIndex, realmGet$key, false);
                }
                String realmGet$errorType = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$errorType();
                if (realmGet$errorType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.errorTypeColKey, rowIndex, realmGet$errorType, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same id is reused instead of rejected, and every column is
     * written, nulls included, so old values on a reused row don't survive.
     */
    public static long insertOrUpdate(Realm realm, FileUploadRealmModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FileUploadRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        FileUploadRealmModelColumnInfo columnInfo = (FileUploadRealmModelColumnInfo) realm.getSchema().getColumnInfo(FileUploadRealmModel.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // No duplicate check: with no matching row a new one is created, otherwise rowIndex
        // already points at the row that will be overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$processedFilePath = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$processedFilePath();
        if (realmGet$processedFilePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.processedFilePathColKey, rowIndex, realmGet$processedFilePath, false);
        } else {
            // The explicit null matters on a reused row, because it erases the old value that
            // insert would have left in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.processedFilePathColKey, rowIndex, false);
        }

        OriginalFileMetadataRealmModel originalFileMetadataObj = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$originalFileMetadata();
        if (originalFileMetadataObj != null) {
            Long cacheoriginalFileMetadata = cache.get(originalFileMetadataObj);
            if (cacheoriginalFileMetadata != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: "+cacheoriginalFileMetadata.toString());
            } else {
                // The embedded child is written with the embedded proxy's own insertOrUpdate under
                // this row's column, so its fields also overwrite any previous child content.
                cacheoriginalFileMetadata = ch_beekeeper_sdk_core_domains_files_dbmodels_OriginalFileMetadataRealmModelRealmProxy.insertOrUpdate(realm, table, columnInfo.originalFileMetadataColKey, rowIndex, originalFileMetadataObj, cache);
            }
        } else {
            // A null embedded value clears the link, so a reused row drops its previous metadata.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.originalFileMetadataColKey, rowIndex);
        }
        Number realmGet$maxFileSize = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$maxFileSize();
        if (realmGet$maxFileSize != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.maxFileSizeColKey, rowIndex, realmGet$maxFileSize.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maxFileSizeColKey, rowIndex, false);
        }
        Number realmGet$maxPixelSize = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$maxPixelSize();
        if (realmGet$maxPixelSize != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.maxPixelSizeColKey, rowIndex, realmGet$maxPixelSize.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maxPixelSizeColKey, rowIndex, false);
        }
        String realmGet$originUrl = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$originUrl();
        if (realmGet$originUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originUrlColKey, rowIndex, realmGet$originUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originUrlColKey, rowIndex, false);
        }
        String realmGet$originalFileUri = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$originalFileUri();
        if (realmGet$originalFileUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalFileUriColKey, rowIndex, realmGet$originalFileUri, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originalFileUriColKey, rowIndex, false);
        }
        String realmGet$status = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sequenceColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$sequence(), false);

        MediumRealmModel mediumObj = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$medium();
        if (mediumObj != null) {
            Long cachemedium = cache.get(mediumObj);
            if (cachemedium == null) {
                // Linked objects go through insertOrUpdate as well, so an existing medium with the
                // same primary key is updated rather than rejected.
                cachemedium = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insertOrUpdate(realm, mediumObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mediumColKey, rowIndex, cachemedium, false);
        } else {
            // Clearing the link when the source has none keeps a reused row from pointing at its
            // old medium.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mediumColKey, rowIndex);
        }

        FileAttachmentRealmModel fileAttachmentObj = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$fileAttachment();
        if (fileAttachmentObj != null) {
            Long cachefileAttachment = cache.get(fileAttachmentObj);
            if (cachefileAttachment == null) {
                cachefileAttachment = ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.insertOrUpdate(realm, fileAttachmentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.fileAttachmentColKey, rowIndex, cachefileAttachment, false);
        } else {
            // Same rule for fileAttachment: a null in the source clears the link on the stored
            // row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.fileAttachmentColKey, rowIndex);
        }
        String realmGet$usageTypeString = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$usageTypeString();
        if (realmGet$usageTypeString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usageTypeStringColKey, rowIndex, realmGet$usageTypeString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.usageTypeStringColKey, rowIndex, false);
        }
        // Primitive ints are always written, so a reused row takes the source's sequence and
        // progressPercentage values even when they are 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.progressPercentageColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$progressPercentage(), false);
        String realmGet$key = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyColKey, rowIndex, realmGet$key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyColKey, rowIndex, false);
        }
        String realmGet$errorType = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$errorType();
        if (realmGet$errorType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.errorTypeColKey, rowIndex, realmGet$errorType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.errorTypeColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same per-object steps; the table handles and column
     * keys are fetched once before the loop.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FileUploadRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        FileUploadRealmModelColumnInfo columnInfo = (FileUploadRealmModelColumnInfo) realm.getSchema().getColumnInfo(FileUploadRealmModel.class);
        long pkColumnKey = columnInfo.idColKey;
        FileUploadRealmModel object = null;
        while (objects.hasNext()) {
            object = (FileUploadRealmModel) objects.next();
            // Skipping cached objects means an object repeated in the iterator is written only
            // once, with the values seen the first time.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                // A matching id reuses the row, so later objects in the batch may overwrite rows
                // written earlier by this same call.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$processedFilePath = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$processedFilePath();
                if (realmGet$processedFilePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.processedFilePathColKey, rowIndex, realmGet$processedFilePath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.processedFilePathColKey, rowIndex, false);
                }

                OriginalFileMetadataRealmModel originalFileMetadataObj = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$originalFileMetadata();
                if (originalFileMetadataObj != null) {
                    Long cacheoriginalFileMetadata = cache.get(originalFileMetadataObj);
                    if (cacheoriginalFileMetadata != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: "+cacheoriginalFileMetadata.toString());
                    } else {
                        cacheoriginalFileMetadata = ch_beekeeper_sdk_core_domains_files_dbmodels_OriginalFileMetadataRealmModelRealmProxy.insertOrUpdate(realm, table, columnInfo.originalFileMetadataColKey, rowIndex, originalFileMetadataObj, cache);
                    }
                } else {
                    // Clearing the embedded link when the source has none removes stale metadata
                    // from a reused row.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.originalFileMetadataColKey, rowIndex);
                }
                Number realmGet$maxFileSize = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$maxFileSize();
                if (realmGet$maxFileSize != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.maxFileSizeColKey, rowIndex, realmGet$maxFileSize.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.maxFileSizeColKey, rowIndex, false);
                }
                Number realmGet$maxPixelSize = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$maxPixelSize();
                if (realmGet$maxPixelSize != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.maxPixelSizeColKey, rowIndex, realmGet$maxPixelSize.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.maxPixelSizeColKey, rowIndex, false);
                }
                String realmGet$originUrl = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$originUrl();
                if (realmGet$originUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originUrlColKey, rowIndex, realmGet$originUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.originUrlColKey, rowIndex, false);
                }
                String realmGet$originalFileUri = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$originalFileUri();
                if (realmGet$originalFileUri != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originalFileUriColKey, rowIndex, realmGet$originalFileUri, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.originalFileUriColKey, rowIndex, false);
                }
                String realmGet$status = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sequenceColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$sequence(), false);

                MediumRealmModel mediumObj = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$medium();
                if (mediumObj != null) {
                    Long cachemedium = cache.get(mediumObj);
                    if (cachemedium == null) {
                        cachemedium = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insertOrUpdate(realm, mediumObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mediumColKey, rowIndex, cachemedium, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.mediumColKey, rowIndex);
                }

                FileAttachmentRealmModel fileAttachmentObj = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$fileAttachment();
                if (fileAttachmentObj != null) {
                    Long cachefileAttachment = cache.get(fileAttachmentObj);
                    if (cachefileAttachment == null) {
                        cachefileAttachment = ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.insertOrUpdate(realm, fileAttachmentObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.fileAttachmentColKey, rowIndex, cachefileAttachment, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.fileAttachmentColKey, rowIndex);
                }
                String realmGet$usageTypeString = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$usageTypeString();
                if (realmGet$usageTypeString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.usageTypeStringColKey, rowIndex, realmGet$usageTypeString, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.usageTypeStringColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.progressPercentageColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$progressPercentage(), false);
                String realmGet$key = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyColKey, rowIndex, realmGet$key, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.keyColKey, rowIndex, false);
                }
                String realmGet$errorType = ((ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) object).realmGet$errorType();
                if (realmGet$errorType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.errorTypeColKey, rowIndex, realmGet$errorType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.errorTypeColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links only down to maxDepth.
     * Example: with maxDepth 0 the object itself is copied at depth 0, but medium, fileAttachment
     * and originalFileMetadata are requested at depth 1 and come back as null.
     */
    public static FileUploadRealmModel createDetachedCopy(FileUploadRealmModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past the depth limit or for a null source, which is how the link fields of
        // the deepest copies end up empty.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records each copy together with the smallest depth at which it was reached, so
        // a shared object is copied into a single instance.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FileUploadRealmModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FileUploadRealmModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same or a greater depth: the existing copy already holds at
                // least as much of the graph, so it is reused as it is.
                return (FileUploadRealmModel)cachedObject.object;
            }
            // Reached again at a shallower depth: the same instance is refilled so its links are
            // copied further down. Example: an object first seen at depth 2 with maxDepth 2 has
            // null links; seen again at depth 1, its minDepth becomes 1 and its links at depth 2
            // are copied.
            unmanagedObject = (FileUploadRealmModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface unmanagedCopy = (ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) unmanagedObject;
        ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface realmSource = (ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Scalar fields are copied by value at this depth; only the three link fields go one level
        // deeper.
        unmanagedCopy.realmSet$processedFilePath(realmSource.realmGet$processedFilePath());

        // Deep copy of originalFileMetadata
        unmanagedCopy.realmSet$originalFileMetadata(ch_beekeeper_sdk_core_domains_files_dbmodels_OriginalFileMetadataRealmModelRealmProxy.createDetachedCopy(realmSource.realmGet$originalFileMetadata(), currentDepth + 1, maxDepth, cache));
        // Nullable numbers are passed through as boxed values, so a null stored maxFileSize stays
        // null in the copy.
        unmanagedCopy.realmSet$maxFileSize(realmSource.realmGet$maxFileSize());
        unmanagedCopy.realmSet$maxPixelSize(realmSource.realmGet$maxPixelSize());
        unmanagedCopy.realmSet$originUrl(realmSource.realmGet$originUrl());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$originalFileUri(realmSource.realmGet$originalFileUri());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$sequence(realmSource.realmGet$sequence());

        // Deep copy of medium
        unmanagedCopy.realmSet$medium(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.createDetachedCopy(realmSource.realmGet$medium(), currentDepth + 1, maxDepth, cache));

        // Deep copy of fileAttachment
        unmanagedCopy.realmSet$fileAttachment(ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.createDetachedCopy(realmSource.realmGet$fileAttachment(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$usageTypeString(realmSource.realmGet$usageTypeString());
        unmanagedCopy.realmSet$progressPercentage(realmSource.realmGet$progressPercentage());
        unmanagedCopy.realmSet$key(realmSource.realmGet$key());
        unmanagedCopy.realmSet$errorType(realmSource.realmGet$errorType());
        // The returned object is unmanaged, so later changes to it don't reach the database unless
        // it is copied in again.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with every field of newObject. Scalar and link values are
     * collected in one OsObjectBuilder, and the embedded child is created on the row directly
     * before the builder is applied.
     */
    static FileUploadRealmModel update(Realm realm, FileUploadRealmModelColumnInfo columnInfo, FileUploadRealmModel realmObject, FileUploadRealmModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface realmObjectTarget = (ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) realmObject;
        ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface realmObjectSource = (ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface) newObject;
        Table table = realm.getTable(FileUploadRealmModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.processedFilePathColKey, realmObjectSource.realmGet$processedFilePath());

        OriginalFileMetadataRealmModel originalFileMetadataObj = realmObjectSource.realmGet$originalFileMetadata();
        if (originalFileMetadataObj == null) {
            // A null embedded value puts a null into the builder for that column, so the row loses
            // its metadata when the builder is applied.
            builder.addNull(columnInfo.originalFileMetadataColKey);
        } else {
            OriginalFileMetadataRealmModel cacheoriginalFileMetadata = (OriginalFileMetadataRealmModel) cache.get(originalFileMetadataObj);
            if (cacheoriginalFileMetadata != null) {
                // A cached embedded source already has a parent from this operation, and a second
                // parent is not allowed.
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheoriginalFileMetadata.toString()");
            } else {
                // A new embedded child is created on the existing row, cached and filled from the
                // source before the builder writes the remaining columns.
                long colKey = ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.originalFileMetadataColKey, RealmFieldType.OBJECT);
                io.realm.ch_beekeeper_sdk_core_domains_files_dbmodels_OriginalFileMetadataRealmModelRealmProxy originalFileMetadataRealmModel = (io.realm.ch_beekeeper_sdk_core_domains_files_dbmodels_OriginalFileMetadataRealmModelRealmProxy) io.realm.ch_beekeeper_sdk_core_domains_files_dbmodels_OriginalFileMetadataRealmModelRealmProxy.newProxyInstance(realm, realm.getTable(OriginalFileMetadataRealmModel.class).getUncheckedRow(colKey));
                cache.put(originalFileMetadataObj, originalFileMetadataRealmModel);

                ch_beekeeper_sdk_core_domains_files_dbmodels_OriginalFileMetadataRealmModelRealmProxy.updateEmbeddedObject(realm, originalFileMetadataObj, originalFileMetadataRealmModel, cache, flags);
            }
        }
        builder.addInteger(columnInfo.maxFileSizeColKey, realmObjectSource.realmGet$maxFileSize());
        builder.addInteger(columnInfo.maxPixelSizeColKey, realmObjectSource.realmGet$maxPixelSize());
        builder.addString(columnInfo.originUrlColKey, realmObjectSource.realmGet$originUrl());
        // id is written too; when reached from copyOrUpdate it equals the stored value, because
        // the row was found by that id.
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.originalFileUriColKey, realmObjectSource.realmGet$originalFileUri());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addInteger(columnInfo.sequenceColKey, realmObjectSource.realmGet$sequence());

        MediumRealmModel mediumObj = realmObjectSource.realmGet$medium();
        if (mediumObj == null) {
            builder.addNull(columnInfo.mediumColKey);
        } else {
            MediumRealmModel cachemedium = (MediumRealmModel) cache.get(mediumObj);
            if (cachemedium != null) {
                builder.addObject(columnInfo.mediumColKey, cachemedium);
            } else {
                // Links are always resolved with update true, so linked objects whose rows already
                // exist are updated along with their parent.
                builder.addObject(columnInfo.mediumColKey, ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.MediumRealmModelColumnInfo) realm.getSchema().getColumnInfo(MediumRealmModel.class), mediumObj, true, cache, flags));
            }
        }

        FileAttachmentRealmModel fileAttachmentObj = realmObjectSource.realmGet$fileAttachment();
        if (fileAttachmentObj == null) {
            builder.addNull(columnInfo.fileAttachmentColKey);
        } else {
            FileAttachmentRealmModel cachefileAttachment = (FileAttachmentRealmModel) cache.get(fileAttachmentObj);
            if (cachefileAttachment != null) {
                builder.addObject(columnInfo.fileAttachmentColKey, cachefileAttachment);
            } else {
                // Same handling as medium: reuse the cached attachment, or copy or update it with
                // update true, and put it into the builder by reference.
                builder.addObject(columnInfo.fileAttachmentColKey, ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.FileAttachmentRealmModelColumnInfo) realm.getSchema().getColumnInfo(FileAttachmentRealmModel.class), fileAttachmentObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.usageTypeStringColKey, realmObjectSource.realmGet$usageTypeString());
        builder.addInteger(columnInfo.progressPercentageColKey, realmObjectSource.realmGet$progressPercentage());
        builder.addString(columnInfo.keyColKey, realmObjectSource.realmGet$key());
        builder.addString(columnInfo.errorTypeColKey, realmObjectSource.realmGet$errorType());
        // Applies all collected values to the row whose primary key the builder holds, rather than
        // creating a new row.
        builder.updateExistingTopLevelObject();
        // Returns the same proxy it was given, now reflecting the new values.
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object, for example one whose row was deleted, yields the fixed text and
        // triggers no row reads.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FileUploadRealmModel = proxy[");
        stringBuilder.append("{processedFilePath:");
        // Each getter is called twice, once for the null test and once for the value, and every
        // call goes through checkIfValid.
        stringBuilder.append(realmGet$processedFilePath() != null ? realmGet$processedFilePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originalFileMetadata:");
        stringBuilder.append(realmGet$originalFileMetadata() != null ? "OriginalFileMetadataRealmModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxFileSize:");
        stringBuilder.append(realmGet$maxFileSize() != null ? realmGet$maxFileSize() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxPixelSize:");
        stringBuilder.append(realmGet$maxPixelSize() != null ? realmGet$maxPixelSize() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originUrl:");
        stringBuilder.append(realmGet$originUrl() != null ? realmGet$originUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        // Required fields are appended directly, while the nullable ones above print the word null
        // when empty.
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originalFileUri:");
        stringBuilder.append(realmGet$originalFileUri());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequence:");
        stringBuilder.append(realmGet$sequence());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{medium:");
        stringBuilder.append(realmGet$medium() != null ? "MediumRealmModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileAttachment:");
        stringBuilder.append(realmGet$fileAttachment() != null ? "FileAttachmentRealmModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{usageTypeString:");
        stringBuilder.append(realmGet$usageTypeString() != null ? realmGet$usageTypeString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{progressPercentage:");
        stringBuilder.append(realmGet$progressPercentage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{errorType:");
        stringBuilder.append(realmGet$errorType());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the row binding to the rest of Realm, which reads the Realm and row from it when
        // linking, copying and checking objects.
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy aFileUploadRealmModel = (ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aFileUploadRealmModel.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen snapshot never equals a live object, even for the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two objects for the same row seen at different versions, such as frozen snapshots taken
        // at different times, compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFileUploadRealmModel.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // With matching Realm, version and table, equal object keys mean the same row, which
        // completes the check.
        if (proxyState.getRow$realm().getObjectKey() != aFileUploadRealmModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
