/*
 * Binds the ProfileRealmModel type to one row of its Realm table and supplies the static routines
 * that create, copy, import, insert and detach such rows. A nested ColumnInfo class resolves the
 * 22 property names to native column keys, and the proxy's getters and setters read and write the
 * bound row through a ProxyState. Before a proxy is constructed, the thread-local
 * BaseRealm.objectContext must hold the Realm, row and column info, and the shown call sites clear
 * it right afterwards. The JSON, copy and insert routines key rows by the string primary key id
 * and pass a cache of source objects through nested calls, so shared or cyclic references to
 * profiles, MediumRealmModel rows and ProfileFieldRealmModel rows resolve to one row each.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel;
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel;
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass standing in for a managed ProfileRealmModel: persisted property access goes to
 * the bound row instead of Java fields. The constructor body calls
 * proxyState.setConstructionFinished(), so proxyState has to be set already, through
 * realm$injectObjectContext reading the thread-local context, before that body runs; until then
 * setters see the proxy as under construction and treat writes as construction-time default
 * values.
 */
@SuppressWarnings("all")
public class ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy extends ProfileRealmModel
    implements RealmObjectProxy, ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface {

    /**
     * Holds the native column key of each ProfileRealmModel property, looked up by name in the
     * live schema so the keys follow the stored table rather than field order. Getters, setters
     * and the static copy and insert helpers all take their keys from an instance of this class.
     */
    static final class ProfileRealmModelColumnInfo extends ColumnInfo {
        long idColKey;
        long realUserIdColKey;
        long createdColKey;
        long totalLikesColKey;
        long totalPostsColKey;
        long totalCommentsColKey;
        long avatarColKey;
        long avatarVersionsColKey;
        long displayNameColKey;
        long displayNameShortColKey;
        long displayNameExtensionColKey;
        long firstnameColKey;
        long customFieldsColKey;
        long usedColKey;
        long isSuspendedColKey;
        long isBotColKey;
        long urlColKey;
        long usernameColKey;
        long isManagedByMeColKey;
        long canBeOnboardedByMeColKey;
        long cacheTimestampColKey;
        long sortOrderColKey;

        /**
         * Resolves the 22 keys from the schema entry named "ProfileRealmModel"; the 22 passed to
         * super sizes the column map and matches both the number of addColumnDetails calls below
         * and the property count declared in createExpectedObjectSchemaInfo, so adding a property
         * means changing all three places.
         */
        ProfileRealmModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(22);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProfileRealmModel");
            // Each call records the Java field name and the internal column name, which are
            // identical here, and returns the key used for later row access.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.realUserIdColKey = addColumnDetails("realUserId", "realUserId", objectSchemaInfo);
            this.createdColKey = addColumnDetails("created", "created", objectSchemaInfo);
            this.totalLikesColKey = addColumnDetails("totalLikes", "totalLikes", objectSchemaInfo);
            this.totalPostsColKey = addColumnDetails("totalPosts", "totalPosts", objectSchemaInfo);
            this.totalCommentsColKey = addColumnDetails("totalComments", "totalComments", objectSchemaInfo);
            this.avatarColKey = addColumnDetails("avatar", "avatar", objectSchemaInfo);
            this.avatarVersionsColKey = addColumnDetails("avatarVersions", "avatarVersions", objectSchemaInfo);
            this.displayNameColKey = addColumnDetails("displayName", "displayName", objectSchemaInfo);
            this.displayNameShortColKey = addColumnDetails("displayNameShort", "displayNameShort", objectSchemaInfo);
            this.displayNameExtensionColKey = addColumnDetails("displayNameExtension", "displayNameExtension", objectSchemaInfo);
            this.firstnameColKey = addColumnDetails("firstname", "firstname", objectSchemaInfo);
            this.customFieldsColKey = addColumnDetails("customFields", "customFields", objectSchemaInfo);
            this.usedColKey = addColumnDetails("used", "used", objectSchemaInfo);
            this.isSuspendedColKey = addColumnDetails("isSuspended", "isSuspended", objectSchemaInfo);
            this.isBotColKey = addColumnDetails("isBot", "isBot", objectSchemaInfo);
            this.urlColKey = addColumnDetails("url", "url", objectSchemaInfo);
            this.usernameColKey = addColumnDetails("username", "username", objectSchemaInfo);
            this.isManagedByMeColKey = addColumnDetails("isManagedByMe", "isManagedByMe", objectSchemaInfo);
            this.canBeOnboardedByMeColKey = addColumnDetails("canBeOnboardedByMe", "canBeOnboardedByMe", objectSchemaInfo);
            this.cacheTimestampColKey = addColumnDetails("cacheTimestamp", "cacheTimestamp", objectSchemaInfo);
            this.sortOrderColKey = addColumnDetails("sortOrder", "sortOrder", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info, with mutable deciding whether the copy may be
         * changed later; copy(src, this) then transfers the 22 keys.
         */
        ProfileRealmModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class clone this column info without knowing the concrete subclass.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ProfileRealmModelColumnInfo(this, mutable);
        }

        /**
         * Copies every key field from one instance to another; both arguments must be
         * ProfileRealmModelColumnInfo or the casts throw ClassCastException. A key field added to
         * the class but left out here would keep its old value in the destination.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProfileRealmModelColumnInfo src = (ProfileRealmModelColumnInfo) rawSrc;
            final ProfileRealmModelColumnInfo dst = (ProfileRealmModelColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.realUserIdColKey = src.realUserIdColKey;
            dst.createdColKey = src.createdColKey;
            dst.totalLikesColKey = src.totalLikesColKey;
            dst.totalPostsColKey = src.totalPostsColKey;
            dst.totalCommentsColKey = src.totalCommentsColKey;
            dst.avatarColKey = src.avatarColKey;
            dst.avatarVersionsColKey = src.avatarVersionsColKey;
            dst.displayNameColKey = src.displayNameColKey;
            dst.displayNameShortColKey = src.displayNameShortColKey;
            dst.displayNameExtensionColKey = src.displayNameExtensionColKey;
            dst.firstnameColKey = src.firstnameColKey;
            dst.customFieldsColKey = src.customFieldsColKey;
            dst.usedColKey = src.usedColKey;
            dst.isSuspendedColKey = src.isSuspendedColKey;
            dst.isBotColKey = src.isBotColKey;
            dst.urlColKey = src.urlColKey;
            dst.usernameColKey = src.usernameColKey;
            dst.isManagedByMeColKey = src.isManagedByMeColKey;
            dst.canBeOnboardedByMeColKey = src.canBeOnboardedByMeColKey;
            dst.cacheTimestampColKey = src.cacheTimestampColKey;
            dst.sortOrderColKey = src.sortOrderColKey;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller shares one description of the expected table.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the bound row, taken from the object context in realm$injectObjectContext.
     */
    private ProfileRealmModelColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded field names for this proxy; null until
     * the context has been injected.
     */
    private ProxyState<ProfileRealmModel> proxyState;
    /**
     * Lazily built wrapper around the row's customFields list; once created it is returned by
     * later calls to realmGet$customFields instead of a new wrapper.
     */
    private RealmList<ProfileFieldRealmModel> customFieldsRealmList;

    /**
     * Reaching this body with proxyState still null would throw NullPointerException, so the shown
     * call sites create instances only while BaseRealm.objectContext is filled, as in
     * newProxyInstance and the update branches of the JSON and copy helpers.
     */
    ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy once; a second call returns early, so this method never moves an already
     * bound proxy to another row. The Realm, row, column info, default-value flag and excluded
     * names all come from the thread-local context that the caller filled just before
     * construction.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries column info for this type; a context prepared for
        // another model class would fail here with ClassCastException.
        columnInfo = (ProfileRealmModelColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<ProfileRealmModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When false, setters called while the proxy is under construction return without writing,
        // which keeps a proxy for an existing row from overwriting stored values during
        // construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names listed here, such as "avatarVersions" or "customFields" from the JSON path, make
        // the link and list setters skip their construction-time write.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the owning Realm instance is still usable, then reads the primary key string
     * straight from the row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * The primary key is fixed when the row is created, so during construction a value is dropped
     * and afterwards every call fails with RealmException once the validity check has passed.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the primary key in the object, we cannot change it value when set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns the stored string, or null, since the column is optional in the schema.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$realUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.realUserIdColKey);
    }

    /**
     * Two write paths: during construction the write goes through the Table with the trailing true
     * flag marking a default value, and is skipped when defaults are not accepted; otherwise the
     * Realm validity check runs and the Row is written. A null argument stores a null cell instead
     * of a string.
     */
    @Override
    public void realmSet$realUserId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writes through the table by object key because the proxy is still in its
                // construction phase.
                row.getTable().setNull(columnInfo.realUserIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.realUserIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.realUserIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.realUserIdColKey, value);
        }
    }

    /**
     * Checks for an empty cell before reading, so callers get null instead of a Date when no
     * timestamp is stored.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$created() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createdColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdColKey);
    }

    /**
     * Same two-phase pattern as realmSet$realUserId, storing the Date as a timestamp or a null
     * cell.
     */
    @Override
    public void realmSet$created(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.createdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.createdColKey, value);
        }
    }

    /**
     * The column holds a 64-bit integer and the cast narrows it to int, so a stored 2147483648
     * reads back as -2147483648; a null cell returns null before the cast.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$totalLikes() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.totalLikesColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalLikesColKey);
    }

    /**
     * The Integer is unboxed and widened to long for storage; null takes the setNull branch first,
     * so unboxing never sees null in this method.
     */
    @Override
    public void realmSet$totalLikes(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalLikesColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.totalLikesColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalLikesColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.totalLikesColKey, value);
        }
    }

    /**
     * Same nullable, narrowed integer read as realmGet$totalLikes, for the totalPosts column.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$totalPosts() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.totalPostsColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalPostsColKey);
    }

    /**
     * Same nullable integer write pattern as realmSet$totalLikes.
     */
    @Override
    public void realmSet$totalPosts(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalPostsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.totalPostsColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalPostsColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.totalPostsColKey, value);
        }
    }

    /**
     * Same nullable, narrowed integer read as realmGet$totalLikes, for the totalComments column.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$totalComments() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.totalCommentsColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalCommentsColKey);
    }

    /**
     * Same nullable integer write pattern as realmSet$totalLikes.
     */
    @Override
    public void realmSet$totalComments(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalCommentsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.totalCommentsColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalCommentsColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.totalCommentsColKey, value);
        }
    }

    /**
     * Optional string read; null is returned as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$avatar() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.avatarColKey);
    }

    /**
     * Nullable string setter with the same construction and normal write paths as
     * realmSet$realUserId.
     */
    @Override
    public void realmSet$avatar(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.avatarColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.avatarColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.avatarColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.avatarColKey, value);
        }
    }

    /**
     * An empty link yields null; otherwise the linked row's key is turned into a MediumRealmModel
     * object by the Realm, with defaults disabled and no excluded fields. No reference is kept in
     * this proxy, so the Realm is asked again on every call.
     */
    @Override
    @SuppressWarnings("cast")
    public MediumRealmModel realmGet$avatarVersions() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.avatarVersionsColKey)) {
            return null;
        }
        return (MediumRealmModel) proxyState.getRealm$realm().get(MediumRealmModel.class, proxyState.getRow$realm().getLink(columnInfo.avatarVersionsColKey), false, Collections.<String>emptyList());
    }

    /**
     * Links this row to a MediumRealmModel row or clears the link. During construction the write
     * is skipped when defaults are off or the field is excluded, and an unmanaged value is first
     * stored with copyToRealmOrUpdate so it has a row key. Outside construction no copy is made,
     * so the value has to be a managed object that passes checkValidObject.
     */
    @Override
    public void realmSet$avatarVersions(MediumRealmModel value) {
        // The cast assumes this proxy belongs to a typed Realm; any other BaseRealm subclass makes
        // it throw ClassCastException before anything is written.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("avatarVersions")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // Replaces the argument with its managed counterpart, inserting or updating it, so
                // the link written below points at a stored row.
                value = realm.copyToRealmOrUpdate(value);
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.avatarVersionsColKey);
            } else {
                // Validates the linked object before its row key is read and stored.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.avatarVersionsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.avatarVersionsColKey);
        } else {
            proxyState.checkValidObject(value);
            // Stores only the object key of the target row; the link follows that row, not the
            // Java object that was passed in.
            proxyState.getRow$realm().setLink(columnInfo.avatarVersionsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Required string column, read directly without a null check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$displayName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.displayNameColKey);
    }

    /**
     * displayName is required in the schema, so null is rejected with IllegalArgumentException and
     * nothing is written; the exception is the one exception-free case during construction when
     * defaults are not accepted, where the method returns before the null check.
     */
    @Override
    public void realmSet$displayName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayName' to null.");
            } else {
                row.getTable().setString(columnInfo.displayNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'displayName' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.displayNameColKey, value);
        }
    }

    /**
     * Required string column, read like displayName.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$displayNameShort() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.displayNameShortColKey);
    }

    /**
     * Required column like displayName: null throws IllegalArgumentException, apart from the early
     * return during construction when defaults are not accepted.
     */
    @Override
    public void realmSet$displayNameShort(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayNameShort' to null.");
            } else {
                row.getTable().setString(columnInfo.displayNameShortColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'displayNameShort' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.displayNameShortColKey, value);
        }
    }

    /**
     * Optional string read; null is returned as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$displayNameExtension() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.displayNameExtensionColKey);
    }

    /**
     * Optional counterpart of displayName; null is stored as a null cell instead of being
     * rejected.
     */
    @Override
    public void realmSet$displayNameExtension(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.displayNameExtensionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.displayNameExtensionColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.displayNameExtensionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.displayNameExtensionColKey, value);
        }
    }

    /**
     * Optional string read; null is returned as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$firstname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.firstnameColKey);
    }

    /**
     * Nullable string setter following the realmSet$realUserId pattern.
     */
    @Override
    public void realmSet$firstname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.firstnameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.firstnameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.firstnameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.firstnameColKey, value);
        }
    }

    /**
     * After the first call the same RealmList wrapper is returned; it is built over the native
     * list of this row, so elements are read from the row rather than from a Java copy.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<ProfileFieldRealmModel> realmGet$customFields() {
        // Runs before the cache check, so an unusable Realm is reported even when the wrapper
        // already exists.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (customFieldsRealmList != null) {
            return customFieldsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.customFieldsColKey);
            customFieldsRealmList = new RealmList<ProfileFieldRealmModel>(ProfileFieldRealmModel.class, osList, proxyState.getRealm$realm());
            return customFieldsRealmList;
        }
    }

    /**
     * Replaces the stored list of ProfileFieldRealmModel links. During construction an unmanaged
     * list is rebuilt with unmanaged items stored through copyToRealm and managed or null items
     * kept; unlike the link setter this branch does not return, so the rebuilt list is then
     * written below. Example: a stored list of 3 and a new list of 3 overwrite positions 0 to 2 in
     * place; a new list of 2 clears the stored list and appends both; null clears it and leaves it
     * empty.
     */
    @Override
    public void realmSet$customFields(RealmList<ProfileFieldRealmModel> value) {
        // May be null on creation of unmanaged objects.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("customFields")) {
                return;
            }
            // A managed list is used as passed; only unmanaged lists are copied element by
            // element.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ProfileFieldRealmModel> original = value;
                value = new RealmList<ProfileFieldRealmModel>();
                for (ProfileFieldRealmModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached both after construction-time preparation and for ordinary calls, so validity is
        // checked in both cases.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.customFieldsColKey);
        // Equal sizes allow replacing keys index by index, which keeps the list length and avoids
        // removing and re-adding every entry.
        if (value != null && value.size() == osList.size()) {
            // Same size: overwrite each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ProfileFieldRealmModel linkedObject = value.get(i);
                // Each element must pass checkValidObject before its row key is taken; a failure
                // partway leaves the earlier positions already replaced.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clears first so the new elements, appended in order, become the whole list; with a
            // null value the list stays empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ProfileFieldRealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Nullable timestamp read, returning null for an empty cell.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$used() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.usedColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.usedColKey);
    }

    /**
     * Nullable Date setter following the realmSet$created pattern.
     */
    @Override
    public void realmSet$used(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.usedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.usedColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.usedColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.usedColKey, value);
        }
    }

    /**
     * Required boolean column read as a primitive, with no null check because the schema marks it
     * required.
     */
    @Override
    public boolean realmGet$isSuspended() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSuspendedColKey);
    }

    /**
     * The primitive parameter cannot be null, so both paths write the value directly; during
     * construction the trailing true marks it as a default write.
     */
    @Override
    public void realmSet$isSuspended(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isSuspendedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isSuspendedColKey, value);
    }

    /**
     * Same required boolean read as realmGet$isSuspended.
     */
    @Override
    public boolean realmGet$isBot() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isBotColKey);
    }

    /**
     * Same direct boolean write as realmSet$isSuspended.
     */
    @Override
    public void realmSet$isBot(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isBotColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isBotColKey, value);
    }

    /**
     * Optional string read; null is returned as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.urlColKey);
    }

    /**
     * Nullable string setter following the realmSet$realUserId pattern.
     */
    @Override
    public void realmSet$url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.urlColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.urlColKey, value);
        }
    }

    /**
     * Required string column, read directly without a null check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$username() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.usernameColKey);
    }

    /**
     * Required string: null throws IllegalArgumentException in both paths, except during
     * construction when defaults are not accepted and the method returns first.
     */
    @Override
    public void realmSet$username(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'username' to null.");
            } else {
                row.getTable().setString(columnInfo.usernameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'username' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.usernameColKey, value);
        }
    }

    /**
     * Optional boolean: an empty cell returns null, otherwise the stored boolean is boxed.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isManagedByMe() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isManagedByMeColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isManagedByMeColKey);
    }

    /**
     * Nullable Boolean setter; null is stored as a null cell, otherwise the value is unboxed for
     * setBoolean.
     */
    @Override
    public void realmSet$isManagedByMe(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isManagedByMeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isManagedByMeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isManagedByMeColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.isManagedByMeColKey, value);
        }
    }

    /**
     * Optional boolean read, same as realmGet$isManagedByMe.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$canBeOnboardedByMe() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.canBeOnboardedByMeColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.canBeOnboardedByMeColKey);
    }

    /**
     * Nullable Boolean setter, same as realmSet$isManagedByMe.
     */
    @Override
    public void realmSet$canBeOnboardedByMe(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.canBeOnboardedByMeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.canBeOnboardedByMeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.canBeOnboardedByMeColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.canBeOnboardedByMeColKey, value);
        }
    }

    /**
     * Required 64-bit integer read without narrowing.
     */
    @Override
    public long realmGet$cacheTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.cacheTimestampColKey);
    }

    /**
     * Primitive long, written directly in both paths with no null branch.
     */
    @Override
    public void realmSet$cacheTimestamp(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cacheTimestampColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cacheTimestampColKey, value);
    }

    /**
     * Required integer column narrowed to int, so values beyond the int range wrap as in
     * realmGet$totalLikes.
     */
    @Override
    public int realmGet$sortOrder() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sortOrderColKey);
    }

    /**
     * The int is widened to long for storage in both paths.
     */
    @Override
    public void realmSet$sortOrder(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sortOrderColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sortOrderColKey, value);
    }

    /**
     * Describes the table this proxy expects: the class name, 22 persisted properties and no
     * computed ones. The three booleans after each type read as primary key, indexed and required,
     * so id is the primary key, and displayName, displayNameShort, username, isSuspended, isBot,
     * cacheTimestamp and sortOrder are required, which matches the setters that reject null for
     * those fields.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ProfileRealmModel", false, 22, 0);
        // The only property with the primary-key flag set; it is also required, in line with the
        // setter that refuses changes after creation.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "realUserId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "created", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "totalLikes", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "totalPosts", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "totalComments", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "avatar", RealmFieldType.STRING, false, false, false);
        // Single optional link to a MediumRealmModel row, which is why its getter can return null.
        builder.addPersistedLinkProperty("", "avatarVersions", RealmFieldType.OBJECT, "MediumRealmModel");
        builder.addPersistedProperty("", "displayName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "displayNameShort", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "displayNameExtension", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "firstname", RealmFieldType.STRING, false, false, false);
        // Ordered list of links to ProfileFieldRealmModel rows.
        builder.addPersistedLinkProperty("", "customFields", RealmFieldType.LIST, "ProfileFieldRealmModel");
        builder.addPersistedProperty("", "used", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "isSuspended", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isBot", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "username", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "isManagedByMe", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "canBeOnboardedByMe", RealmFieldType.BOOLEAN, false, false, false);
        // cacheTimestamp and sortOrder are required integers, matching their primitive long and
        // int accessors.
        builder.addPersistedProperty("", "cacheTimestamp", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "sortOrder", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared description built at class load, the same instance on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info against a concrete schema, so the keys reflect that Realm file.
     */
    public static ProfileRealmModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProfileRealmModelColumnInfo(schemaInfo);
    }

    /**
     * Name used where the class is referred to without its package; it equals the internal class
     * name below.
     */
    public static String getSimpleClassName() {
        return "ProfileRealmModel";
    }

    /**
     * Holder for the internal class name, which must match the name looked up in
     * ProfileRealmModelColumnInfo and passed to the schema builder.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ProfileRealmModel";
    }

    /**
     * Creates or updates a managed ProfileRealmModel from a JSONObject. With update true and a
     * non-null id that matches a row, a proxy is bound to that row with defaults disabled;
     * otherwise a new row is created with the id as primary key and defaults enabled. Then each
     * key present in the JSON is written through the setters, so absent keys leave the stored or
     * default value untouched, and nested objects are created or updated recursively with the same
     * update flag.
     */
    @SuppressWarnings("cast")
    public static ProfileRealmModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects at most the two link properties whose construction-time defaults are skipped
        // because the JSON supplies them.
        final List<String> excludeFields = new ArrayList<String>(2);
        ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy obj = null;
        // With update false the lookup is skipped entirely and the creation branch below runs.
        if (update) {
            Table table = realm.getTable(ProfileRealmModel.class);
            ProfileRealmModelColumnInfo columnInfo = (ProfileRealmModelColumnInfo) realm.getSchema().getColumnInfo(ProfileRealmModel.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true for a missing key, so a missing or null id keeps
            // rowIndex at NO_MATCH and falls through to the creation path.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false argument disables default values, so the proxy for the existing
                    // row keeps its stored values; clear in finally empties the thread-local even
                    // if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ProfileRealmModel.class), false, Collections.<String> emptyList());
                    obj = new ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched, including a JSON id that is null or
        // absent.
        if (obj == null) {
            // Excluding the link and list here stops construction-time setters from writing them;
            // the values from the JSON are applied further down.
            if (json.has("avatarVersions")) {
                excludeFields.add("avatarVersions");
            }
            if (json.has("customFields")) {
                excludeFields.add("customFields");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id creates the row with a null primary key.
                    obj = (ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy) realm.createObjectInternal(ProfileRealmModel.class, null, true, excludeFields);
                } else {
                    obj = (ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy) realm.createObjectInternal(ProfileRealmModel.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // A missing id is rejected only on this creation path, after the exclude list has
                // been built but before any row is created.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // From here on obj is either the bound existing row or the new row, and the interface type
        // lets the setters be called uniformly.
        final ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface objProxy = (ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface) obj;
        if (json.has("realUserId")) {
            if (json.isNull("realUserId")) {
                objProxy.realmSet$realUserId(null);
            } else {
                objProxy.realmSet$realUserId((String) json.getString("realUserId"));
            }
        }
        if (json.has("created")) {
            if (json.isNull("created")) {
                objProxy.realmSet$created(null);
            } else {
                // Accepts either a date string, parsed by JsonUtils.stringToDate, or a number
                // taken as milliseconds since the epoch, so 0 becomes the epoch itself.
                Object timestamp = json.get("created");
                if (timestamp instanceof String) {
                    objProxy.realmSet$created(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$created(new Date(json.getLong("created")));
                }
            }
        }
        if (json.has("totalLikes")) {
            if (json.isNull("totalLikes")) {
                objProxy.realmSet$totalLikes(null);
            } else {
                // getInt throws JSONException when the value cannot be read as an int, stopping
                // the import with earlier fields already set on obj.
                objProxy.realmSet$totalLikes((int) json.getInt("totalLikes"));
            }
        }
        if (json.has("totalPosts")) {
            if (json.isNull("totalPosts")) {
                objProxy.realmSet$totalPosts(null);
            } else {
                objProxy.realmSet$totalPosts((int) json.getInt("totalPosts"));
            }
        }
        if (json.has("totalComments")) {
            if (json.isNull("totalComments")) {
                objProxy.realmSet$totalComments(null);
            } else {
                objProxy.realmSet$totalComments((int) json.getInt("totalComments"));
            }
        }
        if (json.has("avatar")) {
            if (json.isNull("avatar")) {
                objProxy.realmSet$avatar(null);
            } else {
                objProxy.realmSet$avatar((String) json.getString("avatar"));
            }
        }
        if (json.has("avatarVersions")) {
            if (json.isNull("avatarVersions")) {
                objProxy.realmSet$avatarVersions(null);
            } else {
                // The nested object is created or updated first and then linked, so the link
                // targets a managed row.
                MediumRealmModel avatarVersionsObj = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("avatarVersions"), update);
                objProxy.realmSet$avatarVersions(avatarVersionsObj);
            }
        }
        if (json.has("displayName")) {
            if (json.isNull("displayName")) {
                objProxy.realmSet$displayName(null);
            } else {
                objProxy.realmSet$displayName((String) json.getString("displayName"));
            }
        }
        if (json.has("displayNameShort")) {
            if (json.isNull("displayNameShort")) {
                objProxy.realmSet$displayNameShort(null);
            } else {
                objProxy.realmSet$displayNameShort((String) json.getString("displayNameShort"));
            }
        }
        if (json.has("displayNameExtension")) {
            if (json.isNull("displayNameExtension")) {
                objProxy.realmSet$displayNameExtension(null);
            } else {
                objProxy.realmSet$displayNameExtension((String) json.getString("displayNameExtension"));
            }
        }
        if (json.has("firstname")) {
            if (json.isNull("firstname")) {
                objProxy.realmSet$firstname(null);
            } else {
                objProxy.realmSet$firstname((String) json.getString("firstname"));
            }
        }
        if (json.has("customFields")) {
            if (json.isNull("customFields")) {
                objProxy.realmSet$customFields(null);
            } else {
                // The existing list is emptied before the JSON elements are appended in array
                // order; an empty array therefore leaves an empty list, and a JSON null goes
                // through the setter, which also empties it.
                objProxy.realmGet$customFields().clear();
                JSONArray array = json.getJSONArray("customFields");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated with the same update flag before it is
                    // appended.
                    ProfileFieldRealmModel item = ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$customFields().add(item);
                }
            }
        }
        if (json.has("used")) {
            if (json.isNull("used")) {
                objProxy.realmSet$used(null);
            } else {
                Object timestamp = json.get("used");
                if (timestamp instanceof String) {
                    objProxy.realmSet$used(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // A numeric value is taken as milliseconds, handled the same way as created.
                    objProxy.realmSet$used(new Date(json.getLong("used")));
                }
            }
        }
        if (json.has("isSuspended")) {
            if (json.isNull("isSuspended")) {
                // Required columns reject JSON null with IllegalArgumentException; fields written
                // before this point have already been applied to obj.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSuspended' to null.");
            } else {
                objProxy.realmSet$isSuspended((boolean) json.getBoolean("isSuspended"));
            }
        }
        if (json.has("isBot")) {
            if (json.isNull("isBot")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isBot' to null.");
            } else {
                objProxy.realmSet$isBot((boolean) json.getBoolean("isBot"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                objProxy.realmSet$url(null);
            } else {
                objProxy.realmSet$url((String) json.getString("url"));
            }
        }
        if (json.has("username")) {
            if (json.isNull("username")) {
                // Passing null here makes realmSet$username throw IllegalArgumentException, since
                // the column is required.
                objProxy.realmSet$username(null);
            } else {
                objProxy.realmSet$username((String) json.getString("username"));
            }
        }
        if (json.has("isManagedByMe")) {
            if (json.isNull("isManagedByMe")) {
                objProxy.realmSet$isManagedByMe(null);
            } else {
                objProxy.realmSet$isManagedByMe((boolean) json.getBoolean("isManagedByMe"));
            }
        }
        if (json.has("canBeOnboardedByMe")) {
            if (json.isNull("canBeOnboardedByMe")) {
                objProxy.realmSet$canBeOnboardedByMe(null);
            } else {
                objProxy.realmSet$canBeOnboardedByMe((boolean) json.getBoolean("canBeOnboardedByMe"));
            }
        }
        if (json.has("cacheTimestamp")) {
            if (json.isNull("cacheTimestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cacheTimestamp' to null.");
            } else {
                // getLong reads the number as a 64-bit value, so large millisecond counts keep
                // their full range.
                objProxy.realmSet$cacheTimestamp((long) json.getLong("cacheTimestamp"));
            }
        }
        if (json.has("sortOrder")) {
            if (json.isNull("sortOrder")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sortOrder' to null.");
            } else {
                // getInt narrows the value to int, matching how the column is read back.
                objProxy.realmSet$sortOrder((int) json.getInt("sortOrder"));
            }
        }
        // Returns the proxy, bound either to the updated row or to the newly created one.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new ProfileRealmModel and stores it with
     * copyToRealmOrUpdate, so a row with the same id is updated rather than duplicated. Property
     * names are matched exactly and unknown names are skipped; the id check happens only after the
     * whole object has been consumed.
     */
    public static ProfileRealmModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain instance rather than a proxy, so nothing reaches the Realm until the copy at the
        // end of this method.
        final ProfileRealmModel obj = new ProfileRealmModel();
        final ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface objProxy = (ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface) obj;
        boolean hasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    // The id is held on the plain object and becomes the primary key when the
                    // object is copied into the Realm.
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id((String) null);
                }
                // Set for a null id too, so a JSON null id passes the later check and reaches
                // copyToRealmOrUpdate.
                hasPrimaryKey = true;
            } else if (name.equals("realUserId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$realUserId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$realUserId((String) null);
                }
            } else if (name.equals("created")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$created((Date) null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only timestamps of 0 or more are stored: 0 becomes the epoch, while -1 or
                    // any lower number is consumed and ignored, leaving created unset on the
                    // object.
                    if (timestamp > -1) {
                        objProxy.realmSet$created(new Date(timestamp));
                    }
                } else {
                    // A token other than NULL or NUMBER is read as a date string, so a boolean
                    // token here makes nextString throw.
                    objProxy.realmSet$created(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("totalLikes")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws when the value cannot be read as an int, for example
                    // 3000000000.
                    objProxy.realmSet$totalLikes((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$totalLikes((Integer) null);
                }
            } else if (name.equals("totalPosts")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$totalPosts((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$totalPosts((Integer) null);
                }
            } else if (name.equals("totalComments")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$totalComments((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$totalComments((Integer) null);
                }
            } else if (name.equals("avatar")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$avatar((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$avatar((String) null);
                }
            } else if (name.equals("avatarVersions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$avatarVersions(null);
                } else {
                    // The nested call consumes the whole nested object, leaving the stream at the
                    // next property name.
                    MediumRealmModel avatarVersionsObj = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$avatarVersions(avatarVersionsObj);
                }
            } else if (name.equals("displayName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$displayName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$displayName((String) null);
                }
            } else if (name.equals("displayNameShort")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$displayNameShort((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$displayNameShort((String) null);
                }
            } else if (name.equals("displayNameExtension")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$displayNameExtension((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$displayNameExtension((String) null);
                }
            } else if (name.equals("firstname")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$firstname((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$firstname((String) null);
                }
            } else if (name.equals("customFields")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$customFields(null);
                } else {
                    // A fresh list is set first so the loop below has a list to append to.
                    objProxy.realmSet$customFields(new RealmList<ProfileFieldRealmModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ProfileFieldRealmModel item = ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$customFields().add(item);
                    }
                    // Closing the array returns the reader to the enclosing object.
                    reader.endArray();
                }
            } else if (name.equals("used")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$used((Date) null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$used(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$used(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("isSuspended")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before the exception, which still stops the whole
                    // import.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSuspended' to null.");
                } else {
                    objProxy.realmSet$isSuspended((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isBot")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isBot' to null.");
                } else {
                    objProxy.realmSet$isBot((boolean) reader.nextBoolean());
                }
            } else if (name.equals("url")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$url((String) null);
                }
            } else if (name.equals("username")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$username((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$username((String) null);
                }
            } else if (name.equals("isManagedByMe")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isManagedByMe((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isManagedByMe((Boolean) null);
                }
            } else if (name.equals("canBeOnboardedByMe")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$canBeOnboardedByMe((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$canBeOnboardedByMe((Boolean) null);
                }
            } else if (name.equals("cacheTimestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cacheTimestamp' to null.");
                } else {
                    objProxy.realmSet$cacheTimestamp((long) reader.nextLong());
                }
            } else if (name.equals("sortOrder")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sortOrder' to null.");
                } else {
                    objProxy.realmSet$sortOrder((int) reader.nextInt());
                }
            } else {
                // Unknown property names have their values, including nested objects or arrays,
                // skipped whole.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a stream lacking id is read to the end of this object
        // before failing.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Inserts the object or updates the row whose primary key matches, and returns the managed
        // result.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Binds a fresh proxy to a row that already exists, as copy does right after creating the row;
     * defaults are disabled so construction does not write to that row.
     */
    static ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ProfileRealmModel.class), false, Collections.<String>emptyList());
        ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy obj = new ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy();
        // Clearing right after construction keeps later proxies on this thread from picking up
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed ProfileRealmModel for object. A live object already managed by a Realm at
     * the same path is returned unchanged, and one from a Realm on another thread is rejected;
     * frozen objects skip this shortcut. Otherwise the cache is checked, and with update true a
     * row with the same id is updated in place; with no match, or with update false, a new row is
     * created by copy.
     */
    public static ProfileRealmModel copyOrUpdate(Realm realm, ProfileRealmModelColumnInfo columnInfo, ProfileRealmModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // The thread check comes before the path check, so even an object from the same
                // file fails when it belongs to a Realm instance on another thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results for the whole operation, so an
        // object reached twice through links is written once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProfileRealmModel) cachedRealmObject;
        } else {
            ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(ProfileRealmModel.class);
                long pkColumnKey = columnInfo.idColKey;
                String value = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface) object).realmGet$id();
                long rowIndex = table.findFirstString(pkColumnKey, value);
                // A missing row turns the call into a plain copy, even though update was
                // requested.
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // Binds a proxy to the matched row without default values; it is cached
                        // before update runs so references back to this source object resolve to
                        // the same row.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            if (canUpdate) {
                // Overwrites the matched row with the values of object.
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                // Creates a new row; update is still passed on so nested objects can be updated by
                // their own keys.
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row from newObject. Plain columns, including the primary key, are collected
     * into an OsObjectBuilder and written together, then the proxy for the new row is cached, and
     * only then are the link and list copied, reusing cached managed objects where a source was
     * already seen.
     */
    public static ProfileRealmModel copy(Realm realm, ProfileRealmModelColumnInfo columnInfo, ProfileRealmModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProfileRealmModel) cachedRealmObject;
        }
        ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface realmObjectSource = (ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface) newObject;
        Table table = realm.getTable(ProfileRealmModel.class);
        // The import flags are handed to the builder, which uses them when it writes the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.realUserIdColKey, realmObjectSource.realmGet$realUserId());
        builder.addDate(columnInfo.createdColKey, realmObjectSource.realmGet$created());
        builder.addInteger(columnInfo.totalLikesColKey, realmObjectSource.realmGet$totalLikes());
        builder.addInteger(columnInfo.totalPostsColKey, realmObjectSource.realmGet$totalPosts());
        builder.addInteger(columnInfo.totalCommentsColKey, realmObjectSource.realmGet$totalComments());
        builder.addString(columnInfo.avatarColKey, realmObjectSource.realmGet$avatar());
        builder.addString(columnInfo.displayNameColKey, realmObjectSource.realmGet$displayName());
        builder.addString(columnInfo.displayNameShortColKey, realmObjectSource.realmGet$displayNameShort());
        builder.addString(columnInfo.displayNameExtensionColKey, realmObjectSource.realmGet$displayNameExtension());
        builder.addString(columnInfo.firstnameColKey, realmObjectSource.realmGet$firstname());
        builder.addDate(columnInfo.usedColKey, realmObjectSource.realmGet$used());
        builder.addBoolean(columnInfo.isSuspendedColKey, realmObjectSource.realmGet$isSuspended());
        builder.addBoolean(columnInfo.isBotColKey, realmObjectSource.realmGet$isBot());
        builder.addString(columnInfo.urlColKey, realmObjectSource.realmGet$url());
        builder.addString(columnInfo.usernameColKey, realmObjectSource.realmGet$username());
        builder.addBoolean(columnInfo.isManagedByMeColKey, realmObjectSource.realmGet$isManagedByMe());
        builder.addBoolean(columnInfo.canBeOnboardedByMeColKey, realmObjectSource.realmGet$canBeOnboardedByMe());
        builder.addInteger(columnInfo.cacheTimestampColKey, realmObjectSource.realmGet$cacheTimestamp());
        builder.addInteger(columnInfo.sortOrderColKey, realmObjectSource.realmGet$sortOrder());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance binds without writing default values, so the builder's values stay as
        // written.
        ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Registered before the link and list are processed, so a cycle leading back to newObject
        // resolves to this copy instead of recursing.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        MediumRealmModel avatarVersionsObj = realmObjectSource.realmGet$avatarVersions();
        // A null link is written explicitly as an empty link.
        if (avatarVersionsObj == null) {
            realmObjectCopy.realmSet$avatarVersions(null);
        } else {
            // Reuses a managed MediumRealmModel already produced earlier in this operation.
            MediumRealmModel cacheavatarVersions = (MediumRealmModel) cache.get(avatarVersionsObj);
            if (cacheavatarVersions != null) {
                realmObjectCopy.realmSet$avatarVersions(cacheavatarVersions);
            } else {
                ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.MediumRealmModelColumnInfo avatarVersionsColumnInfo = (ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.MediumRealmModelColumnInfo) realm.getSchema().getColumnInfo(MediumRealmModel.class);
                // Otherwise the linked object is copied or updated with the same update flag and
                // shared cache.
                realmObjectCopy.realmSet$avatarVersions(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.copyOrUpdate(realm, avatarVersionsColumnInfo, avatarVersionsObj, update, cache, flags));
            }
        }

        RealmList<ProfileFieldRealmModel> customFieldsList = realmObjectSource.realmGet$customFields();
        // A null source list leaves the new row's list untouched.
        if (customFieldsList != null) {
            RealmList<ProfileFieldRealmModel> customFieldsRealmList = realmObjectCopy.realmGet$customFields();
            // Clearing first means the result holds exactly the source elements in source order.
            customFieldsRealmList.clear();
            for (int i = 0; i < customFieldsList.size(); i++) {
                ProfileFieldRealmModel customFieldsItem = customFieldsList.get(i);
                ProfileFieldRealmModel cachecustomFields = (ProfileFieldRealmModel) cache.get(customFieldsItem);
                if (cachecustomFields != null) {
                    customFieldsRealmList.add(cachecustomFields);
                } else {
                    // Elements not yet in the cache are copied or updated recursively, with update
                    // passed through.
                    customFieldsRealmList.add(ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.ProfileFieldRealmModelColumnInfo) realm.getSchema().getColumnInfo(ProfileFieldRealmModel.class), customFieldsItem, update, cache, flags));
                }
            }
        }

        // Returns the proxy bound to the new row.
        return realmObjectCopy;
    }

    /**
     * Writes object into the table and returns the row's object key, without creating proxies. A
     * live object already managed at the same Realm path just returns its key. Otherwise a row is
     * created for the id, and an id that already exists makes throwDuplicatePrimaryKeyException
     * throw. Null values are skipped rather than written, so those columns keep whatever the new
     * row holds.
     */
    public static long insert(Realm realm, ProfileRealmModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            BaseRealm baseRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (baseRealm != null && baseRealm.getPath().equals(realm.getPath())) {
                // No write happens for an object already stored in this Realm file.
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ProfileRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        ProfileRealmModelColumnInfo columnInfo = (ProfileRealmModelColumnInfo) realm.getSchema().getColumnInfo(ProfileRealmModel.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // With a null id no lookup is made and rowIndex stays NO_MATCH, so the creation branch
        // runs.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row carrying the primary key before any other column is set.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Reached when the id is already present; insert does not overwrite existing rows.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the link and list, so nested objects that refer back to this one reuse
        // the key instead of inserting it again.
        cache.put(object, rowIndex);
        String realm$realUserId = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$realUserId();
        if (realm$realUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.realUserIdColKey, rowIndex, realm$realUserId, false);
        }
        java.util.Date realm$created = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$created();
        if (realm$created != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdColKey, rowIndex, realm$created.getTime(), false);
        }
        Integer realm$totalLikes = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$totalLikes();
        if (realm$totalLikes != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.totalLikesColKey, rowIndex, realm$totalLikes, false);
        }
        Integer realm$totalPosts = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$totalPosts();
        if (realm$totalPosts != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.totalPostsColKey, rowIndex, realm$totalPosts, false);
        }
        Integer realm$totalComments = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$totalComments();
        if (realm$totalComments != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.totalCommentsColKey, rowIndex, realm$totalComments, false);
        }
        String realm$avatar = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$avatar();
        if (realm$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, rowIndex, realm$avatar, false);
        }
        MediumRealmModel avatarVersionsObj = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$avatarVersions();
        if (avatarVersionsObj != null) {
            // Reuses the key of a MediumRealmModel inserted earlier in this call chain, otherwise
            // inserts it recursively with the same cache.
            Long cacheavatarVersions = cache.get(avatarVersionsObj);
            if (cacheavatarVersions == null) {
                cacheavatarVersions = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insert(realm, avatarVersionsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.avatarVersionsColKey, rowIndex, cacheavatarVersions, false);
        }
        String realm$displayName = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$displayName();
        if (realm$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameColKey, rowIndex, realm$displayName, false);
        }
        String realm$displayNameShort = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$displayNameShort();
        if (realm$displayNameShort != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameShortColKey, rowIndex, realm$displayNameShort, false);
        }
        String realm$displayNameExtension = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$displayNameExtension();
        if (realm$displayNameExtension != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameExtensionColKey, rowIndex, realm$displayNameExtension, false);
        }
        String realm$firstname = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$firstname();
        if (realm$firstname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstnameColKey, rowIndex, realm$firstname, false);
        }
        RealmList<ProfileFieldRealmModel> customFieldsList = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface) object).realmGet$customFields();
        if (customFieldsList != null) {
            // Native list of the new row; items are appended in source order.
            OsList customFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customFieldsColKey);
            for (ProfileFieldRealmModel profileFieldRealmModelItem : customFieldsList) {
                // Repeated elements reuse the cached key, so one stored row can appear several
                // times in the list while being inserted once.
                Long cacheItemIndexcustomFields = cache.get(profileFieldRealmModelItem);
                if (cacheItemIndexcustomFields == null) {
                    cacheItemIndexcustomFields = ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.insert(realm, profileFieldRealmModelItem, cache);
                }
                customFieldsOsList.addRow(cacheItemIndexcustomFields);
            }
        }
        java.util.Date realm$used = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$used();
        if (realm$used != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.usedColKey, rowIndex, realm$used.getTime(), false);
        }
        // Primitive fields are written without a null check because they cannot be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSuspendedColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$isSuspended(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBotColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$isBot(), false);
        String realm$url = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$url();
        if (realm$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, rowIndex, realm$url, false);
        }
        String realm$username = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$username();
        if (realm$username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usernameColKey, rowIndex, realm$username, false);
        }
        Boolean realm$isManagedByMe = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$isManagedByMe();
        if (realm$isManagedByMe != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isManagedByMeColKey, rowIndex, realm$isManagedByMe, false);
        }
        Boolean realm$canBeOnboardedByMe = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$canBeOnboardedByMe();
        if (realm$canBeOnboardedByMe != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.canBeOnboardedByMeColKey, rowIndex, realm$canBeOnboardedByMe, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$cacheTimestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sortOrderColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$sortOrder(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert for an iterator of ProfileRealmModel objects, sharing one table, column
     * info and cache. An object already in the cache is skipped, so the same instance listed twice
     * is written once, while two distinct objects with the same id make the second one throw.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProfileRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        ProfileRealmModelColumnInfo columnInfo = (ProfileRealmModelColumnInfo) realm.getSchema().getColumnInfo(ProfileRealmModel.class);
        long pkColumnKey = columnInfo.idColKey;
        ProfileRealmModel object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields another model type.
            object = (ProfileRealmModel) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy)object;
                BaseRealm baseRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Managed objects from this Realm file are only recorded with their existing key.
                if (baseRealm != null && baseRealm.getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before the link and list, as in the single-object insert.
            cache.put(object, rowIndex);
            String realm$realUserId = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$realUserId();
            if (realm$realUserId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.realUserIdColKey, rowIndex, realm$realUserId, false);
            }
            java.util.Date realm$created = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$created();
            if (realm$created != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdColKey, rowIndex, realm$created.getTime(), false);
            }
            Integer realm$totalLikes = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$totalLikes();
            if (realm$totalLikes != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.totalLikesColKey, rowIndex, realm$totalLikes, false);
            }
            Integer realm$totalPosts = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$totalPosts();
            if (realm$totalPosts != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.totalPostsColKey, rowIndex, realm$totalPosts, false);
            }
            Integer realm$totalComments = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$totalComments();
            if (realm$totalComments != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.totalCommentsColKey, rowIndex, realm$totalComments, false);
            }
            String realm$avatar = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$avatar();
            if (realm$avatar != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, rowIndex, realm$avatar, false);
            }
            MediumRealmModel avatarVersionsObj = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$avatarVersions();
            if (avatarVersionsObj != null) {
                Long cacheavatarVersions = cache.get(avatarVersionsObj);
                if (cacheavatarVersions == null) {
                    cacheavatarVersions = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insert(realm, avatarVersionsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.avatarVersionsColKey, rowIndex, cacheavatarVersions, false);
            }
            String realm$displayName = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$displayName();
            if (realm$displayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameColKey, rowIndex, realm$displayName, false);
            }
            String realm$displayNameShort = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$displayNameShort();
            if (realm$displayNameShort != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameShortColKey, rowIndex, realm$displayNameShort, false);
            }
            String realm$displayNameExtension = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$displayNameExtension();
            if (realm$displayNameExtension != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameExtensionColKey, rowIndex, realm$displayNameExtension, false);
            }
            String realm$firstname = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$firstname();
            if (realm$firstname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstnameColKey, rowIndex, realm$firstname, false);
            }
            RealmList<ProfileFieldRealmModel> customFieldsList = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface) object).realmGet$customFields();
            if (customFieldsList != null) {
                OsList customFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customFieldsColKey);
                for (ProfileFieldRealmModel profileFieldRealmModelItem : customFieldsList) {
                    Long cacheItemIndexcustomFields = cache.get(profileFieldRealmModelItem);
                    if (cacheItemIndexcustomFields == null) {
                        cacheItemIndexcustomFields = ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.insert(realm, profileFieldRealmModelItem, cache);
                    }
                    customFieldsOsList.addRow(cacheItemIndexcustomFields);
                }
            }
            java.util.Date realm$used = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$used();
            if (realm$used != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.usedColKey, rowIndex, realm$used.getTime(), false);
            }
            // Required booleans and integers are written for each object that reaches this point,
            // without a null check.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSuspendedColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$isSuspended(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isBotColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$isBot(), false);
            String realm$url = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$url();
            if (realm$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, rowIndex, realm$url, false);
            }
            String realm$username = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$username();
            if (realm$username != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.usernameColKey, rowIndex, realm$username, false);
            }
            Boolean realm$isManagedByMe = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$isManagedByMe();
            if (realm$isManagedByMe != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isManagedByMeColKey, rowIndex, realm$isManagedByMe, false);
            }
            Boolean realm$canBeOnboardedByMe = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$canBeOnboardedByMe();
            if (realm$canBeOnboardedByMe != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canBeOnboardedByMeColKey, rowIndex, realm$canBeOnboardedByMe, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$cacheTimestamp(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.sortOrderColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$sortOrder(), false);
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten instead of
     * causing an error. Each property is written, with null values stored as null cells and a null
     * link cleared, so the row ends up mirroring object rather than keeping older values.
     */
    public static long insertOrUpdate(Realm realm, ProfileRealmModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            BaseRealm baseRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (baseRealm != null && baseRealm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ProfileRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        ProfileRealmModelColumnInfo columnInfo = (ProfileRealmModelColumnInfo) realm.getSchema().getColumnInfo(ProfileRealmModel.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only an unmatched id creates a row; a match is overwritten in place.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realm$realUserId = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$realUserId();
        if (realm$realUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.realUserIdColKey, rowIndex, realm$realUserId, false);
        } else {
            // Unlike insert, a null clears the stored value, since the row may already hold data.
            Table.nativeSetNull(tableNativePtr, columnInfo.realUserIdColKey, rowIndex, false);
        }
        java.util.Date realm$created = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$created();
        if (realm$created != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdColKey, rowIndex, realm$created.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdColKey, rowIndex, false);
        }
        Integer realm$totalLikes = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$totalLikes();
        if (realm$totalLikes != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.totalLikesColKey, rowIndex, realm$totalLikes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalLikesColKey, rowIndex, false);
        }
        Integer realm$totalPosts = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$totalPosts();
        if (realm$totalPosts != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.totalPostsColKey, rowIndex, realm$totalPosts, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalPostsColKey, rowIndex, false);
        }
        Integer realm$totalComments = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$totalComments();
        if (realm$totalComments != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.totalCommentsColKey, rowIndex, realm$totalComments, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalCommentsColKey, rowIndex, false);
        }
        String realm$avatar = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$avatar();
        if (realm$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, rowIndex, realm$avatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarColKey, rowIndex, false);
        }
        MediumRealmModel avatarVersionsObj = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$avatarVersions();
        if (avatarVersionsObj != null) {
            Long cacheavatarVersions = cache.get(avatarVersionsObj);
            if (cacheavatarVersions == null) {
                cacheavatarVersions = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insertOrUpdate(realm, avatarVersionsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.avatarVersionsColKey, rowIndex, cacheavatarVersions, false);
        } else {
            // Clears the link when object has no avatarVersions.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.avatarVersionsColKey, rowIndex);
        }
        String realm$displayName = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$displayName();
        if (realm$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameColKey, rowIndex, realm$displayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayNameColKey, rowIndex, false);
        }
        String realm$displayNameShort = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$displayNameShort();
        if (realm$displayNameShort != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameShortColKey, rowIndex, realm$displayNameShort, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayNameShortColKey, rowIndex, false);
        }
        String realm$displayNameExtension = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$displayNameExtension();
        if (realm$displayNameExtension != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameExtensionColKey, rowIndex, realm$displayNameExtension, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayNameExtensionColKey, rowIndex, false);
        }
        String realm$firstname = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$firstname();
        if (realm$firstname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstnameColKey, rowIndex, realm$firstname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstnameColKey, rowIndex, false);
        }
        // The list is read from the row, which may already contain elements when the row was found
        // by id.
        OsList customFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customFieldsColKey);
        RealmList<ProfileFieldRealmModel> customFieldsList = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface) object).realmGet$customFields();
        // Same length: elements are replaced position by position, so a stored list [a, b] and a
        // new list [c, d] becomes [c, d] without clearing.
        if (customFieldsList != null && customFieldsList.size() == customFieldsOsList.size()) {
            // Same size: overwrite each element in place.
            int objectsCount = customFieldsList.size();
            for (int i = 0; i < objectsCount; i++) {
                ProfileFieldRealmModel profileFieldRealmModel = customFieldsList.get(i);
                Long cacheIndexcustomFields = cache.get(profileFieldRealmModel);
                if (cacheIndexcustomFields == null) {
                    cacheIndexcustomFields = ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.insertOrUpdate(realm, profileFieldRealmModel, cache);
                }
                customFieldsOsList.setRow(i, cacheIndexcustomFields);
            }
        } else {
            // Different length or null: the list is cleared and, if non-null, refilled in order; a
            // null list therefore leaves it empty.
            customFieldsOsList.removeAll();
            if (customFieldsList != null) {
                for (ProfileFieldRealmModel profileFieldRealmModelItem : customFieldsList) {
                    Long cacheItemIndexcustomFields = cache.get(profileFieldRealmModelItem);
                    if (cacheItemIndexcustomFields == null) {
                        cacheItemIndexcustomFields = ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.insertOrUpdate(realm, profileFieldRealmModelItem, cache);
                    }
                    customFieldsOsList.addRow(cacheItemIndexcustomFields);
                }
            }
        }
        java.util.Date realm$used = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$used();
        if (realm$used != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.usedColKey, rowIndex, realm$used.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.usedColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSuspendedColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$isSuspended(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBotColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$isBot(), false);
        String realm$url = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$url();
        if (realm$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, rowIndex, realm$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlColKey, rowIndex, false);
        }
        String realm$username = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$username();
        if (realm$username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usernameColKey, rowIndex, realm$username, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.usernameColKey, rowIndex, false);
        }
        Boolean realm$isManagedByMe = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$isManagedByMe();
        if (realm$isManagedByMe != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isManagedByMeColKey, rowIndex, realm$isManagedByMe, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isManagedByMeColKey, rowIndex, false);
        }
        Boolean realm$canBeOnboardedByMe = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$canBeOnboardedByMe();
        if (realm$canBeOnboardedByMe != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.canBeOnboardedByMeColKey, rowIndex, realm$canBeOnboardedByMe, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.canBeOnboardedByMeColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$cacheTimestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sortOrderColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$sortOrder(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate over an iterator, skipping cached objects and recording managed
     * objects from this Realm file with their key; each remaining object creates or overwrites the
     * row for its id.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProfileRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        ProfileRealmModelColumnInfo columnInfo = (ProfileRealmModelColumnInfo) realm.getSchema().getColumnInfo(ProfileRealmModel.class);
        long pkColumnKey = columnInfo.idColKey;
        ProfileRealmModel object = null;
        while (objects.hasNext()) {
            object = (ProfileRealmModel) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy)object;
                BaseRealm baseRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (baseRealm != null && baseRealm.getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            // Cached before nested writes so back references resolve to this row.
            cache.put(object, rowIndex);
            String realm$realUserId = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$realUserId();
            if (realm$realUserId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.realUserIdColKey, rowIndex, realm$realUserId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.realUserIdColKey, rowIndex, false);
            }
            java.util.Date realm$created = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$created();
            if (realm$created != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdColKey, rowIndex, realm$created.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdColKey, rowIndex, false);
            }
            Integer realm$totalLikes = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$totalLikes();
            if (realm$totalLikes != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.totalLikesColKey, rowIndex, realm$totalLikes, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.totalLikesColKey, rowIndex, false);
            }
            Integer realm$totalPosts = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$totalPosts();
            if (realm$totalPosts != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.totalPostsColKey, rowIndex, realm$totalPosts, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.totalPostsColKey, rowIndex, false);
            }
            Integer realm$totalComments = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$totalComments();
            if (realm$totalComments != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.totalCommentsColKey, rowIndex, realm$totalComments, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.totalCommentsColKey, rowIndex, false);
            }
            String realm$avatar = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$avatar();
            if (realm$avatar != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, rowIndex, realm$avatar, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.avatarColKey, rowIndex, false);
            }
            MediumRealmModel avatarVersionsObj = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$avatarVersions();
            if (avatarVersionsObj != null) {
                Long cacheavatarVersions = cache.get(avatarVersionsObj);
                if (cacheavatarVersions == null) {
                    cacheavatarVersions = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insertOrUpdate(realm, avatarVersionsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.avatarVersionsColKey, rowIndex, cacheavatarVersions, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.avatarVersionsColKey, rowIndex);
            }
            String realm$displayName = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$displayName();
            if (realm$displayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameColKey, rowIndex, realm$displayName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.displayNameColKey, rowIndex, false);
            }
            String realm$displayNameShort = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$displayNameShort();
            if (realm$displayNameShort != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameShortColKey, rowIndex, realm$displayNameShort, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.displayNameShortColKey, rowIndex, false);
            }
            String realm$displayNameExtension = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$displayNameExtension();
            if (realm$displayNameExtension != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameExtensionColKey, rowIndex, realm$displayNameExtension, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.displayNameExtensionColKey, rowIndex, false);
            }
            String realm$firstname = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$firstname();
            if (realm$firstname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstnameColKey, rowIndex, realm$firstname, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.firstnameColKey, rowIndex, false);
            }
            OsList customFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customFieldsColKey);
            RealmList<ProfileFieldRealmModel> customFieldsList = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface) object).realmGet$customFields();
            // Same in-place replacement rule as the single-object version.
            if (customFieldsList != null && customFieldsList.size() == customFieldsOsList.size()) {
                // Same size: overwrite each element in place.
                int objectsCount = customFieldsList.size();
                for (int i = 0; i < objectsCount; i++) {
                    ProfileFieldRealmModel profileFieldRealmModel = customFieldsList.get(i);
                    Long cacheIndexcustomFields = cache.get(profileFieldRealmModel);
                    if (cacheIndexcustomFields == null) {
                        cacheIndexcustomFields = ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.insertOrUpdate(realm, profileFieldRealmModel, cache);
                    }
                    customFieldsOsList.setRow(i, cacheIndexcustomFields);
                }
            } else {
                // Cleared and, unless the source list is null, refilled in source order.
                customFieldsOsList.removeAll();
                if (customFieldsList != null) {
                    for (ProfileFieldRealmModel profileFieldRealmModelItem : customFieldsList) {
                        Long cacheItemIndexcustomFields = cache.get(profileFieldRealmModelItem);
                        if (cacheItemIndexcustomFields == null) {
                            cacheItemIndexcustomFields = ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.insertOrUpdate(realm, profileFieldRealmModelItem, cache);
                        }
                        customFieldsOsList.addRow(cacheItemIndexcustomFields);
                    }
                }
            }
            java.util.Date realm$used = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$used();
            if (realm$used != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.usedColKey, rowIndex, realm$used.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.usedColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSuspendedColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$isSuspended(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isBotColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$isBot(), false);
            String realm$url = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$url();
            if (realm$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, rowIndex, realm$url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urlColKey, rowIndex, false);
            }
            String realm$username = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$username();
            if (realm$username != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.usernameColKey, rowIndex, realm$username, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.usernameColKey, rowIndex, false);
            }
            Boolean realm$isManagedByMe = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$isManagedByMe();
            if (realm$isManagedByMe != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isManagedByMeColKey, rowIndex, realm$isManagedByMe, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isManagedByMeColKey, rowIndex, false);
            }
            Boolean realm$canBeOnboardedByMe = ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$canBeOnboardedByMe();
            if (realm$canBeOnboardedByMe != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canBeOnboardedByMeColKey, rowIndex, realm$canBeOnboardedByMe, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.canBeOnboardedByMeColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$cacheTimestamp(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.sortOrderColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface)object).realmGet$sortOrder(), false);
        }
    }

    /**
     * Builds an unmanaged copy of a managed ProfileRealmModel down to maxDepth levels of links.
     * The cache maps each managed object to its copy and the shallowest depth it was copied at: a
     * repeat visit at the same or greater depth returns the existing copy, while a visit at a
     * shallower depth refills that same copy so it gains the deeper data. Example with maxDepth 1:
     * the profile at depth 0 has its customFields copied at depth 1, while a profile reached at
     * depth 1 gets a null customFields list.
     */
    public static ProfileRealmModel createDetachedCopy(ProfileRealmModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null source, nothing is copied and null is returned.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProfileRealmModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ProfileRealmModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Already copied at this depth or shallower, so the earlier copy holds at least as
            // much data and is reused.
            if (currentDepth >= cachedObject.minDepth) {
                return (ProfileRealmModel) cachedObject.object;
            }
            // Previously copied deeper than now, so the same object is refilled and its recorded
            // depth lowered to currentDepth.
            unmanagedObject = (ProfileRealmModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface unmanagedCopy = (ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface) unmanagedObject;
        ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface realmSource = (ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of realUserId
        unmanagedCopy.realmSet$realUserId(realmSource.realmGet$realUserId());

        // Deep copy of created
        unmanagedCopy.realmSet$created(realmSource.realmGet$created());

        // Deep copy of totalLikes
        unmanagedCopy.realmSet$totalLikes(realmSource.realmGet$totalLikes());

        // Deep copy of totalPosts
        unmanagedCopy.realmSet$totalPosts(realmSource.realmGet$totalPosts());

        // Deep copy of totalComments
        unmanagedCopy.realmSet$totalComments(realmSource.realmGet$totalComments());

        // Deep copy of avatar
        unmanagedCopy.realmSet$avatar(realmSource.realmGet$avatar());

        // Deep copy of avatarVersions
        unmanagedCopy.realmSet$avatarVersions(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.createDetachedCopy(realmSource.realmGet$avatarVersions(), currentDepth + 1, maxDepth, cache));

        // Deep copy of displayName
        unmanagedCopy.realmSet$displayName(realmSource.realmGet$displayName());

        // Deep copy of displayNameShort
        unmanagedCopy.realmSet$displayNameShort(realmSource.realmGet$displayNameShort());

        // Deep copy of displayNameExtension
        unmanagedCopy.realmSet$displayNameExtension(realmSource.realmGet$displayNameExtension());

        // Deep copy of firstname
        unmanagedCopy.realmSet$firstname(realmSource.realmGet$firstname());

        // Deep copy of customFields
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null instead of an empty list, so callers see
            // null for customFields that were not copied.
            unmanagedCopy.realmSet$customFields(null);
        } else {
            RealmList<ProfileFieldRealmModel> managedcustomFieldsList = realmSource.realmGet$customFields();
            RealmList<ProfileFieldRealmModel> unmanagedcustomFieldsList = new RealmList<ProfileFieldRealmModel>();
            // The new list is attached before being filled, so the copy already holds it if an
            // element leads back to this profile.
            unmanagedCopy.realmSet$customFields(unmanagedcustomFieldsList);
            // Elements are copied one level deeper; the ProfileFieldRealmModel proxy's own method
            // decides what it returns at that depth.
            int nextDepth = currentDepth + 1;
            int size = managedcustomFieldsList.size();
            for (int i = 0; i < size; i++) {
                ProfileFieldRealmModel item = ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.createDetachedCopy(managedcustomFieldsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcustomFieldsList.add(item);
            }
        }

        // Deep copy of used
        unmanagedCopy.realmSet$used(realmSource.realmGet$used());

        // Deep copy of isSuspended
        unmanagedCopy.realmSet$isSuspended(realmSource.realmGet$isSuspended());

        // Deep copy of isBot
        unmanagedCopy.realmSet$isBot(realmSource.realmGet$isBot());

        // Deep copy of url
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());

        // Deep copy of username
        unmanagedCopy.realmSet$username(realmSource.realmGet$username());

        // Deep copy of isManagedByMe
        unmanagedCopy.realmSet$isManagedByMe(realmSource.realmGet$isManagedByMe());

        // Deep copy of canBeOnboardedByMe
        unmanagedCopy.realmSet$canBeOnboardedByMe(realmSource.realmGet$canBeOnboardedByMe());

        // Deep copy of cacheTimestamp
        unmanagedCopy.realmSet$cacheTimestamp(realmSource.realmGet$cacheTimestamp());

        // Deep copy of sortOrder
        unmanagedCopy.realmSet$sortOrder(realmSource.realmGet$sortOrder());

        // Returns the unmanaged copy, the same instance the cache holds for realmObject.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row bound to realmObject with the values of newObject in one builder
     * write. The link and list elements are copied or updated with update true through the shared
     * cache, a null link is written as null, and a null source list is written as an empty list.
     * In copyOrUpdate the row was found by this same id, so the primary key value does not change.
     */
    static ProfileRealmModel update(Realm realm, ProfileRealmModelColumnInfo columnInfo, ProfileRealmModel realmObject, ProfileRealmModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface realmObjectTarget = (ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface) realmObject;
        ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface realmObjectSource = (ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface) newObject;
        Table table = realm.getTable(ProfileRealmModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.realUserIdColKey, realmObjectSource.realmGet$realUserId());
        builder.addDate(columnInfo.createdColKey, realmObjectSource.realmGet$created());
        builder.addInteger(columnInfo.totalLikesColKey, realmObjectSource.realmGet$totalLikes());
        builder.addInteger(columnInfo.totalPostsColKey, realmObjectSource.realmGet$totalPosts());
        builder.addInteger(columnInfo.totalCommentsColKey, realmObjectSource.realmGet$totalComments());
        builder.addString(columnInfo.avatarColKey, realmObjectSource.realmGet$avatar());
        MediumRealmModel avatarVersionsObj = realmObjectSource.realmGet$avatarVersions();
        if (avatarVersionsObj == null) {
            builder.addNull(columnInfo.avatarVersionsColKey);
        } else {
            MediumRealmModel cacheavatarVersions = (MediumRealmModel) cache.get(avatarVersionsObj);
            if (cacheavatarVersions != null) {
                builder.addObject(columnInfo.avatarVersionsColKey, cacheavatarVersions);
            } else {
                builder.addObject(columnInfo.avatarVersionsColKey, ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.MediumRealmModelColumnInfo) realm.getSchema().getColumnInfo(MediumRealmModel.class), avatarVersionsObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.displayNameColKey, realmObjectSource.realmGet$displayName());
        builder.addString(columnInfo.displayNameShortColKey, realmObjectSource.realmGet$displayNameShort());
        builder.addString(columnInfo.displayNameExtensionColKey, realmObjectSource.realmGet$displayNameExtension());
        builder.addString(columnInfo.firstnameColKey, realmObjectSource.realmGet$firstname());
        RealmList<ProfileFieldRealmModel> customFieldsList = realmObjectSource.realmGet$customFields();
        if (customFieldsList != null) {
            RealmList<ProfileFieldRealmModel> customFieldsManagedCopy = new RealmList<ProfileFieldRealmModel>();
            for (int i = 0; i < customFieldsList.size(); i++) {
                ProfileFieldRealmModel customFieldsItem = customFieldsList.get(i);
                ProfileFieldRealmModel cachecustomFields = (ProfileFieldRealmModel) cache.get(customFieldsItem);
                if (cachecustomFields != null) {
                    customFieldsManagedCopy.add(cachecustomFields);
                } else {
                    customFieldsManagedCopy.add(ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.ProfileFieldRealmModelColumnInfo) realm.getSchema().getColumnInfo(ProfileFieldRealmModel.class), customFieldsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.customFieldsColKey, customFieldsManagedCopy);
        } else {
            // A null source list empties the stored list rather than leaving it unchanged.
            builder.addObjectList(columnInfo.customFieldsColKey, new RealmList<ProfileFieldRealmModel>());
        }
        builder.addDate(columnInfo.usedColKey, realmObjectSource.realmGet$used());
        builder.addBoolean(columnInfo.isSuspendedColKey, realmObjectSource.realmGet$isSuspended());
        builder.addBoolean(columnInfo.isBotColKey, realmObjectSource.realmGet$isBot());
        builder.addString(columnInfo.urlColKey, realmObjectSource.realmGet$url());
        builder.addString(columnInfo.usernameColKey, realmObjectSource.realmGet$username());
        builder.addBoolean(columnInfo.isManagedByMeColKey, realmObjectSource.realmGet$isManagedByMe());
        builder.addBoolean(columnInfo.canBeOnboardedByMeColKey, realmObjectSource.realmGet$canBeOnboardedByMe());
        builder.addInteger(columnInfo.cacheTimestampColKey, realmObjectSource.realmGet$cacheTimestamp());
        builder.addInteger(columnInfo.sortOrderColKey, realmObjectSource.realmGet$sortOrder());
        // Applies the collected values to the existing row rather than creating a new one.
        builder.updateExistingTopLevelObject();
        // Returns the already managed target, now holding the new values.
        return realmObject;
    }

    /**
     * Describes the bound row field by field inside "ProfileRealmModel = proxy[...]", or returns
     * "Invalid object" when the object is no longer valid. The link is shown only as its type name
     * and the list only as its size, for example
     * {customFields:RealmList<ProfileFieldRealmModel>[3]}, so nested objects are not printed.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProfileRealmModel = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{realUserId:");
        // Nullable fields print the text null; required ones such as id, displayName and username
        // are appended directly.
        stringBuilder.append(realmGet$realUserId() != null ? realmGet$realUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created:");
        stringBuilder.append(realmGet$created() != null ? realmGet$created() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalLikes:");
        stringBuilder.append(realmGet$totalLikes() != null ? realmGet$totalLikes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalPosts:");
        stringBuilder.append(realmGet$totalPosts() != null ? realmGet$totalPosts() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalComments:");
        stringBuilder.append(realmGet$totalComments() != null ? realmGet$totalComments() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatar:");
        stringBuilder.append(realmGet$avatar() != null ? realmGet$avatar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatarVersions:");
        stringBuilder.append(realmGet$avatarVersions() != null ? "MediumRealmModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayName:");
        stringBuilder.append(realmGet$displayName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayNameShort:");
        stringBuilder.append(realmGet$displayNameShort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayNameExtension:");
        stringBuilder.append(realmGet$displayNameExtension() != null ? realmGet$displayNameExtension() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstname:");
        stringBuilder.append(realmGet$firstname() != null ? realmGet$firstname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customFields:");
        stringBuilder.append("RealmList<ProfileFieldRealmModel>[").append(realmGet$customFields().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{used:");
        stringBuilder.append(realmGet$used() != null ? realmGet$used() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSuspended:");
        stringBuilder.append(realmGet$isSuspended());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isBot:");
        stringBuilder.append(realmGet$isBot());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{username:");
        stringBuilder.append(realmGet$username());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isManagedByMe:");
        stringBuilder.append(realmGet$isManagedByMe() != null ? realmGet$isManagedByMe() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{canBeOnboardedByMe:");
        stringBuilder.append(realmGet$canBeOnboardedByMe() != null ? realmGet$canBeOnboardedByMe() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cacheTimestamp:");
        stringBuilder.append(realmGet$cacheTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sortOrder:");
        stringBuilder.append(realmGet$sortOrder());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding state so other Realm code can reach this proxy's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and object key with the multiplier 31, starting from 17. The
     * 64-bit key is folded to an int by XOR of its high and low halves, so key 5 contributes 5 and
     * key 4294967296 contributes 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they have the same class, Realm path, frozen state, Realm
     * version, table name and object key. Proxies for one row taken at different versions
     * therefore differ, while hashCode ignores version and frozen state, so such unequal proxies
     * can share a hash code.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison excludes plain ProfileRealmModel instances and any other
        // subclass.
        if (o == null || getClass() != o.getClass()) return false;
        ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy aProfileRealmModel = (ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy)o;

        BaseRealm otherRealm = aProfileRealmModel.proxyState.getRealm$realm();
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (otherRealm.isFrozen() != proxyState.getRealm$realm().isFrozen()) return false;
        // The version comparison makes proxies of the same file unequal when their Realm instances
        // sit at different versions.
        if (!otherRealm.sharedRealm.getVersionID().equals(proxyState.getRealm$realm().sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProfileRealmModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Final identity test: the same object key within the same table.
        if (proxyState.getRow$realm().getObjectKey() != aProfileRealmModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
