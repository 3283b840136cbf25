/*
 * Maps the ReactionDefinitionRealmModel type onto a Realm table row with three nullable string
 * columns: cldrShortName, name and emoji. A managed instance reads and writes its row through
 * column keys held in the nested ColumnInfo, and it takes its realm, row and keys from the
 * thread-local object context that newProxyInstance fills before construction and clears
 * afterwards. The static helpers build the expected schema and turn unmanaged objects or JSON into
 * rows. Every row they insert is an embedded object created under a parent table and column, so
 * nothing is looked up by primary key. createDetachedCopy and toString read a managed row back
 * out, and equals and hashCode identify a proxy by its realm, table and row rather than by its
 * field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model and implements the proxy interface, so a managed instance answers each
 * realmGet$/realmSet$ call from its backing row instead of from Java fields.
 */
@SuppressWarnings("all")
public class ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxy extends ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel
    implements RealmObjectProxy, ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxyInterface {

    /**
     * Caches the native column keys of the three columns, resolved once from the live schema, so
     * the accessors avoid looking columns up by name on every read or write.
     */
    static final class ReactionDefinitionRealmModelColumnInfo extends ColumnInfo {
        long cldrShortNameColKey;
        long nameColKey;
        long emojiColKey;

        ReactionDefinitionRealmModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 3 matches the three columns registered just below.
            super(3);
            // The lookup uses the internal class name, which must match the name given to the
            // schema builder and getSimpleClassName.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ReactionDefinitionRealmModel");
            this.cldrShortNameColKey = addColumnDetails("cldrShortName", "cldrShortName", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.emojiColKey = addColumnDetails("emoji", "emoji", objectSchemaInfo);
        }

        /**
         * Builds a copy with the requested mutability: the superclass records the flag and
         * copy(src, this) transfers the three keys.
         */
        ReactionDefinitionRealmModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ReactionDefinitionRealmModelColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this type, so passing a ColumnInfo for another model fails
         * with ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ReactionDefinitionRealmModelColumnInfo src = (ReactionDefinitionRealmModelColumnInfo) rawSrc;
            final ReactionDefinitionRealmModelColumnInfo dst = (ReactionDefinitionRealmModelColumnInfo) rawDst;
            dst.cldrShortNameColKey = src.cldrShortNameColKey;
            dst.nameColKey = src.nameColKey;
            dst.emojiColKey = src.emojiColKey;
        }
    }

    /**
     * Passed in every alias slot of the schema builder below.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; every accessor dereferences it, so it must be
     * injected before any getter or setter runs.
     */
    private ReactionDefinitionRealmModelColumnInfo columnInfo;
    /**
     * Has no field initializer, so a value injected before the constructor body runs is not reset
     * by field initialization.
     */
    private ProxyState<ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel> proxyState;

    ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxy() {
        // Requires proxyState to be injected already, otherwise this throws NullPointerException.
        // From here on, setters stop following the construction-time acceptDefaultValue rule and
        // write straight to the row.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the first context, so a proxy stays bound to the row it was built
        // for.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that newProxyInstance sets just before calling the
        // constructor and clears right after it, so this must run inside that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ReactionDefinitionRealmModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When false, which is what newProxyInstance passes, setter calls made during construction
        // are dropped, so field initial values cannot overwrite data already stored in the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$cldrShortName() {
        // Checks that the owning realm can still be used before the row is read; the row itself
        // returns null for a null column.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cldrShortNameColKey);
    }

    /**
     * Follows one of three paths: during construction it is ignored unless default values are
     * accepted; during construction with defaults accepted it writes through the table with the
     * default flag set; after construction it validates the realm and then writes to the row. A
     * null value stores a null cell in both writing paths.
     */
    @Override
    public void realmSet$cldrShortName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cldrShortNameColKey, row.getObjectKey(), true);
                return;
            }
            // The trailing true marks this write as a default value rather than an explicit user
            // change.
            row.getTable().setString(columnInfo.cldrShortNameColKey, row.getObjectKey(), value, true);
            return;
        }

        // The normal path for a fully built proxy, taken for every setter call after the
        // constructor finishes.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cldrShortNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cldrShortNameColKey, value);
    }

    @Override
    public String realmGet$name() {
        // Same validation as the other getters, applied to the name column.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        // Same three-way logic as realmSet$cldrShortName, applied to the name column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    @Override
    public String realmGet$emoji() {
        // Same validation as the other getters, applied to the emoji column.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.emojiColKey);
    }

    @Override
    public void realmSet$emoji(String value) {
        // Same three-way logic as realmSet$cldrShortName, applied to the emoji column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.emojiColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.emojiColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emojiColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.emojiColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the class with the embedded flag set, room for 3 persisted properties and 0
        // computed ones.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "ReactionDefinitionRealmModel", true, 3, 0);
        // The three false flags mark the property as not a primary key, not indexed and not
        // required, which is why the setters may store null.
        builder.addPersistedProperty(NO_ALIAS, "cldrShortName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "emoji", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns a fresh ColumnInfo whose keys are resolved against the given schema, unlike
     * getExpectedObjectSchemaInfo, which returns one shared description.
     */
    public static ReactionDefinitionRealmModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ReactionDefinitionRealmModelColumnInfo(schemaInfo);
    }

    /**
     * Always creates a new embedded object attached to parentProperty of parentObject, then sets
     * only the keys present in the JSON. An explicit JSON null stores null, and an absent key
     * leaves the column as created. For example, {"name":"like","emoji":null} sets name to "like",
     * sets emoji to null and leaves cldrShortName untouched.
     */
    public static ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel createOrUpdateEmbeddedUsingJsonObject(Realm realm, RealmModel parentObject, String parentProperty, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel obj = realm.createEmbeddedObject(ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel.class, parentObject, parentProperty);
        ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxyInterface objProxy = (ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxyInterface) obj;
        if (json.has("cldrShortName")) {
            if (json.isNull("cldrShortName")) {
                objProxy.realmSet$cldrShortName(null);
            } else {
                objProxy.realmSet$cldrShortName((String) json.getString("cldrShortName"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("emoji")) {
            if (json.isNull("emoji")) {
                objProxy.realmSet$emoji(null);
            } else {
                objProxy.realmSet$emoji((String) json.getString("emoji"));
            }
        }
        return obj;
    }

    /**
     * Builds a new unmanaged model object from one JSON object; the caller must still copy the
     * result into a realm to persist it. The reader must be positioned at the start of an object,
     * or beginObject throws.
     */
    public static ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel obj = new ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel();
        ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxyInterface objProxy = (ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("cldrShortName")) {
                // A null token is consumed with skipValue before the field is set to null, so the
                // reader advances past it just as nextString would for a string.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cldrShortName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cldrShortName(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("emoji")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$emoji((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$emoji(null);
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects
                // included, so extra JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Wraps an existing row: it loads the row, realm and column info into the thread-local
     * context, runs the constructor, which picks them up through injection, and then clears the
     * context.
     */
    static ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted while wrapping an existing row
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel.class), false, Collections.<String> emptyList());
        ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxy obj = new ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxy();
        // Clearing the context keeps a later proxy construction on this thread from binding to
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed, unfrozen object unchanged when it already lives in a realm with the same
     * path. It throws if that object belongs to a realm on another thread, and otherwise falls
     * back to the cache or to copy. Frozen objects and objects from a realm with a different path
     * always take the copy route.
     */
    public static ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel copyOrUpdate(Realm realm, ReactionDefinitionRealmModelColumnInfo columnInfo, ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        BaseRealm objRealm;
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                objRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (objRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (objRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects already copied in this operation to their new proxies, so
        // an object reached twice yields one copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Checks the cache again because callers may enter here directly. It then stages the three
     * string values in an OsObjectBuilder and creates one new row from them, so every call that
     * misses the cache adds a row.
     */
    public static ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel copy(Realm realm, ReactionDefinitionRealmModelColumnInfo columnInfo, ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel) cachedRealmObject;
        }

        ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxyInterface realmObjectSource = (ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxyInterface) newObject;
        Table table = realm.getTable(ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.cldrShortNameColKey, realmObjectSource.realmGet$cldrShortName());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.emojiColKey, realmObjectSource.realmGet$emoji());

        // The row exists only after this call; the proxy is built on it afterwards, so the
        // constructor sees a complete row.
        Row row = builder.createNewObject();
        ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Registered after creation, so later lookups of the same source object in this operation
        // return this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Always creates a new embedded row under the parent given by parentTableRef and
     * parentColForeignKey, with no cache or managed-object check, and records its key in the cache
     * before writing fields. Null fields are skipped, unlike insertOrUpdate, which writes an
     * explicit null.
     */
    public static long insert(Realm realm, Table table, long parentTableRef, long parentColForeignKey, ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel object, Map<RealmModel, Long> cache) {
        // Native pointer of the ReactionDefinitionRealmModel table; every column write below goes
        // through it.
        long nativeParentPtr = realm.getTable(ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel.class).getNativePtr();
        ReactionDefinitionRealmModelColumnInfo columnInfo = (ReactionDefinitionRealmModelColumnInfo) realm.getSchema().getColumnInfo(ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel.class);
        long objKey = OsObject.createEmbeddedObject(table, parentTableRef, parentColForeignKey);
        cache.put(object, objKey);
        String realmGet$cldrShortName = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxyInterface) object).realmGet$cldrShortName();
        if (realmGet$cldrShortName != null) {
            Table.nativeSetString(nativeParentPtr, columnInfo.cldrShortNameColKey, objKey, realmGet$cldrShortName, false);
        }
        String realmGet$name = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(nativeParentPtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        }
        String realmGet$emoji = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxyInterface) object).realmGet$emoji();
        if (realmGet$emoji != null) {
            Table.nativeSetString(nativeParentPtr, columnInfo.emojiColKey, objKey, realmGet$emoji, false);
        }
        return objKey;
    }

    /**
     * Inserts many objects under the same parent column. An object already in the cache is
     * skipped, so a duplicate in the iterator yields one row. A managed, unfrozen object from a
     * realm with the same path is recorded with its existing key and gets no new row. For example,
     * unmanaged objects [a, a, b] produce two new rows.
     */
    public static void insert(Realm realm, Table table, long parentTableRef, long parentColForeignKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        long nativeParentPtr = realm.getTable(ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel.class).getNativePtr();
        ReactionDefinitionRealmModelColumnInfo columnInfo = (ReactionDefinitionRealmModelColumnInfo) realm.getSchema().getColumnInfo(ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel.class);
        ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel object = null;
        while (objects.hasNext()) {
            object = (ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy)object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createEmbeddedObject(table, parentTableRef, parentColForeignKey);
                cache.put(object, objKey);
                String realmGet$cldrShortName = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxyInterface) object).realmGet$cldrShortName();
                if (realmGet$cldrShortName != null) {
                    Table.nativeSetString(nativeParentPtr, columnInfo.cldrShortNameColKey, objKey, realmGet$cldrShortName, false);
                }
                String realmGet$name = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(nativeParentPtr, columnInfo.nameColKey, objKey, realmGet$name, false);
                }
                String realmGet$emoji = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxyInterface) object).realmGet$emoji();
                if (realmGet$emoji != null) {
                    Table.nativeSetString(nativeParentPtr, columnInfo.emojiColKey, objKey, realmGet$emoji, false);
                }
            }
        }
    }

    /**
     * Returns the existing key for a managed, unfrozen object from a realm with the same path.
     * Otherwise it creates a new embedded row and writes all three columns, using explicit nulls,
     * so no column keeps a value from creation. It does not consult the cache before inserting.
     */
    public static long insertOrUpdate(Realm realm, Table table, long parentTableRef, long parentColForeignKey, ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        long nativeParentPtr = realm.getTable(ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel.class).getNativePtr();
        ReactionDefinitionRealmModelColumnInfo columnInfo = (ReactionDefinitionRealmModelColumnInfo) realm.getSchema().getColumnInfo(ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel.class);
        long objKey = OsObject.createEmbeddedObject(table, parentTableRef, parentColForeignKey);
        cache.put(object, objKey);
        String realmGet$cldrShortName = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxyInterface) object).realmGet$cldrShortName();
        if (realmGet$cldrShortName != null) {
            Table.nativeSetString(nativeParentPtr, columnInfo.cldrShortNameColKey, objKey, realmGet$cldrShortName, false);
        } else {
            Table.nativeSetNull(nativeParentPtr, columnInfo.cldrShortNameColKey, objKey, false);
        }
        String realmGet$name = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(nativeParentPtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(nativeParentPtr, columnInfo.nameColKey, objKey, false);
        }
        String realmGet$emoji = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxyInterface) object).realmGet$emoji();
        if (realmGet$emoji != null) {
            Table.nativeSetString(nativeParentPtr, columnInfo.emojiColKey, objKey, realmGet$emoji, false);
        } else {
            Table.nativeSetNull(nativeParentPtr, columnInfo.emojiColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Uses the same skip rules as the iterator form of insert: cached objects are skipped and
     * same-realm managed objects reuse their key. Each new row has all three columns written,
     * nulls included.
     */
    public static void insertOrUpdate(Realm realm, Table table, long parentTableRef, long parentColForeignKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        long nativeParentPtr = realm.getTable(ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel.class).getNativePtr();
        ReactionDefinitionRealmModelColumnInfo columnInfo = (ReactionDefinitionRealmModelColumnInfo) realm.getSchema().getColumnInfo(ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel.class);
        ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel object = null;
        while (objects.hasNext()) {
            object = (ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy)object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createEmbeddedObject(table, parentTableRef, parentColForeignKey);
                cache.put(object, objKey);
                String realmGet$cldrShortName = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxyInterface) object).realmGet$cldrShortName();
                if (realmGet$cldrShortName != null) {
                    Table.nativeSetString(nativeParentPtr, columnInfo.cldrShortNameColKey, objKey, realmGet$cldrShortName, false);
                } else {
                    Table.nativeSetNull(nativeParentPtr, columnInfo.cldrShortNameColKey, objKey, false);
                }
                String realmGet$name = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(nativeParentPtr, columnInfo.nameColKey, objKey, realmGet$name, false);
                } else {
                    Table.nativeSetNull(nativeParentPtr, columnInfo.nameColKey, objKey, false);
                }
                String realmGet$emoji = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxyInterface) object).realmGet$emoji();
                if (realmGet$emoji != null) {
                    Table.nativeSetString(nativeParentPtr, columnInfo.emojiColKey, objKey, realmGet$emoji, false);
                } else {
                    Table.nativeSetNull(nativeParentPtr, columnInfo.emojiColKey, objKey, false);
                }
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null source. The cache is keyed by the managed source
     * and records the shallowest depth at which each object was seen. For example, first seen at
     * depth 2 it is stored with minDepth 2; met again at depth 3 the cached copy is returned (3 >=
     * 2); met at depth 1 it is refilled and minDepth becomes 1.
     */
    public static ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel createDetachedCopy(ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel) cachedObject.object;
            }

            unmanagedObject = (ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxyInterface unmanagedCopy = (ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxyInterface) unmanagedObject;
        ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxyInterface realmSource = (ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxyInterface) realmObject;
        // The source realm is read from the proxy state, so realmObject must be a managed proxy; a
        // plain model object fails this cast.
        Realm realmSourceRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of cldrShortName
        unmanagedCopy.realmSet$cldrShortName(realmSource.realmGet$cldrShortName());

        // Deep copy of name
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Deep copy of emoji
        unmanagedCopy.realmSet$emoji(realmSource.realmGet$emoji());

        return unmanagedObject;
    }

    /**
     * Stages the three values read from newObject, then overwrites the embedded row behind
     * realmObject in place, creating no new row, and returns the same managed object.
     */
    static ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel update(Realm realm, ReactionDefinitionRealmModelColumnInfo columnInfo, ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel realmObject, ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxyInterface realmObjectTarget = (ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxyInterface) realmObject;
        ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxyInterface realmObjectSource = (ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxyInterface) newObject;
        Table table = realm.getTable(ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.cldrShortNameColKey, realmObjectSource.realmGet$cldrShortName());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.emojiColKey, realmObjectSource.realmGet$emoji());
        builder.updateExistingEmbeddedObject((RealmObjectProxy) realmObject);
        return realmObject;
    }

    /**
     * Looks up the column info from the realm's schema and delegates to update, with managedObject
     * as the target and unmanagedObject as the source of the values.
     */
    public static void updateEmbeddedObject(Realm realm, ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel unmanagedObject, ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ReactionDefinitionRealmModelColumnInfo columnInfo = (ReactionDefinitionRealmModelColumnInfo) realm.getSchema().getColumnInfo(ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel.class);
        update(realm, columnInfo, managedObject, unmanagedObject, cache, flags);
    }

    @Override
    public String toString() {
        // Invalid objects, for example deleted or closed ones, report a fixed text without
        // touching the row, so printing them does not throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The result looks like ReactionDefinitionRealmModel =
        // proxy[{cldrShortName:x},{name:null},{emoji:y}], with a null column printed as the text
        // null.
        StringBuilder stringBuilder = new StringBuilder("ReactionDefinitionRealmModel = proxy[");
        stringBuilder.append("{cldrShortName:");
        stringBuilder.append(realmGet$cldrShortName() != null ? realmGet$cldrShortName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emoji:");
        stringBuilder.append(realmGet$emoji() != null ? realmGet$emoji() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null until realm$injectObjectContext has run on this instance.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, meaning realm path, table name and object key, rather than the
     * field values, so editing a field does not change the hash. The long key is folded into an
     * int by XOR-ing its two halves; for example, key 5 contributes 5.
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of exactly this proxy class can be equal; an unmanaged model
        // object never is.
        if (o == null || getClass() != o.getClass()) return false;

        ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxy aReactionDefinitionRealmModel = (ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionDefinitionRealmModelRealmProxy)o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aReactionDefinitionRealmModel.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen proxy and a live proxy of the same row compare unequal, as do proxies from
        // realms at different versions.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aReactionDefinitionRealmModel.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // All earlier checks passing plus an equal object key means both proxies point at the same
        // row.
        if (this.proxyState.getRow$realm().getObjectKey() != aReactionDefinitionRealmModel.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    /**
     * Returns the same name used for the schema lookup and the schema builder.
     */
    public static String getSimpleClassName() {
        return "ReactionDefinitionRealmModel";
    }

    public static final class ClassNameHelper {
        /**
         * Constant form of the internal class name, the same value returned by getSimpleClassName.
         */
        public static final String INTERNAL_CLASS_NAME = "ReactionDefinitionRealmModel";
    }
}
