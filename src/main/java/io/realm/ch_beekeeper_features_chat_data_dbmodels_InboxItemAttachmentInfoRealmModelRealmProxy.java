/*
 * Maps InboxItemAttachmentInfoRealmModel onto an embedded Realm table with four nullable columns:
 * mediaType and usageTypeString as strings, duration and thumbnailsCount as integers. Column keys
 * are resolved once per schema into the nested ColumnInfo, and every accessor reads them through
 * the proxy's ProxyState. realm$injectObjectContext fills that state from a thread-local object
 * context, which newProxyInstance sets just before construction and clears just after. Values
 * enter from JSON objects or streams, from unmanaged instances through copy/copyOrUpdate, and
 * through the insert and insertOrUpdate families. They leave through createDetachedCopy. The write
 * paths record each source object in a caller-supplied map so an object met twice resolves to one
 * row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ch.beekeeper.features.chat.data.dbmodels.InboxItemAttachmentInfoRealmModel;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxy extends InboxItemAttachmentInfoRealmModel
    implements RealmObjectProxy, ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface {

    /**
     * Holds the native column key of each persisted field for one schema, so accessors address
     * columns by key instead of looking names up on each call.
     */
    static final class InboxItemAttachmentInfoRealmModelColumnInfo extends ColumnInfo {
        /**
         * Each key is assigned by addColumnDetails in the schema constructor, or copied from
         * another instance; the accessors only read them.
         */
        long mediaTypeColKey;
        long durationColKey;
        long thumbnailsCountColKey;
        long usageTypeStringColKey;

        /**
         * The 4 passed to super must match the number of columns registered below. Each column is
         * looked up under the same Java and internal name in the object schema named
         * "InboxItemAttachmentInfoRealmModel".
         */
        InboxItemAttachmentInfoRealmModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("InboxItemAttachmentInfoRealmModel");
            this.mediaTypeColKey = addColumnDetails("mediaType", "mediaType", objectSchemaInfo);
            this.durationColKey = addColumnDetails("duration", "duration", objectSchemaInfo);
            this.thumbnailsCountColKey = addColumnDetails("thumbnailsCount", "thumbnailsCount", objectSchemaInfo);
            this.usageTypeStringColKey = addColumnDetails("usageTypeString", "usageTypeString", objectSchemaInfo);
        }

        /**
         * Builds a copy of src with the requested mutability; the copy(src, this) call then
         * transfers the four keys, because the superclass constructor knows nothing of this
         * subclass's fields.
         */
        InboxItemAttachmentInfoRealmModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class produce a mutable or immutable duplicate without knowing the
         * concrete type.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new InboxItemAttachmentInfoRealmModelColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be instances of this class or the casts throw ClassCastException.
         * Any column added to the model must also be copied here, or duplicates would carry a
         * stale key of 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final InboxItemAttachmentInfoRealmModelColumnInfo src = (InboxItemAttachmentInfoRealmModelColumnInfo) rawSrc;
            final InboxItemAttachmentInfoRealmModelColumnInfo dst = (InboxItemAttachmentInfoRealmModelColumnInfo) rawDst;
            dst.mediaTypeColKey = src.mediaTypeColKey;
            dst.durationColKey = src.durationColKey;
            dst.thumbnailsCountColKey = src.thumbnailsCountColKey;
            dst.usageTypeStringColKey = src.usageTypeStringColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Taken from the object context during injection and then only read, by every getter and
     * setter.
     */
    private InboxItemAttachmentInfoRealmModelColumnInfo columnInfo;
    /**
     * Carries the Realm, the row and the construction flags; null until realm$injectObjectContext
     * runs.
     */
    private ProxyState<InboxItemAttachmentInfoRealmModel> proxyState;

    /**
     * Dereferences proxyState, so the state must already be populated before this body runs or a
     * NullPointerException follows. Build instances only through newProxyInstance, which prepares
     * the context first.
     */
    ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The early return makes injection happen at most once per instance. Later calls cannot rebind
     * the proxy to another row, even if the thread-local context has changed.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that newProxyInstance set on this thread. Outside that window the
        // context holds no row for this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (InboxItemAttachmentInfoRealmModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<InboxItemAttachmentInfoRealmModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before each read, so a proxy whose Realm can no longer be used throws
     * instead of reading a stale row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mediaType() {
        proxyState.getRealm$realm().checkIfValid();
            return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mediaTypeColKey);
    }

    /**
     * Has two modes. While the proxy is still under construction, the model's own initialisation
     * may call this setter. With acceptDefaultValue false, as newProxyInstance sets it, such calls
     * are dropped so an existing row is not overwritten. Otherwise the value is written through
     * the table with the default flag set to true. After construction, a normal validated write
     * goes straight to the row.
     */
    @Override
    public void realmSet$mediaType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mediaTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.mediaTypeColKey, row.getObjectKey(), value, true);
            return;
        }
        // Reached only after construction has finished; from here a write needs a valid Realm, and
        // the row setter applies it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mediaTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mediaTypeColKey, value);
    }

    /**
     * The null check must come first because getLong yields a primitive long, and a null cell
     * would otherwise surface as 0 instead of null.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$duration() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.durationColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.durationColKey);
    }

    @Override
    public void realmSet$duration(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.durationColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.durationColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.durationColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.durationColKey, value);
    }

    /**
     * The column stores a 64-bit integer, and the cast keeps only the low 32 bits, so a stored
     * 4294967297 reads back as 1. Values written through the Integer setter always fit and
     * round-trip unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$thumbnailsCount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.thumbnailsCountColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.thumbnailsCountColKey);
    }

    /**
     * Follows the same construction and null rules as the mediaType setter. A non-null Integer is
     * unboxed and widened to long for the integer column, so 7 is stored as 7L.
     */
    @Override
    public void realmSet$thumbnailsCount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thumbnailsCountColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.thumbnailsCountColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thumbnailsCountColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.thumbnailsCountColKey, value);
    }

    /**
     * Reads the same way as mediaType: a validity check, then a direct string read from the row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$usageTypeString() {
        proxyState.getRealm$realm().checkIfValid();
            return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.usageTypeStringColKey);
    }

    /**
     * Mirrors the mediaType setter for the usageTypeString column, including dropping writes made
     * during construction when defaults are not accepted.
     */
    @Override
    public void realmSet$usageTypeString(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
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
     * The builder is told the type is embedded (true), with 4 persisted and 0 computed properties.
     * Each property is declared with primary-key, indexed and required all false, so every column
     * is nullable, which is why all getters and setters handle null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "InboxItemAttachmentInfoRealmModel", true, 4, 0);
        builder.addPersistedProperty("", "mediaType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "duration", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "thumbnailsCount", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "usageTypeString", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built once at class initialisation rather than building a new one per
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys against the given schema; a proxy must use ColumnInfo that
     * matches its own Realm's schema.
     */
    public static InboxItemAttachmentInfoRealmModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new InboxItemAttachmentInfoRealmModelColumnInfo(schemaInfo);
    }

    /**
     * Returns the same internal name used for the schema and column lookups above.
     */
    public static String getSimpleClassName() {
        return "InboxItemAttachmentInfoRealmModel";
    }

    /**
     * Creates the embedded object under parentObject's parentProperty first, then fills it field
     * by field. A key missing from json leaves that field untouched, while an explicit JSON null
     * writes null. org.json's getInt truncates a numeric value, so a thumbnailsCount of 2.7 is
     * stored as 2.
     */
    public static InboxItemAttachmentInfoRealmModel createOrUpdateEmbeddedUsingJsonObject(Realm realm, RealmModel parentObject, String parentProperty, JSONObject json, boolean update)
        throws JSONException {
        Collections.<String>emptyList();
        // Must run inside a write transaction on realm, since it creates a managed row attached to
        // the parent before any value is known.
        InboxItemAttachmentInfoRealmModel obj = realm.createEmbeddedObject(InboxItemAttachmentInfoRealmModel.class, parentObject, parentProperty);
        final ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface objProxy = (ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface) obj;
        if (json.has("mediaType")) {
            if (json.isNull("mediaType")) {
                objProxy.realmSet$mediaType(null);
            } else {
                objProxy.realmSet$mediaType((String) json.getString("mediaType"));
            }
        }
        // has() is checked before isNull() so an absent key and a present null stay distinct: only
        // the second clears the column.
        if (json.has("duration")) {
            if (json.isNull("duration")) {
                objProxy.realmSet$duration(null);
            } else {
                objProxy.realmSet$duration((long) json.getLong("duration"));
            }
        }
        if (json.has("thumbnailsCount")) {
            if (json.isNull("thumbnailsCount")) {
                objProxy.realmSet$thumbnailsCount(null);
            } else {
                objProxy.realmSet$thumbnailsCount((int) json.getInt("thumbnailsCount"));
            }
        }
        if (json.has("usageTypeString")) {
            if (json.isNull("usageTypeString")) {
                objProxy.realmSet$usageTypeString(null);
            } else {
                objProxy.realmSet$usageTypeString((String) json.getString("usageTypeString"));
            }
        }
        return obj;
    }

    /**
     * Builds a plain unmanaged model instance, so the setters below are the model's own, and
     * nothing is written to realm. When a name appears twice, the later value wins.
     */
    @SuppressWarnings("cast")
    public static InboxItemAttachmentInfoRealmModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final InboxItemAttachmentInfoRealmModel obj = new InboxItemAttachmentInfoRealmModel();
        final ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface objProxy = (ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mediaType")) {
                // A JSON null token has to be consumed with skipValue before moving on, otherwise
                // the next nextName call would find a value where it expects a name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mediaType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mediaType(null);
                }
            } else if (name.equals("duration")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$duration((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$duration(null);
                }
            } else if (name.equals("thumbnailsCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$thumbnailsCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$thumbnailsCount(null);
                }
            } else if (name.equals("usageTypeString")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$usageTypeString((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$usageTypeString(null);
                }
            } else {
                // Skips unknown names together with their whole value, nested objects included, so
                // extra JSON fields are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * The set, construct, clear order matters. The constructor and injection read the thread-local
     * context, and clearing it afterwards stops the next proxy built on this thread from picking
     * up this row.
     */
    static ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for a proxy built on an existing row
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(InboxItemAttachmentInfoRealmModel.class), false, Collections.<String> emptyList());
        ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxy obj = new ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A live managed proxy already stored in a Realm with the same path is returned unchanged. One
     * bound to a Realm on another thread is rejected with IllegalArgumentException. Frozen objects
     * always fall through to a fresh copy. After that the cache is consulted, and only an unseen
     * object reaches copy.
     */
    public static InboxItemAttachmentInfoRealmModel copyOrUpdate(Realm realm, InboxItemAttachmentInfoRealmModelColumnInfo columnInfo, InboxItemAttachmentInfoRealmModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check is made before the path comparison, so even an object from the
                // same file on another thread fails.
                if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (InboxItemAttachmentInfoRealmModel) realmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Checks the cache again, so a direct call also maps an object met twice to a single row. The
     * four values are gathered into an OsObjectBuilder, which creates the row in one step. The row
     * is then wrapped in a proxy, and the source is recorded in the cache.
     */
    public static InboxItemAttachmentInfoRealmModel copy(Realm realm, InboxItemAttachmentInfoRealmModelColumnInfo columnInfo, InboxItemAttachmentInfoRealmModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (InboxItemAttachmentInfoRealmModel) cachedRealmObject;
        }

        final ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface sourceInboxItemAttachmentInfoRealmModel = (ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface) newObject;

        Table table = realm.getTable(InboxItemAttachmentInfoRealmModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.mediaTypeColKey, sourceInboxItemAttachmentInfoRealmModel.realmGet$mediaType());
        builder.addInteger(columnInfo.durationColKey, sourceInboxItemAttachmentInfoRealmModel.realmGet$duration());
        builder.addInteger(columnInfo.thumbnailsCountColKey, sourceInboxItemAttachmentInfoRealmModel.realmGet$thumbnailsCount());
        builder.addString(columnInfo.usageTypeStringColKey, sourceInboxItemAttachmentInfoRealmModel.realmGet$usageTypeString());


        ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Recording the mapping after creation lets later references to the same source, within
        // one copy operation, reuse this proxy instead of creating another row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Creates a new embedded row attached to the parent given by table, objKey and columnKey, and
     * returns its key. Null fields are skipped, so they keep the new row's empty values. Unlike
     * the list variant, this method does not check whether the object is already managed or cached
     * before creating the row.
     */
    public static long insert(Realm realm, Table table, long objKey, long columnKey, InboxItemAttachmentInfoRealmModel object, Map<RealmModel, Long> cache) {
        long tableNativePtr = realm.getTable(InboxItemAttachmentInfoRealmModel.class).getNativePtr();
        InboxItemAttachmentInfoRealmModelColumnInfo columnInfo = (InboxItemAttachmentInfoRealmModelColumnInfo) realm.getSchema().getColumnInfo(InboxItemAttachmentInfoRealmModel.class);
        // The row is created and cached before any field is written, so the cache holds the key
        // even if a later write throws.
        long newObjectKey = OsObject.createEmbeddedObject(table, columnKey, objKey);
        cache.put(object, newObjectKey);
        String realmGet$mediaType = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface) object).realmGet$mediaType();
        if (realmGet$mediaType != null) {
            // The final false marks the write as an explicit value rather than a default.
            Table.nativeSetString(tableNativePtr, columnInfo.mediaTypeColKey, newObjectKey, realmGet$mediaType, false);
        }
        Long realmGet$duration = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface) object).realmGet$duration();
        if (realmGet$duration != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, newObjectKey, realmGet$duration, false);
        }
        Integer realmGet$thumbnailsCount = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface) object).realmGet$thumbnailsCount();
        if (realmGet$thumbnailsCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.thumbnailsCountColKey, newObjectKey, realmGet$thumbnailsCount, false);
        }
        String realmGet$usageTypeString = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface) object).realmGet$usageTypeString();
        if (realmGet$usageTypeString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usageTypeStringColKey, newObjectKey, realmGet$usageTypeString, false);
        }
        return newObjectKey;
    }

    /**
     * Walks the iterator and creates one embedded row per new object under the same parent.
     * Objects already in the cache are skipped. Managed proxies from a Realm with the same path
     * are recorded with their existing key and get no new row.
     */
    public static void insert(Realm realm, Table table, long objKey, long columnKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        long tableNativePtr = realm.getTable(InboxItemAttachmentInfoRealmModel.class).getNativePtr();
        InboxItemAttachmentInfoRealmModelColumnInfo columnInfo = (InboxItemAttachmentInfoRealmModelColumnInfo) realm.getSchema().getColumnInfo(InboxItemAttachmentInfoRealmModel.class);
        InboxItemAttachmentInfoRealmModel object = null;
        while (objects.hasNext()) {
            object = (InboxItemAttachmentInfoRealmModel) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Reached only for objects that are neither cached nor already stored in this Realm
            // file, so each gets exactly one new row.
            long newObjectKey = OsObject.createEmbeddedObject(table, columnKey, objKey);
            cache.put(object, newObjectKey);
            String realmGet$mediaType = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface) object).realmGet$mediaType();
            if (realmGet$mediaType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mediaTypeColKey, newObjectKey, realmGet$mediaType, false);
            }
            Long realmGet$duration = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface) object).realmGet$duration();
            if (realmGet$duration != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, newObjectKey, realmGet$duration, false);
            }
            Integer realmGet$thumbnailsCount = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface) object).realmGet$thumbnailsCount();
            if (realmGet$thumbnailsCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.thumbnailsCountColKey, newObjectKey, realmGet$thumbnailsCount, false);
            }
            String realmGet$usageTypeString = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface) object).realmGet$usageTypeString();
            if (realmGet$usageTypeString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.usageTypeStringColKey, newObjectKey, realmGet$usageTypeString, false);
            }
        }
    }

    /**
     * Returns the existing key for a managed proxy from a Realm with the same path, without
     * writing and without adding it to the cache. Otherwise it creates a new embedded row and
     * writes every field. Unlike insert, a null field is written as an explicit null.
     */
    public static long insertOrUpdate(Realm realm, Table table, long objKey, long columnKey, InboxItemAttachmentInfoRealmModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        long tableNativePtr = realm.getTable(InboxItemAttachmentInfoRealmModel.class).getNativePtr();
        InboxItemAttachmentInfoRealmModelColumnInfo columnInfo = (InboxItemAttachmentInfoRealmModelColumnInfo) realm.getSchema().getColumnInfo(InboxItemAttachmentInfoRealmModel.class);
        long realmObjectKey = OsObject.createEmbeddedObject(table, columnKey, objKey);
        cache.put(object, realmObjectKey);
        String realmGet$mediaType = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface) object).realmGet$mediaType();
        if (realmGet$mediaType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediaTypeColKey, realmObjectKey, realmGet$mediaType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mediaTypeColKey, realmObjectKey, false);
        }
        Long realmGet$duration = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface) object).realmGet$duration();
        if (realmGet$duration != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, realmObjectKey, realmGet$duration, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.durationColKey, realmObjectKey, false);
        }
        Integer realmGet$thumbnailsCount = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface) object).realmGet$thumbnailsCount();
        if (realmGet$thumbnailsCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.thumbnailsCountColKey, realmObjectKey, realmGet$thumbnailsCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailsCountColKey, realmObjectKey, false);
        }
        String realmGet$usageTypeString = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface) object).realmGet$usageTypeString();
        if (realmGet$usageTypeString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usageTypeStringColKey, realmObjectKey, realmGet$usageTypeString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.usageTypeStringColKey, realmObjectKey, false);
        }
        return realmObjectKey;
    }

    /**
     * The list form of insertOrUpdate: cached objects are skipped and same-file proxies are
     * recorded with their existing key. Every other object gets a new embedded row with all four
     * fields written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Table table, long objKey, long columnKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        long tableNativePtr = realm.getTable(InboxItemAttachmentInfoRealmModel.class).getNativePtr();
        InboxItemAttachmentInfoRealmModelColumnInfo columnInfo = (InboxItemAttachmentInfoRealmModelColumnInfo) realm.getSchema().getColumnInfo(InboxItemAttachmentInfoRealmModel.class);
        InboxItemAttachmentInfoRealmModel object = null;
        while (objects.hasNext()) {
            object = (InboxItemAttachmentInfoRealmModel) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long realmObjectKey = OsObject.createEmbeddedObject(table, columnKey, objKey);
            cache.put(object, realmObjectKey);
            String realmGet$mediaType = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface) object).realmGet$mediaType();
            if (realmGet$mediaType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mediaTypeColKey, realmObjectKey, realmGet$mediaType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mediaTypeColKey, realmObjectKey, false);
            }
            Long realmGet$duration = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface) object).realmGet$duration();
            if (realmGet$duration != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, realmObjectKey, realmGet$duration, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.durationColKey, realmObjectKey, false);
            }
            Integer realmGet$thumbnailsCount = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface) object).realmGet$thumbnailsCount();
            if (realmGet$thumbnailsCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.thumbnailsCountColKey, realmObjectKey, realmGet$thumbnailsCount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailsCountColKey, realmObjectKey, false);
            }
            String realmGet$usageTypeString = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface) object).realmGet$usageTypeString();
            if (realmGet$usageTypeString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.usageTypeStringColKey, realmObjectKey, realmGet$usageTypeString, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.usageTypeStringColKey, realmObjectKey, false);
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null input; with maxDepth 0, depth 0 is copied and depth
     * 1 yields null. The cache keeps one unmanaged copy per source, together with the shallowest
     * depth at which it was seen. A source seen at depth 2 and met again at depth 1 reuses the
     * same instance, but it is refilled and its recorded depth lowered. A source met again at
     * depth 3 is returned as it stands.
     */
    public static InboxItemAttachmentInfoRealmModel createDetachedCopy(InboxItemAttachmentInfoRealmModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        InboxItemAttachmentInfoRealmModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new InboxItemAttachmentInfoRealmModel();
            // The entry is cached before its fields are filled, so any later lookup of the same
            // source during this copy returns this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (InboxItemAttachmentInfoRealmModel) cachedObject.object;
            }
            unmanagedObject = (InboxItemAttachmentInfoRealmModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface unmanagedCopy = (ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface) unmanagedObject;
        ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface realmSource = (ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface) realmObject;
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Each getter reads the managed row, so the source must still be valid here; the resulting
        // copy no longer depends on the Realm.
        unmanagedCopy.realmSet$mediaType(realmSource.realmGet$mediaType());
        unmanagedCopy.realmSet$duration(realmSource.realmGet$duration());
        unmanagedCopy.realmSet$thumbnailsCount(realmSource.realmGet$thumbnailsCount());
        unmanagedCopy.realmSet$usageTypeString(realmSource.realmGet$usageTypeString());

        return unmanagedObject;
    }

    /**
     * Gathers all four source values, nulls included, and writes them onto the existing embedded
     * row of realmObject in place. No new row is created, and realmObject is returned as given.
     */
    static InboxItemAttachmentInfoRealmModel update(Realm realm, InboxItemAttachmentInfoRealmModelColumnInfo columnInfo, InboxItemAttachmentInfoRealmModel realmObject, InboxItemAttachmentInfoRealmModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface realmObjectTarget = (ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface) realmObject;
        final ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface realmObjectSource = (ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxyInterface) newObject;
        Table table = realm.getTable(InboxItemAttachmentInfoRealmModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.mediaTypeColKey, realmObjectSource.realmGet$mediaType());
        builder.addInteger(columnInfo.durationColKey, realmObjectSource.realmGet$duration());
        builder.addInteger(columnInfo.thumbnailsCountColKey, realmObjectSource.realmGet$thumbnailsCount());
        builder.addString(columnInfo.usageTypeStringColKey, realmObjectSource.realmGet$usageTypeString());

        builder.updateExistingEmbeddedObject((io.realm.internal.RealmObjectProxy) realmObject);
        return realmObject;
    }

    /**
     * Swaps the argument order on purpose: update takes the managed target first and the unmanaged
     * source second, and the column keys are resolved from realm's current schema.
     */
    public static void updateEmbeddedObject(Realm realm, InboxItemAttachmentInfoRealmModel unmanagedObject, InboxItemAttachmentInfoRealmModel managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        InboxItemAttachmentInfoRealmModelColumnInfo columnInfo = (InboxItemAttachmentInfoRealmModelColumnInfo) realm.getSchema().getColumnInfo(InboxItemAttachmentInfoRealmModel.class);
        update(realm, columnInfo, managedObject, unmanagedObject, cache, flags);
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked before any getter because each getter calls checkIfValid and would throw on an
        // invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // With sample values the result looks like InboxItemAttachmentInfoRealmModel =
        // proxy[{mediaType:image},{duration:null},{thumbnailsCount:3},{usageTypeString:null}].
        StringBuilder stringBuilder = new StringBuilder("InboxItemAttachmentInfoRealmModel = proxy[");
        stringBuilder.append("{mediaType:");
        stringBuilder.append(realmGet$mediaType() != null ? realmGet$mediaType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        stringBuilder.append(realmGet$duration() != null ? realmGet$duration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnailsCount:");
        stringBuilder.append(realmGet$thumbnailsCount() != null ? realmGet$thumbnailsCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{usageTypeString:");
        stringBuilder.append(realmGet$usageTypeString() != null ? realmGet$usageTypeString() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the same Realm path, table name and object key that equals compares, so equal
     * proxies hash alike. The 64-bit key is folded into an int by XORing its high and low halves;
     * a key of 5 contributes 5.
     */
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

    /**
     * Equality means the same row seen in the same state. Only proxies of this exact class
     * qualify. Their Realm paths must match, both must be frozen or both live, and their Realm
     * versions must agree, as must the table names and object keys. A frozen and a live proxy of
     * one row are therefore not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxy aInboxItemAttachmentInfoRealmModel = (ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxy)o;

        BaseRealm otherRealm = aInboxItemAttachmentInfoRealmModel.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs keeps two frozen snapshots taken at different versions from
        // comparing equal, even for the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aInboxItemAttachmentInfoRealmModel.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        return proxyState.getRow$realm().getObjectKey() == aInboxItemAttachmentInfoRealmModel.proxyState.getRow$realm().getObjectKey();

    }

    /**
     * Exposes the internal table name as a constant; it must stay identical to the name used in
     * the schema builder and the column lookups.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "InboxItemAttachmentInfoRealmModel";
    }
}
