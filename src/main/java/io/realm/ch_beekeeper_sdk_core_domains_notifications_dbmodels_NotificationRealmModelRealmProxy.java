/*
 * Binds NotificationRealmModel to a Realm table of eleven columns keyed by a long id. The proxy's
 * getters and setters read and write one database row, and static helpers create, copy, insert,
 * update and detach such objects. Column keys are resolved into NotificationRealmModelColumnInfo
 * and shared by proxies and helpers. A proxy takes its realm, row and column info from the
 * thread-local BaseRealm.objectContext, so creation paths set that context, construct, then clear
 * it. JSON arrives as a JSONObject written straight into a managed object, or as a JsonReader
 * stream parsed into an unmanaged object and then copied in.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of NotificationRealmModel whose accessor overrides go to the row held in
 * proxyState rather than to Java fields. The static helpers cast even plain NotificationRealmModel
 * instances to the implemented interface to reach the realmGet$ and realmSet$ accessors.
 */
public class ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy extends NotificationRealmModel
        implements RealmObjectProxy, ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface {

    /**
     * Caches the native key of each of the eleven persisted properties, so accessors can address
     * columns by key instead of by name. The instance for a Realm's schema is shared by the
     * proxies and helpers working in that Realm.
     */
    static final class NotificationRealmModelColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. copyOrUpdate, insert, insertOrUpdate and the JSONObject
         * importer search this column with findFirstLong or nativeFindFirstInt to find an existing
         * row for a given id.
         */
        long idColKey;
        long avatarColKey;
        long profileColKey;
        long textColKey;
        long notificationTypeStringColKey;
        long createdColKey;
        long isOpenedColKey;
        long uriStringColKey;
        long categoryStringColKey;
        long inAppColKey;
        long cacheTimestampColKey;

        /**
         * Resolves every column key by name from the schema's object info for
         * NotificationRealmModel. Each addColumnDetails call returns the key stored in the
         * matching field, and both name arguments are the same string for every property here.
         */
        NotificationRealmModelColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity 11 matches the eleven columns registered below. Adding a property means
            // raising this number and adding a key field, a lookup here and a line in copy.
            super(11);
            // The lookup uses the internal class name, which must agree with the name passed to
            // the schema builder and held by ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("NotificationRealmModel");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.avatarColKey = addColumnDetails("avatar", "avatar", objectSchemaInfo);
            this.profileColKey = addColumnDetails("profile", "profile", objectSchemaInfo);
            this.textColKey = addColumnDetails("text", "text", objectSchemaInfo);
            this.notificationTypeStringColKey = addColumnDetails("notificationTypeString", "notificationTypeString", objectSchemaInfo);
            this.createdColKey = addColumnDetails("created", "created", objectSchemaInfo);
            this.isOpenedColKey = addColumnDetails("isOpened", "isOpened", objectSchemaInfo);
            this.uriStringColKey = addColumnDetails("uriString", "uriString", objectSchemaInfo);
            this.categoryStringColKey = addColumnDetails("categoryString", "categoryString", objectSchemaInfo);
            this.inAppColKey = addColumnDetails("inApp", "inApp", objectSchemaInfo);
            this.cacheTimestampColKey = addColumnDetails("cacheTimestamp", "cacheTimestamp", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes the mutability flag, then
         * copy(src, this) duplicates the eleven keys so the new instance addresses the same
         * columns.
         */
        NotificationRealmModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new NotificationRealmModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final NotificationRealmModelColumnInfo src = (NotificationRealmModelColumnInfo) rawSrc;
            final NotificationRealmModelColumnInfo dst = (NotificationRealmModelColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.avatarColKey = src.avatarColKey;
            dst.profileColKey = src.profileColKey;
            dst.textColKey = src.textColKey;
            dst.notificationTypeStringColKey = src.notificationTypeStringColKey;
            dst.createdColKey = src.createdColKey;
            dst.isOpenedColKey = src.isOpenedColKey;
            dst.uriStringColKey = src.uriStringColKey;
            dst.categoryStringColKey = src.categoryStringColKey;
            dst.inAppColKey = src.inAppColKey;
            dst.cacheTimestampColKey = src.cacheTimestampColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class initializes; getExpectedObjectSchemaInfo hands out this same
     * object instead of rebuilding the description per call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy lives in, taken from the object context. Null until
     * realm$injectObjectContext runs.
     */
    private NotificationRealmModelColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields. Its construction flag decides
     * whether a setter treats a write as an initial default or as a normal update.
     */
    private ProxyState<NotificationRealmModel> proxyState;

    /**
     * The body dereferences proxyState, so it must already have been filled by
     * realm$injectObjectContext. That method reads the thread-local context that newProxyInstance,
     * copyOrUpdate and the JSONObject importer set just before they construct a proxy.
     */
    ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy() {
        // Marks construction finished. From here on, setters skip the under-construction branch:
        // they check validity and write to the row, and realmSet$id throws.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // This guard makes the method idempotent: once bound, a second call cannot rebind the
        // proxy to a different row.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (NotificationRealmModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<NotificationRealmModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * The primary key is immutable once the row exists. During construction the call is ignored,
     * since the row was created with its key; after construction it throws.
     */
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Validity is checked before the throw, so a closed or wrong-thread Realm reports that
        // problem rather than the primary-key message.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$avatar() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.avatarColKey);
    }

    @Override
    public void realmSet$avatar(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, values assigned while the object is being constructed
            // must not overwrite the row, so this returns without writing.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.avatarColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.avatarColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.avatarColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.avatarColKey, value);
    }

    @Override
    public String realmGet$profile() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.profileColKey);
    }

    @Override
    public void realmSet$profile(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.profileColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.profileColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.profileColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.profileColKey, value);
    }

    @Override
    public String realmGet$text() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.textColKey);
    }

    @Override
    public void realmSet$text(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The rejection happens before any write, so the row keeps whatever text it
                // already had.
                throw new IllegalArgumentException("Trying to set non-nullable field 'text' to null.");
            }
            row.getTable().setString(columnInfo.textColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'text' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.textColKey, value);
    }

    @Override
    public String realmGet$notificationTypeString() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.notificationTypeStringColKey);
    }

    @Override
    public void realmSet$notificationTypeString(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notificationTypeStringColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.notificationTypeStringColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notificationTypeStringColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.notificationTypeStringColKey, value);
    }

    @Override
    public Date realmGet$created() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdColKey);
    }

    @Override
    public void realmSet$created(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'created' to null.");
            }
            row.getTable().setDate(columnInfo.createdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'created' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.createdColKey, value);
    }

    @Override
    public boolean realmGet$isOpened() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isOpenedColKey);
    }

    @Override
    public void realmSet$isOpened(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isOpenedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isOpenedColKey, value);
    }

    @Override
    public String realmGet$uriString() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uriStringColKey);
    }

    @Override
    public void realmSet$uriString(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uriStringColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.uriStringColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.uriStringColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.uriStringColKey, value);
    }

    @Override
    public String realmGet$categoryString() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.categoryStringColKey);
    }

    @Override
    public void realmSet$categoryString(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.categoryStringColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.categoryStringColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.categoryStringColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.categoryStringColKey, value);
    }

    @Override
    public Boolean realmGet$inApp() {
        proxyState.getRealm$realm().checkIfValid();
        // The null test comes first because getBoolean yields a primitive that cannot carry null.
        if (proxyState.getRow$realm().isNull(columnInfo.inAppColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.inAppColKey);
    }

    @Override
    public void realmSet$inApp(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.inAppColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.inAppColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.inAppColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.inAppColKey, value);
    }

    @Override
    public long realmGet$cacheTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.cacheTimestampColKey);
    }

    @Override
    public void realmSet$cacheTimestamp(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cacheTimestampColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cacheTimestampColKey, value);
    }

    /**
     * Describes the table Realm expects for this class: eleven persisted properties and no
     * computed ones, using the same names the column-info constructor resolves.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "NotificationRealmModel", false, 11, 0);
        // The three flags after the type are primary key, indexed and required. id is the only
        // primary key, and it is required.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, true);
        // Not required, so setters may store null here and insertOrUpdate may clear the column.
        builder.addPersistedProperty(NO_ALIAS, "avatar", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "profile", RealmFieldType.STRING, false, false, false);
        // text is required, which agrees with the null rejection in realmSet$text and in the JSON
        // importers.
        builder.addPersistedProperty(NO_ALIAS, "text", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "notificationTypeString", RealmFieldType.STRING, false, false, false);
        // created, isOpened and cacheTimestamp are also required. inApp is the only nullable
        // property that is not a string.
        builder.addPersistedProperty(NO_ALIAS, "created", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "isOpened", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "uriString", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "categoryString", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "inApp", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "cacheTimestamp", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema description built at class initialization; every call gets the same
     * object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves keys afresh against the given schema, producing a new
     * NotificationRealmModelColumnInfo.
     */
    public static NotificationRealmModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NotificationRealmModelColumnInfo(schemaInfo);
    }

    /**
     * Same string as the internal class name given to the schema builder and the column-info
     * lookup.
     */
    public static String getSimpleClassName() {
        return "NotificationRealmModel";
    }

    /**
     * Exposes the internal class name as a compile-time constant, equal to the name used by the
     * schema builder and the column-info lookup.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "NotificationRealmModel";
    }

    @SuppressWarnings("cast")
    public static NotificationRealmModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created.
        final List<String> excludeFields = Collections.emptyList();
        NotificationRealmModel obj = null;
        if (update) {
            Table table = realm.getTable(NotificationRealmModel.class);
            NotificationRealmModelColumnInfo columnInfo = (NotificationRealmModelColumnInfo) realm.getSchema().getColumnInfo(NotificationRealmModel.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // An explicit null id, or a missing one, skips the lookup. rowIndex stays at NO_MATCH,
            // so the creation branch below runs.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            // For a found row, the proxy is built under a temporary object context with
            // acceptDefaultValue false, so construction does not push defaults into existing data.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(NotificationRealmModel.class), false, Collections.<String>emptyList());
                    obj = new io.realm.ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy();
                } finally {
                    // Cleared in finally so that a failed construction does not leave this row in
                    // the thread's context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Without an id key no row can be found or created, so the method throws. For example,
            // {"text":"hi"} fails here whether update is true or false.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A null id is passed on as a null primary-key value to createObjectInternal.
                    obj = (io.realm.ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy) realm.createObjectInternal(NotificationRealmModel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy) realm.createObjectInternal(NotificationRealmModel.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // The setters below write to the row of obj one property at a time, so each takes effect
        // as soon as it runs.
        final ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface objProxy = (ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) obj;
        // Each nullable property follows has and isNull. A missing key leaves the column
        // untouched, an explicit JSON null clears it, and any other value is written as a string.
        if (json.has("avatar")) {
            if (json.isNull("avatar")) {
                objProxy.realmSet$avatar(null);
            } else {
                objProxy.realmSet$avatar((String) json.getString("avatar"));
            }
        }
        if (json.has("profile")) {
            if (json.isNull("profile")) {
                objProxy.realmSet$profile(null);
            } else {
                objProxy.realmSet$profile((String) json.getString("profile"));
            }
        }
        // An explicit null here reaches realmSet$text, which throws IllegalArgumentException
        // because text is required. avatar and profile, already applied above, stay written.
        if (json.has("text")) {
            if (json.isNull("text")) {
                objProxy.realmSet$text(null);
            } else {
                objProxy.realmSet$text((String) json.getString("text"));
            }
        }
        if (json.has("notificationTypeString")) {
            if (json.isNull("notificationTypeString")) {
                objProxy.realmSet$notificationTypeString(null);
            } else {
                objProxy.realmSet$notificationTypeString((String) json.getString("notificationTypeString"));
            }
        }
        if (json.has("created")) {
            if (json.isNull("created")) {
                objProxy.realmSet$created(null);
            } else {
                // Two encodings are accepted. A string is parsed by JsonUtils.stringToDate;
                // anything else is read as a long of epoch milliseconds for new Date, so 0 gives
                // the epoch itself.
                Object timestamp = json.get("created");
                if (timestamp instanceof String) {
                    objProxy.realmSet$created(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$created(new Date(json.getLong("created")));
                }
            }
        }
        // Required primitive, so a JSON null throws here rather than reaching a setter that could
        // not accept it.
        if (json.has("isOpened")) {
            if (json.isNull("isOpened")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isOpened' to null.");
            } else {
                objProxy.realmSet$isOpened((boolean) json.getBoolean("isOpened"));
            }
        }
        if (json.has("uriString")) {
            if (json.isNull("uriString")) {
                objProxy.realmSet$uriString(null);
            } else {
                objProxy.realmSet$uriString((String) json.getString("uriString"));
            }
        }
        if (json.has("categoryString")) {
            if (json.isNull("categoryString")) {
                objProxy.realmSet$categoryString(null);
            } else {
                objProxy.realmSet$categoryString((String) json.getString("categoryString"));
            }
        }
        if (json.has("inApp")) {
            if (json.isNull("inApp")) {
                objProxy.realmSet$inApp(null);
            } else {
                objProxy.realmSet$inApp((boolean) json.getBoolean("inApp"));
            }
        }
        // Same rule as isOpened, applied to the required long cacheTimestamp.
        if (json.has("cacheTimestamp")) {
            if (json.isNull("cacheTimestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cacheTimestamp' to null.");
            } else {
                objProxy.realmSet$cacheTimestamp((long) json.getLong("cacheTimestamp"));
            }
        }
        // Returns the managed object: either the existing row's proxy or the newly created one.
        return obj;
    }

    @SuppressWarnings("cast")
    public static NotificationRealmModel createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        NotificationRealmModel obj = new NotificationRealmModel();
        final ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface objProxy = (ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) obj;
        // Records whether an id was seen, because the primary key is checked only after the object
        // ends.
        boolean hasId = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null id is rejected outright, since id is a required primary key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // obj is a plain NotificationRealmModel, not a proxy, so this calls the
                    // model's own setter and is not the throwing primary-key override above.
                    objProxy.realmSet$id((long) reader.nextLong());
                }
                hasId = true;
            } else if (name.equals("avatar")) {
                // Non-null tokens are read with nextString. Null tokens are consumed with
                // skipValue before the field is set to null. The token must be consumed either way
                // so that the next nextName call finds a name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$avatar((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$avatar(null);
                }
            } else if (name.equals("profile")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$profile((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$profile(null);
                }
            } else if (name.equals("text")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$text((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$text(null);
                }
            } else if (name.equals("notificationTypeString")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$notificationTypeString((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$notificationTypeString(null);
                }
            } else if (name.equals("created")) {
                // created accepts three token kinds: NULL, a NUMBER of epoch milliseconds, or a
                // string parsed by JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$created(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only values above -1 are applied. For example, 0 sets created to the epoch,
                    // while -5 leaves created unset by this parse.
                    if (timestamp > -1) {
                        objProxy.realmSet$created(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$created(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("isOpened")) {
                // isOpened is a required primitive, so a null token is consumed and then the parse
                // fails with IllegalArgumentException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isOpened' to null.");
                } else {
                    objProxy.realmSet$isOpened((boolean) reader.nextBoolean());
                }
            } else if (name.equals("uriString")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uriString((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uriString(null);
                }
            } else if (name.equals("categoryString")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$categoryString((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$categoryString(null);
                }
            } else if (name.equals("inApp")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$inApp((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$inApp(null);
                }
            } else if (name.equals("cacheTimestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cacheTimestamp' to null.");
                } else {
                    objProxy.realmSet$cacheTimestamp((long) reader.nextLong());
                }
            } else {
                // Unknown property names are skipped with skipValue, which also consumes nested
                // objects or arrays, so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The primary-key check runs after the whole object is read. A stream without id is fully
        // parsed before failing, and nothing has been written to the Realm.
        if (!hasId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealmOrUpdate returns the managed copy; obj itself stays unmanaged.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. It sets the thread-local context, constructs, then
     * clears the context so the next construction on this thread starts clean. acceptDefaultValue
     * is false, so any setter call during construction returns without writing.
     */
    static ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(NotificationRealmModel.class), false, Collections.<String>emptyList());
        io.realm.ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy obj = new io.realm.ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed NotificationRealmModel for the given object. A live proxy from this same
     * Realm file is returned as is. Otherwise the cache, keyed by source object, is consulted.
     * After that, update rewrites an existing row with a matching id, or copy creates a new row.
     */
    public static NotificationRealmModel copyOrUpdate(Realm realm, NotificationRealmModelColumnInfo columnInfo, NotificationRealmModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects are excluded from this shortcut and go through the cache and the copy or
        // update path, even when they come from this Realm file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                // A proxy from a Realm on another thread is refused with IllegalArgumentException
                // before any lookup.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object already belongs here, so no copy is
                // made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed results within one import, so an object reached
        // twice resolves to the same managed instance.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NotificationRealmModel) cachedRealmObject;
        }

        NotificationRealmModel realmObject = null;
        // With update requested, the id is looked up. canUpdate drops to false when no row
        // matches, which sends the object to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(NotificationRealmModel.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy();
                    // Cached before update runs, so a repeated source object in the same import
                    // maps to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update keeps the existing row and overwrites its columns; copy inserts a new row and
        // receives the update flag.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an object not yet in this Realm. All eleven values are read from the
     * source's accessors into an OsObjectBuilder, the row is created in one step, and a proxy for
     * it is cached under the source and returned.
     */
    public static NotificationRealmModel copy(Realm realm, NotificationRealmModelColumnInfo columnInfo, NotificationRealmModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the copyOrUpdate cache check, since copy is public and can be called on its own.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NotificationRealmModel) cachedRealmObject;
        }

        ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface realmObjectSource = (ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) newObject;
        Table table = realm.getTable(NotificationRealmModel.class);
        // flags are passed to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.avatarColKey, realmObjectSource.realmGet$avatar());
        builder.addString(columnInfo.profileColKey, realmObjectSource.realmGet$profile());
        builder.addString(columnInfo.textColKey, realmObjectSource.realmGet$text());
        builder.addString(columnInfo.notificationTypeStringColKey, realmObjectSource.realmGet$notificationTypeString());
        builder.addDate(columnInfo.createdColKey, realmObjectSource.realmGet$created());
        builder.addBoolean(columnInfo.isOpenedColKey, realmObjectSource.realmGet$isOpened());
        builder.addString(columnInfo.uriStringColKey, realmObjectSource.realmGet$uriString());
        builder.addString(columnInfo.categoryStringColKey, realmObjectSource.realmGet$categoryString());
        builder.addBoolean(columnInfo.inAppColKey, realmObjectSource.realmGet$inApp());
        builder.addInteger(columnInfo.cacheTimestampColKey, realmObjectSource.realmGet$cacheTimestamp());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // newProxyInstance binds a proxy to the row just created, under a context that refuses
        // defaults.
        io.realm.ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching before returning lets later references to the same source within this import
        // reuse the new row instead of inserting a duplicate id.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object and returns its object key without creating a proxy. A managed, unfrozen
     * object from this Realm file just returns its own key. Otherwise a row is created with the
     * id, and an id already present throws through Table.throwDuplicatePrimaryKeyException.
     * Because the row is new, null values are simply not written.
     */
    public static long insert(Realm realm, NotificationRealmModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(NotificationRealmModel.class);
        long nativePtr = table.getNativePtr();
        NotificationRealmModelColumnInfo columnInfo = (NotificationRealmModelColumnInfo) realm.getSchema().getColumnInfo(NotificationRealmModel.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        // The id autoboxed to Long; this is the value the duplicate-key exception reports.
        Object primaryKeyValue = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(nativePtr, pkColumnKey, ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The new row key is recorded against the source object before the remaining columns are
        // set.
        cache.put(object, rowIndex);
        String realmGet$avatar = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$avatar();
        // Nullable properties are written only when non-null, since a freshly created row needs no
        // explicit setNull.
        if (realmGet$avatar != null) {
            Table.nativeSetString(nativePtr, columnInfo.avatarColKey, rowIndex, realmGet$avatar, false);
        }
        String realmGet$profile = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$profile();
        if (realmGet$profile != null) {
            Table.nativeSetString(nativePtr, columnInfo.profileColKey, rowIndex, realmGet$profile, false);
        }
        String realmGet$text = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(nativePtr, columnInfo.textColKey, rowIndex, realmGet$text, false);
        }
        String realmGet$notificationTypeString = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$notificationTypeString();
        if (realmGet$notificationTypeString != null) {
            Table.nativeSetString(nativePtr, columnInfo.notificationTypeStringColKey, rowIndex, realmGet$notificationTypeString, false);
        }
        Date realmGet$created = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$created();
        if (realmGet$created != null) {
            // Dates are stored through nativeSetTimestamp as the epoch milliseconds returned by
            // getTime.
            Table.nativeSetTimestamp(nativePtr, columnInfo.createdColKey, rowIndex, realmGet$created.getTime(), false);
        }
        // isOpened and cacheTimestamp are primitives, so they are written without a null check.
        Table.nativeSetBoolean(nativePtr, columnInfo.isOpenedColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$isOpened(), false);
        String realmGet$uriString = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$uriString();
        if (realmGet$uriString != null) {
            Table.nativeSetString(nativePtr, columnInfo.uriStringColKey, rowIndex, realmGet$uriString, false);
        }
        String realmGet$categoryString = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$categoryString();
        if (realmGet$categoryString != null) {
            Table.nativeSetString(nativePtr, columnInfo.categoryStringColKey, rowIndex, realmGet$categoryString, false);
        }
        Boolean realmGet$inApp = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$inApp();
        if (realmGet$inApp != null) {
            Table.nativeSetBoolean(nativePtr, columnInfo.inAppColKey, rowIndex, realmGet$inApp, false);
        }
        Table.nativeSetLong(nativePtr, columnInfo.cacheTimestampColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$cacheTimestamp(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column keys are fetched once for the
     * whole iterator. Objects already in the cache are skipped, so the same object appearing twice
     * is inserted once instead of hitting the duplicate-key check on its second occurrence.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(NotificationRealmModel.class);
        long nativePtr = table.getNativePtr();
        NotificationRealmModelColumnInfo columnInfo = (NotificationRealmModelColumnInfo) realm.getSchema().getColumnInfo(NotificationRealmModel.class);
        long pkColumnKey = columnInfo.idColKey;
        NotificationRealmModel object = null;
        while (objects.hasNext()) {
            object = (NotificationRealmModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    // A managed object from this Realm file is not inserted again; its existing
                    // key is cached and the loop moves on.
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(nativePtr, pkColumnKey, ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$id());
                } else {
                    // A different source object whose id is already in the table throws, which
                    // stops the batch; rows inserted earlier in the loop are not undone here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$avatar = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$avatar();
                if (realmGet$avatar != null) {
                    Table.nativeSetString(nativePtr, columnInfo.avatarColKey, rowIndex, realmGet$avatar, false);
                }
                String realmGet$profile = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$profile();
                if (realmGet$profile != null) {
                    Table.nativeSetString(nativePtr, columnInfo.profileColKey, rowIndex, realmGet$profile, false);
                }
                String realmGet$text = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$text();
                if (realmGet$text != null) {
                    Table.nativeSetString(nativePtr, columnInfo.textColKey, rowIndex, realmGet$text, false);
                }
                String realmGet$notificationTypeString = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$notificationTypeString();
                if (realmGet$notificationTypeString != null) {
                    Table.nativeSetString(nativePtr, columnInfo.notificationTypeStringColKey, rowIndex, realmGet$notificationTypeString, false);
                }
                Date realmGet$created = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$created();
                if (realmGet$created != null) {
                    Table.nativeSetTimestamp(nativePtr, columnInfo.createdColKey, rowIndex, realmGet$created.getTime(), false);
                }
                Table.nativeSetBoolean(nativePtr, columnInfo.isOpenedColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$isOpened(), false);
                String realmGet$uriString = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$uriString();
                if (realmGet$uriString != null) {
                    Table.nativeSetString(nativePtr, columnInfo.uriStringColKey, rowIndex, realmGet$uriString, false);
                }
                String realmGet$categoryString = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$categoryString();
                if (realmGet$categoryString != null) {
                    Table.nativeSetString(nativePtr, columnInfo.categoryStringColKey, rowIndex, realmGet$categoryString, false);
                }
                Boolean realmGet$inApp = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$inApp();
                if (realmGet$inApp != null) {
                    Table.nativeSetBoolean(nativePtr, columnInfo.inAppColKey, rowIndex, realmGet$inApp, false);
                }
                Table.nativeSetLong(nativePtr, columnInfo.cacheTimestampColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$cacheTimestamp(), false);
            }
        }
    }

    /**
     * Like insert, but a matching id reuses the existing row instead of throwing. Every column is
     * then overwritten from the source, so the row mirrors the object whether or not the id
     * already existed.
     */
    public static long insertOrUpdate(Realm realm, NotificationRealmModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(NotificationRealmModel.class);
        long nativePtr = table.getNativePtr();
        NotificationRealmModelColumnInfo columnInfo = (NotificationRealmModelColumnInfo) realm.getSchema().getColumnInfo(NotificationRealmModel.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(nativePtr, pkColumnKey, ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$id());
        }
        // Only a missing id creates a row; a found row is reused, so there is no duplicate-key
        // branch.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$avatar = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(nativePtr, columnInfo.avatarColKey, rowIndex, realmGet$avatar, false);
        } else {
            // Unlike insert, a null value is written as null, because the row may be an existing
            // one whose old value must not survive. For example, a stored avatar becomes null when
            // the source's avatar is null.
            Table.nativeSetNull(nativePtr, columnInfo.avatarColKey, rowIndex, false);
        }
        String realmGet$profile = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$profile();
        if (realmGet$profile != null) {
            Table.nativeSetString(nativePtr, columnInfo.profileColKey, rowIndex, realmGet$profile, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.profileColKey, rowIndex, false);
        }
        String realmGet$text = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(nativePtr, columnInfo.textColKey, rowIndex, realmGet$text, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.textColKey, rowIndex, false);
        }
        String realmGet$notificationTypeString = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$notificationTypeString();
        if (realmGet$notificationTypeString != null) {
            Table.nativeSetString(nativePtr, columnInfo.notificationTypeStringColKey, rowIndex, realmGet$notificationTypeString, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.notificationTypeStringColKey, rowIndex, false);
        }
        Date realmGet$created = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$created();
        if (realmGet$created != null) {
            Table.nativeSetTimestamp(nativePtr, columnInfo.createdColKey, rowIndex, realmGet$created.getTime(), false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.createdColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(nativePtr, columnInfo.isOpenedColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$isOpened(), false);
        String realmGet$uriString = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$uriString();
        if (realmGet$uriString != null) {
            Table.nativeSetString(nativePtr, columnInfo.uriStringColKey, rowIndex, realmGet$uriString, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.uriStringColKey, rowIndex, false);
        }
        String realmGet$categoryString = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$categoryString();
        if (realmGet$categoryString != null) {
            Table.nativeSetString(nativePtr, columnInfo.categoryStringColKey, rowIndex, realmGet$categoryString, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.categoryStringColKey, rowIndex, false);
        }
        Boolean realmGet$inApp = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$inApp();
        if (realmGet$inApp != null) {
            Table.nativeSetBoolean(nativePtr, columnInfo.inAppColKey, rowIndex, realmGet$inApp, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.inAppColKey, rowIndex, false);
        }
        Table.nativeSetLong(nativePtr, columnInfo.cacheTimestampColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$cacheTimestamp(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache-based skipping as the batch insert, so a
     * repeated source object is written once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(NotificationRealmModel.class);
        long nativePtr = table.getNativePtr();
        NotificationRealmModelColumnInfo columnInfo = (NotificationRealmModelColumnInfo) realm.getSchema().getColumnInfo(NotificationRealmModel.class);
        long pkColumnKey = columnInfo.idColKey;
        NotificationRealmModel object = null;
        while (objects.hasNext()) {
            object = (NotificationRealmModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(nativePtr, pkColumnKey, ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$id());
                }
                // An existing id is updated in place. Two distinct objects in the iterator with
                // the same id both write to one row, and the later one's values win.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$avatar = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$avatar();
                if (realmGet$avatar != null) {
                    Table.nativeSetString(nativePtr, columnInfo.avatarColKey, rowIndex, realmGet$avatar, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.avatarColKey, rowIndex, false);
                }
                String realmGet$profile = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$profile();
                if (realmGet$profile != null) {
                    Table.nativeSetString(nativePtr, columnInfo.profileColKey, rowIndex, realmGet$profile, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.profileColKey, rowIndex, false);
                }
                String realmGet$text = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$text();
                if (realmGet$text != null) {
                    Table.nativeSetString(nativePtr, columnInfo.textColKey, rowIndex, realmGet$text, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.textColKey, rowIndex, false);
                }
                String realmGet$notificationTypeString = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$notificationTypeString();
                if (realmGet$notificationTypeString != null) {
                    Table.nativeSetString(nativePtr, columnInfo.notificationTypeStringColKey, rowIndex, realmGet$notificationTypeString, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.notificationTypeStringColKey, rowIndex, false);
                }
                Date realmGet$created = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$created();
                if (realmGet$created != null) {
                    Table.nativeSetTimestamp(nativePtr, columnInfo.createdColKey, rowIndex, realmGet$created.getTime(), false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.createdColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(nativePtr, columnInfo.isOpenedColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$isOpened(), false);
                String realmGet$uriString = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$uriString();
                if (realmGet$uriString != null) {
                    Table.nativeSetString(nativePtr, columnInfo.uriStringColKey, rowIndex, realmGet$uriString, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.uriStringColKey, rowIndex, false);
                }
                String realmGet$categoryString = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$categoryString();
                if (realmGet$categoryString != null) {
                    Table.nativeSetString(nativePtr, columnInfo.categoryStringColKey, rowIndex, realmGet$categoryString, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.categoryStringColKey, rowIndex, false);
                }
                Boolean realmGet$inApp = ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$inApp();
                if (realmGet$inApp != null) {
                    Table.nativeSetBoolean(nativePtr, columnInfo.inAppColKey, rowIndex, realmGet$inApp, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.inAppColKey, rowIndex, false);
                }
                Table.nativeSetLong(nativePtr, columnInfo.cacheTimestampColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) object).realmGet$cacheTimestamp(), false);
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged NotificationRealmModel. Returns null when
     * realmObject is null or currentDepth exceeds maxDepth; with maxDepth 0, a call at depth 0
     * copies and a call at depth 1 returns null. The cache stores each copy with the lowest depth
     * it was reached at.
     */
    public static NotificationRealmModel createDetachedCopy(NotificationRealmModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        NotificationRealmModel unmanagedObject;
        // First visit: a new unmanaged object is cached with the current depth before its fields
        // are filled.
        if (cachedObject == null) {
            unmanagedObject = new NotificationRealmModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at a depth no shallower than the recorded one, such as cached at 1
                // and visited at 2, so the existing copy is returned unchanged.
                return (NotificationRealmModel)cachedObject.object;
            }
            // Visited at a shallower depth than before, such as cached at 3 and visited at 1. The
            // same instance is kept, its minimum depth is lowered, and its fields are copied again
            // below.
            unmanagedObject = (NotificationRealmModel)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface unmanagedCopy = (ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) unmanagedObject;
        ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface realmSource = (ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) realmObject;
        Realm proxyRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each property is read through the proxy getters, which check validity, and stored
        // through the unmanaged copy's own setters.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$avatar(realmSource.realmGet$avatar());
        unmanagedCopy.realmSet$profile(realmSource.realmGet$profile());
        unmanagedCopy.realmSet$text(realmSource.realmGet$text());
        unmanagedCopy.realmSet$notificationTypeString(realmSource.realmGet$notificationTypeString());
        unmanagedCopy.realmSet$created(realmSource.realmGet$created());
        unmanagedCopy.realmSet$isOpened(realmSource.realmGet$isOpened());
        unmanagedCopy.realmSet$uriString(realmSource.realmGet$uriString());
        unmanagedCopy.realmSet$categoryString(realmSource.realmGet$categoryString());
        unmanagedCopy.realmSet$inApp(realmSource.realmGet$inApp());
        unmanagedCopy.realmSet$cacheTimestamp(realmSource.realmGet$cacheTimestamp());

        return unmanagedObject;
    }

    /**
     * Overwrites the columns of an existing row with every property of newObject and returns
     * realmObject, the proxy that copyOrUpdate built for that row. The id is added as well, so the
     * builder holds the primary key alongside the ten other values.
     */
    static NotificationRealmModel update(Realm realm, NotificationRealmModelColumnInfo columnInfo, NotificationRealmModel realmObject, NotificationRealmModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface realmObjectTarget = (ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) realmObject;
        ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface realmObjectSource = (ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface) newObject;
        Table table = realm.getTable(NotificationRealmModel.class);
        // The builder gathers all eleven values before the single updateExistingTopLevelObject
        // call, so the row is written as a whole rather than column by column through setters.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.avatarColKey, realmObjectSource.realmGet$avatar());
        builder.addString(columnInfo.profileColKey, realmObjectSource.realmGet$profile());
        builder.addString(columnInfo.textColKey, realmObjectSource.realmGet$text());
        builder.addString(columnInfo.notificationTypeStringColKey, realmObjectSource.realmGet$notificationTypeString());
        builder.addDate(columnInfo.createdColKey, realmObjectSource.realmGet$created());
        builder.addBoolean(columnInfo.isOpenedColKey, realmObjectSource.realmGet$isOpened());
        builder.addString(columnInfo.uriStringColKey, realmObjectSource.realmGet$uriString());
        builder.addString(columnInfo.categoryStringColKey, realmObjectSource.realmGet$categoryString());
        builder.addBoolean(columnInfo.inAppColKey, realmObjectSource.realmGet$inApp());
        builder.addInteger(columnInfo.cacheTimestampColKey, realmObjectSource.realmGet$cacheTimestamp());

        builder.updateExistingTopLevelObject();
        // Returns the managed proxy rather than newObject, so callers receive the instance tied to
        // the row.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object whose row was deleted or whose Realm is closed prints as Invalid object
        // instead of reading columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Builds text like NotificationRealmModel =
        // proxy[{id:7},{avatar:null},...,{cacheTimestamp:0}]. Nullable values fall back to the
        // word null, and required ones are appended directly.
        StringBuilder stringBuilder = new StringBuilder("NotificationRealmModel = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatar:");
        stringBuilder.append(realmGet$avatar() != null ? realmGet$avatar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profile:");
        stringBuilder.append(realmGet$profile() != null ? realmGet$profile() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationTypeString:");
        stringBuilder.append(realmGet$notificationTypeString() != null ? realmGet$notificationTypeString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created:");
        stringBuilder.append(realmGet$created());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOpened:");
        stringBuilder.append(realmGet$isOpened());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uriString:");
        stringBuilder.append(realmGet$uriString() != null ? realmGet$uriString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryString:");
        stringBuilder.append(realmGet$categoryString() != null ? realmGet$categoryString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inApp:");
        stringBuilder.append(realmGet$inApp() != null ? realmGet$inApp() : "null");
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
        // The hash combines the Realm file path, table name and object key, all of which equals
        // also compares, so equal proxies hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        // Uses the usual 17 and 31 combination; a null path or name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. For key 4294967301 (2^32 + 5), key >>> 32 is 1, the
        // XOR gives 4294967300, and the int cast yields 4.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-circuits first, then null and the exact class are checked, so a plain
        // NotificationRealmModel never equals a proxy.
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        io.realm.ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy aNotificationRealmModel = (io.realm.ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy)o;

        final BaseRealm realm = this.proxyState.getRealm$realm();
        final BaseRealm otherRealm = aNotificationRealmModel.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // The path comparison tolerates null: two null paths count as equal, while one null path
        // against a non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen view and a live view of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) { return false; }
        // Both views must be at the same Realm version, so two proxies for one row read at
        // different versions compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aNotificationRealmModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally, the object keys within the table must match.
        if (proxyState.getRow$realm().getObjectKey() != aNotificationRealmModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
