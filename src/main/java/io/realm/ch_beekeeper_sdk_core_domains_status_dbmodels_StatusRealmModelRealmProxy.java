/*
 * Maps a status record (an integer id primary key, two integer counters, optional links to an
 * update object and an announcement object, and a long cache timestamp) onto a Realm table row, so
 * the model's fields read and write that row. A proxy instance is bound by
 * realm$injectObjectContext, which takes the realm, row and column keys from the thread's object
 * context; the static helpers set that context just before constructing a proxy and clear it just
 * after. The static methods move data into the table by four routes: JSONObject or JsonReader
 * import, copyOrUpdate with copy or update for object graphs, native bulk insert and
 * insertOrUpdate, and createDetachedCopy back out to unmanaged objects. Each route passes a cache
 * keyed by source object so that linked or repeated objects are written once and cycles end. The
 * linked update and announcement objects are handed to the matching static methods of their own
 * proxy classes.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ch.beekeeper.sdk.core.domains.status.dbmodels.AnnouncementRealmModel;
import ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel;
import ch.beekeeper.sdk.core.domains.status.dbmodels.UpdateRealmModel;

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
 * Managed subclass of StatusRealmModel whose accessors are overridden to read and write the bound
 * row; the interface supplies the realmGet$/realmSet$ accessors that the static helpers call on
 * both managed and unmanaged objects.
 */
