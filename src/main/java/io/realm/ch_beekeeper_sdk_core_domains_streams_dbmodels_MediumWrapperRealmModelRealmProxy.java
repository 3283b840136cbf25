/*
 * Binds a persisted wrapper record to a native Realm table row. The record has a string primary
 * key and optional links to one medium object and one file-upload object. Managed instances read
 * and write the row through proxyState and columnInfo, which realm$injectObjectContext fills from
 * a thread-local context; each creation path here sets that context before building a proxy and
 * clears it afterwards. Static helpers import from JSON, copy or merge unmanaged graphs into a
 * Realm, bulk-insert rows by native keys and build detached copies. Each helper hands the two
 * linked objects to their own proxy classes and uses an identity cache, so a shared or cyclic
 * reference is handled once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel;
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model subclass whose field accessors are replaced by row reads and writes. Each getter, and each
 * setter once construction is finished, first calls checkIfValid on the Realm, so using a closed
 * Realm or another thread's object fails inside these accessors rather than at the native layer.
 */
@SuppressWarnings("all")
public class ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy extends MediumWrapperRealmModel
    implements RealmObjectProxy, ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxyInterface {

    /**
     * Holds the native column keys of the three persisted fields, looked up by name in the schema
     * the instance was created from.
     */
    static final class MediumWrapperRealmModelColumnInfo extends ColumnInfo {
        long mediumColKey;
        long fileUploadColKey;
        long primaryKeyColKey;

        MediumWrapperRealmModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 3 matches the three addColumnDetails calls below. A new persisted field
            // needs a larger capacity, a new key field, a lookup here and a line in copy(src,
            // dst).
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MediumWrapperRealmModel");
            this.mediumColKey = addColumnDetails("medium", "medium", objectSchemaInfo);
            this.fileUploadColKey = addColumnDetails("fileUpload", "fileUpload", objectSchemaInfo);
            this.primaryKeyColKey = addColumnDetails("primaryKey", "primaryKey", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class copies its own state, then copy(src, this) transfers
         * the three keys.
         */
        MediumWrapperRealmModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MediumWrapperRealmModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MediumWrapperRealmModelColumnInfo src = (MediumWrapperRealmModelColumnInfo) rawSrc;
            final MediumWrapperRealmModelColumnInfo dst = (MediumWrapperRealmModelColumnInfo) rawDst;
            dst.mediumColKey = src.mediumColKey;
            dst.fileUploadColKey = src.fileUploadColKey;
            dst.primaryKeyColKey = src.primaryKeyColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once at class load and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs. The accessors dereference it and proxyState
     * without null checks.
     */
    private MediumWrapperRealmModelColumnInfo columnInfo;
    /**
     * Owns the realm, row, default-value policy and excluded field names for this proxy; every
     * accessor goes through it.
     */
    private ProxyState<MediumWrapperRealmModel> proxyState;

    /**
     * Requires proxyState to be filled already by realm$injectObjectContext from the thread-local
     * context, otherwise this line throws NullPointerException. Each creation path in this class
     * sets that context before calling this constructor.
     */
    ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Per-thread context, so proxies built concurrently on different threads do not see each
        // other's rows.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MediumWrapperRealmModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MediumWrapperRealmModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public MediumRealmModel realmGet$medium() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.mediumColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(MediumRealmModel.class, proxyState.getRow$realm().getLink(columnInfo.mediumColKey), false, Collections.<String>emptyList());
    }

    /**
     * Behaves differently during and after construction. During construction, a value coming from
     * the model's field initialisers is applied only when defaults are accepted and 'medium' is
     * not in the excluded names. An unmanaged value is then persisted first with
     * copyToRealmOrUpdate, and the link is written with the default flag set. After construction
     * the value must already be a valid managed object of this Realm, which checkValidObject
     * enforces.
     */
    public void realmSet$medium(MediumRealmModel value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields that the importing caller is about to set explicitly are listed here, so a
            // default from the model would only be overwritten again.
            if (proxyState.getExcludeFields$realm().contains("medium")) {
                return;
            }
            // Only the construction branch copies an unmanaged value in. The branch below does no
            // copying and relies on checkValidObject instead.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.mediumColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.mediumColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.mediumColKey);
                return;
            }
            proxyState.checkValidObject(value);
            // Stores the object key of the target's own row, which is why the target must be
            // managed.
            proxyState.getRow$realm().setLink(columnInfo.mediumColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @SuppressWarnings("cast")
    public FileUploadRealmModel realmGet$fileUpload() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.fileUploadColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(FileUploadRealmModel.class, proxyState.getRow$realm().getLink(columnInfo.fileUploadColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same construction and post-construction rules as realmSet$medium, applied to the fileUpload
     * column and the 'fileUpload' exclude name.
     */
    public void realmSet$fileUpload(FileUploadRealmModel value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("fileUpload")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.fileUploadColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.fileUploadColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.fileUploadColKey);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.fileUploadColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$primaryKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.primaryKeyColKey);
    }

    /**
     * Ignores assignments during construction, so a field initialiser in the model cannot replace
     * the key chosen when the row was created. Any later assignment throws after the validity
     * check, because the primary key is fixed once the row exists.
     */
    public void realmSet$primaryKey(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
    }

    /**
     * Describes the table this proxy expects: two object links to the named classes and one string
     * property. The three property calls match the 3 passed to the builder.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "MediumWrapperRealmModel", false, 3, 0);
        builder.addPersistedLinkProperty(NO_ALIAS, "medium", RealmFieldType.OBJECT, "MediumRealmModel");
        builder.addPersistedLinkProperty(NO_ALIAS, "fileUpload", RealmFieldType.OBJECT, "FileUploadRealmModel");
        builder.addPersistedProperty(NO_ALIAS, "primaryKey", RealmFieldType.STRING, true, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the live schema to resolve the column keys that this proxy uses for every
     * access.
     */
    public static MediumWrapperRealmModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MediumWrapperRealmModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "MediumWrapperRealmModel";
    }

    /**
     * Name under which the table is registered. getSimpleClassName, the schema lookups and
     * createExpectedObjectSchemaInfo repeat the same string, so all of them must change together.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MediumWrapperRealmModel";
    }

    @SuppressWarnings("cast")
    public static MediumWrapperRealmModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // Names of link fields present in the JSON. They are passed to object creation so that the
        // model's defaults for them are skipped, since the JSON values are set right afterwards.
        final List<String> excludeFields = new ArrayList<String>(2);
        ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(MediumWrapperRealmModel.class);
            long pkColumnKey = ((MediumWrapperRealmModelColumnInfo) realm.getSchema().getColumnInfo(MediumWrapperRealmModel.class)).primaryKeyColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json isNull is also true for a missing key. A missing or null primaryKey
            // therefore leaves rowIndex at NO_MATCH and falls through to creation. There a missing
            // key reaches the IllegalArgumentException, while an explicit null creates the row
            // with a null key.
            if (!json.isNull("primaryKey")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("primaryKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The finally block clears the context even if construction throws, so this
                // thread's context is not left pointing at the row.
                try {
                    // acceptDefaultValue is false, so the model's field initialisers cannot
                    // overwrite the values of the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MediumWrapperRealmModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the key.
        if (obj == null) {
            if (json.has("medium")) {
                excludeFields.add("medium");
            }
            if (json.has("fileUpload")) {
                excludeFields.add("fileUpload");
            }
            if (json.has("primaryKey")) {
                if (json.isNull("primaryKey")) {
                    obj = (io.realm.ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy) realm.createObjectInternal(MediumWrapperRealmModel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy) realm.createObjectInternal(MediumWrapperRealmModel.class, json.getString("primaryKey"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
            }
        }
        // From here on obj is a managed proxy, so the setters take the post-construction branch
        // and need managed values, which the nested createOrUpdateUsingJsonObject calls return.
        final ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxyInterface objProxy = (ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxyInterface) obj;
        if (json.has("medium")) {
            if (json.isNull("medium")) {
                objProxy.realmSet$medium(null);
            } else {
                // Recursing with the same update flag lets the linked medium be merged by its own
                // key instead of always being created.
                MediumRealmModel mediumObj = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("medium"), update);
                objProxy.realmSet$medium(mediumObj);
            }
        }
        if (json.has("fileUpload")) {
            if (json.isNull("fileUpload")) {
                objProxy.realmSet$fileUpload(null);
            } else {
                FileUploadRealmModel fileUploadObj = ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("fileUpload"), update);
                objProxy.realmSet$fileUpload(fileUploadObj);
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static MediumWrapperRealmModel createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        MediumWrapperRealmModel obj = new MediumWrapperRealmModel();
        final ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxyInterface objProxy = (ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object. The matching endObject leaves
        // it just after that object for the caller.
        reader.beginObject();
        boolean hasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("medium")) {
                // A null value still has to be consumed with skipValue; otherwise the next
                // nextName call would meet the value token instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$medium(null);
                } else {
                    MediumRealmModel mediumObj = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$medium(mediumObj);
                }
            } else if (name.equals("fileUpload")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fileUpload(null);
                } else {
                    FileUploadRealmModel fileUploadObj = ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$fileUpload(fileUploadObj);
                }
            } else if (name.equals("primaryKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxyInterface) obj).realmSet$primaryKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxyInterface) obj).realmSet$primaryKey(null);
                }
                // Set for an explicit null as well; only a missing key is treated as an error.
                hasPrimaryKey = true;
            } else {
                // Unrecognised names have their values skipped whole, including nested objects or
                // arrays, so the loop stays aligned on names.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
        }
        // The object is unmanaged at this point, so nothing is written to the Realm until this
        // call.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Binds a new proxy to an existing row. The context is set just before construction and
     * cleared right after, so realm$injectObjectContext, which reads that context, ties the proxy
     * to this row.
     */
    static ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MediumWrapperRealmModel.class), false, Collections.<String>emptyList());
        io.realm.ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy obj = new io.realm.ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object unchanged when its Realm has the same path, rejects proxies from a
     * Realm on another thread, and reuses any copy already in the cache. Otherwise, with update
     * true, it looks up a row with the same primary key. If one is found, it binds a proxy and
     * hands off to update(). If none is found, or update is false, copy() creates a new row.
     * Frozen objects skip the managed check and are treated like unmanaged input.
     */
    public static MediumWrapperRealmModel copyOrUpdate(Realm realm, MediumWrapperRealmModelColumnInfo columnInfo, MediumWrapperRealmModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            ProxyState<?> realmObjectProxyState = proxy.realmGet$proxyState();
            if (realmObjectProxyState.getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxyState.getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Maps source objects to their managed counterparts for the whole operation, so an object
        // reachable through several links is copied once and cycles terminate.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MediumWrapperRealmModel) cachedRealmObject;
        }

        MediumWrapperRealmModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MediumWrapperRealmModel.class);
            long pkColumnKey = columnInfo.primaryKeyColKey;
            String value = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxyInterface) object).realmGet$primaryKey();
            // With no match, canUpdate becomes false and the object is created fresh even though
            // an update was requested.
            long rowIndex = table.findFirstString(pkColumnKey, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy();
                    // Caching before update() follows the links lets a link back to this object
                    // resolve to the proxy just created.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Both branches return a managed proxy; the source object itself is never modified.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged source. First the primary key is written through
     * OsObjectBuilder; then a proxy for the new row is cached; only then are the links resolved.
     * Each link comes from the cache or from the linked class's copyOrUpdate with the same update
     * flag. A null link on the source explicitly clears the column.
     */
    public static MediumWrapperRealmModel copy(Realm realm, MediumWrapperRealmModelColumnInfo columnInfo, MediumWrapperRealmModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MediumWrapperRealmModel) cachedRealmObject;
        }

        ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxyInterface realmObjectSource = (ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxyInterface) newObject;

        Table table = realm.getTable(MediumWrapperRealmModel.class);
        // The flags given by the caller are passed through to the native object builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.primaryKeyColKey, realmObjectSource.realmGet$primaryKey());

        // Create the the underlying object and cache it before setting any object/objectlists (this
        // will allow us to break any circular dependencies by using the object cache).
        Row row = builder.createNewObject();
        ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        MediumRealmModel mediumObj = realmObjectSource.realmGet$medium();
        if (mediumObj == null) {
            realmObjectCopy.realmSet$medium(null);
        } else {
            MediumRealmModel cachemedium = (MediumRealmModel) cache.get(mediumObj);
            if (cachemedium != null) {
                realmObjectCopy.realmSet$medium(cachemedium);
            } else {
                // The nested call returns a managed object, which the post-construction branch of
                // the setter requires.
                realmObjectCopy.realmSet$medium(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.MediumRealmModelColumnInfo) realm.getSchema().getColumnInfo(MediumRealmModel.class), mediumObj, update, cache, flags));
            }
        }

        FileUploadRealmModel fileUploadObj = realmObjectSource.realmGet$fileUpload();
        if (fileUploadObj == null) {
            realmObjectCopy.realmSet$fileUpload(null);
        } else {
            FileUploadRealmModel cachefileUpload = (FileUploadRealmModel) cache.get(fileUploadObj);
            if (cachefileUpload != null) {
                realmObjectCopy.realmSet$fileUpload(cachefileUpload);
            } else {
                realmObjectCopy.realmSet$fileUpload(ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.FileUploadRealmModelColumnInfo) realm.getSchema().getColumnInfo(FileUploadRealmModel.class), fileUploadObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes straight to the native table without creating proxies and returns the object key. A
     * managed object whose Realm has the same path just returns its own key. Otherwise a row is
     * created under the object's primary key; if a row with that key already exists,
     * Table.throwDuplicatePrimaryKeyException is called. Links are set only when non-null, using a
     * key from the cache or inserting the linked object first.
     */
    public static long insert(Realm realm, MediumWrapperRealmModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            ProxyState<?> realmObjectProxyState = proxy.realmGet$proxyState();
            if (realmObjectProxyState.getRealm$realm() != null && realmObjectProxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MediumWrapperRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        MediumWrapperRealmModelColumnInfo columnInfo = (MediumWrapperRealmModelColumnInfo) realm.getSchema().getColumnInfo(MediumWrapperRealmModel.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        String primaryKeyValue = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxyInterface) object).realmGet$primaryKey();
        long rowIndex = Table.NO_MATCH;
        // A null key skips the search, so rowIndex stays NO_MATCH and a row with a null key is
        // created.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the links are followed, so a linked object pointing back here reuses this
        // key instead of being inserted again.
        cache.put(object, rowIndex);

        MediumRealmModel mediumObj = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxyInterface) object).realmGet$medium();
        // A null link is left untouched here, unlike in insertOrUpdate, which clears it.
        if (mediumObj != null) {
            Long cachemedium = cache.get(mediumObj);
            if (cachemedium == null) {
                cachemedium = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insert(realm, mediumObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mediumColKey, rowIndex, cachemedium, false);
        }

        FileUploadRealmModel fileUploadObj = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxyInterface) object).realmGet$fileUpload();
        if (fileUploadObj != null) {
            Long cachefileUpload = cache.get(fileUploadObj);
            if (cachefileUpload == null) {
                cachefileUpload = ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.insert(realm, fileUploadObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.fileUploadColKey, rowIndex, cachefileUpload, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single insert's steps to each element of the iterator, looking up the table,
     * native pointer and column keys once. Objects already in the cache are skipped, so a repeated
     * reference in the iterator is inserted once. Managed objects from a Realm at the same path
     * only record their existing key. Each element must be a MediumWrapperRealmModel, or the cast
     * throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MediumWrapperRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        MediumWrapperRealmModelColumnInfo columnInfo = (MediumWrapperRealmModelColumnInfo) realm.getSchema().getColumnInfo(MediumWrapperRealmModel.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        MediumWrapperRealmModel object;
        while (objects.hasNext()) {
            object = (MediumWrapperRealmModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    ProxyState<?> realmObjectProxyState = proxy.realmGet$proxyState();
                    if (realmObjectProxyState.getRealm$realm() != null && realmObjectProxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        // Skips the row creation and link steps for an object that is already
                        // stored.
                        continue;
                    }
                }
                String primaryKeyValue = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxyInterface) object).realmGet$primaryKey();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);

                MediumRealmModel mediumObj = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxyInterface) object).realmGet$medium();
                if (mediumObj != null) {
                    Long cachemedium = cache.get(mediumObj);
                    if (cachemedium == null) {
                        cachemedium = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insert(realm, mediumObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mediumColKey, rowIndex, cachemedium, false);
                }

                FileUploadRealmModel fileUploadObj = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxyInterface) object).realmGet$fileUpload();
                if (fileUploadObj != null) {
                    Long cachefileUpload = cache.get(fileUploadObj);
                    if (cachefileUpload == null) {
                        cachefileUpload = ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.insert(realm, fileUploadObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.fileUploadColKey, rowIndex, cachefileUpload, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same primary key is reused instead of reported as
     * a duplicate. Because that row may already hold links, a null link on the object clears the
     * column instead of being ignored. Linked objects go through their own insertOrUpdate, so they
     * are merged by key too.
     */
    public static long insertOrUpdate(Realm realm, MediumWrapperRealmModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            ProxyState<?> realmObjectProxyState = proxy.realmGet$proxyState();
            if (realmObjectProxyState.getRealm$realm() != null && realmObjectProxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MediumWrapperRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        MediumWrapperRealmModelColumnInfo columnInfo = (MediumWrapperRealmModelColumnInfo) realm.getSchema().getColumnInfo(MediumWrapperRealmModel.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        String primaryKeyValue = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxyInterface) object).realmGet$primaryKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before the links are followed, for the same cycle-breaking reason as in insert.
        cache.put(object, rowIndex);

        MediumRealmModel mediumObj = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxyInterface) object).realmGet$medium();
        if (mediumObj != null) {
            Long cachemedium = cache.get(mediumObj);
            if (cachemedium == null) {
                cachemedium = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insertOrUpdate(realm, mediumObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mediumColKey, rowIndex, cachemedium, false);
        } else {
            // Clears any link that a reused row still holds from earlier data.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mediumColKey, rowIndex);
        }

        FileUploadRealmModel fileUploadObj = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxyInterface) object).realmGet$fileUpload();
        if (fileUploadObj != null) {
            Long cachefileUpload = cache.get(fileUploadObj);
            if (cachefileUpload == null) {
                cachefileUpload = ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.insertOrUpdate(realm, fileUploadObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.fileUploadColKey, rowIndex, cachefileUpload, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.fileUploadColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same caching and skip rules as the batch insert.
     * There is no duplicate check, so two distinct objects with the same key in one batch write to
     * the same row, and the later one's links replace the earlier ones.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MediumWrapperRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        MediumWrapperRealmModelColumnInfo columnInfo = (MediumWrapperRealmModelColumnInfo) realm.getSchema().getColumnInfo(MediumWrapperRealmModel.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        MediumWrapperRealmModel object;
        while (objects.hasNext()) {
            object = (MediumWrapperRealmModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    ProxyState<?> realmObjectProxyState = proxy.realmGet$proxyState();
                    if (realmObjectProxyState.getRealm$realm() != null && realmObjectProxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxyInterface) object).realmGet$primaryKey();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);

                MediumRealmModel mediumObj = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxyInterface) object).realmGet$medium();
                if (mediumObj != null) {
                    Long cachemedium = cache.get(mediumObj);
                    if (cachemedium == null) {
                        cachemedium = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insertOrUpdate(realm, mediumObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mediumColKey, rowIndex, cachemedium, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.mediumColKey, rowIndex);
                }

                FileUploadRealmModel fileUploadObj = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxyInterface) object).realmGet$fileUpload();
                if (fileUploadObj != null) {
                    Long cachefileUpload = cache.get(fileUploadObj);
                    if (cachefileUpload == null) {
                        cachefileUpload = ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.insertOrUpdate(realm, fileUploadObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.fileUploadColKey, rowIndex, cachefileUpload, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.fileUploadColKey, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth. Each link is
     * copied at currentDepth + 1, so with currentDepth 0 and maxDepth 0 only primaryKey is copied
     * and both links become null. The cache records the shallowest depth at which each source was
     * copied. An object reached again at the same or a deeper level is reused; one reached at a
     * shallower level is refilled so that more linked levels are included.
     */
    public static MediumWrapperRealmModel createDetachedCopy(MediumWrapperRealmModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returning null beyond maxDepth is what turns deeper links into null references on the
        // copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final MediumWrapperRealmModel unmanagedObject;
        if (cachedObject == null) {
            // Reference not cached yet. Create it
            unmanagedObject = new MediumWrapperRealmModel();
            // Cached before the links are copied, so a link cycle back to this object returns this
            // same instance instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // The object cache may have cached an object with *less* fields than desired,
            // so always update the cached entry with missing fields.
            if (currentDepth >= cachedObject.minDepth) {
                //noinspection unchecked
                return (MediumWrapperRealmModel) cachedObject.object;
            }
            // Refills the instance handed out earlier, so every reference to it sees the added
            // levels. Example: first reached at depth 2 with maxDepth 2, its links were null;
            // reached again at depth 1, minDepth becomes 1 and its links are now copied at depth
            // 2.
            unmanagedObject = (MediumWrapperRealmModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxyInterface unmanagedCopy = (ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxyInterface) unmanagedObject;
        ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxyInterface realmSource = (ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of medium
        unmanagedCopy.realmSet$medium(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.createDetachedCopy(realmSource.realmGet$medium(), currentDepth + 1, maxDepth, cache));

        // Deep copy of fileUpload
        unmanagedCopy.realmSet$fileUpload(ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.createDetachedCopy(realmSource.realmGet$fileUpload(), currentDepth + 1, maxDepth, cache));

        // Standard field(s)
        unmanagedCopy.realmSet$primaryKey(realmSource.realmGet$primaryKey());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the row bound to realmObject with the source's values, including
     * nulls, so a null link on the source clears the stored link. Links come from the cache or
     * from copyOrUpdate with update forced to true, so linked objects are merged by their own keys
     * as well. When called from copyOrUpdate, the primary key written here is the same value that
     * was used to find the row. The return value is the proxy that was passed in.
     */
    static MediumWrapperRealmModel update(Realm realm, MediumWrapperRealmModelColumnInfo columnInfo, MediumWrapperRealmModel realmObject, MediumWrapperRealmModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxyInterface realmObjectTarget = (ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxyInterface) realmObject;
        ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxyInterface realmObjectSource = (ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxyInterface) newObject;
        Table table = realm.getTable(MediumWrapperRealmModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        MediumRealmModel mediumObj = realmObjectSource.realmGet$medium();
        if (mediumObj == null) {
            // Recorded as an explicit null, so updateExistingTopLevelObject clears this link on
            // the row.
            builder.addNull(columnInfo.mediumColKey);
        } else {
            MediumRealmModel cachemedium = (MediumRealmModel) cache.get(mediumObj);
            if (cachemedium != null) {
                builder.addObject(columnInfo.mediumColKey, cachemedium);
            } else {
                builder.addObject(columnInfo.mediumColKey, ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.MediumRealmModelColumnInfo) realm.getSchema().getColumnInfo(MediumRealmModel.class), mediumObj, true, cache, flags));
            }
        }

        FileUploadRealmModel fileUploadObj = realmObjectSource.realmGet$fileUpload();
        if (fileUploadObj == null) {
            builder.addNull(columnInfo.fileUploadColKey);
        } else {
            FileUploadRealmModel cachefileUpload = (FileUploadRealmModel) cache.get(fileUploadObj);
            if (cachefileUpload != null) {
                builder.addObject(columnInfo.fileUploadColKey, cachefileUpload);
            } else {
                builder.addObject(columnInfo.fileUploadColKey, ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.FileUploadRealmModelColumnInfo) realm.getSchema().getColumnInfo(FileUploadRealmModel.class), fileUploadObj, true, cache, flags));
            }
        }

        builder.addString(columnInfo.primaryKeyColKey, realmObjectSource.realmGet$primaryKey());

        // Nothing is written before this call; the builder only collects values until then.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MediumWrapperRealmModel = proxy[");
        stringBuilder.append("{medium:");
        stringBuilder.append(realmGet$medium() != null ? "MediumRealmModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileUpload:");
        stringBuilder.append(realmGet$fileUpload() != null ? "FileUploadRealmModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{primaryKey:");
        stringBuilder.append(realmGet$primaryKey());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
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
        ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy aMediumWrapperRealmModel = (ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy)o;
        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aMediumWrapperRealmModel.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen snapshot and a live instance of the same row are kept distinct here.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMediumWrapperRealmModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.getRow$realm().getObjectKey() != aMediumWrapperRealmModel.proxyState.getRow$realm().getObjectKey()) return false;
        return true;
    }
}
