/*
 * Maps SimpleProfileRealmModel objects onto rows of a Realm table with ten columns, keyed by the
 * string primary key userId. SimpleProfileRealmModelColumnInfo resolves each field's column key
 * from the schema, and each proxy reads and writes its row through those keys after checking that
 * its realm is still valid. The static methods bring data in from a JSONObject, from a streaming
 * JsonReader, from an unmanaged or foreign object through copyOrUpdate (which chooses update or
 * copy by a primary-key lookup), and through bulk insert and insertOrUpdate, which write straight
 * to the native table. createDetachedCopy takes data back out into a plain object. Every proxy is
 * built only after the thread-local BaseRealm.objectContext has been filled, and that context is
 * cleared again afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel;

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
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one table row: it subclasses the model so callers can use it as a
 * SimpleProfileRealmModel, and overrides every realmGet$/realmSet$ accessor so values live in the
 * row rather than in Java fields.
 */
public class ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy
        extends SimpleProfileRealmModel
        implements RealmObjectProxy,
        ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface {

    /**
     * Holds the ten column keys for this table, looked up by property name. Every accessor and
     * writer in the outer class indexes the row through these keys, so the keys must match the
     * schema of the open file.
     */
    static final class SimpleProfileRealmModelColumnInfo extends ColumnInfo {
        long userIdColKey;
        long firstnameColKey;
        long displayNameExtensionColKey;
        long displayNameShortColKey;
        long avatarColKey;
        long isDeletedColKey;
        long isSuspendedColKey;
        long displayNameColKey;
        long normalizedDisplayNameColKey;
        long cacheTimestampColKey;

        /**
         * Resolves the keys from the live schema. Each addColumnDetails call registers the Java
         * field name and the internal column name, which are identical here, and returns the key
         * stored in the matching field.
         */
        SimpleProfileRealmModelColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the ten properties registered below. It must stay in step with the count
            // given to the schema builder in createExpectedObjectSchemaInfo.
            super(10);
            // The lookup name must equal the internal class name used in the expected schema and
            // in ClassNameHelper; otherwise no columns resolve.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SimpleProfileRealmModel");
            this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.firstnameColKey = addColumnDetails("firstname", "firstname", objectSchemaInfo);
            this.displayNameExtensionColKey = addColumnDetails("displayNameExtension", "displayNameExtension", objectSchemaInfo);
            this.displayNameShortColKey = addColumnDetails("displayNameShort", "displayNameShort", objectSchemaInfo);
            this.avatarColKey = addColumnDetails("avatar", "avatar", objectSchemaInfo);
            this.isDeletedColKey = addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
            this.isSuspendedColKey = addColumnDetails("isSuspended", "isSuspended", objectSchemaInfo);
            this.displayNameColKey = addColumnDetails("displayName", "displayName", objectSchemaInfo);
            this.normalizedDisplayNameColKey = addColumnDetails("normalizedDisplayName", "normalizedDisplayName", objectSchemaInfo);
            this.cacheTimestampColKey = addColumnDetails("cacheTimestamp", "cacheTimestamp", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes the mutability flag, and
         * copy(src, this) then transfers all ten keys so the new instance indexes the same
         * columns.
         */
        SimpleProfileRealmModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a mutable or frozen snapshot of this key set by running the copy constructor on
         * this instance.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SimpleProfileRealmModelColumnInfo(this, mutable);
        }

        /**
         * Copies every key field from one instance to another. A new column added to this class
         * must also be copied here, or copies would keep a stale zero key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SimpleProfileRealmModelColumnInfo src = (SimpleProfileRealmModelColumnInfo) rawSrc;
            final SimpleProfileRealmModelColumnInfo dst = (SimpleProfileRealmModelColumnInfo) rawDst;
            dst.userIdColKey = src.userIdColKey;
            dst.firstnameColKey = src.firstnameColKey;
            dst.displayNameExtensionColKey = src.displayNameExtensionColKey;
            dst.displayNameShortColKey = src.displayNameShortColKey;
            dst.avatarColKey = src.avatarColKey;
            dst.isDeletedColKey = src.isDeletedColKey;
            dst.isSuspendedColKey = src.isSuspendedColKey;
            dst.displayNameColKey = src.displayNameColKey;
            dst.normalizedDisplayNameColKey = src.normalizedDisplayNameColKey;
            dst.cacheTimestampColKey = src.cacheTimestampColKey;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * the schema description is shared by all callers.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext from the object context, never in the constructor
     * itself.
     */
    private SimpleProfileRealmModelColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the default-value flag and the excluded fields for this proxy. It
     * stays null until realm$injectObjectContext runs, and a non-null value marks that the
     * injection already happened.
     */
    private ProxyState<SimpleProfileRealmModel> proxyState;

    /**
     * Expects proxyState to be filled already from the thread-local object context, which each
     * creating method in this class sets right before calling new. Marking construction finished
     * sends later setter calls down the managed path, so the primary-key setter then refuses every
     * change.
     */
    ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the pending object context of the current thread into this proxy. The early return
     * makes a second call a no-op, so the proxy keeps the realm and row it was first bound to.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, which is why callers set it immediately before constructing
        // the proxy and clear it straight after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SimpleProfileRealmModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SimpleProfileRealmModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When false, setter calls made during construction are ignored, so field initializers of
        // the model cannot overwrite values already in the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the key column. checkIfValid throws first if the realm is closed or used from the
     * wrong thread, so a stale proxy fails loudly rather than reading a dead row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.userIdColKey);
    }

    /**
     * The key is written only when the row is created, by createObjectInternal or the builders. A
     * call during construction does nothing, and any later call fails.
     */
    @Override
    public void realmSet$userId(String value) {
        if (!proxyState.isUnderConstruction()) {
            // Primary Key check
            proxyState.getRealm$realm().checkIfValid();
            // The exception is thrown even when the new value equals the stored key, because no
            // comparison is made.
            throw new RealmException("Primary key field 'userId' cannot be changed after object was created.");
        }
    }

    /**
     * Returns the stored string. The column is required, so the setters below refuse null for it.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$firstname() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.firstnameColKey);
    }

    /**
     * Two paths: during construction the write goes through the table by object key, and
     * afterwards it goes through the row after a validity check. Both reject null because
     * firstname is a required column.
     */
    @Override
    public void realmSet$firstname(String value) {
        if (proxyState.isUnderConstruction()) {
            // While the row is under construction and defaults are not accepted, the value is
            // dropped silently instead of being written.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'firstname' to null.");
            }
            // Writes through the table by object key, with the trailing true flagging the write as
            // a default value set during construction.
            row$realm.getTable().setString(columnInfo.firstnameColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        // Throws if the realm is closed or the call comes from another thread, before any null
        // check or write happens.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'firstname' to null.");
        }
        // Writes through the row, which in Realm must happen inside a write transaction.
        proxyState.getRow$realm().setString(columnInfo.firstnameColKey, value);
    }

    /**
     * Same pattern as firstname: a required string column read through its key.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$displayNameExtension() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.displayNameExtensionColKey);
    }

    /**
     * Follows the firstname setter exactly, including the null rejection on both paths, because
     * this column is also required.
     */
    @Override
    public void realmSet$displayNameExtension(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayNameExtension' to null.");
            }
            row$realm.getTable().setString(columnInfo.displayNameExtensionColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'displayNameExtension' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.displayNameExtensionColKey, value);
    }

    /**
     * Required string column, read the same way as the other names.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$displayNameShort() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.displayNameShortColKey);
    }

    /**
     * Same two-path write as firstname; an input of null throws IllegalArgumentException both
     * during and after construction.
     */
    @Override
    public void realmSet$displayNameShort(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayNameShort' to null.");
            }
            row$realm.getTable().setString(columnInfo.displayNameShortColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'displayNameShort' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.displayNameShortColKey, value);
    }

    /**
     * avatar is the only string column declared not required in the schema, so this getter can
     * return null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$avatar() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.avatarColKey);
    }

    /**
     * Unlike the other string setters, null is accepted here and stored as a null cell instead of
     * causing an exception.
     */
    @Override
    public void realmSet$avatar(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                // During construction a null avatar clears the cell through the table, flagged as
                // a default the same way as a string write.
                row$realm.getTable().setNull(columnInfo.avatarColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.avatarColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // After construction null goes through setNull on the row; for example, setting avatar
            // to null on a stored profile leaves the column empty rather than holding an empty
            // string.
            proxyState.getRow$realm().setNull(columnInfo.avatarColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.avatarColKey, value);
    }

    /**
     * Boolean columns hold no null, so the primitive result is always defined for a valid row.
     */
    @Override
    public boolean realmGet$isDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDeletedColKey);
    }

    /**
     * Primitive parameter, so no null check is needed; the rest follows the construction and
     * default-value rules of the string setters.
     */
    @Override
    public void realmSet$isDeleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            // Written through the table by object key, flagged as a default, while the proxy is
            // under construction.
            row$realm.getTable().setBoolean(columnInfo.isDeletedColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Normal managed write after the realm validity check.
        proxyState.getRow$realm().setBoolean(columnInfo.isDeletedColKey, value);
    }

    /**
     * Second boolean column, read like isDeleted.
     */
    @Override
    public boolean realmGet$isSuspended() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSuspendedColKey);
    }

    /**
     * Same write paths as isDeleted, applied to the isSuspended column.
     */
    @Override
    public void realmSet$isSuspended(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.isSuspendedColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isSuspendedColKey, value);
    }

    /**
     * Required string column holding the display name.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$displayName() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.displayNameColKey);
    }

    /**
     * Rejects null on both paths like firstname, since displayName is required in the schema.
     */
    @Override
    public void realmSet$displayName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayName' to null.");
            }
            row$realm.getTable().setString(columnInfo.displayNameColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'displayName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.displayNameColKey, value);
    }

    /**
     * Required string column read like the other name fields.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$normalizedDisplayName() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.normalizedDisplayNameColKey);
    }

    /**
     * Same two-path write with null rejection, applied to normalizedDisplayName.
     */
    @Override
    public void realmSet$normalizedDisplayName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'normalizedDisplayName' to null.");
            }
            row$realm.getTable().setString(columnInfo.normalizedDisplayNameColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'normalizedDisplayName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.normalizedDisplayNameColKey, value);
    }

    /**
     * Reads the INTEGER column as a Java long, so the full 64-bit value comes back unchanged.
     */
    @Override
    public long realmGet$cacheTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.cacheTimestampColKey);
    }

    /**
     * Primitive long, so there is no null case; the write paths match the boolean setters.
     */
    @Override
    public void realmSet$cacheTimestamp(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            // Construction-time write through the table, flagged as a default.
            row$realm.getTable().setLong(columnInfo.cacheTimestampColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cacheTimestampColKey, value);
    }

    /**
     * Describes the table this class expects: each property gives its name, type and three flags,
     * which are primary key, indexed and required, in that order.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The two numbers are ten persisted properties and no computed ones; the ten matches the
        // ColumnInfo capacity and the calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SimpleProfileRealmModel", false, 10, 0);
        // userId is the only property marked as primary key. It is also required, though the write
        // paths below still pass a null key on to createObjectInternal and
        // createRowWithPrimaryKey.
        builder.addPersistedProperty("", "userId", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "firstname", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "displayNameExtension", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "displayNameShort", RealmFieldType.STRING, false, false, true);
        // The final false marks avatar as optional, which is why its setter and the builders
        // accept null for it.
        builder.addPersistedProperty("", "avatar", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isDeleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isSuspended", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "displayName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "normalizedDisplayName", RealmFieldType.STRING, false, false, true);
        // Stored as INTEGER, which matches the long accessors and the addInteger and nativeSetLong
        // writes.
        builder.addPersistedProperty("", "cacheTimestamp", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared schema description built once at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh key set from the schema actually present in the file, unlike the static
     * expected description above.
     */
    public static SimpleProfileRealmModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SimpleProfileRealmModelColumnInfo(schemaInfo);
    }

    /**
     * Same name as the schema and column lookups use; a change here must match every other place
     * that names the class.
     */
    public static String getSimpleClassName() {
        return "SimpleProfileRealmModel";
    }

    /**
     * Applies a JSONObject to a managed row. With update true it reuses the row whose userId
     * matches; otherwise, or when no row matches, it creates a new row with that key. Only fields
     * present in the JSON are touched, so absent keys keep their stored or default values.
     */
    public static SimpleProfileRealmModel createOrUpdateUsingJsonObject(Realm realm,
            JSONObject json, boolean update)
            throws JSONException {
        // Empty, so no field is skipped when a new row is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy obj = null;
        // Looks for an existing row only when asked; with update false a new row is always
        // attempted, and createObjectInternal then enforces key uniqueness.
        if (update) {
            Table table = realm.getTable(SimpleProfileRealmModel.class);
            long pkColumnKey = ((SimpleProfileRealmModelColumnInfo) realm.getSchema().getColumnInfo(SimpleProfileRealmModel.class)).userIdColKey;
            // Starts at no match so a missing or null userId skips the lookup and falls through to
            // creation.
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for a JSON null and for an absent key, so both skip
            // the lookup. For {"firstname":"Ann"} with update true, rowIndex stays NO_MATCH and
            // the has check below then throws.
            if (!json.isNull("userId")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("userId"));
            }
            // Found a row: the proxy is built over it with default values turned off, so
            // construction cannot overwrite stored data.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the thread-local context to this realm and row before new, because the
                    // proxy's injection step reads its realm, row and column keys from there.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SimpleProfileRealmModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy();
                } finally {
                    // Cleared in finally so a failed construction does not leave the context bound
                    // for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update was false or no row matched, so a new row must be created and its
        // key must come from the JSON.
        if (obj == null) {
            // A missing key is rejected, but an explicit null is allowed through to the creation
            // call below.
            if (!json.has("userId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
            }
            // Passes a null key to createObjectInternal; the true flag lets the model's default
            // values be written into the new row.
            if (json.isNull("userId")) {
                obj = (io.realm.ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy) realm.createObjectInternal(SimpleProfileRealmModel.class, null, true, excludeFields);
            } else {
                obj = (io.realm.ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy) realm.createObjectInternal(SimpleProfileRealmModel.class, json.getString("userId"), true, excludeFields);
            }
        }
        // The remaining fields are set through the interface, so each value takes the managed
        // setter path with its null rules.
        ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface objProxy = (ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) obj;
        // Each field is applied only when its key exists. A JSON null for a required string is
        // passed on, and the managed setter then throws IllegalArgumentException.
        if (json.has("firstname")) {
            if (json.isNull("firstname")) {
                // firstname is required, so this call throws on the managed object; only avatar
                // accepts a JSON null without an exception.
                objProxy.realmSet$firstname(null);
            } else {
                objProxy.realmSet$firstname((String) json.getString("firstname"));
            }
        }
        if (json.has("displayNameExtension")) {
            if (json.isNull("displayNameExtension")) {
                objProxy.realmSet$displayNameExtension(null);
            } else {
                objProxy.realmSet$displayNameExtension((String) json.getString("displayNameExtension"));
            }
        }
        if (json.has("displayNameShort")) {
            if (json.isNull("displayNameShort")) {
                objProxy.realmSet$displayNameShort(null);
            } else {
                objProxy.realmSet$displayNameShort((String) json.getString("displayNameShort"));
            }
        }
        if (json.has("avatar")) {
            if (json.isNull("avatar")) {
                objProxy.realmSet$avatar(null);
            } else {
                objProxy.realmSet$avatar((String) json.getString("avatar"));
            }
        }
        // Booleans cannot take null, so a JSON null is rejected here before the setter is called.
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                // Thrown after the row was already created or found and earlier fields were set,
                // so those writes have happened by the time this fails.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
            } else {
                objProxy.realmSet$isDeleted((boolean) json.getBoolean("isDeleted"));
            }
        }
        if (json.has("isSuspended")) {
            if (json.isNull("isSuspended")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSuspended' to null.");
            } else {
                objProxy.realmSet$isSuspended((boolean) json.getBoolean("isSuspended"));
            }
        }
        if (json.has("displayName")) {
            if (json.isNull("displayName")) {
                objProxy.realmSet$displayName(null);
            } else {
                objProxy.realmSet$displayName((String) json.getString("displayName"));
            }
        }
        if (json.has("normalizedDisplayName")) {
            if (json.isNull("normalizedDisplayName")) {
                objProxy.realmSet$normalizedDisplayName(null);
            } else {
                objProxy.realmSet$normalizedDisplayName((String) json.getString("normalizedDisplayName"));
            }
        }
        // Same null rejection as the booleans, for the long timestamp.
        if (json.has("cacheTimestamp")) {
            if (json.isNull("cacheTimestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cacheTimestamp' to null.");
            } else {
                // getLong converts a numeric or numeric-string value to long, so a value like 1.9
                // becomes 1.
                objProxy.realmSet$cacheTimestamp((long) json.getLong("cacheTimestamp"));
            }
        }
        // Returns the managed proxy, new or existing, with every present JSON field applied.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain unmanaged model and then hands it to
     * copyToRealmOrUpdate, so the write becomes an insert or an update decided by userId.
     */
    @SuppressWarnings("cast")
    public static SimpleProfileRealmModel createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // A plain object, not a proxy, so its setters assign fields directly and accept null
        // strings at this stage.
        SimpleProfileRealmModel obj = new SimpleProfileRealmModel();
        ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface objProxy = (ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) obj;
        reader.beginObject();
        // Set for any userId entry, including a null one, so only a fully missing key causes the
        // failure after the loop.
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names are compared exactly, so a key differing only in case falls into the final
            // else branch and is skipped.
            if (name.equals("userId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userId((String) reader.nextString());
                } else {
                    // The null token must be consumed before moving on; otherwise the reader would
                    // still sit on the value when nextName is called.
                    reader.skipValue();
                    // Stores a null key on the plain object; copyToRealmOrUpdate later decides
                    // whether that key is accepted.
                    objProxy.realmSet$userId(null);
                }
                foundPrimaryKey = true;
            } else if (name.equals("firstname")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextString consumes the value; on the plain object nothing checks that the
                    // column is required until the data is copied into the realm.
                    objProxy.realmSet$firstname((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$firstname(null);
                }
            } else if (name.equals("displayNameExtension")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$displayNameExtension((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$displayNameExtension(null);
                }
            } else if (name.equals("displayNameShort")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$displayNameShort((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$displayNameShort(null);
                }
            } else if (name.equals("avatar")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$avatar((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$avatar(null);
                }
            } else if (name.equals("isDeleted")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isDeleted((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    // The null was consumed first, yet the exception still abandons the rest of
                    // the stream object, so the reader is left partly read.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
                }
            } else if (name.equals("isSuspended")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isSuspended((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSuspended' to null.");
                }
            } else if (name.equals("displayName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$displayName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$displayName(null);
                }
            } else if (name.equals("normalizedDisplayName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$normalizedDisplayName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$normalizedDisplayName(null);
                }
            } else if (name.equals("cacheTimestamp")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cacheTimestamp((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cacheTimestamp' to null.");
                }
            } else {
                // Unknown properties are skipped with their whole value, nested objects included,
                // so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        // Closes the object only after every entry is read; the primary-key check follows so the
        // stream stays balanced when the key is missing.
        reader.endObject();
        // For example {"firstname":"Ann"} reads fully and then fails here, before anything is
        // written to the realm.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
        }
        // Inserts a new row or updates the row with the same userId, and returns the managed
        // instance, not the plain object built above.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy. Used after builder.createNewObject in copy, where the row
     * already holds its values.
     */
    static ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not applied to the proxy's row
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false for accepting defaults keeps construction-time setter calls from
        // overwriting the freshly written row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SimpleProfileRealmModel.class), false, Collections.<String> emptyList());
        io.realm.ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy obj = new io.realm.ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy();
        // Clears the thread-local context so the next proxy built on this thread cannot inherit
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying an object into this realm. Objects already managed by the same file
     * are returned as they are, objects from another thread are refused, and everything else is
     * updated in place when update finds its key or copied as a new row otherwise.
     */
    public static SimpleProfileRealmModel copyOrUpdate(Realm realm, SimpleProfileRealmModelColumnInfo columnInfo, SimpleProfileRealmModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks and are always copied or updated like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            BaseRealm cachedContext = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (cachedContext != null) {
                // A live managed object from another thread throws, because reading its values
                // from here would not be allowed.
                if (cachedContext.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file path: the object is already in this realm, so no copy
                // is made.
                if (cachedContext.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies within one call tree, so an object
        // met twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SimpleProfileRealmModel) cachedRealmObject;
        }

        ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy realmObject = null;
        // Kept separate from update because it turns false when no row has the key, which sends
        // that object to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SimpleProfileRealmModel.class);
            long pkColumnKey = columnInfo.userIdColKey;
            String value = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$userId();
            // The lookup uses the caller's columnInfo, unlike the JSON path, which asks the schema
            // for its keys.
            long rowIndex = table.findFirstString(pkColumnKey, value);
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy();
                    // Cached before update runs, so a repeat visit to the same source returns this
                    // proxy instead of updating again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row with this key, so even in update mode the object is created as a new row
                // by copy.
                canUpdate = false;
            }
        }

        // update writes every field onto the found row; copy creates a row and passes the original
        // update flag along.
        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from the source object's values and returns a managed proxy over it,
     * reusing an earlier copy of the same source if the cache has one.
     */
    public static SimpleProfileRealmModel copy(Realm realm, SimpleProfileRealmModelColumnInfo columnInfo, SimpleProfileRealmModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can be called directly, not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SimpleProfileRealmModel) cachedRealmObject;
        }

        ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface realmObjectSource = (ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) newObject;

        Table table = realm.getTable(SimpleProfileRealmModel.class);
        // The builder collects all ten values and creates the row in one step, and the flags
        // passed in shape how that write is done.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Includes the primary key; creating a row whose key already exists is left to the builder
        // to reject.
        builder.addString(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.firstnameColKey, realmObjectSource.realmGet$firstname());
        builder.addString(columnInfo.displayNameExtensionColKey, realmObjectSource.realmGet$displayNameExtension());
        builder.addString(columnInfo.displayNameShortColKey, realmObjectSource.realmGet$displayNameShort());
        // A null avatar reaches the builder unchanged; it is the only optional column.
        builder.addString(columnInfo.avatarColKey, realmObjectSource.realmGet$avatar());
        builder.addBoolean(columnInfo.isDeletedColKey, realmObjectSource.realmGet$isDeleted());
        builder.addBoolean(columnInfo.isSuspendedColKey, realmObjectSource.realmGet$isSuspended());
        builder.addString(columnInfo.displayNameColKey, realmObjectSource.realmGet$displayName());
        builder.addString(columnInfo.normalizedDisplayNameColKey, realmObjectSource.realmGet$normalizedDisplayName());
        builder.addInteger(columnInfo.cacheTimestampColKey, realmObjectSource.realmGet$cacheTimestamp());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The row is complete before the proxy exists, so the proxy is built with defaults off to
        // keep those values.
        ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached under the source so repeated references in one copy share one managed object.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the native table and returns its object key. Unlike
     * insertOrUpdate it refuses a key that already exists, and it never writes null strings, so a
     * null field keeps the value the new row already has.
     */
    public static long insert(Realm realm, SimpleProfileRealmModel object, Map<RealmModel, Long> cache) {
        // An object already managed by this file needs no write; its existing object key is
        // returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only the file path is compared here, not the thread as in copyOrUpdate.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SimpleProfileRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        SimpleProfileRealmModelColumnInfo columnInfo = (SimpleProfileRealmModelColumnInfo) realm.getSchema().getColumnInfo(SimpleProfileRealmModel.class);
        long pkColumnKey = columnInfo.userIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$userId();
        // A null key skips the search, so the row is always created with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // Creates the row with its key set; the other columns are filled by the native calls
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Duplicate key: this throws, so nothing below runs for that object.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the object key so callers handling related objects in the same batch can find
        // this row.
        cache.put(object, rowIndex);
        String realmGet$firstname = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$firstname();
        // Null strings are skipped, not written, which leaves the new row's starting value in that
        // column.
        if (realmGet$firstname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstnameColKey, rowIndex, realmGet$firstname, false);
        }
        String realmGet$displayNameExtension = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$displayNameExtension();
        if (realmGet$displayNameExtension != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameExtensionColKey, rowIndex, realmGet$displayNameExtension, false);
        }
        String realmGet$displayNameShort = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$displayNameShort();
        if (realmGet$displayNameShort != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameShortColKey, rowIndex, realmGet$displayNameShort, false);
        }
        String realmGet$avatar = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, rowIndex, realmGet$avatar, false);
        }
        // Booleans and the long are always written, since primitives have no null case.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$isDeleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSuspendedColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$isSuspended(), false);
        String realmGet$displayName = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$displayName();
        if (realmGet$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameColKey, rowIndex, realmGet$displayName, false);
        }
        String realmGet$normalizedDisplayName = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$normalizedDisplayName();
        if (realmGet$normalizedDisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.normalizedDisplayNameColKey, rowIndex, realmGet$normalizedDisplayName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$cacheTimestamp(), false);
        // Returns the object key of the new row, despite the variable name.
        return rowIndex;
    }

    /**
     * Bulk form of insert that looks up the table and column keys once for the whole iterator.
     * Each object follows the same rules as the single insert, and objects already in the cache
     * are skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SimpleProfileRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        SimpleProfileRealmModelColumnInfo columnInfo = (SimpleProfileRealmModelColumnInfo) realm.getSchema().getColumnInfo(SimpleProfileRealmModel.class);
        long pkColumnKey = columnInfo.userIdColKey;
        SimpleProfileRealmModel object = null;
        while (objects.hasNext()) {
            object = (SimpleProfileRealmModel) objects.next();
            // Already handled earlier in this batch or a parent call, so it is not written twice.
            if (cache.containsKey(object)) {
                continue;
            }
            // Objects already managed by this file are not written; their object key is cached so
            // later references resolve to them.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Cached here too, so a repeat of this object later in the iterator is caught
                    // by the containsKey check.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            // The cast assumes every element is a SimpleProfileRealmModel; an element of any other
            // type throws ClassCastException at the cast on the line above.
            Object primaryKeyValue = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$userId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // A duplicate key throws mid-batch, after earlier objects in the iterator have
                // already been written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$firstname = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$firstname();
            if (realmGet$firstname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstnameColKey, rowIndex, realmGet$firstname, false);
            }
            String realmGet$displayNameExtension = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$displayNameExtension();
            if (realmGet$displayNameExtension != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameExtensionColKey, rowIndex, realmGet$displayNameExtension, false);
            }
            String realmGet$displayNameShort = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$displayNameShort();
            if (realmGet$displayNameShort != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameShortColKey, rowIndex, realmGet$displayNameShort, false);
            }
            String realmGet$avatar = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$avatar();
            if (realmGet$avatar != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, rowIndex, realmGet$avatar, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$isDeleted(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSuspendedColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$isSuspended(), false);
            String realmGet$displayName = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$displayName();
            if (realmGet$displayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameColKey, rowIndex, realmGet$displayName, false);
            }
            String realmGet$normalizedDisplayName = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$normalizedDisplayName();
            if (realmGet$normalizedDisplayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.normalizedDisplayNameColKey, rowIndex, realmGet$normalizedDisplayName, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$cacheTimestamp(), false);
        }
    }

    /**
     * Upsert form of insert: it reuses the row holding the same userId or creates one, then
     * overwrites every column. Null strings are written as null rather than skipped, so the stored
     * row matches the object field by field.
     */
    public static long insertOrUpdate(Realm realm, SimpleProfileRealmModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SimpleProfileRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        SimpleProfileRealmModelColumnInfo columnInfo = (SimpleProfileRealmModelColumnInfo) realm.getSchema().getColumnInfo(SimpleProfileRealmModel.class);
        long pkColumnKey = columnInfo.userIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$userId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // No duplicate check here: a matching row is simply reused and overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before the field writes so the object key is known even if a later write throws.
        cache.put(object, rowIndex);
        String realmGet$firstname = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$firstname();
        if (realmGet$firstname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstnameColKey, rowIndex, realmGet$firstname, false);
        } else {
            // Writes an explicit null for a null field so an older value in a reused row does not
            // survive the update.
            Table.nativeSetNull(tableNativePtr, columnInfo.firstnameColKey, rowIndex, false);
        }
        String realmGet$displayNameExtension = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$displayNameExtension();
        if (realmGet$displayNameExtension != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameExtensionColKey, rowIndex, realmGet$displayNameExtension, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayNameExtensionColKey, rowIndex, false);
        }
        String realmGet$displayNameShort = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$displayNameShort();
        if (realmGet$displayNameShort != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameShortColKey, rowIndex, realmGet$displayNameShort, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayNameShortColKey, rowIndex, false);
        }
        String realmGet$avatar = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, rowIndex, realmGet$avatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarColKey, rowIndex, false);
        }
        // Primitive fields are always overwritten, as in insert.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$isDeleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSuspendedColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$isSuspended(), false);
        String realmGet$displayName = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$displayName();
        if (realmGet$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameColKey, rowIndex, realmGet$displayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayNameColKey, rowIndex, false);
        }
        String realmGet$normalizedDisplayName = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$normalizedDisplayName();
        if (realmGet$normalizedDisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.normalizedDisplayNameColKey, rowIndex, realmGet$normalizedDisplayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.normalizedDisplayNameColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$cacheTimestamp(), false);
        // Object key of the created or reused row.
        return rowIndex;
    }

    /**
     * Bulk upsert that shares the table and column lookups across the iterator and applies the
     * single-object insertOrUpdate rules to each element not already cached.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SimpleProfileRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        SimpleProfileRealmModelColumnInfo columnInfo = (SimpleProfileRealmModelColumnInfo) realm.getSchema().getColumnInfo(SimpleProfileRealmModel.class);
        long pkColumnKey = columnInfo.userIdColKey;
        SimpleProfileRealmModel object = null;
        while (objects.hasNext()) {
            object = (SimpleProfileRealmModel) objects.next();
            // Skips objects already written in this batch, which also stops repeats of one
            // instance from being written twice.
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
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$userId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
            }
            // An existing row is reused silently; for two elements with the same userId, the later
            // one's values end up in the row.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$firstname = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$firstname();
            if (realmGet$firstname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstnameColKey, rowIndex, realmGet$firstname, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.firstnameColKey, rowIndex, false);
            }
            String realmGet$displayNameExtension = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$displayNameExtension();
            if (realmGet$displayNameExtension != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameExtensionColKey, rowIndex, realmGet$displayNameExtension, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.displayNameExtensionColKey, rowIndex, false);
            }
            String realmGet$displayNameShort = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$displayNameShort();
            if (realmGet$displayNameShort != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameShortColKey, rowIndex, realmGet$displayNameShort, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.displayNameShortColKey, rowIndex, false);
            }
            String realmGet$avatar = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$avatar();
            if (realmGet$avatar != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, rowIndex, realmGet$avatar, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.avatarColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$isDeleted(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSuspendedColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$isSuspended(), false);
            String realmGet$displayName = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$displayName();
            if (realmGet$displayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameColKey, rowIndex, realmGet$displayName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.displayNameColKey, rowIndex, false);
            }
            String realmGet$normalizedDisplayName = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$normalizedDisplayName();
            if (realmGet$normalizedDisplayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.normalizedDisplayNameColKey, rowIndex, realmGet$normalizedDisplayName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.normalizedDisplayNameColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) object).realmGet$cacheTimestamp(), false);
        }
    }

    /**
     * Builds a plain unmanaged copy of a managed object, with depth limits and a cache that shares
     * copies of the same source.
     */
    public static SimpleProfileRealmModel createDetachedCopy(SimpleProfileRealmModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond the allowed depth, or for a null source, nothing is copied; for example
        // currentDepth 2 with maxDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache holds the copy and the smallest depth it was made at, per source object.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        SimpleProfileRealmModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SimpleProfileRealmModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused; for example, cached at
            // minDepth 1 and reached again at depth 2, the stored copy is returned.
            if (currentDepth >= cachedObject.minDepth) {
                return (SimpleProfileRealmModel) cachedObject.object;
            }
            // Reached at a shallower depth than before, so the same plain object is refilled
            // instead of creating a second one.
            unmanagedObject = (SimpleProfileRealmModel) cachedObject.object;
            // Records the shallower depth, so a later visit at this depth or deeper reuses the
            // copy.
            cachedObject.minDepth = currentDepth;
        }
        ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface unmanagedCopy = (ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) unmanagedObject;
        ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface realmSource = (ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Setters on the plain object assign fields directly, so every value, including a null
        // avatar, is carried over.
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$firstname(realmSource.realmGet$firstname());
        unmanagedCopy.realmSet$displayNameExtension(realmSource.realmGet$displayNameExtension());
        unmanagedCopy.realmSet$displayNameShort(realmSource.realmGet$displayNameShort());
        unmanagedCopy.realmSet$avatar(realmSource.realmGet$avatar());
        unmanagedCopy.realmSet$isDeleted(realmSource.realmGet$isDeleted());
        unmanagedCopy.realmSet$isSuspended(realmSource.realmGet$isSuspended());
        unmanagedCopy.realmSet$displayName(realmSource.realmGet$displayName());
        unmanagedCopy.realmSet$normalizedDisplayName(realmSource.realmGet$normalizedDisplayName());
        unmanagedCopy.realmSet$cacheTimestamp(realmSource.realmGet$cacheTimestamp());
        // The result is not tied to any realm, so it can be used after the realm closes.
        return unmanagedObject;
    }

    /**
     * Copies every field of newObject onto the already managed realmObject in one builder write
     * and returns realmObject.
     */
    static SimpleProfileRealmModel update(Realm realm, SimpleProfileRealmModelColumnInfo columnInfo, SimpleProfileRealmModel realmObject, SimpleProfileRealmModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface realmObjectTarget = (ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) realmObject;
        ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface realmObjectSource = (ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface) newObject;
        Table table = realm.getTable(SimpleProfileRealmModel.class);
        // The builder collects the new values and then applies them all to the existing row at
        // once.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.firstnameColKey, realmObjectSource.realmGet$firstname());
        builder.addString(columnInfo.displayNameExtensionColKey, realmObjectSource.realmGet$displayNameExtension());
        builder.addString(columnInfo.displayNameShortColKey, realmObjectSource.realmGet$displayNameShort());
        builder.addString(columnInfo.avatarColKey, realmObjectSource.realmGet$avatar());
        builder.addBoolean(columnInfo.isDeletedColKey, realmObjectSource.realmGet$isDeleted());
        builder.addBoolean(columnInfo.isSuspendedColKey, realmObjectSource.realmGet$isSuspended());
        builder.addString(columnInfo.displayNameColKey, realmObjectSource.realmGet$displayName());
        builder.addString(columnInfo.normalizedDisplayNameColKey, realmObjectSource.realmGet$normalizedDisplayName());
        builder.addInteger(columnInfo.cacheTimestampColKey, realmObjectSource.realmGet$cacheTimestamp());
        // Matches the existing row by the primary key collected above and overwrites its columns
        // with the collected values.
        builder.updateExistingTopLevelObject();
        // Returns the target proxy, which now shows the updated values; newObject is not changed.
        return realmObject;
    }

    /**
     * Prints each column as {name:value}, or "Invalid object" for a deleted row or a closed realm.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because the getters below would throw on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SimpleProfileRealmModel = proxy[");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstname:");
        stringBuilder.append(realmGet$firstname());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayNameExtension:");
        stringBuilder.append(realmGet$displayNameExtension());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayNameShort:");
        stringBuilder.append(realmGet$displayNameShort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatar:");
        // avatar is the only optional column, so a null value prints as null here.
        stringBuilder.append(realmGet$avatar() != null ? realmGet$avatar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeleted:");
        stringBuilder.append(realmGet$isDeleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSuspended:");
        stringBuilder.append(realmGet$isSuspended());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayName:");
        stringBuilder.append(realmGet$displayName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{normalizedDisplayName:");
        stringBuilder.append(realmGet$normalizedDisplayName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cacheTimestamp:");
        stringBuilder.append(realmGet$cacheTimestamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state so the static methods can reach this object's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, the table name and the object key, so proxies for the same row share
     * a hash while field values play no part.
     */
    @Override
    public int hashCode() {
        // Every value used here comes from the realm and row, so calling hashCode on a proxy whose
        // proxyState is still null throws NullPointerException.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17 and 31 mixing; for path hash p, table hash t and object key k the result is
        // 31*(31*(31*17+p)+t)+fold(k), with int overflow wrapping.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: the key 0x100000002 gives 0x100000002 ^ 0x1 =
        // 0x100000003, whose low int is 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row in the same file, at the same version
     * and with the same frozen state; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact same class, so a plain SimpleProfileRealmModel never equals a proxy
        // even when all values match.
        if (getClass() != o.getClass()) return false;
        ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy aSimpleProfileRealmModel = (ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy)o;

        BaseRealm myRealm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aSimpleProfileRealmModel.proxyState.getRealm$realm();
        String path1 = myRealm.getPath();
        String path2 = otherRealm.getPath();
        // A null path equals only another null path; otherwise the strings must match.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live proxy of the same row are unequal.
        if (myRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Different transaction versions mean different snapshots, so for example two frozen
        // proxies taken at different versions are unequal even for the same row.
        if (!myRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSimpleProfileRealmModel.proxyState.getRow$realm().getTable().getName();
        // Same file and version but a different table means a different object.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key identifies the row within the table, which completes the identity check.
        if (proxyState.getRow$realm().getObjectKey() != aSimpleProfileRealmModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal class name as a constant; it matches getSimpleClassName and the schema
     * lookups.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SimpleProfileRealmModel";
    }

}