public class ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy extends StatusRealmModel
    implements RealmObjectProxy, ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface {

    /**
     * Holds the column key of each of the six persisted fields, found by property name in the
     * "StatusRealmModel" object schema; every accessor and static writer addresses columns through
     * these keys, never by name.
     */
    static final class StatusRealmModelColumnInfo extends ColumnInfo {
        long idColKey;
        long notificationsColKey;
        long unreadMessagesColKey;
        long updateColKey;
        long announcementColKey;
        long cacheTimestampColKey;

        StatusRealmModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 passed to super matches the six addColumnDetails calls below and the property
            // count given to the schema builder in createExpectedObjectSchemaInfo; adding a field
            // means changing all three.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StatusRealmModel");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.notificationsColKey = addColumnDetails("notifications", "notifications", objectSchemaInfo);
            this.unreadMessagesColKey = addColumnDetails("unreadMessages", "unreadMessages", objectSchemaInfo);
            this.updateColKey = addColumnDetails("update", "update", objectSchemaInfo);
            this.announcementColKey = addColumnDetails("announcement", "announcement", objectSchemaInfo);
            this.cacheTimestampColKey = addColumnDetails("cacheTimestamp", "cacheTimestamp", objectSchemaInfo);
        }

        /**
         * Copy constructor: super copies the base state with the requested mutability, then
         * copy(src, this) carries over the six keys, which the base class does not know about.
         */
        StatusRealmModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new StatusRealmModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be StatusRealmModelColumnInfo; any other ColumnInfo subtype
            // fails here with ClassCastException.
            final StatusRealmModelColumnInfo src = (StatusRealmModelColumnInfo) rawSrc;
            final StatusRealmModelColumnInfo dst = (StatusRealmModelColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.notificationsColKey = src.notificationsColKey;
            dst.unreadMessagesColKey = src.unreadMessagesColKey;
            dst.updateColKey = src.updateColKey;
            dst.announcementColKey = src.announcementColKey;
            dst.cacheTimestampColKey = src.cacheTimestampColKey;
        }
    }

    private static final String NO_ALIAS = "";

    /**
     * Set once, in realm$injectObjectContext, from the context's column info; every getter and
     * setter dereferences it.
     */
    private StatusRealmModelColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; it then holds the realm, row, default-value flag
     * and excluded fields used by every accessor.
     */
    private ProxyState<StatusRealmModel> proxyState;

    /**
     * The body dereferences proxyState, so injection has to have happened before it runs, which is
     * why each caller sets BaseRealm.objectContext first; once construction is marked finished,
     * setters stop taking the default-value path.
     */
    ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call leaves the first binding in place, so a proxy never moves to another row.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local and filled by the caller (newProxyInstance, copyOrUpdate,
        // createOrUpdateUsingJsonObject) just before the constructor runs; reading it at any other
        // time would pick up another object's row or nothing.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (StatusRealmModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<StatusRealmModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default-value flag decides whether field writes made while the object is
        // still under construction reach the row; the helpers in this class pass false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public int realmGet$id() {
        // Validity is checked before each read, so a getter on a proxy whose realm is no longer
        // usable throws instead of reading a stale row.
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer and the cast keeps its low 32 bits; values written
        // through this class always come from an int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(int value) {
        // While under construction the row already exists with its key, so any initial value for
        // id is dropped.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields can only be set the first time within declared Realm transaction.
        proxyState.getRealm$realm().checkIfValid();
        // After construction every call to this setter throws once the validity check passes,
        // whatever the value, even one equal to the current id.
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public int realmGet$notifications() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.notificationsColKey);
    }

    @Override
    public void realmSet$notifications(int value) {
        if (proxyState.isUnderConstruction()) {
            // Construction-time writes are dropped unless default values are accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the table with the trailing flag set to true, marking the value as a
            // default rather than a plain user write.
            row.getTable().setLong(columnInfo.notificationsColKey, row.getObjectKey(), value, true);
            return;
        }
        // Normal path: validity check, then a direct write of the int widened to long.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.notificationsColKey, value);
    }

    @Override
    public int realmGet$unreadMessages() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.unreadMessagesColKey);
    }

    @Override
    public void realmSet$unreadMessages(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.unreadMessagesColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.unreadMessagesColKey, value);
    }

    @Override
    public UpdateRealmModel realmGet$update() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link yields null rather than a proxy.
        if (proxyState.getRow$realm().isNullLink(columnInfo.updateColKey)) {
            return null;
        }
        // Builds a proxy for the linked row in the same realm, with default values not accepted
        // and no excluded fields.
        return proxyState.getRealm$realm().get(UpdateRealmModel.class, proxyState.getRow$realm().getLink(columnInfo.updateColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$update(UpdateRealmModel value) {
        // The cast assumes the proxy lives in a Realm, since copyToRealmOrUpdate below needs one.
        final Realm realm$realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts "update" in the excluded fields when the JSON
            // carries it, so a default value set during construction does not create a linked
            // object that the import would then overwrite.
            if (proxyState.getExcludeFields$realm().contains("update")) {
                return;
            }
            // A link can only point at a row, so an unmanaged default is first copied into this
            // realm, reusing a row that has the same primary key.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm$realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.updateColKey);
            } else {
                // checkValidObject is applied to the value before its row key is read.
                proxyState.checkValidObject(value);
                // Trailing true marks this link write as a default value, matching the integer
                // setters.
                row.getTable().setLink(columnInfo.updateColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Passing null clears the link; the linked row itself is not deleted.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.updateColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // The link stores the target's object key, so the target must already be a managed row.
        proxyState.getRow$realm().setLink(columnInfo.updateColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public AnnouncementRealmModel realmGet$announcement() {
        proxyState.getRealm$realm().checkIfValid();
        // Same pattern as realmGet$update: an empty link yields null.
        if (proxyState.getRow$realm().isNullLink(columnInfo.announcementColKey)) {
            return null;
        }
        // The announcement proxy is built with default values not accepted and no excluded fields.
        return proxyState.getRealm$realm().get(AnnouncementRealmModel.class, proxyState.getRow$realm().getLink(columnInfo.announcementColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$announcement(AnnouncementRealmModel value) {
        final Realm realm$realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the JSON import has claimed the announcement field, for the same reason
            // as "update" above.
            if (proxyState.getExcludeFields$realm().contains("announcement")) {
                return;
            }
            // Unmanaged announcement defaults are copied in before linking, since only a managed
            // row has an object key to store.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm$realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.announcementColKey);
            } else {
                proxyState.checkValidObject(value);
                // Default-flagged link write during construction.
                row.getTable().setLink(columnInfo.announcementColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // null clears the announcement link without touching the target row.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.announcementColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // Links by the target's object key after the validity check on this realm and on the
        // value.
        proxyState.getRow$realm().setLink(columnInfo.announcementColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public long realmGet$cacheTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        // Stored and returned as a full 64-bit value, with no narrowing unlike the int fields.
        return (long) proxyState.getRow$realm().getLong(columnInfo.cacheTimestampColKey);
    }

    @Override
    public void realmSet$cacheTimestamp(long value) {
        // Construction-time path mirrors the int setters: dropped unless defaults are accepted,
        // otherwise written with the default flag.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cacheTimestampColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Validity check, then a direct 64-bit write.
        proxyState.getRow$realm().setLong(columnInfo.cacheTimestampColKey, value);
    }

    /**
     * Describes the table this class expects: six persisted properties and no computed ones; id is
     * the primary key, the other three integers are required (non-nullable), and the two links are
     * nullable object links to the named classes.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 6 is the persisted-property count and must match the six add calls below and the
        // count passed to StatusRealmModelColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "StatusRealmModel", false, 6, 0);
        // Flags: primary key, indexed, required
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        // Flags false, false, true mean not primary key, not indexed and required, so null cannot
        // be stored; the JSON paths throw on null for these fields to match.
        builder.addPersistedProperty("", "notifications", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "unreadMessages", RealmFieldType.INTEGER, false, false, true);
        // Object links take no required flag; a link column may always be empty.
        builder.addPersistedLinkProperty("", "update", RealmFieldType.OBJECT, "UpdateRealmModel");
        builder.addPersistedLinkProperty("", "announcement", RealmFieldType.OBJECT, "AnnouncementRealmModel");
        builder.addPersistedProperty("", "cacheTimestamp", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against a concrete schema; the result is what the accessors and static
     * helpers cast back to StatusRealmModelColumnInfo.
     */
    public static StatusRealmModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StatusRealmModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "StatusRealmModel";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "StatusRealmModel";
    }

    /**
     * Creates or updates one object from a JSONObject. With update set, a row with the JSON's id
     * is reused; otherwise a new object is created with that id. Only keys present in the JSON are
     * written, so absent keys keep the existing or default values, and a null on a required
     * integer throws after the fields before it have been written.
     */
    public static StatusRealmModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
                                                                 boolean update) throws JSONException {
        // Capacity 2 covers the two link fields that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(2);
        ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(StatusRealmModel.class);
            long pkColumnKey = ((StatusRealmModelColumnInfo) realm.getSchema().getColumnInfo(StatusRealmModel.class)).idColKey;
            // NO_MATCH stays in place when the JSON id is null, so a null id always falls through
            // to creating a new object.
            long colKey = Table.NO_MATCH;
            if (!json.isNull("id")) {
                // Example: for {"id":7} with update true, findFirstLong returns the row key
                // holding id 7, or NO_MATCH if there is none.
                colKey = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (colKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is cleared in finally so a failure in the constructor does not
                    // leave this row bound for the next proxy built on the thread.
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(StatusRealmModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, when the id was null, or when no row matched.
        if (obj == null) {
            // Link keys present in the JSON are excluded from construction-time defaults because
            // the code below sets them explicitly.
            if (json.has("update")) {
                excludeFields.add("update");
            }
            if (json.has("announcement")) {
                excludeFields.add("announcement");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id passes a null primary key to createObjectInternal.
                    obj = (io.realm.ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy) realm.createObjectInternal(StatusRealmModel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy) realm.createObjectInternal(StatusRealmModel.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // A JSON object without an "id" key cannot be imported by this path.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        final ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface objProxy = (ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) obj;
        // An absent key leaves the field untouched; a present null is rejected because the column
        // is required.
        if (json.has("notifications")) {
            if (json.isNull("notifications")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notifications' to null.");
            } else {
                // getInt converts the JSON value to int, so the counter is narrowed before
                // storage.
                objProxy.realmSet$notifications((int) json.getInt("notifications"));
            }
        }
        if (json.has("unreadMessages")) {
            if (json.isNull("unreadMessages")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'unreadMessages' to null.");
            } else {
                objProxy.realmSet$unreadMessages((int) json.getInt("unreadMessages"));
            }
        }
        if (json.has("update")) {
            if (json.isNull("update")) {
                // A JSON null clears the link; it does not delete a previously linked object.
                objProxy.realmSet$update(null);
            } else {
                // The nested object goes through the same create-or-update logic with the same
                // update flag, and the managed result is then linked.
                UpdateRealmModel updateObj = ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("update"), update);
                objProxy.realmSet$update(updateObj);
            }
        }
        if (json.has("announcement")) {
            if (json.isNull("announcement")) {
                objProxy.realmSet$announcement(null);
            } else {
                AnnouncementRealmModel announcementObj = ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("announcement"), update);
                objProxy.realmSet$announcement(announcementObj);
            }
        }
        if (json.has("cacheTimestamp")) {
            if (json.isNull("cacheTimestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cacheTimestamp' to null.");
            } else {
                // The timestamp is read with getLong, keeping its full 64-bit range unlike the int
                // counters.
                objProxy.realmSet$cacheTimestamp((long) json.getLong("cacheTimestamp"));
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object from the stream into an unmanaged StatusRealmModel, then stores it
     * with copyToRealmOrUpdate, so an existing row with the same id is updated rather than
     * duplicated. Unknown keys are skipped, and nested link objects are parsed by their own
     * classes from the same reader.
     */
    @SuppressWarnings("cast")
    public static StatusRealmModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final StatusRealmModel obj = new StatusRealmModel();
        final ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface objProxy = (ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks whether "id" appeared anywhere among the keys; it is checked only after the whole
        // object is read.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is positioned past
                    // the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // The setter here belongs to the unmanaged StatusRealmModel, not this proxy,
                    // so setting id is allowed.
                    objProxy.realmSet$id((int) reader.nextInt());
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("notifications")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'notifications' to null.");
                } else {
                    objProxy.realmSet$notifications((int) reader.nextInt());
                }
            } else if (name.equals("unreadMessages")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'unreadMessages' to null.");
                } else {
                    objProxy.realmSet$unreadMessages((int) reader.nextInt());
                }
            } else if (name.equals("update")) {
                // A null link value is skipped and the link set to null on the unmanaged object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$update(null);
                } else {
                    // The nested object's tokens are consumed by the UpdateRealmModel proxy's
                    // stream reader, which leaves the reader at the next key here.
                    UpdateRealmModel updateObj = ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$update(updateObj);
                }
            } else if (name.equals("announcement")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$announcement(null);
                } else {
                    // Same delegation for the announcement; its return value becomes the unmanaged
                    // link.
                    AnnouncementRealmModel announcementObj = ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$announcement(announcementObj);
                }
            } else if (name.equals("cacheTimestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cacheTimestamp' to null.");
                } else {
                    objProxy.realmSet$cacheTimestamp((long) reader.nextLong());
                }
            } else {
                // Keys this model does not know are skipped together with their whole value,
                // nested objects included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Missing id is detected only after endObject, so the full object has been consumed even
        // when this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Converts the unmanaged graph, links included, into managed rows and returns the managed
        // object.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy without applying default values or excluding fields;
     * the context is cleared right after construction so it cannot leak to another proxy.
     */
    static ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not applied to the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(StatusRealmModel.class), false, Collections.<String>emptyList());
        io.realm.ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy obj = new io.realm.ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given source. A non-frozen proxy already in a realm with
     * the same path is returned as is; one from another thread throws. A source already in the
     * cache returns its cached proxy. Otherwise, with update set and a row holding the same id,
     * update overwrites that row; in every other case copy creates a new one.
     */
    public static StatusRealmModel copyOrUpdate(Realm realm, StatusRealmModelColumnInfo columnInfo, StatusRealmModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Thread check runs before the path check, so a proxy from another thread throws
                // even when it refers to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is shared across the whole recursive copy, so an object reached through two
        // links is stored once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StatusRealmModel) cachedRealmObject;
        }

        StatusRealmModel realmObject = null;
        // canUpdate starts as the caller's flag and is cleared when no row has the source's id.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(StatusRealmModel.class);
            long pkColumnKey = columnInfo.idColKey;
            // Example: a source with id 42 looks up the row holding 42; NO_MATCH switches to copy,
            // otherwise that row is wrapped for update.
            long rowIndex = table.findFirstLong(pkColumnKey, ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy();
                    // Caching before update lets a link cycle that leads back to this source reuse
                    // the proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged or foreign source: integer fields are written through
     * OsObjectBuilder to create the row, the proxy is cached, and then links are resolved so
     * recursion can find this object in the cache.
     */
    public static StatusRealmModel copy(Realm realm, StatusRealmModelColumnInfo columnInfo, StatusRealmModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can also be reached directly, not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StatusRealmModel) cachedRealmObject;
        }

        ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface realmObjectSource = (ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) newObject;
        Table table = realm.getTable(StatusRealmModel.class);
        // The import flags go to the builder and are passed to every linked copy.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.notificationsColKey, realmObjectSource.realmGet$notifications());
        builder.addInteger(columnInfo.unreadMessagesColKey, realmObjectSource.realmGet$unreadMessages());
        builder.addInteger(columnInfo.cacheTimestampColKey, realmObjectSource.realmGet$cacheTimestamp());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The new row is wrapped without default values, since the field values have just been
        // written.
        ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        UpdateRealmModel updateObj = realmObjectSource.realmGet$update();
        // A null source link writes null, leaving the new row's link empty.
        if (updateObj == null) {
            realmObjectCopy.realmSet$update(null);
        } else {
            // A cache hit means the linked source was already stored earlier in this call tree;
            // the stored proxy is linked instead of copying again.
            UpdateRealmModel cacheupdate = (UpdateRealmModel) cache.get(updateObj);
            if (cacheupdate != null) {
                realmObjectCopy.realmSet$update(cacheupdate);
            } else {
                // The caller's update flag is passed down so the linked object follows the same
                // create-or-update rule.
                realmObjectCopy.realmSet$update(ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.UpdateRealmModelColumnInfo) realm.getSchema().getColumnInfo(UpdateRealmModel.class), updateObj, update, cache, flags));
            }
        }

        AnnouncementRealmModel announcementObj = realmObjectSource.realmGet$announcement();
        if (announcementObj == null) {
            realmObjectCopy.realmSet$announcement(null);
        } else {
            // The announcement link follows the same cache-then-copyOrUpdate order as update.
            AnnouncementRealmModel cacheannouncement = (AnnouncementRealmModel) cache.get(announcementObj);
            if (cacheannouncement != null) {
                realmObjectCopy.realmSet$announcement(cacheannouncement);
            } else {
                realmObjectCopy.realmSet$announcement(ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.AnnouncementRealmModelColumnInfo) realm.getSchema().getColumnInfo(AnnouncementRealmModel.class), announcementObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object with native table calls and returns its row key. A non-frozen proxy
     * already in a realm with the same path returns its own key. Otherwise a row with the same id
     * makes it throw a duplicate primary key exception, so existing rows are never overwritten.
     * Null links are left unset on the new row.
     */
    public static long insert(Realm realm, StatusRealmModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(StatusRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        StatusRealmModelColumnInfo columnInfo = (StatusRealmModelColumnInfo) realm.getSchema().getColumnInfo(StatusRealmModel.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowKey = Table.NO_MATCH;
        Integer primaryKeyValue = ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$id();
        // The id is an int boxed into Integer, so this check passes for every object.
        if (primaryKeyValue != null) {
            rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$id());
        }
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$id());
        } else {
            // An existing id throws here, before any field is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recording the key before the links lets a link that leads back to this object resolve to
        // rowKey instead of inserting it again.
        cache.put(object, rowKey);
        // Trailing false marks these as plain writes, not default values.
        Table.nativeSetLong(tableNativePtr, columnInfo.notificationsColKey, rowKey, ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$notifications(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.unreadMessagesColKey, rowKey, ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$unreadMessages(), false);

        UpdateRealmModel updateObj = ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$update();
        if (updateObj != null) {
            // The cache maps each source object to its row key, so a key found here is used as the
            // link target directly.
            Long cacheupdate = cache.get(updateObj);
            if (cacheupdate == null) {
                // Linked objects go through the strict insert as well, so a linked object whose id
                // already exists also throws.
                cacheupdate = ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.insert(realm, updateObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.updateColKey, rowKey, cacheupdate, false);
        }

        AnnouncementRealmModel announcementObj = ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$announcement();
        if (announcementObj != null) {
            Long cacheannouncement = cache.get(announcementObj);
            if (cacheannouncement == null) {
                cacheannouncement = ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.insert(realm, announcementObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.announcementColKey, rowKey, cacheannouncement, false);
        }
        // The timestamp is written last, after the links, with the same native call as the
        // counters.
        Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowKey, ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$cacheTimestamp(), false);
        return rowKey;
    }

    /**
     * Bulk version of insert: the table, column keys and primary key column are fetched once, and
     * each object then follows the single-object steps, with already-seen objects skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(StatusRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        StatusRealmModelColumnInfo columnInfo = (StatusRealmModelColumnInfo) realm.getSchema().getColumnInfo(StatusRealmModel.class);
        long pkColumnKey = columnInfo.idColKey;
        StatusRealmModel object = null;
        while (objects.hasNext()) {
            object = (StatusRealmModel) objects.next();
            // Skips duplicates in the iterator and objects already inserted through a link from an
            // earlier element.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A proxy in the same realm file only has its existing key recorded; nothing
                    // is written.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowKey = Table.NO_MATCH;
            Integer primaryKeyValue = ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$id());
            }
            if (rowKey == Table.NO_MATCH) {
                rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$id());
            } else {
                // As in the single insert, a repeated id throws before any fields of this element
                // are written; elements already processed remain written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.notificationsColKey, rowKey, ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$notifications(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.unreadMessagesColKey, rowKey, ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$unreadMessages(), false);

            UpdateRealmModel updateObj = ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$update();
            if (updateObj != null) {
                Long cacheupdate = cache.get(updateObj);
                if (cacheupdate == null) {
                    cacheupdate = ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.insert(realm, updateObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.updateColKey, rowKey, cacheupdate, false);
            }

            AnnouncementRealmModel announcementObj = ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$announcement();
            if (announcementObj != null) {
                Long cacheannouncement = cache.get(announcementObj);
                if (cacheannouncement == null) {
                    cacheannouncement = ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.insert(realm, announcementObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.announcementColKey, rowKey, cacheannouncement, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowKey, ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$cacheTimestamp(), false);
        }
    }

    /**
     * Like insert, but a row with the same id is reused and overwritten instead of throwing, and a
     * null link is written as an explicit empty link because the reused row may hold an old one.
     */
    public static long insertOrUpdate(Realm realm, StatusRealmModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(StatusRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        StatusRealmModelColumnInfo columnInfo = (StatusRealmModelColumnInfo) realm.getSchema().getColumnInfo(StatusRealmModel.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowKey = Table.NO_MATCH;
        // Looks up the id without a null check; the result is either an existing row key or
        // NO_MATCH.
        rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$id());
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$id());
        }
        // Cached before the links so cycles resolve to this row.
        cache.put(object, rowKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.notificationsColKey, rowKey, ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$notifications(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.unreadMessagesColKey, rowKey, ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$unreadMessages(), false);

        UpdateRealmModel updateObj = ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$update();
        if (updateObj != null) {
            Long cacheupdate = cache.get(updateObj);
            if (cacheupdate == null) {
                // Linked objects are also upserted, so their existing rows are overwritten rather
                // than rejected.
                cacheupdate = ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.insertOrUpdate(realm, updateObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.updateColKey, rowKey, cacheupdate, false);
        } else {
            // Clears a link the existing row may still hold; on a new row this has no visible
            // effect.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.updateColKey, rowKey);
        }

        AnnouncementRealmModel announcementObj = ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$announcement();
        if (announcementObj != null) {
            Long cacheannouncement = cache.get(announcementObj);
            if (cacheannouncement == null) {
                cacheannouncement = ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.insertOrUpdate(realm, announcementObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.announcementColKey, rowKey, cacheannouncement, false);
        } else {
            // Same explicit clearing for the announcement link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.announcementColKey, rowKey);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowKey, ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$cacheTimestamp(), false);
        return rowKey;
    }

    /**
     * Bulk version of insertOrUpdate: column keys fetched once, already-seen objects skipped, and
     * each remaining object upserted with links set or cleared.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(StatusRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        StatusRealmModelColumnInfo columnInfo = (StatusRealmModelColumnInfo) realm.getSchema().getColumnInfo(StatusRealmModel.class);
        long pkColumnKey = columnInfo.idColKey;
        StatusRealmModel object = null;
        while (objects.hasNext()) {
            object = (StatusRealmModel) objects.next();
            // An object already in the cache, from the iterator or through a link, is written only
            // once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowKey = Table.NO_MATCH;
            rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$id());
            if (rowKey == Table.NO_MATCH) {
                rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.notificationsColKey, rowKey, ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$notifications(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.unreadMessagesColKey, rowKey, ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$unreadMessages(), false);

            UpdateRealmModel updateObj = ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$update();
            if (updateObj != null) {
                Long cacheupdate = cache.get(updateObj);
                if (cacheupdate == null) {
                    cacheupdate = ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.insertOrUpdate(realm, updateObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.updateColKey, rowKey, cacheupdate, false);
            } else {
                // Null links are cleared per element for the same reason as in the single
                // insertOrUpdate.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.updateColKey, rowKey);
            }

            AnnouncementRealmModel announcementObj = ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$announcement();
            if (announcementObj != null) {
                Long cacheannouncement = cache.get(announcementObj);
                if (cacheannouncement == null) {
                    cacheannouncement = ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.insertOrUpdate(realm, announcementObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.announcementColKey, rowKey, cacheannouncement, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.announcementColKey, rowKey);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowKey, ((ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) object).realmGet$cacheTimestamp(), false);
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links up to maxDepth. The cache maps
     * each source to its copy and the smallest depth it was reached at, so shared or cyclic links
     * reuse one copy. Returns null for a null source or when currentDepth exceeds maxDepth.
     */
    public static StatusRealmModel createDetachedCopy(StatusRealmModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 1, this object is copied at depth 0, its update and announcement
        // at depth 1, and links inside those at depth 2 come back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        StatusRealmModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new StatusRealmModel();
            // The copy is cached before its fields are filled so a cycle back to this source
            // returns the same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a shallower depth already has at least as many levels
                // filled, so it is returned untouched.
                return (StatusRealmModel)cachedObject.object;
            }
            // Reached at a shallower depth than before: the same instance is refilled so its links
            // get more levels of depth.
            unmanagedObject = (StatusRealmModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Writes go through the unmanaged object's own accessors and reads through the source
        // proxy's row-backed getters.
        ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface unmanagedCopy = (ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) unmanagedObject;
        ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface realmSource = (ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of notifications
        unmanagedCopy.realmSet$notifications(realmSource.realmGet$notifications());

        // Deep copy of unreadMessages
        unmanagedCopy.realmSet$unreadMessages(realmSource.realmGet$unreadMessages());

        // Deep copy of update
        unmanagedCopy.realmSet$update(ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.createDetachedCopy(realmSource.realmGet$update(), currentDepth + 1, maxDepth, cache));

        // Deep copy of announcement
        unmanagedCopy.realmSet$announcement(ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.createDetachedCopy(realmSource.realmGet$announcement(), currentDepth + 1, maxDepth, cache));

        // Deep copy of cacheTimestamp
        unmanagedCopy.realmSet$cacheTimestamp(realmSource.realmGet$cacheTimestamp());

        // The same instance is returned on every visit, so earlier references to it see the
        // refilled fields.
        return unmanagedObject;
    }

    /**
     * Overwrites the fields of an existing managed row with the source's values through
     * OsObjectBuilder and returns the existing proxy. Links are resolved through the cache, or
     * through copyOrUpdate with update forced to true, so linked objects with matching ids are
     * updated too.
     */
    static StatusRealmModel update(Realm realm, StatusRealmModelColumnInfo columnInfo, StatusRealmModel realmObject, StatusRealmModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface realmObjectTarget = (ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) realmObject;
        ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface realmObjectSource = (ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface) newObject;
        Table table = realm.getTable(StatusRealmModel.class);
        // One builder collects every field, so the row is changed by the single
        // updateExistingTopLevelObject call at the end.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is written back with the same value it was looked up by, so the primary key does
        // not change.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.notificationsColKey, realmObjectSource.realmGet$notifications());
        builder.addInteger(columnInfo.unreadMessagesColKey, realmObjectSource.realmGet$unreadMessages());

        UpdateRealmModel updateObj = realmObjectSource.realmGet$update();
        if (updateObj == null) {
            // A null source link clears the link on the existing row.
            builder.addNull(columnInfo.updateColKey);
        } else {
            UpdateRealmModel cacheupdate = (UpdateRealmModel) cache.get(updateObj);
            if (cacheupdate != null) {
                // A cached linked object was already stored in this call tree and is linked as is.
                builder.addObject(columnInfo.updateColKey, cacheupdate);
            } else {
                // true is passed regardless of the caller's flag, since this path is reached only
                // in update mode.
                builder.addObject(columnInfo.updateColKey, ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.UpdateRealmModelColumnInfo) realm.getSchema().getColumnInfo(UpdateRealmModel.class), updateObj, true, cache, flags));
            }
        }

        AnnouncementRealmModel announcementObj = realmObjectSource.realmGet$announcement();
        if (announcementObj == null) {
            builder.addNull(columnInfo.announcementColKey);
        } else {
            AnnouncementRealmModel cacheannouncement = (AnnouncementRealmModel) cache.get(announcementObj);
            if (cacheannouncement != null) {
                builder.addObject(columnInfo.announcementColKey, cacheannouncement);
            } else {
                builder.addObject(columnInfo.announcementColKey, ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.AnnouncementRealmModelColumnInfo) realm.getSchema().getColumnInfo(AnnouncementRealmModel.class), announcementObj, true, cache, flags));
            }
        }
        builder.addInteger(columnInfo.cacheTimestampColKey, realmObjectSource.realmGet$cacheTimestamp());
        // Applies all collected values to the row whose primary key matches.
        builder.updateExistingTopLevelObject();
        // Returns the existing proxy, now reading the new values.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy, such as one bound to a deleted row, yields the fixed text instead of
        // throwing from a getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: "StatusRealmModel =
        // proxy[{id:1},{notifications:3},{unreadMessages:0},{update:null},{announcement:AnnouncementRealmModel},{cacheTimestamp:5}]".
        StringBuilder stringBuilder = new StringBuilder("StatusRealmModel = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notifications:");
        stringBuilder.append(realmGet$notifications());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unreadMessages:");
        stringBuilder.append(realmGet$unreadMessages());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{update:");
        stringBuilder.append(realmGet$update() != null ? "UpdateRealmModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{announcement:");
        stringBuilder.append(realmGet$announcement() != null ? "AnnouncementRealmModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cacheTimestamp:");
        stringBuilder.append(realmGet$cacheTimestamp());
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
        // The 64-bit key is folded by XOR of its high and low halves; for example, key 5
        // contributes 5 because its high half is zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass, so an unmanaged StatusRealmModel never equals a proxy even when their
        // field values match.
        if (o == null || getClass() != o.getClass()) return false;
        ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy aStatusRealmModel = (ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy)o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aStatusRealmModel.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of one row read at different versions count as different objects.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aStatusRealmModel.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Row identity is the object key, not the id field.
        if (proxyState.getRow$realm().getObjectKey() != aStatusRealmModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
