/*
 * Backs managed ClientConfigRealmModel objects with a Realm row: each realmGet$/realmSet$ accessor
 * reads or writes one column of the row held in proxyState, using column keys resolved once per
 * schema in ClientConfigRealmModelColumnInfo. Static helpers move data into the database by four
 * routes: JSON objects, a JSON stream, graph copying (copyOrUpdate, copy, update) and the bulk
 * insert/insertOrUpdate family. createDetachedCopy moves data back out into plain objects. Each
 * route recurses into the proxies of the three linked models and shares an identity cache, so an
 * object reached twice is written once. Proxy instances must be built while
 * BaseRealm.objectContext holds the realm, row and column info, because realm$injectObjectContext
 * reads that thread-local during construction.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ch.beekeeper.sdk.core.domains.config.dbmodels.ChannelCredentialsRealmModel;
import ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel;
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel;
import ch.beekeeper.sdk.core.domains.config.dbmodels.XMPPConfigRealmModel;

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
 * Extends the model class so callers can treat a managed row as a plain ClientConfigRealmModel,
 * while every accessor is redirected to the database row instead of the Java fields.
 */
public class ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy
    extends ClientConfigRealmModel
    implements RealmObjectProxy, ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface {

    /**
     * Caches the column key of each of the seven persisted properties so accessors do not look
     * columns up by name on every read or write; one instance is shared by all proxies of a Realm
     * schema.
     */
    static final class ClientConfigRealmModelColumnInfo extends ColumnInfo {
        /**
         * Each key is a long handed straight to Row and Table calls; a key is only meaningful for
         * the schema it was read from.
         */
        long userColKey;
        long channelCredentialsColKey;
        long xmppConfigColKey;
        long singleInstanceDummyIdColKey;
        long serializedTenantJsonColKey;
        long serializedUserTrackingPropertiesColKey;
        long cacheTimestampColKey;

        ClientConfigRealmModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The 7 is the column count and must match the number of addColumnDetails calls below;
            // a new persisted field needs both the count and a new key field.
            super(7);
            // Looks up the class by its internal name "ClientConfigRealmModel", the same string
            // createExpectedObjectSchemaInfo registers, so renaming one without the other breaks
            // the lookup.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ClientConfigRealmModel");
            this.userColKey = addColumnDetails("user", "user", objectSchemaInfo);
            this.channelCredentialsColKey = addColumnDetails("channelCredentials", "channelCredentials", objectSchemaInfo);
            this.xmppConfigColKey = addColumnDetails("xmppConfig", "xmppConfig", objectSchemaInfo);
            this.singleInstanceDummyIdColKey = addColumnDetails("singleInstanceDummyId", "singleInstanceDummyId", objectSchemaInfo);
            this.serializedTenantJsonColKey = addColumnDetails("serializedTenantJson", "serializedTenantJson", objectSchemaInfo);
            this.serializedUserTrackingPropertiesColKey = addColumnDetails("serializedUserTrackingProperties", "serializedUserTrackingProperties", objectSchemaInfo);
            this.cacheTimestampColKey = addColumnDetails("cacheTimestamp", "cacheTimestamp", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the base class takes the mutability flag and the
         * override below fills in the seven keys, which the base class does not know about.
         */
        ClientConfigRealmModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class produce a mutable or frozen snapshot of the key table without
         * knowing this subclass's fields.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ClientConfigRealmModelColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this subclass, so callers must pass instances of
         * ClientConfigRealmModelColumnInfo only; any other ColumnInfo throws ClassCastException
         * here. Every key field must be listed, or a copied info keeps the default key 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ClientConfigRealmModelColumnInfo src = (ClientConfigRealmModelColumnInfo) rawSrc;
            final ClientConfigRealmModelColumnInfo dst = (ClientConfigRealmModelColumnInfo) rawDst;
            dst.userColKey = src.userColKey;
            dst.channelCredentialsColKey = src.channelCredentialsColKey;
            dst.xmppConfigColKey = src.xmppConfigColKey;
            dst.singleInstanceDummyIdColKey = src.singleInstanceDummyIdColKey;
            dst.serializedTenantJsonColKey = src.serializedTenantJsonColKey;
            dst.serializedUserTrackingPropertiesColKey = src.serializedUserTrackingPropertiesColKey;
            dst.cacheTimestampColKey = src.cacheTimestampColKey;
        }
    }

    /**
     * Built once when the class loads; it describes the table shape this proxy expects and is
     * handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor dereferences them
     * without a null check, so a proxy is usable only once that injection has happened.
     */
    private ClientConfigRealmModelColumnInfo columnInfo;
    private ProxyState<ClientConfigRealmModel> proxyState;

    /**
     * Runs after realm$injectObjectContext has filled proxyState, otherwise this line throws
     * NullPointerException. Marking construction finished switches every setter from the
     * default-value branch to the normal write branch.
     */
    ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls realm, row, column info and import options from the thread-local context set by
     * newProxyInstance, copyOrUpdate or createOrUpdateUsingJsonObject; the caller must set that
     * context before constructing and clear it afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the injection idempotent: a second call keeps the first row binding instead of
        // rebinding to whatever the thread-local holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so the proxy binds to the row prepared on the constructing
        // thread only.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ClientConfigRealmModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ClientConfigRealmModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two options steer the setters while construction is still under way: whether
        // default values from field initializers are written, and which link fields are left for
        // the caller to fill.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Resolves the link on each call rather than caching it, so the returned object always
     * reflects the row's current target.
     */
    @Override
    @SuppressWarnings("cast")
    public UserRealmModel realmGet$user() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link yields null instead of a proxy for a missing row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.userColKey)) {
            return null;
        }
        // The false argument asks for no default values when the target proxy is built, and the
        // empty list excludes no fields.
        return proxyState.getRealm$realm().get(UserRealmModel.class, proxyState.getRow$realm().getLink(columnInfo.userColKey), false, Collections.<String> emptyList());
    }

    /**
     * Two modes: during construction it acts on defaults from the model's field initializers,
     * afterwards it is an ordinary link write inside the caller's transaction.
     */
    @Override
    public void realmSet$user(UserRealmModel value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        // While under construction, the model's own initializers call this setter; the branch
        // decides whether those initial values reach the database.
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted (proxies bound to existing rows), initializer values
            // are dropped so they cannot overwrite stored data or create stray linked objects.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Fields listed as excluded are filled later by the caller, for example from JSON, so
            // writing the default here would create an object that is immediately replaced.
            if (proxyState.getExcludeFields$realm().contains("user")) {
                return;
            }

            // An unmanaged value must become a row before it can be linked; copyToRealmOrUpdate
            // merges it by the linked model's primary key instead of failing on an existing one.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            // The Table-level setLink with the trailing true records the write as a default value,
            // unlike the Row-level call in the normal branch.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.userColKey);
            } else {
                proxyState.checkValidObject(value);
                // checkValidObject rejects values that are not managed by this same Realm; after
                // it the cast to RealmObjectProxy is expected to succeed.
                row.getTable().setLink(columnInfo.userColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            // Outside construction, unmanaged values are not copied in; checkValidObject is the
            // gate, so callers must pass a managed object from this Realm or null.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.userColKey);
                return;
            }
            proxyState.checkValidObject(value);
            // Stores the target's object key, not the object, so later reads resolve it through
            // realmGet$user.
            proxyState.getRow$realm().setLink(columnInfo.userColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Same lazy link resolution as realmGet$user, returning null for an empty link.
     */
    @Override
    @SuppressWarnings("cast")
    public ChannelCredentialsRealmModel realmGet$channelCredentials() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.channelCredentialsColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ChannelCredentialsRealmModel.class, proxyState.getRow$realm().getLink(columnInfo.channelCredentialsColKey), false, Collections.<String> emptyList());
    }

    /**
     * Follows the same construction-versus-normal split as realmSet$user.
     */
    @Override
    public void realmSet$channelCredentials(ChannelCredentialsRealmModel value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("channelCredentials")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                // Here an unmanaged default is copied with copyToRealm rather than
                // copyToRealmOrUpdate, so it is inserted as a new object.
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.channelCredentialsColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.channelCredentialsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.channelCredentialsColKey);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.channelCredentialsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Same lazy link resolution as the other link getters.
     */
    @Override
    @SuppressWarnings("cast")
    public XMPPConfigRealmModel realmGet$xmppConfig() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.xmppConfigColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(XMPPConfigRealmModel.class, proxyState.getRow$realm().getLink(columnInfo.xmppConfigColKey), false, Collections.<String> emptyList());
    }

    /**
     * Follows the same construction-versus-normal split as realmSet$user, including merging
     * unmanaged defaults by primary key.
     */
    @Override
    public void realmSet$xmppConfig(XMPPConfigRealmModel value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("xmppConfig")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.xmppConfigColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.xmppConfigColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.xmppConfigColKey);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.xmppConfigColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Primary-key read; the schema marks the column required, so there is no null case here.
     */
    @Override
    public int realmGet$singleInstanceDummyId() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is stored as a 64-bit integer and narrowed to int; values written through
        // this class come from an int, so they fit without loss.
        return (int) proxyState.getRow$realm().getLong(columnInfo.singleInstanceDummyIdColKey);
    }

    /**
     * The key is fixed at creation: createObjectInternal and OsObject.createRowWithPrimaryKey set
     * it directly, so this setter has nothing to write.
     */
    @Override
    public void realmSet$singleInstanceDummyId(int value) {
        // Primary Key
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
        } else {
            // Check for incorrect primary key usage.
            proxyState.getRealm$realm().checkIfValid();
            // checkIfValid runs first, so on a closed Realm its own error surfaces instead of this
            // RealmException.
            throw new RealmException("Primary key field 'singleInstanceDummyId' cannot be changed after object was created.");
        }
    }

    /**
     * Returns null when the column holds null; the schema marks this string column as not
     * required.
     */
    @Override
    public String realmGet$serializedTenantJson() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.serializedTenantJsonColKey);
    }

    /**
     * Unlike the link setters this has no excluded-field check, since writing a string default
     * creates no other object.
     */
    @Override
    public void realmSet$serializedTenantJson(String value) {
        if (proxyState.isUnderConstruction()) {
            // Skipping here keeps stored values intact when a proxy is bound to an existing row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null maps to an explicit setNull rather than an empty string, so readers can
                // tell "never set" from "".
                row.getTable().setNull(columnInfo.serializedTenantJsonColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.serializedTenantJsonColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.serializedTenantJsonColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.serializedTenantJsonColKey, value);
            }
        }
    }

    /**
     * Nullable string column read directly from the row, like serializedTenantJson.
     */
    @Override
    public String realmGet$serializedUserTrackingProperties() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.serializedUserTrackingPropertiesColKey);
    }

    /**
     * Mirrors realmSet$serializedTenantJson: defaults are ignored when not accepted, and null is
     * stored as a real null.
     */
    @Override
    public void realmSet$serializedUserTrackingProperties(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serializedUserTrackingPropertiesColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.serializedUserTrackingPropertiesColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.serializedUserTrackingPropertiesColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.serializedUserTrackingPropertiesColKey, value);
            }
        }
    }

    /**
     * Required integer column, so the row always holds a number, defaulting to 0 when never set.
     */
    @Override
    public long realmGet$cacheTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.cacheTimestampColKey);
    }

    /**
     * Same default-handling rule as the string setters, without a null branch because a primitive
     * long cannot be null.
     */
    @Override
    public void realmSet$cacheTimestamp(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The trailing true again records this as a default-value write during construction.
            row.getTable().setLong(columnInfo.cacheTimestampColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.cacheTimestampColKey, value);
        }
    }

    /**
     * Declares the expected table: three object links to the other models and four value columns,
     * seven properties in all, matching the count passed to the builder.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 7 matches the seven add calls below; the class name comes from ClassNameHelper so
        // the schema and ColumnInfo agree.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", ClassNameHelper.INTERNAL_CLASS_NAME, false, 7, 0);
        builder.addPersistedLinkProperty("", "user", RealmFieldType.OBJECT, "UserRealmModel");
        builder.addPersistedLinkProperty("", "channelCredentials", RealmFieldType.OBJECT, "ChannelCredentialsRealmModel");
        builder.addPersistedLinkProperty("", "xmppConfig", RealmFieldType.OBJECT, "XMPPConfigRealmModel");
        // The three boolean flags mark this column as primary key, not separately indexed, and
        // required, which is why JSON code rejects null for it.
        builder.addPersistedProperty("", "singleInstanceDummyId", RealmFieldType.INTEGER, true, false, true);
        // Both serialized string columns are optional, so null is a stored value rather than an
        // error.
        builder.addPersistedProperty("", "serializedTenantJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "serializedUserTrackingProperties", RealmFieldType.STRING, false, false, false);
        // Required, which is why both JSON readers throw on a null cacheTimestamp.
        builder.addPersistedProperty("", "cacheTimestamp", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load; callers should treat it as read-only.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called once per schema to resolve column keys; the result is what the accessors and static
     * helpers cast to ClientConfigRealmModelColumnInfo.
     */
    public static ClientConfigRealmModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ClientConfigRealmModelColumnInfo(schemaInfo);
    }

    /**
     * Exposes the internal table name, the same string used when building the schema.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * With update=true an existing row with the same key is reused and overwritten field by field;
     * otherwise a new row is created and a clash on the key fails inside createObjectInternal.
     * Fields absent from the JSON are left untouched, while explicit JSON nulls clear them.
     */
    public static ClientConfigRealmModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Capacity 3 because only the three link fields are ever excluded from defaults.
        final List<String> excludeFields = new ArrayList<String>(3);
        ClientConfigRealmModel obj = null;
        // Example: with update=true and {"singleInstanceDummyId":1,"cacheTimestamp":5}, an
        // existing row keyed 1 is found and only cacheTimestamp is rewritten; if no row is keyed 1
        // the flow falls through to creation below.
        if (update) {
            Table table = realm.getTable(ClientConfigRealmModel.class);
            long pkColumnKey = ((ClientConfigRealmModelColumnInfo) realm.getSchema().getColumnInfo(ClientConfigRealmModel.class)).singleInstanceDummyIdColKey;
            long rowKey = Table.NO_MATCH;
            // org.json's isNull is true both for a missing key and for JSON null, so either leaves
            // rowKey at NO_MATCH and sends the call to the creation path.
            if (!json.isNull("singleInstanceDummyId")) {
                rowKey = table.findFirstLong(pkColumnKey, json.getLong("singleInstanceDummyId"));
            }
            // A found row is wrapped in a fresh proxy bound through the thread-local context;
            // acceptDefaultValue is false so the model's initializers cannot overwrite stored
            // fields.
            if (rowKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The finally block clears the context even when construction throws, so a
                    // later proxy on this thread does not bind to this row.
                    objectContext.set(realm, table.getUncheckedRow(rowKey), realm.getSchema().getColumnInfo(ClientConfigRealmModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; a new row must then be created with the
        // key from the JSON.
        if (obj == null) {
            // Link fields present in the JSON are excluded from defaults so the initializers do
            // not create linked objects that the JSON values below would replace at once.
            if (json.has("user")) {
                excludeFields.add("user");
            }
            if (json.has("channelCredentials")) {
                excludeFields.add("channelCredentials");
            }
            if (json.has("xmppConfig")) {
                excludeFields.add("xmppConfig");
            }
            // A missing key is rejected, but an explicit JSON null is passed on as a null primary
            // key to createObjectInternal.
            if (json.has("singleInstanceDummyId")) {
                if (json.isNull("singleInstanceDummyId")) {
                    // The cast assumes createObjectInternal returns this proxy type for
                    // ClientConfigRealmModel.
                    obj = (io.realm.ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy) realm.createObjectInternal(ClientConfigRealmModel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy) realm.createObjectInternal(ClientConfigRealmModel.class, json.getInt("singleInstanceDummyId"), true, excludeFields);
                }
            } else {
                // Example: {"cacheTimestamp":5} with no singleInstanceDummyId ends here for both
                // update=true and update=false, since the lookup found nothing and creation needs
                // a key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'singleInstanceDummyId'.");
            }
        }

        // From here both paths share the same field assignments through the proxy interface, so
        // each write goes to the managed row.
        ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface objProxy = (ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) obj;
        // Each field is touched only when its key is present; a key holding JSON null clears the
        // link instead of leaving it.
        if (json.has("user")) {
            if (json.isNull("user")) {
                objProxy.realmSet$user(null);
            } else {
                // Nested objects go through their own proxy with the same update flag, so linked
                // rows are also merged by their keys.
                UserRealmModel userObj = ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
                objProxy.realmSet$user(userObj);
            }
        }
        if (json.has("channelCredentials")) {
            if (json.isNull("channelCredentials")) {
                objProxy.realmSet$channelCredentials(null);
            } else {
                ChannelCredentialsRealmModel channelCredentialsObj = ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("channelCredentials"), update);
                objProxy.realmSet$channelCredentials(channelCredentialsObj);
            }
        }
        if (json.has("xmppConfig")) {
            if (json.isNull("xmppConfig")) {
                objProxy.realmSet$xmppConfig(null);
            } else {
                XMPPConfigRealmModel xmppConfigObj = ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("xmppConfig"), update);
                objProxy.realmSet$xmppConfig(xmppConfigObj);
            }
        }
        if (json.has("serializedTenantJson")) {
            if (json.isNull("serializedTenantJson")) {
                objProxy.realmSet$serializedTenantJson(null);
            } else {
                objProxy.realmSet$serializedTenantJson(json.getString("serializedTenantJson"));
            }
        }
        if (json.has("serializedUserTrackingProperties")) {
            if (json.isNull("serializedUserTrackingProperties")) {
                objProxy.realmSet$serializedUserTrackingProperties(null);
            } else {
                objProxy.realmSet$serializedUserTrackingProperties(json.getString("serializedUserTrackingProperties"));
            }
        }
        // A null here throws only after the fields above have been written to the row.
        if (json.has("cacheTimestamp")) {
            if (json.isNull("cacheTimestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cacheTimestamp' to null.");
            } else {
                // getLong reads the value as a 64-bit number, matching the column type.
                objProxy.realmSet$cacheTimestamp((long) json.getLong("cacheTimestamp"));
            }
        }
        // The returned object is managed in every path, since it is either a proxy over a found
        // row or one from createObjectInternal.
        return obj;
    }

    /**
     * Reads one JSON object into a plain, unmanaged model first and inserts it at the end, so
     * nothing reaches the database if parsing fails midway.
     */
    @SuppressWarnings("cast")
    public static ClientConfigRealmModel createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain instance, not a proxy, so the setters below only fill Java fields and no
        // transaction is touched yet.
        final ClientConfigRealmModel obj = new ClientConfigRealmModel();
        final ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface objProxy = (ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) obj;
        reader.beginObject();
        // Keys may come in any order; each branch consumes exactly one value so the reader stays
        // aligned on the next name.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("user")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$user(null);
                } else {
                    UserRealmModel userObj = ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$user(userObj);
                }
            } else if (name.equals("channelCredentials")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$channelCredentials(null);
                } else {
                    ChannelCredentialsRealmModel channelCredentialsObj = ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$channelCredentials(channelCredentialsObj);
                }
            } else if (name.equals("xmppConfig")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$xmppConfig(null);
                } else {
                    XMPPConfigRealmModel xmppConfigObj = ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$xmppConfig(xmppConfigObj);
                }
            } else if (name.equals("singleInstanceDummyId")) {
                // The null is skipped before throwing so the reader is left past the value, but
                // the caller still receives the error.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'singleInstanceDummyId' to null.");
                } else {
                    objProxy.realmSet$singleInstanceDummyId((int) reader.nextInt());
                }
                // Only set after a non-null key was read, because the null branch has already
                // thrown.
                jsonHasPrimaryKey = true;
            } else if (name.equals("serializedTenantJson")) {
                // For nullable strings, a JSON null is consumed and stored as null rather than
                // rejected.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$serializedTenantJson((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$serializedTenantJson(null);
                }
            } else if (name.equals("serializedUserTrackingProperties")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$serializedUserTrackingProperties((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$serializedUserTrackingProperties(null);
                }
            } else if (name.equals("cacheTimestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cacheTimestamp' to null.");
                } else {
                    objProxy.realmSet$cacheTimestamp((long) reader.nextLong());
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // JSON properties are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after the whole object is consumed, so a missing key fails only once the reader
        // has passed the closing brace.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'singleInstanceDummyId'.");
        }
        // copyToRealmOrUpdate merges by primary key, so a stream object whose key already exists
        // overwrites that row rather than failing.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy; this is the factory used by copy once the row has been
     * built.
     */
    static ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Must precede the constructor, because the model's constructor triggers
        // realm$injectObjectContext, which reads exactly this context.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ClientConfigRealmModel.class), false, Collections.<String>emptyList());
        io.realm.ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy obj = new io.realm.ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy();
        // Clearing afterwards keeps the next construction on this thread from picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying an object graph into the Realm: objects already managed by this
     * Realm come back as they are, objects seen earlier in this copy come from the cache, and the
     * rest go to update or copy.
     */
    public static ClientConfigRealmModel copyOrUpdate(Realm realm, ClientConfigRealmModelColumnInfo columnInfo, ClientConfigRealmModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the shortcut and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("cast")
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                // Mixing threads is refused before the path check, so even an object from this
                // same file on another thread fails.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and thread means the object is already stored, so returning it avoids
                // a duplicate row.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies for this whole call tree, so an
        // object referenced twice in the graph is written once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ClientConfigRealmModel) cachedRealmObject;
        }
        ClientConfigRealmModel realmObject = null;
        boolean canUpdate = update;
        // Update needs an existing row with the same key; canUpdate drops to false when none
        // exists so the object is inserted by copy instead.
        if (canUpdate) {
            Table table = realm.getTable(ClientConfigRealmModel.class);
            long pkColumnKey = columnInfo.singleInstanceDummyIdColKey;
            long rowKey = table.findFirstLong(pkColumnKey, ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$singleInstanceDummyId());
            // Example: the source holds key 1 and no row has key 1, so canUpdate becomes false and
            // copy creates the row with key 1.
            if (rowKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy is bound with acceptDefaultValue false, so constructing it leaves
                    // the stored fields as they were until update writes them.
                    objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy();
                    // Caching before update runs lets links inside the graph that point back to
                    // this object resolve to the same row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update overwrites the found row; copy inserts a new row and still receives the update
        // flag so linked objects can be merged.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row from an unmanaged source: value columns go in with the row, links are set
     * afterwards so cycles can use the cache.
     */
    public static ClientConfigRealmModel copy(Realm realm, ClientConfigRealmModelColumnInfo columnInfo, ClientConfigRealmModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can also be called directly, not only through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ClientConfigRealmModel) cachedRealmObject;
        }

        ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface realmObjectSource = (ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) newObject;

        Table table = realm.getTable(ClientConfigRealmModel.class);
        // The builder collects column values and writes them in one createNewObject call, honoring
        // the import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.singleInstanceDummyIdColKey, realmObjectSource.realmGet$singleInstanceDummyId());
        // Null strings are passed through, and the nullable columns store them as null.
        builder.addString(columnInfo.serializedTenantJsonColKey, realmObjectSource.realmGet$serializedTenantJson());
        builder.addString(columnInfo.serializedUserTrackingPropertiesColKey, realmObjectSource.realmGet$serializedUserTrackingProperties());
        builder.addInteger(columnInfo.cacheTimestampColKey, realmObjectSource.realmGet$cacheTimestamp());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance binds with acceptDefaultValue false, so the model's initializers do not
        // overwrite the values just written.
        ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Registered before links are followed, so a linked object that refers back to this source
        // resolves to this row instead of recursing.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        UserRealmModel userObj = realmObjectSource.realmGet$user();
        if (userObj == null) {
            realmObjectCopy.realmSet$user(null);
        } else {
            // A cache hit means the linked object was already copied earlier in this call tree, so
            // its managed copy is reused.
            UserRealmModel cacheuser = (UserRealmModel) cache.get(userObj);
            if (cacheuser != null) {
                realmObjectCopy.realmSet$user(cacheuser);
            } else {
                // Recurses with the same update flag, cache and import flags; the result is
                // managed, so realmSet$user can link it directly.
                realmObjectCopy.realmSet$user(ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.UserRealmModelColumnInfo) realm.getSchema().getColumnInfo(UserRealmModel.class), userObj, update, cache, flags));
            }
        }

        ChannelCredentialsRealmModel channelCredentialsObj = realmObjectSource.realmGet$channelCredentials();
        if (channelCredentialsObj == null) {
            realmObjectCopy.realmSet$channelCredentials(null);
        } else {
            ChannelCredentialsRealmModel cachechannelCredentials = (ChannelCredentialsRealmModel) cache.get(channelCredentialsObj);
            if (cachechannelCredentials != null) {
                realmObjectCopy.realmSet$channelCredentials(cachechannelCredentials);
            } else {
                realmObjectCopy.realmSet$channelCredentials(ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.ChannelCredentialsRealmModelColumnInfo) realm.getSchema().getColumnInfo(ChannelCredentialsRealmModel.class), channelCredentialsObj, update, cache, flags));
            }
        }

        XMPPConfigRealmModel xmppConfigObj = realmObjectSource.realmGet$xmppConfig();
        if (xmppConfigObj == null) {
            realmObjectCopy.realmSet$xmppConfig(null);
        } else {
            XMPPConfigRealmModel cachexmppConfig = (XMPPConfigRealmModel) cache.get(xmppConfigObj);
            if (cachexmppConfig != null) {
                realmObjectCopy.realmSet$xmppConfig(cachexmppConfig);
            } else {
                realmObjectCopy.realmSet$xmppConfig(ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.XMPPConfigRealmModelColumnInfo) realm.getSchema().getColumnInfo(XMPPConfigRealmModel.class), xmppConfigObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Fast insert path that writes columns through native table calls and returns the new row's
     * object key instead of a proxy. It fails on an existing key, and null links and null strings
     * are simply not written.
     */
    public static long insert(Realm realm, ClientConfigRealmModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("cast")
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // An object already in this Realm file is not inserted again; its existing key is
            // returned.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ClientConfigRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        ClientConfigRealmModelColumnInfo columnInfo = (ClientConfigRealmModelColumnInfo) realm.getSchema().getColumnInfo(ClientConfigRealmModel.class);
        long pkColumnKey = columnInfo.singleInstanceDummyIdColKey;
        long rowKey = Table.NO_MATCH;
        // Boxing an int always gives a non-null Integer here, so the lookup below always runs.
        Integer primaryKeyValue = ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$singleInstanceDummyId();
        if (primaryKeyValue != null) {
            rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$singleInstanceDummyId());
        }
        // Example: with key 1 absent, a row keyed 1 is created; with key 1 present, the else
        // branch throws the duplicate key error.
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$singleInstanceDummyId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before links are followed so a cycle back to this object reuses this row key
        // instead of inserting again.
        cache.put(object, rowKey);

        UserRealmModel userObj = ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$user();
        // A null link is skipped rather than nullified, since a fresh row starts with no link.
        if (userObj != null) {
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.insert(realm, userObj, cache);
            }
            // The trailing false means a plain write, not a default-value write.
            Table.nativeSetLink(tableNativePtr, columnInfo.userColKey, rowKey, cacheuser, false);
        }

        ChannelCredentialsRealmModel channelCredentialsObj = ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$channelCredentials();
        if (channelCredentialsObj != null) {
            Long cachechannelCredentials = cache.get(channelCredentialsObj);
            if (cachechannelCredentials == null) {
                cachechannelCredentials = ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.insert(realm, channelCredentialsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.channelCredentialsColKey, rowKey, cachechannelCredentials, false);
        }

        XMPPConfigRealmModel xmppConfigObj = ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$xmppConfig();
        if (xmppConfigObj != null) {
            Long cachexmppConfig = cache.get(xmppConfigObj);
            if (cachexmppConfig == null) {
                cachexmppConfig = ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.insert(realm, xmppConfigObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.xmppConfigColKey, rowKey, cachexmppConfig, false);
        }
        String realmGet$serializedTenantJson = ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$serializedTenantJson();
        // Skipping nulls leaves the fresh row's optional column unset, which reads back as null.
        if (realmGet$serializedTenantJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serializedTenantJsonColKey, rowKey, realmGet$serializedTenantJson, false);
        }
        String realmGet$serializedUserTrackingProperties = ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$serializedUserTrackingProperties();
        if (realmGet$serializedUserTrackingProperties != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serializedUserTrackingPropertiesColKey, rowKey, realmGet$serializedUserTrackingProperties, false);
        }
        // The primitive timestamp is always written, even when it is 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowKey, ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$cacheTimestamp(), false);
        return rowKey;
    }

    /**
     * Batch form of insert: resolves the table, column info and key column once, then applies the
     * single-object steps to each element.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ClientConfigRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        ClientConfigRealmModelColumnInfo columnInfo = (ClientConfigRealmModelColumnInfo) realm.getSchema().getColumnInfo(ClientConfigRealmModel.class);
        long pkColumnKey = columnInfo.singleInstanceDummyIdColKey;
        ClientConfigRealmModel object = null;
        while (objects.hasNext()) {
            object = (ClientConfigRealmModel) objects.next();
            // Objects already written earlier in this batch, directly or as someone's link, are
            // skipped, so a duplicate entry does not trigger the duplicate key error.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                // This cast is correct because obj is either
                // generated by RealmProxy or the original type extending directly from RealmObject
                @SuppressWarnings("cast")
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                // Managed objects of this Realm are only recorded, so later links to them resolve
                // to their existing row key.
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowKey = Table.NO_MATCH;
            Integer primaryKeyValue = ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$singleInstanceDummyId();
            if (primaryKeyValue != null) {
                rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$singleInstanceDummyId());
            }
            if (rowKey == Table.NO_MATCH) {
                rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$singleInstanceDummyId());
            } else {
                // One clash on the key aborts the rest of the batch; earlier elements have already
                // been written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowKey);

            UserRealmModel userObj = ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$user();
            if (userObj != null) {
                Long cacheuser = cache.get(userObj);
                if (cacheuser == null) {
                    cacheuser = ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.insert(realm, userObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.userColKey, rowKey, cacheuser, false);
            }

            ChannelCredentialsRealmModel channelCredentialsObj = ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$channelCredentials();
            if (channelCredentialsObj != null) {
                Long cachechannelCredentials = cache.get(channelCredentialsObj);
                if (cachechannelCredentials == null) {
                    cachechannelCredentials = ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.insert(realm, channelCredentialsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.channelCredentialsColKey, rowKey, cachechannelCredentials, false);
            }

            XMPPConfigRealmModel xmppConfigObj = ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$xmppConfig();
            if (xmppConfigObj != null) {
                Long cachexmppConfig = cache.get(xmppConfigObj);
                if (cachexmppConfig == null) {
                    cachexmppConfig = ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.insert(realm, xmppConfigObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.xmppConfigColKey, rowKey, cachexmppConfig, false);
            }
            String realmGet$serializedTenantJson = ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$serializedTenantJson();
            if (realmGet$serializedTenantJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serializedTenantJsonColKey, rowKey, realmGet$serializedTenantJson, false);
            }
            String realmGet$serializedUserTrackingProperties = ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$serializedUserTrackingProperties();
            if (realmGet$serializedUserTrackingProperties != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serializedUserTrackingPropertiesColKey, rowKey, realmGet$serializedUserTrackingProperties, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowKey, ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$cacheTimestamp(), false);
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused, and every column, including
     * links and nullable strings, is written or cleared so the row ends up matching the source
     * exactly.
     */
    public static long insertOrUpdate(Realm realm, ClientConfigRealmModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("cast")
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ClientConfigRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        ClientConfigRealmModelColumnInfo columnInfo = (ClientConfigRealmModelColumnInfo) realm.getSchema().getColumnInfo(ClientConfigRealmModel.class);
        long pkColumnKey = columnInfo.singleInstanceDummyIdColKey;
        long rowKey = Table.NO_MATCH;
        Integer primaryKeyValue = ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$singleInstanceDummyId();
        if (primaryKeyValue != null) {
            rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$singleInstanceDummyId());
        }
        // No exception on an existing key: the found row is simply overwritten below.
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$singleInstanceDummyId());
        }
        // Cached before recursion so cyclic links resolve to this row key.
        cache.put(object, rowKey);

        UserRealmModel userObj = ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$user();
        if (userObj != null) {
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.insertOrUpdate(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userColKey, rowKey, cacheuser, false);
        } else {
            // Clearing is needed because a reused row may still link to an old object; a fresh
            // insert can skip this step.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userColKey, rowKey);
        }

        ChannelCredentialsRealmModel channelCredentialsObj = ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$channelCredentials();
        if (channelCredentialsObj != null) {
            Long cachechannelCredentials = cache.get(channelCredentialsObj);
            if (cachechannelCredentials == null) {
                cachechannelCredentials = ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.insertOrUpdate(realm, channelCredentialsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.channelCredentialsColKey, rowKey, cachechannelCredentials, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.channelCredentialsColKey, rowKey);
        }

        XMPPConfigRealmModel xmppConfigObj = ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$xmppConfig();
        if (xmppConfigObj != null) {
            Long cachexmppConfig = cache.get(xmppConfigObj);
            if (cachexmppConfig == null) {
                cachexmppConfig = ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.insertOrUpdate(realm, xmppConfigObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.xmppConfigColKey, rowKey, cachexmppConfig, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.xmppConfigColKey, rowKey);
        }
        String realmGet$serializedTenantJson = ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$serializedTenantJson();
        if (realmGet$serializedTenantJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serializedTenantJsonColKey, rowKey, realmGet$serializedTenantJson, false);
        } else {
            // An existing row may hold an old string, so null must be written explicitly rather
            // than skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.serializedTenantJsonColKey, rowKey, false);
        }
        String realmGet$serializedUserTrackingProperties = ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$serializedUserTrackingProperties();
        if (realmGet$serializedUserTrackingProperties != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serializedUserTrackingPropertiesColKey, rowKey, realmGet$serializedUserTrackingProperties, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serializedUserTrackingPropertiesColKey, rowKey, false);
        }
        // The timestamp is written unconditionally, replacing whatever the reused row held.
        Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowKey, ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$cacheTimestamp(), false);
        return rowKey;
    }

    /**
     * Batch form of insertOrUpdate; same per-object rules, with table and column lookups done once
     * for the whole iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ClientConfigRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        ClientConfigRealmModelColumnInfo columnInfo = (ClientConfigRealmModelColumnInfo) realm.getSchema().getColumnInfo(ClientConfigRealmModel.class);
        long pkColumnKey = columnInfo.singleInstanceDummyIdColKey;
        ClientConfigRealmModel object = null;
        while (objects.hasNext()) {
            object = (ClientConfigRealmModel) objects.next();
            // Skips objects handled earlier in this batch, including those written as another
            // object's link.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                // This cast is correct because obj is either
                // generated by RealmProxy or the original type extending directly from RealmObject
                @SuppressWarnings("cast")
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowKey = Table.NO_MATCH;
            Integer primaryKeyValue = ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$singleInstanceDummyId();
            if (primaryKeyValue != null) {
                rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$singleInstanceDummyId());
            }
            // As in the single-object form, an existing key is reused instead of rejected.
            if (rowKey == Table.NO_MATCH) {
                rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$singleInstanceDummyId());
            }
            cache.put(object, rowKey);

            UserRealmModel userObj = ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$user();
            if (userObj != null) {
                Long cacheuser = cache.get(userObj);
                if (cacheuser == null) {
                    cacheuser = ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.insertOrUpdate(realm, userObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.userColKey, rowKey, cacheuser, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.userColKey, rowKey);
            }

            ChannelCredentialsRealmModel channelCredentialsObj = ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$channelCredentials();
            if (channelCredentialsObj != null) {
                Long cachechannelCredentials = cache.get(channelCredentialsObj);
                if (cachechannelCredentials == null) {
                    cachechannelCredentials = ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.insertOrUpdate(realm, channelCredentialsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.channelCredentialsColKey, rowKey, cachechannelCredentials, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.channelCredentialsColKey, rowKey);
            }

            XMPPConfigRealmModel xmppConfigObj = ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$xmppConfig();
            if (xmppConfigObj != null) {
                Long cachexmppConfig = cache.get(xmppConfigObj);
                if (cachexmppConfig == null) {
                    cachexmppConfig = ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.insertOrUpdate(realm, xmppConfigObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.xmppConfigColKey, rowKey, cachexmppConfig, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.xmppConfigColKey, rowKey);
            }
            String realmGet$serializedTenantJson = ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$serializedTenantJson();
            if (realmGet$serializedTenantJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serializedTenantJsonColKey, rowKey, realmGet$serializedTenantJson, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.serializedTenantJsonColKey, rowKey, false);
            }
            String realmGet$serializedUserTrackingProperties = ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$serializedUserTrackingProperties();
            if (realmGet$serializedUserTrackingProperties != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serializedUserTrackingPropertiesColKey, rowKey, realmGet$serializedUserTrackingProperties, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.serializedUserTrackingPropertiesColKey, rowKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowKey, ((ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) object).realmGet$cacheTimestamp(), false);
        }
    }

    /**
     * Builds a plain copy of a managed object that can be used after the Realm closes; links are
     * copied recursively down to maxDepth, and links below that depth become null.
     */
    public static ClientConfigRealmModel createDetachedCopy(ClientConfigRealmModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 1, the root at depth 0 is copied, its linked objects at depth 1
        // are copied, and their own links at depth 2 return null here.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its copy and the shallowest depth at which it was
        // copied, so shared or cyclic references yield one plain object.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ClientConfigRealmModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ClientConfigRealmModel();
            // Cached before filling fields so a cycle back to this object returns the same
            // instance instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at the same or a shallower depth, so its subtree is already copied
                // at least this deep and the existing copy is returned.
                return (ClientConfigRealmModel)cachedObject.object;
            }
            // Reached at a shallower depth than before, so the existing copy is refilled: its
            // links can now go one level deeper than when first copied.
            unmanagedObject = (ClientConfigRealmModel)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface unmanagedCopy = (ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) unmanagedObject;
        ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface realmSource = (ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) realmObject;
        // Read from the source proxy; nothing below uses it.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of user
        unmanagedCopy.realmSet$user(ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.createDetachedCopy(realmSource.realmGet$user(), currentDepth + 1, maxDepth, cache));

        // Deep copy of channelCredentials
        unmanagedCopy.realmSet$channelCredentials(ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.createDetachedCopy(realmSource.realmGet$channelCredentials(), currentDepth + 1, maxDepth, cache));

        // Deep copy of xmppConfig
        unmanagedCopy.realmSet$xmppConfig(ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.createDetachedCopy(realmSource.realmGet$xmppConfig(), currentDepth + 1, maxDepth, cache));

        // Primitive value
        unmanagedCopy.realmSet$singleInstanceDummyId(realmSource.realmGet$singleInstanceDummyId());

        // Primitive value
        unmanagedCopy.realmSet$serializedTenantJson(realmSource.realmGet$serializedTenantJson());

        // Primitive value
        unmanagedCopy.realmSet$serializedUserTrackingProperties(realmSource.realmGet$serializedUserTrackingProperties());

        // Primitive value
        unmanagedCopy.realmSet$cacheTimestamp(realmSource.realmGet$cacheTimestamp());

        // The copy is a plain model instance, so its setters only fill Java fields; the
        // primary-key setter reached through the interface in this process is the model's own, not
        // this proxy's throwing one.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with every field of newObject; linked objects are merged by their
     * keys with update=true, whatever the caller's flag.
     */
    static ClientConfigRealmModel update(Realm realm, ClientConfigRealmModelColumnInfo columnInfo, ClientConfigRealmModel realmObject, ClientConfigRealmModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface realmObjectTarget = (ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) realmObject;
        ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface realmObjectSource = (ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface) newObject;
        Table table = realm.getTable(ClientConfigRealmModel.class);
        // Values are collected in the builder and written together by
        // updateExistingTopLevelObject, rather than through the proxy setters one by one.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // A null source link is written as null, so an old link on the stored row is cleared.
        UserRealmModel userObj = realmObjectSource.realmGet$user();
        if (userObj == null) {
            builder.addNull(columnInfo.userColKey);
        } else {
            UserRealmModel cacheuser = (UserRealmModel) cache.get(userObj);
            if (cacheuser != null) {
                builder.addObject(columnInfo.userColKey, cacheuser);
            } else {
                // update is forced to true so a linked object whose key already exists is
                // overwritten instead of causing a duplicate key error.
                builder.addObject(columnInfo.userColKey, ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.UserRealmModelColumnInfo) realm.getSchema().getColumnInfo(UserRealmModel.class), userObj, true, cache, flags));
            }
        }

        ChannelCredentialsRealmModel channelCredentialsObj = realmObjectSource.realmGet$channelCredentials();
        if (channelCredentialsObj == null) {
            builder.addNull(columnInfo.channelCredentialsColKey);
        } else {
            ChannelCredentialsRealmModel cachechannelCredentials = (ChannelCredentialsRealmModel) cache.get(channelCredentialsObj);
            if (cachechannelCredentials != null) {
                builder.addObject(columnInfo.channelCredentialsColKey, cachechannelCredentials);
            } else {
                builder.addObject(columnInfo.channelCredentialsColKey, ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.ChannelCredentialsRealmModelColumnInfo) realm.getSchema().getColumnInfo(ChannelCredentialsRealmModel.class), channelCredentialsObj, true, cache, flags));
            }
        }

        XMPPConfigRealmModel xmppConfigObj = realmObjectSource.realmGet$xmppConfig();
        if (xmppConfigObj == null) {
            builder.addNull(columnInfo.xmppConfigColKey);
        } else {
            XMPPConfigRealmModel cachexmppConfig = (XMPPConfigRealmModel) cache.get(xmppConfigObj);
            if (cachexmppConfig != null) {
                builder.addObject(columnInfo.xmppConfigColKey, cachexmppConfig);
            } else {
                builder.addObject(columnInfo.xmppConfigColKey, ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.XMPPConfigRealmModelColumnInfo) realm.getSchema().getColumnInfo(XMPPConfigRealmModel.class), xmppConfigObj, true, cache, flags));
            }
        }

        // The key value equals the one used to find this row in copyOrUpdate, so rewriting it does
        // not move the object to another key.
        builder.addInteger(columnInfo.singleInstanceDummyIdColKey, realmObjectSource.realmGet$singleInstanceDummyId());
        builder.addString(columnInfo.serializedTenantJsonColKey, realmObjectSource.realmGet$serializedTenantJson());
        builder.addString(columnInfo.serializedUserTrackingPropertiesColKey, realmObjectSource.realmGet$serializedUserTrackingProperties());
        builder.addInteger(columnInfo.cacheTimestampColKey, realmObjectSource.realmGet$cacheTimestamp());

        // Applies all collected columns to the row matched by primary key; the existing proxy
        // realmObject stays bound to it and is returned.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Renders a short debug form; linked objects appear only as their type name or null, so the
     * output does not descend into other rows.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed object is reported as text instead of throwing from the getters
        // below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ClientConfigRealmModel = proxy[");
        stringBuilder.append("{user:");
        // Example output for a row with a linked user and key 1: ClientConfigRealmModel =
        // proxy[{user:UserRealmModel},{channelCredentials:null},...,{singleInstanceDummyId:1},...].
        stringBuilder.append(realmGet$user() != null ? "UserRealmModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelCredentials:");
        stringBuilder.append(realmGet$channelCredentials() != null ? "ChannelCredentialsRealmModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{xmppConfig:");
        stringBuilder.append(realmGet$xmppConfig() != null ? "XMPPConfigRealmModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{singleInstanceDummyId:");
        stringBuilder.append(realmGet$singleInstanceDummyId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serializedTenantJson:");
        stringBuilder.append(realmGet$serializedTenantJson() != null ? realmGet$serializedTenantJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serializedUserTrackingProperties:");
        stringBuilder.append(realmGet$serializedUserTrackingProperties() != null ? realmGet$serializedUserTrackingProperties() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cacheTimestamp:");
        stringBuilder.append(realmGet$cacheTimestamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Used by other proxies and helpers to reach this object's Realm and row, for example to read
     * its object key when linking.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm file path, table name and object key, so two proxies over the same row in
     * the same file hash equally regardless of field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 mixing: each component is folded into the running result in turn, with
        // null names adding 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves; for key 5 the high half is 0, so
        // 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only for two proxies of this exact class over the same row, in the same Realm file,
     * with the same frozen state and database version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // getClass rather than instanceof, so a plain ClientConfigRealmModel never equals a proxy
        // even with identical field values.
        if (getClass() != o.getClass()) return false;

        ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy aClientConfigRealmModel = (ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy)o;

        BaseRealm otherRealm = aClientConfigRealmModel.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live object over the same row are kept unequal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Objects from different snapshots of the same file are unequal, even when they point at
        // the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aClientConfigRealmModel.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // After path, version and table match, the object key decides; the field values themselves
        // are never compared.
        if (proxyState.getRow$realm().getObjectKey() != aClientConfigRealmModel.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    /**
     * Holds the table name as a constant shared by the schema builder, ColumnInfo lookups and
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ClientConfigRealmModel";
    }
}
