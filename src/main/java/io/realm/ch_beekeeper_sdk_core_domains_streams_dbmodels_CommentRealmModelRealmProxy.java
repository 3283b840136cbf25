/*
 * Maps the CommentRealmModel persistence class onto a Realm table: a proxy subclass reads and
 * writes each field directly in a database row, and static helpers create, copy, insert, update
 * and detach those rows. A proxy takes its realm, row and column keys from the thread-local
 * BaseRealm.objectContext. That context must be set before the proxy constructor runs and cleared
 * afterwards, which newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject each do.
 * Column keys live in CommentRealmModelColumnInfo, resolved once per schema from the property
 * names declared in createExpectedObjectSchemaInfo. Linked objects and lists are handled by the
 * sibling proxies' matching methods, and a per-call identity cache makes shared or cyclic
 * references resolve to a single row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.LanguageInformationRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel;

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
 * Managed view of a CommentRealmModel row. Every realmGet$ and realmSet$ goes through proxyState
 * to the underlying row instead of Java fields, so values are read fresh on each call and writes
 * land in the database immediately. Outside of construction, every accessor first calls
 * checkIfValid on the owning realm. The two list fields cache their RealmList wrappers so that
 * repeated getter calls return the same live list object.
 */
public class ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy extends CommentRealmModel
    implements RealmObjectProxy, ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface {

    /**
     * Holds the column key for each of the 20 persisted properties of the CommentRealmModel table.
     * Accessors and the static insert and copy helpers pass these keys to Row, Table and
     * OsObjectBuilder calls. A key is only meaningful for the schema it was resolved against, so
     * instances are created per schema and copied through the ColumnInfo copy protocol rather than
     * shared by hand.
     */
    static final class CommentRealmModelColumnInfo extends ColumnInfo {
        long idColKey;
        long textColKey;
        long nameColKey;
        long displayNameColKey;
        long displayNameExtensionColKey;
        long avatarColKey;
        long likeCountColKey;
        long isPostedByUserColKey;
        long isLikedByUserColKey;
        long isReportedByUserColKey;
        long isReportableColKey;
        long postIdColKey;
        long userIdColKey;
        long createdColKey;
        long editedColKey;
        long languageInformationColKey;
        long stateIdColKey;
        long mentionDetailsColKey;
        long mediaColKey;
        long cacheTimestampColKey;

        /**
         * Resolves every column key from the object schema named "CommentRealmModel". Each
         * addColumnDetails call pairs the Java field name with the stored column name; they are
         * identical for all 20 fields here. The call returns the key that the matching field
         * stores.
         */
        CommentRealmModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity passed to the base class is 20, matching the number of addColumnDetails
            // calls below. Adding or removing a persisted field means changing this count, the
            // list of calls, the copy method and the schema builder together.
            super(20);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CommentRealmModel");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.textColKey = addColumnDetails("text", "text", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.displayNameColKey = addColumnDetails("displayName", "displayName", objectSchemaInfo);
            this.displayNameExtensionColKey = addColumnDetails("displayNameExtension", "displayNameExtension", objectSchemaInfo);
            this.avatarColKey = addColumnDetails("avatar", "avatar", objectSchemaInfo);
            this.likeCountColKey = addColumnDetails("likeCount", "likeCount", objectSchemaInfo);
            this.isPostedByUserColKey = addColumnDetails("isPostedByUser", "isPostedByUser", objectSchemaInfo);
            this.isLikedByUserColKey = addColumnDetails("isLikedByUser", "isLikedByUser", objectSchemaInfo);
            this.isReportedByUserColKey = addColumnDetails("isReportedByUser", "isReportedByUser", objectSchemaInfo);
            this.isReportableColKey = addColumnDetails("isReportable", "isReportable", objectSchemaInfo);
            this.postIdColKey = addColumnDetails("postId", "postId", objectSchemaInfo);
            this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.createdColKey = addColumnDetails("created", "created", objectSchemaInfo);
            this.editedColKey = addColumnDetails("edited", "edited", objectSchemaInfo);
            this.languageInformationColKey = addColumnDetails("languageInformation", "languageInformation", objectSchemaInfo);
            this.stateIdColKey = addColumnDetails("stateId", "stateId", objectSchemaInfo);
            this.mentionDetailsColKey = addColumnDetails("mentionDetails", "mentionDetails", objectSchemaInfo);
            this.mediaColKey = addColumnDetails("media", "media", objectSchemaInfo);
            this.cacheTimestampColKey = addColumnDetails("cacheTimestamp", "cacheTimestamp", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class records the mutability flag, then
         * copy(src, this) transfers every key so the new instance resolves the same columns as
         * src.
         */
        CommentRealmModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Supplies the base class with a same-typed duplicate. It is needed because the base class
         * cannot construct the subclass itself, and the duplicate has to carry all 20 subclass key
         * fields.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CommentRealmModelColumnInfo(this, mutable);
        }

        /**
         * Copies every column key from src to dst. Both arguments must be
         * CommentRealmModelColumnInfo instances, or the casts throw ClassCastException. A field
         * left out of this list would keep the long default of 0 in the copy and point at the
         * wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CommentRealmModelColumnInfo src = (CommentRealmModelColumnInfo) rawSrc;
            final CommentRealmModelColumnInfo dst = (CommentRealmModelColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.textColKey = src.textColKey;
            dst.nameColKey = src.nameColKey;
            dst.displayNameColKey = src.displayNameColKey;
            dst.displayNameExtensionColKey = src.displayNameExtensionColKey;
            dst.avatarColKey = src.avatarColKey;
            dst.likeCountColKey = src.likeCountColKey;
            dst.isPostedByUserColKey = src.isPostedByUserColKey;
            dst.isLikedByUserColKey = src.isLikedByUserColKey;
            dst.isReportedByUserColKey = src.isReportedByUserColKey;
            dst.isReportableColKey = src.isReportableColKey;
            dst.postIdColKey = src.postIdColKey;
            dst.userIdColKey = src.userIdColKey;
            dst.createdColKey = src.createdColKey;
            dst.editedColKey = src.editedColKey;
            dst.languageInformationColKey = src.languageInformationColKey;
            dst.stateIdColKey = src.stateIdColKey;
            dst.mentionDetailsColKey = src.mentionDetailsColKey;
            dst.mediaColKey = src.mediaColKey;
            dst.cacheTimestampColKey = src.cacheTimestampColKey;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * every caller sees the same schema description object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext from the thread-local context. Every accessor depends
     * on it to translate a field into its column key.
     */
    private CommentRealmModelColumnInfo columnInfo;
    /**
     * Binds this proxy to its realm and row, and records whether construction has finished,
     * whether default values are accepted, and which link fields are excluded during construction.
     */
    private ProxyState<CommentRealmModel> proxyState;
    /**
     * Lazily created wrapper around the row's mentionDetails link list. It is reused on every
     * later realmGet$mentionDetails call and is never reset, since the row it wraps does not
     * change for the life of this proxy.
     */
    private RealmList<StreamMentionRealmModel> mentionDetailsRealmList;
    /**
     * Lazily created wrapper for the media link list, cached the same way as
     * mentionDetailsRealmList.
     */
    private RealmList<MediumRealmModel> mediaRealmList;

    /**
     * Proxies are constructed only while BaseRealm.objectContext holds a realm and row. This body
     * dereferences proxyState, so realm$injectObjectContext must already have run; otherwise this
     * line throws NullPointerException. Before setConstructionFinished is called,
     * isUnderConstruction returns true and the setters take their default-value path. After it,
     * setters require a valid realm.
     */
    ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded field names from the
     * thread-local context into a new ProxyState. Callers set that context immediately before
     * constructing a proxy and clear it afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns early on any later call, so the first injection's realm and row stay fixed for
        // the life of the proxy.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so it has to be set on the same thread that constructs the
        // proxy. The cast assumes the context was set with this model's column info, which every
        // setter call in this class provides.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CommentRealmModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CommentRealmModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key. The column is stored as a 64-bit integer and narrowed to int, so
     * values always round-trip for ids written through the int setter and the insert paths here.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * The primary key is fixed once the row exists. During construction the call is silently
     * ignored, because the key was already supplied when the row was created. Afterwards it always
     * throws a RealmException, even when the new value equals the current one.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the primary key of the object, and you can't currently change the value of an object's primary key after insertion.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns null when the nullable text column holds null.
     */
    public String realmGet$text() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.textColKey);
    }

    /**
     * Shows the setter pattern used throughout this class. During construction the value is
     * written with the trailing flag true, marking it as a default value, or is skipped entirely
     * when the context disallows defaults. After construction the realm is validated and the row
     * updated directly. A null value clears the column, because text is declared nullable in the
     * schema.
     */
    public void realmSet$text(String value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, for example when a proxy is wrapped around an
            // existing row during an update, values assigned by the model's field initializers are
            // dropped so they cannot overwrite stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.textColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.textColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Throws if the realm is no longer usable from this thread, so a stale proxy fails before
        // touching the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.textColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.textColKey, value);
        }
    }

    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * The name column is required, so null is rejected with an IllegalArgumentException in both
     * the construction path and the normal path. Because the construction path checks
     * acceptDefaultValue first, a null default is only rejected when defaults are being accepted.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    /**
     * Reads the required displayName column; the schema forbids null, so the stored value is
     * expected to be a string.
     */
    public String realmGet$displayName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.displayNameColKey);
    }

    /**
     * Same non-null rule as realmSet$name: null throws IllegalArgumentException instead of
     * clearing the column.
     */
    public void realmSet$displayName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayName' to null.");
            }
            row.getTable().setString(columnInfo.displayNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'displayName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.displayNameColKey, value);
    }

    public String realmGet$displayNameExtension() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.displayNameExtensionColKey);
    }

    /**
     * displayNameExtension is nullable, so null clears the column instead of throwing.
     */
    public void realmSet$displayNameExtension(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    public String realmGet$avatar() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.avatarColKey);
    }

    /**
     * avatar is nullable; null clears the column in both construction and normal modes.
     */
    public void realmSet$avatar(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
     * The count is stored as a 64-bit integer and cast back to int for the caller.
     */
    @SuppressWarnings("cast")
    public int realmGet$likeCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.likeCountColKey);
    }

    /**
     * The int argument is widened to long for storage. Primitives cannot be null, so this setter
     * has no null check.
     */
    public void realmSet$likeCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.likeCountColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.likeCountColKey, value);
    }

    /**
     * The four boolean flags below share this accessor shape: a validity check, then a direct
     * column read or write with no null handling, because the columns are required.
     */
    public boolean realmGet$isPostedByUser() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isPostedByUserColKey);
    }

    public void realmSet$isPostedByUser(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isPostedByUserColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isPostedByUserColKey, value);
    }

    public boolean realmGet$isLikedByUser() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isLikedByUserColKey);
    }

    public void realmSet$isLikedByUser(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isLikedByUserColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isLikedByUserColKey, value);
    }

    public boolean realmGet$isReportedByUser() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isReportedByUserColKey);
    }

    public void realmSet$isReportedByUser(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isReportedByUserColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isReportedByUserColKey, value);
    }

    public boolean realmGet$isReportable() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isReportableColKey);
    }

    public void realmSet$isReportable(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isReportableColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isReportableColKey, value);
    }

    /**
     * postId is stored like likeCount: a required 64-bit integer column narrowed to int on read.
     */
    @SuppressWarnings("cast")
    public int realmGet$postId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.postIdColKey);
    }

    public void realmSet$postId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.postIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.postIdColKey, value);
    }

    public String realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userIdColKey);
    }

    /**
     * userId is nullable; null clears the column in both modes.
     */
    public void realmSet$userId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.userIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userIdColKey, value);
        }
    }

    /**
     * created is a required date column, so the value is returned without a null check.
     */
    public Date realmGet$created() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdColKey);
    }

    /**
     * Rejects null with IllegalArgumentException, because created is required. JSON input that
     * carries a null created therefore fails here, not in the readers.
     */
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

    /**
     * edited is nullable, so the row is checked for null first and null is returned instead of
     * calling getDate.
     */
    public Date realmGet$edited() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.editedColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.editedColKey);
    }

    /**
     * Accepts null and clears the edited column, unlike realmSet$created.
     */
    public void realmSet$edited(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.editedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.editedColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.editedColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.editedColKey, value);
        }
    }

    /**
     * Returns null for an empty link. Otherwise it asks the realm for a
     * LanguageInformationRealmModel proxy over the linked object's key, which creates a new proxy
     * object on every call.
     */
    public LanguageInformationRealmModel realmGet$languageInformation() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.languageInformationColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(LanguageInformationRealmModel.class, proxyState.getRow$realm().getLink(columnInfo.languageInformationColKey), false, Collections.<String>emptyList());
    }

    /**
     * The target must end up as a managed object of this realm before its object key can be
     * stored. The realm is cast to Realm up front because copyToRealm is only called through that
     * type.
     */
    public void realmSet$languageInformation(LanguageInformationRealmModel value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in the exclude list, such as those JSON import fills in itself, skip
            // their construction-time default, so an initializer value cannot create a stray
            // linked object.
            if (proxyState.getExcludeFields$realm().contains("languageInformation")) {
                return;
            }
            if (value != null) {
                // An unmanaged default value is first copied into the realm so that it has an
                // object key to link to.
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = realm.copyToRealm(value);
                }
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.languageInformationColKey);
            } else {
                // checkValidObject rejects an object that is not valid, or that is not managed by
                // this proxy's realm, before its key is written into the link column.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.languageInformationColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // Outside construction an unmanaged value is not copied. It is passed straight to
        // checkValidObject, which rejects it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.languageInformationColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.languageInformationColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    public String realmGet$stateId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.stateIdColKey);
    }

    public void realmSet$stateId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stateIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.stateIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stateIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stateIdColKey, value);
        }
    }

    /**
     * Builds the RealmList wrapper on first access and reuses it afterwards. The list is live:
     * additions and removals through it change the row's link list immediately.
     */
    public RealmList<StreamMentionRealmModel> realmGet$mentionDetails() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mentionDetailsRealmList != null) {
            return mentionDetailsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mentionDetailsColKey);
            mentionDetailsRealmList = new RealmList<StreamMentionRealmModel>(StreamMentionRealmModel.class, osList, proxyState.getRealm$realm());
            return mentionDetailsRealmList;
        }
    }

    /**
     * Replaces the contents of the mentionDetails link list. During construction, unmanaged items
     * are copied in first; after construction the items must already be managed. A null value
     * empties the list.
     */
    public void realmSet$mentionDetails(RealmList<StreamMentionRealmModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mentionDetails")) {
                return;
            }
            // A null or already managed list passes through unchanged. Only an unmanaged list is
            // rebuilt with managed items.
            if (value == null || value.isManaged()) {
            } else {
                RealmList<StreamMentionRealmModel> original = value;
                value = new RealmList<StreamMentionRealmModel>();
                Realm realm = (Realm) proxyState.getRealm$realm();
                // Null and managed items are kept as they are. Each unmanaged item is added
                // through copyToRealm, which creates a new object for it.
                for (StreamMentionRealmModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The construction branch has no return, so it falls through to this write and the
        // converted list is stored at once.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.mentionDetailsColKey);
        // A null value counts as zero items; it still reaches removeAll in the else branch, which
        // empties the stored list.
        int objects = (value == null) ? 0 : value.size();
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == links.size()) {
            for (int i = 0; i < objects; i++) {
                StreamMentionRealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Otherwise all links are removed first and then re-added in order. For example, a
            // two-item value against five stored links leaves exactly those two links.
            links.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                StreamMentionRealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same lazy, cached live-list behaviour as realmGet$mentionDetails, for the media link list.
     */
    public RealmList<MediumRealmModel> realmGet$media() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mediaRealmList != null) {
            return mediaRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mediaColKey);
            mediaRealmList = new RealmList<MediumRealmModel>(MediumRealmModel.class, osList, proxyState.getRealm$realm());
            return mediaRealmList;
        }
    }

    /**
     * Mirrors realmSet$mentionDetails for media. The one difference is that unmanaged items are
     * added through copyToRealmOrUpdate, so an item whose primary key already exists updates that
     * row instead of inserting a new one.
     */
    public void realmSet$media(RealmList<MediumRealmModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("media")) {
                return;
            }
            if (value == null || value.isManaged()) {
            } else {
                RealmList<MediumRealmModel> original = value;
                value = new RealmList<MediumRealmModel>();
                Realm realm = (Realm) proxyState.getRealm$realm();
                for (MediumRealmModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.mediaColKey);
        int objects = (value == null) ? 0 : value.size();
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == links.size()) {
            for (int i = 0; i < objects; i++) {
                MediumRealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                MediumRealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * cacheTimestamp is a required 64-bit column and is returned as a long without narrowing.
     */
    @SuppressWarnings("cast")
    public long realmGet$cacheTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.cacheTimestampColKey);
    }

    /**
     * Stores the long unchanged, with no range check. It is written as a default during
     * construction and directly afterwards.
     */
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
     * Describes the schema this class expects: its class name, 20 persisted properties and no
     * computed ones. Column keys in CommentRealmModelColumnInfo are resolved against a schema that
     * carries these names, so names here, in the column info and in the accessors must stay in
     * step.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CommentRealmModel", false, 20, 0);
        // flags: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        // Only id is flagged as the primary key, and none of the properties is indexed. Required
        // columns are id, name, displayName, likeCount, the four booleans, postId, created and
        // cacheTimestamp. These are the fields whose setters or JSON readers reject null.
        builder.addPersistedProperty("", "text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "displayName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "displayNameExtension", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "avatar", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "likeCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isPostedByUser", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isLikedByUser", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isReportedByUser", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isReportable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "postId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "userId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "created", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty("", "edited", RealmFieldType.DATE, false, false, false);
        // The object link to LanguageInformationRealmModel may be empty, which the getter reports
        // as null.
        builder.addPersistedLinkProperty("", "languageInformation", RealmFieldType.OBJECT, "LanguageInformationRealmModel");
        builder.addPersistedProperty("", "stateId", RealmFieldType.STRING, false, false, false);
        // Two list links. They have no nullability flag; a null assigned through the setters is
        // stored as an empty list.
        builder.addPersistedLinkProperty("", "mentionDetails", RealmFieldType.LIST, "StreamMentionRealmModel");
        builder.addPersistedLinkProperty("", "media", RealmFieldType.LIST, "MediumRealmModel");
        builder.addPersistedProperty("", "cacheTimestamp", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared instance built when the class loaded; no new schema object is created per
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column info with keys resolved against the given schema, so it must be called
     * for each schema the class is used with.
     */
    public static CommentRealmModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CommentRealmModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "CommentRealmModel";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "CommentRealmModel";
    }

    /**
     * Imports one comment from a JSONObject. With update true it first tries to reuse the row
     * whose id matches and wraps it without accepting defaults. Otherwise it creates a new row
     * from the id, accepting defaults but excluding the link fields present in the JSON.
     * Afterwards each key that appears in the JSON is applied through the proxy setters, and keys
     * that are absent leave the stored value alone, which gives partial updates.
     */
    @SuppressWarnings("cast")
    public static CommentRealmModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // Sized for the three link fields that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(3);
        CommentRealmModel obj = null;
        if (update) {
            Table table = realm.getTable(CommentRealmModel.class);
            CommentRealmModelColumnInfo columnInfo = (CommentRealmModelColumnInfo) realm.getSchema().getColumnInfo(CommentRealmModel.class);
            long pkColumnKey = columnInfo.idColKey;
            long colKey = Table.NO_MATCH;
            // A missing or null id skips the lookup, so colKey stays NO_MATCH and the code falls
            // through to creating a new object.
            if (!json.isNull("id")) {
                colKey = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (colKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are disabled for an existing row, so the model's field initializers
                    // cannot overwrite stored values while the proxy is constructed.
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(CommentRealmModel.class), false, Collections.<String> emptyList());
                    obj = new ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy();
                } finally {
                    // Cleared in finally so that a failing constructor cannot leave this row in
                    // the thread's context for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Links that the JSON will supply are excluded from construction-time defaults. Their
            // setters see the name in getExcludeFields and return without creating throwaway
            // linked objects.
            if (json.has("languageInformation")) {
                excludeFields.add("languageInformation");
            }
            if (json.has("mentionDetails")) {
                excludeFields.add("mentionDetails");
            }
            if (json.has("media")) {
                excludeFields.add("media");
            }
            // A new row needs its primary key at creation time, so an object with no id key is
            // rejected here. The check is reached only when no existing row was matched.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy) realm.createObjectInternal(CommentRealmModel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy) realm.createObjectInternal(CommentRealmModel.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // All later writes go through the proxy interface, so they take the normal,
        // post-construction setter path and check the realm each time.
        final ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface objProxy = (ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) obj;
        // A key present with JSON null passes null to the setter, which clears nullable columns
        // and throws for required ones. An absent key skips the field entirely.
        if (json.has("text")) {
            if (json.isNull("text")) {
                objProxy.realmSet$text(null);
            } else {
                objProxy.realmSet$text((String) json.getString("text"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("displayName")) {
            if (json.isNull("displayName")) {
                objProxy.realmSet$displayName(null);
            } else {
                objProxy.realmSet$displayName((String) json.getString("displayName"));
            }
        }
        if (json.has("displayNameExtension")) {
            if (json.isNull("displayNameExtension")) {
                objProxy.realmSet$displayNameExtension(null);
            } else {
                objProxy.realmSet$displayNameExtension((String) json.getString("displayNameExtension"));
            }
        }
        if (json.has("avatar")) {
            if (json.isNull("avatar")) {
                objProxy.realmSet$avatar(null);
            } else {
                objProxy.realmSet$avatar((String) json.getString("avatar"));
            }
        }
        // Null for a primitive column cannot be passed to an int setter, so it is rejected here
        // with the same message the setters use.
        if (json.has("likeCount")) {
            if (json.isNull("likeCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'likeCount' to null.");
            } else {
                objProxy.realmSet$likeCount((int) json.getInt("likeCount"));
            }
        }
        if (json.has("isPostedByUser")) {
            if (json.isNull("isPostedByUser")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPostedByUser' to null.");
            } else {
                objProxy.realmSet$isPostedByUser((boolean) json.getBoolean("isPostedByUser"));
            }
        }
        if (json.has("isLikedByUser")) {
            if (json.isNull("isLikedByUser")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isLikedByUser' to null.");
            } else {
                objProxy.realmSet$isLikedByUser((boolean) json.getBoolean("isLikedByUser"));
            }
        }
        if (json.has("isReportedByUser")) {
            if (json.isNull("isReportedByUser")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isReportedByUser' to null.");
            } else {
                objProxy.realmSet$isReportedByUser((boolean) json.getBoolean("isReportedByUser"));
            }
        }
        if (json.has("isReportable")) {
            if (json.isNull("isReportable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isReportable' to null.");
            } else {
                objProxy.realmSet$isReportable((boolean) json.getBoolean("isReportable"));
            }
        }
        if (json.has("postId")) {
            if (json.isNull("postId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'postId' to null.");
            } else {
                objProxy.realmSet$postId((int) json.getInt("postId"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                objProxy.realmSet$userId(null);
            } else {
                objProxy.realmSet$userId((String) json.getString("userId"));
            }
        }
        // A string is parsed by JsonUtils.stringToDate. Any other value is read as a long and
        // handed to new Date, which treats it as milliseconds since the epoch; for example, 1000
        // becomes one second after the epoch. A null is passed to the setter, which throws because
        // created is required.
        if (json.has("created")) {
            if (json.isNull("created")) {
                objProxy.realmSet$created(null);
            } else {
                Object timestamp = json.get("created");
                if (timestamp instanceof String) {
                    objProxy.realmSet$created(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$created(new Date(json.getLong("created")));
                }
            }
        }
        // Parsed the same way as created, but JSON null clears the column because edited is
        // nullable.
        if (json.has("edited")) {
            if (json.isNull("edited")) {
                objProxy.realmSet$edited(null);
            } else {
                Object timestamp = json.get("edited");
                if (timestamp instanceof String) {
                    objProxy.realmSet$edited(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$edited(new Date(json.getLong("edited")));
                }
            }
        }
        // The nested object is created or updated by its own proxy with the same update flag, and
        // the result is then linked. Null clears the link.
        if (json.has("languageInformation")) {
            if (json.isNull("languageInformation")) {
                objProxy.realmSet$languageInformation(null);
            } else {
                LanguageInformationRealmModel languageInformationObj = ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("languageInformation"), update);
                objProxy.realmSet$languageInformation(languageInformationObj);
            }
        }
        if (json.has("stateId")) {
            if (json.isNull("stateId")) {
                objProxy.realmSet$stateId(null);
            } else {
                objProxy.realmSet$stateId((String) json.getString("stateId"));
            }
        }
        // A non-null array replaces the whole list. The existing links are cleared, then each
        // element is imported through StreamMentionRealmModel's JSON reader and appended in array
        // order. JSON null empties the list through the setter.
        if (json.has("mentionDetails")) {
            if (json.isNull("mentionDetails")) {
                objProxy.realmSet$mentionDetails(null);
            } else {
                // realmGet$mentionDetails returns the cached live list, so clear and add change
                // the row directly, without any temporary list.
                objProxy.realmGet$mentionDetails().clear();
                JSONArray array = json.getJSONArray("mentionDetails");
                for (int i = 0; i < array.length(); i++) {
                    StreamMentionRealmModel item = ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$mentionDetails().add(item);
                }
            }
        }
        // Media arrays follow the same clear-then-append replacement, with items imported by
        // MediumRealmModel's JSON reader.
        if (json.has("media")) {
            if (json.isNull("media")) {
                objProxy.realmSet$media(null);
            } else {
                objProxy.realmGet$media().clear();
                JSONArray array = json.getJSONArray("media");
                for (int i = 0; i < array.length(); i++) {
                    MediumRealmModel item = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$media().add(item);
                }
            }
        }
        // Required long column. A JSON null throws; a missing key keeps the stored value.
        if (json.has("cacheTimestamp")) {
            if (json.isNull("cacheTimestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cacheTimestamp' to null.");
            } else {
                objProxy.realmSet$cacheTimestamp((long) json.getLong("cacheTimestamp"));
            }
        }
        // Returns either the reused or the newly created managed proxy, with every JSON-supplied
        // field applied.
        return obj;
    }

    /**
     * Reads one comment object from a streaming reader into an unmanaged instance, then persists
     * it at the end with copyToRealmOrUpdate. This path therefore always upserts by id, whatever
     * the caller intends. Nested objects and list items are read by the sibling proxies' stream
     * readers while the outer object is being filled.
     */
    @SuppressWarnings("cast")
    public static CommentRealmModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Values read from the stream are stored in this plain object and reach the database only
        // in the final copyToRealmOrUpdate call.
        final CommentRealmModel obj = new CommentRealmModel();
        final ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface objProxy = (ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) obj;
        reader.beginObject();
        // Set when an id key is seen, so a missing primary key can be reported after the whole
        // object has been consumed.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // skipValue consumes the null token before the exception is thrown, leaving the
                // reader positioned after the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                // Set only after a successful nextInt; a null id has already thrown by then.
                jsonHasPrimaryKey = true;
            } else if (name.equals("text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$text(null);
                } else {
                    objProxy.realmSet$text((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("displayName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$displayName(null);
                } else {
                    objProxy.realmSet$displayName((String) reader.nextString());
                }
            } else if (name.equals("displayNameExtension")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$displayNameExtension(null);
                } else {
                    objProxy.realmSet$displayNameExtension((String) reader.nextString());
                }
            } else if (name.equals("avatar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$avatar(null);
                } else {
                    objProxy.realmSet$avatar((String) reader.nextString());
                }
            } else if (name.equals("likeCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'likeCount' to null.");
                } else {
                    objProxy.realmSet$likeCount((int) reader.nextInt());
                }
            } else if (name.equals("isPostedByUser")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPostedByUser' to null.");
                } else {
                    objProxy.realmSet$isPostedByUser((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isLikedByUser")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isLikedByUser' to null.");
                } else {
                    objProxy.realmSet$isLikedByUser((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isReportedByUser")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isReportedByUser' to null.");
                } else {
                    objProxy.realmSet$isReportedByUser((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isReportable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isReportable' to null.");
                } else {
                    objProxy.realmSet$isReportable((boolean) reader.nextBoolean());
                }
            } else if (name.equals("postId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'postId' to null.");
                } else {
                    objProxy.realmSet$postId((int) reader.nextInt());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                } else {
                    objProxy.realmSet$userId((String) reader.nextString());
                }
            } else if (name.equals("created")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$created(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$created(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
                    objProxy.realmSet$created(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("edited")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$edited(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$edited(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$edited(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("languageInformation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$languageInformation(null);
                } else {
                    LanguageInformationRealmModel languageInformationObj = ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$languageInformation(languageInformationObj);
                }
            } else if (name.equals("stateId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$stateId(null);
                } else {
                    objProxy.realmSet$stateId((String) reader.nextString());
                }
            } else if (name.equals("mentionDetails")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mentionDetails(null);
                } else {
                    // A fresh unmanaged list is installed first so the loop can append to it
                    // through realmGet$mentionDetails. The final copy then turns each item into a
                    // managed object.
                    objProxy.realmSet$mentionDetails(new RealmList<StreamMentionRealmModel>());
                    // The array's brackets are consumed here and at endArray, while the sibling
                    // reader consumes one element object per loop pass.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        StreamMentionRealmModel item = ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$mentionDetails().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("media")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$media(null);
                } else {
                    // Media arrays are read the same way as mentionDetails, element by element
                    // into a fresh list.
                    objProxy.realmSet$media(new RealmList<MediumRealmModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MediumRealmModel item = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$media().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("cacheTimestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cacheTimestamp' to null.");
                } else {
                    objProxy.realmSet$cacheTimestamp((long) reader.nextLong());
                }
            } else {
                // Keys with no matching field are skipped, value included, so extra keys in the
                // input do not cause an error.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the reader has consumed the whole object even when the
        // id is missing.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The unmanaged graph is copied into the realm with upsert semantics, and the returned
        // managed object becomes the method's result.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by filling the thread-local context, constructing the
     * proxy, and clearing the context again. Callers such as copy use it right after creating a
     * row, to obtain a managed object to set links on.
     */
    static ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The proxy picks up realm, row and column info from the thread-local context while it is being constructed.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CommentRealmModel.class), false, Collections.<String>emptyList());
        ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy proxy = new ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy();
        objectContext.clear();
        return proxy;
    }

    /**
     * Entry point for turning any CommentRealmModel into a managed object of this realm. A live
     * object already in this realm is returned as it is, and one from another thread is rejected.
     * Otherwise, with update true and a row matching the id, the existing row is overwritten
     * through update; in every other case a new row is created through copy. The shared cache maps
     * source objects to results so repeated references resolve once.
     */
    public static CommentRealmModel copyOrUpdate(Realm realm, CommentRealmModelColumnInfo columnInfo, CommentRealmModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Unmanaged objects, frozen objects and proxies without a realm skip these checks and are
        // always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A live managed object may be copied only on the thread that owns its realm.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Matching paths mean the object already lives in this realm file, so nothing is
            // copied. A proxy from another file on the same thread continues to be copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already processed in this call returns the same result, which keeps
        // shared references pointing at one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CommentRealmModel) cachedRealmObject;
        }

        CommentRealmModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CommentRealmModel.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$id());
            // No row has this id, so the method falls back to copy, inserting a new row even
            // though update was requested.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy();
                    // The result is cached before update runs, so a link cycle that leads back to
                    // this source object resolves to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update overwrites the matched row's fields; copy inserts a new row. Both receive the
        // same cache and flags.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject. Scalar fields go into an OsObjectBuilder, the row is
     * created, a proxy is wrapped around it and cached, and then the link and list fields are
     * filled through that proxy. The update flag is only passed on to the nested copyOrUpdate
     * calls for linked objects.
     */
    public static CommentRealmModel copy(Realm realm, CommentRealmModelColumnInfo columnInfo, CommentRealmModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CommentRealmModel) cachedRealmObject;
        }

        ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface realmObjectSource = (ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) newObject;
        Table table = realm.getTable(CommentRealmModel.class);
        // The import flags travel with the builder, which applies them when the row is written.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.textColKey, realmObjectSource.realmGet$text());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.displayNameColKey, realmObjectSource.realmGet$displayName());
        builder.addString(columnInfo.displayNameExtensionColKey, realmObjectSource.realmGet$displayNameExtension());
        builder.addString(columnInfo.avatarColKey, realmObjectSource.realmGet$avatar());
        builder.addInteger(columnInfo.likeCountColKey, realmObjectSource.realmGet$likeCount());
        builder.addBoolean(columnInfo.isPostedByUserColKey, realmObjectSource.realmGet$isPostedByUser());
        builder.addBoolean(columnInfo.isLikedByUserColKey, realmObjectSource.realmGet$isLikedByUser());
        builder.addBoolean(columnInfo.isReportedByUserColKey, realmObjectSource.realmGet$isReportedByUser());
        builder.addBoolean(columnInfo.isReportableColKey, realmObjectSource.realmGet$isReportable());
        builder.addInteger(columnInfo.postIdColKey, realmObjectSource.realmGet$postId());
        builder.addString(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addDate(columnInfo.createdColKey, realmObjectSource.realmGet$created());
        builder.addDate(columnInfo.editedColKey, realmObjectSource.realmGet$edited());
        builder.addString(columnInfo.stateIdColKey, realmObjectSource.realmGet$stateId());
        builder.addInteger(columnInfo.cacheTimestampColKey, realmObjectSource.realmGet$cacheTimestamp());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // A managed proxy is needed before any link can be set, because links are written through
        // the proxy's setters.
        ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached before links are processed, so a linked object that refers back to newObject
        // finds this copy.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        LanguageInformationRealmModel languageInformationObj = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) newObject).realmGet$languageInformation();
        // A null source link clears the link on the new row.
        if (languageInformationObj == null) {
            ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) realmObjectCopy).realmSet$languageInformation(null);
        } else {
            LanguageInformationRealmModel cachelanguageInformation = (LanguageInformationRealmModel) cache.get(languageInformationObj);
            if (cachelanguageInformation != null) {
                ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) realmObjectCopy).realmSet$languageInformation(cachelanguageInformation);
            } else {
                ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) realmObjectCopy).realmSet$languageInformation(ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.LanguageInformationRealmModelColumnInfo) realm.getSchema().getColumnInfo(LanguageInformationRealmModel.class), languageInformationObj, update, cache, flags));
            }
        }

        // The new row's live list is cleared and refilled in source order, with each item taken
        // from the cache or copied recursively. A null source list leaves the new row's list as it
        // was created.
        RealmList<StreamMentionRealmModel> mentionDetailsList = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) newObject).realmGet$mentionDetails();
        if (mentionDetailsList != null) {
            RealmList<StreamMentionRealmModel> mentionDetailsRealmList = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) realmObjectCopy).realmGet$mentionDetails();
            mentionDetailsRealmList.clear();
            for (int i = 0; i < mentionDetailsList.size(); i++) {
                StreamMentionRealmModel mentionDetailsItem = mentionDetailsList.get(i);
                StreamMentionRealmModel cachementionDetails = (StreamMentionRealmModel) cache.get(mentionDetailsItem);
                if (cachementionDetails != null) {
                    mentionDetailsRealmList.add(cachementionDetails);
                } else {
                    mentionDetailsRealmList.add(ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.StreamMentionRealmModelColumnInfo) realm.getSchema().getColumnInfo(StreamMentionRealmModel.class), mentionDetailsItem, update, cache, flags));
                }
            }
        }

        // Media items are resolved the same way as mentionDetails: cache first, then a recursive
        // copyOrUpdate.
        RealmList<MediumRealmModel> mediaList = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) newObject).realmGet$media();
        if (mediaList != null) {
            RealmList<MediumRealmModel> mediaRealmList = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) realmObjectCopy).realmGet$media();
            mediaRealmList.clear();
            for (int i = 0; i < mediaList.size(); i++) {
                MediumRealmModel mediaItem = mediaList.get(i);
                MediumRealmModel cachemedia = (MediumRealmModel) cache.get(mediaItem);
                if (cachemedia != null) {
                    mediaRealmList.add(cachemedia);
                } else {
                    mediaRealmList.add(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.MediumRealmModelColumnInfo) realm.getSchema().getColumnInfo(MediumRealmModel.class), mediaItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the table through native calls and returns its object key. No
     * proxy is created. A live object already in this realm returns its own key. Otherwise a new
     * row is created for the id, an existing row with that id causes an exception, and then every
     * field and link is written, with linked objects inserted recursively through the shared
     * cache.
     */
    public static long insert(Realm realm, CommentRealmModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(CommentRealmModel.class);
        // The table's native pointer is used by the static Table.native calls that write each
        // column below.
        long tableNativePtr = table.getNativePtr();
        CommentRealmModelColumnInfo columnInfo = (CommentRealmModelColumnInfo) realm.getSchema().getColumnInfo(CommentRealmModel.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        // realmGet$id returns int, so it is boxed here for use in the lookup and in the
        // duplicate-key exception.
        Integer primaryKeyValue = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$id());
        } else {
            // Plain insert never overwrites: a matching id throws through
            // throwDuplicatePrimaryKeyException, so no field of the existing row is changed.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The new key is cached before the links are written, so a cycle back to this object
        // reuses the key instead of inserting the object twice.
        cache.put(object, rowIndex);
        String realmGet$text = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$text();
        // A null string is skipped, not written. On this freshly created row, the column keeps the
        // value it was created with.
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textColKey, rowIndex, realmGet$text, false);
        }
        String realmGet$name = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$displayName = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$displayName();
        if (realmGet$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameColKey, rowIndex, realmGet$displayName, false);
        }
        String realmGet$displayNameExtension = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$displayNameExtension();
        if (realmGet$displayNameExtension != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameExtensionColKey, rowIndex, realmGet$displayNameExtension, false);
        }
        String realmGet$avatar = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, rowIndex, realmGet$avatar, false);
        }
        // Primitive fields are always written. The final false marks these as ordinary writes, not
        // default values.
        Table.nativeSetLong(tableNativePtr, columnInfo.likeCountColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$likeCount(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPostedByUserColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$isPostedByUser(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLikedByUserColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$isLikedByUser(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReportedByUserColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$isReportedByUser(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReportableColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$isReportable(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.postIdColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$postId(), false);
        String realmGet$userId = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId, false);
        }
        java.util.Date realmGet$created = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$created();
        if (realmGet$created != null) {
            // Dates are stored as their epoch-millisecond value from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdColKey, rowIndex, realmGet$created.getTime(), false);
        }
        java.util.Date realmGet$edited = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$edited();
        if (realmGet$edited != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.editedColKey, rowIndex, realmGet$edited.getTime(), false);
        }

        LanguageInformationRealmModel languageInformationObj = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$languageInformation();
        // The linked object's key comes from the cache, or from a recursive insert that also adds
        // it to the cache. A null link is simply not written.
        if (languageInformationObj != null) {
            Long cachelanguageInformation = cache.get(languageInformationObj);
            if (cachelanguageInformation == null) {
                cachelanguageInformation = ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.insert(realm, languageInformationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.languageInformationColKey, rowIndex, cachelanguageInformation, false);
        }
        String realmGet$stateId = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$stateId();
        if (realmGet$stateId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateIdColKey, rowIndex, realmGet$stateId, false);
        }

        RealmList<StreamMentionRealmModel> mentionDetailsList = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$mentionDetails();
        if (mentionDetailsList != null) {
            // An OsList bound to the new row's list column. Items are appended in source order,
            // each keyed through the cache or a recursive insert.
            OsList mentionDetailsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mentionDetailsColKey);
            for (StreamMentionRealmModel mentionDetailsItem : mentionDetailsList) {
                Long cachementionDetails = cache.get(mentionDetailsItem);
                if (cachementionDetails == null) {
                    cachementionDetails = ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.insert(realm, mentionDetailsItem, cache);
                }
                mentionDetailsOsList.addRow(cachementionDetails);
            }
        }

        RealmList<MediumRealmModel> mediaList = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$media();
        if (mediaList != null) {
            // Media keys are appended in the same way, reusing keys already inserted during this
            // call.
            OsList mediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediaColKey);
            for (MediumRealmModel mediaItem : mediaList) {
                Long cachemedia = cache.get(mediaItem);
                if (cachemedia == null) {
                    cachemedia = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insert(realm, mediaItem, cache);
                }
                mediaOsList.addRow(cachemedia);
            }
        }
        // cacheTimestamp is written last, after the links; the order has no effect on the stored
        // result.
        Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$cacheTimestamp(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert. Table, column info and primary-key column are looked up once, then
     * each object is written with the same per-field rules. The shared cache prevents an object
     * from being written twice when it appears both in the iterator and as a link.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CommentRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        CommentRealmModelColumnInfo columnInfo = (CommentRealmModelColumnInfo) realm.getSchema().getColumnInfo(CommentRealmModel.class);
        long pkColumnKey = columnInfo.idColKey;
        CommentRealmModel object = null;
        while (objects.hasNext()) {
            object = (CommentRealmModel) objects.next();
            // Objects already in the cache, for example inserted earlier as a link of another
            // comment, are skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A live object of this realm is not rewritten; its existing key is only recorded,
                // so links to it from later objects resolve.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Integer primaryKeyValue = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$id());
            } else {
                // As in the single-object insert, a matching id aborts with a duplicate-key
                // exception.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$text = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$text();
            if (realmGet$text != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.textColKey, rowIndex, realmGet$text, false);
            }
            String realmGet$name = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            }
            String realmGet$displayName = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$displayName();
            if (realmGet$displayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameColKey, rowIndex, realmGet$displayName, false);
            }
            String realmGet$displayNameExtension = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$displayNameExtension();
            if (realmGet$displayNameExtension != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameExtensionColKey, rowIndex, realmGet$displayNameExtension, false);
            }
            String realmGet$avatar = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$avatar();
            if (realmGet$avatar != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, rowIndex, realmGet$avatar, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.likeCountColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$likeCount(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isPostedByUserColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$isPostedByUser(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isLikedByUserColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$isLikedByUser(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isReportedByUserColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$isReportedByUser(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isReportableColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$isReportable(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.postIdColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$postId(), false);
            String realmGet$userId = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId, false);
            }
            java.util.Date realmGet$created = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$created();
            if (realmGet$created != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdColKey, rowIndex, realmGet$created.getTime(), false);
            }
            java.util.Date realmGet$edited = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$edited();
            if (realmGet$edited != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.editedColKey, rowIndex, realmGet$edited.getTime(), false);
            }

            LanguageInformationRealmModel languageInformationObj = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$languageInformation();
            if (languageInformationObj != null) {
                Long cachelanguageInformation = cache.get(languageInformationObj);
                if (cachelanguageInformation == null) {
                    cachelanguageInformation = ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.insert(realm, languageInformationObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.languageInformationColKey, rowIndex, cachelanguageInformation, false);
            }
            String realmGet$stateId = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$stateId();
            if (realmGet$stateId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stateIdColKey, rowIndex, realmGet$stateId, false);
            }

            RealmList<StreamMentionRealmModel> mentionDetailsList = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$mentionDetails();
            if (mentionDetailsList != null) {
                OsList mentionDetailsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mentionDetailsColKey);
                for (StreamMentionRealmModel mentionDetailsItem : mentionDetailsList) {
                    Long cachementionDetails = cache.get(mentionDetailsItem);
                    if (cachementionDetails == null) {
                        cachementionDetails = ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.insert(realm, mentionDetailsItem, cache);
                    }
                    mentionDetailsOsList.addRow(cachementionDetails);
                }
            }

            RealmList<MediumRealmModel> mediaList = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$media();
            if (mediaList != null) {
                OsList mediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediaColKey);
                for (MediumRealmModel mediaItem : mediaList) {
                    Long cachemedia = cache.get(mediaItem);
                    if (cachemedia == null) {
                        cachemedia = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insert(realm, mediaItem, cache);
                    }
                    mediaOsList.addRow(cachemedia);
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$cacheTimestamp(), false);
        }
    }

    /**
     * Upsert form of insert. The row with the same id is reused or created, and every column is
     * then rewritten from the source object. Null values clear their columns, a null link is
     * nullified, and lists are replaced, so the stored row ends up matching the source exactly.
     * Linked objects are upserted recursively through the shared cache.
     */
    public static long insertOrUpdate(Realm realm, CommentRealmModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(CommentRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        CommentRealmModelColumnInfo columnInfo = (CommentRealmModelColumnInfo) realm.getSchema().getColumnInfo(CommentRealmModel.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        // The id is boxed and looked up, and the search result decides whether a new row is
        // needed.
        if (Integer.valueOf(((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$id()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // A row is created only when none has this id; otherwise the existing row is
            // overwritten below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$text = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textColKey, rowIndex, realmGet$text, false);
        } else {
            // Unlike insert, null is written explicitly, so a previously stored value is cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.textColKey, rowIndex, false);
        }
        String realmGet$name = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$displayName = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$displayName();
        if (realmGet$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameColKey, rowIndex, realmGet$displayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayNameColKey, rowIndex, false);
        }
        String realmGet$displayNameExtension = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$displayNameExtension();
        if (realmGet$displayNameExtension != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameExtensionColKey, rowIndex, realmGet$displayNameExtension, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayNameExtensionColKey, rowIndex, false);
        }
        String realmGet$avatar = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, rowIndex, realmGet$avatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.likeCountColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$likeCount(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPostedByUserColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$isPostedByUser(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLikedByUserColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$isLikedByUser(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReportedByUserColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$isReportedByUser(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReportableColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$isReportable(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.postIdColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$postId(), false);
        String realmGet$userId = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, rowIndex, false);
        }
        java.util.Date realmGet$created = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$created();
        if (realmGet$created != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdColKey, rowIndex, realmGet$created.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdColKey, rowIndex, false);
        }
        java.util.Date realmGet$edited = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$edited();
        if (realmGet$edited != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.editedColKey, rowIndex, realmGet$edited.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.editedColKey, rowIndex, false);
        }

        LanguageInformationRealmModel languageInformationObj = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$languageInformation();
        if (languageInformationObj != null) {
            Long cachelanguageInformation = cache.get(languageInformationObj);
            if (cachelanguageInformation == null) {
                cachelanguageInformation = ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.insertOrUpdate(realm, languageInformationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.languageInformationColKey, rowIndex, cachelanguageInformation, false);
        } else {
            // A missing link clears any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.languageInformationColKey, rowIndex);
        }
        String realmGet$stateId = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$stateId();
        if (realmGet$stateId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateIdColKey, rowIndex, realmGet$stateId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stateIdColKey, rowIndex, false);
        }

        // Wraps the row's current list so its length can be compared with the source list.
        OsList mentionDetailsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mentionDetailsColKey);
        RealmList<StreamMentionRealmModel> mentionDetailsList = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$mentionDetails();
        // With equal lengths each slot is overwritten in place, for example two new items
        // replacing two stored links by setRow at 0 and 1, instead of clearing and re-adding.
        if (mentionDetailsList != null && mentionDetailsList.size() == mentionDetailsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = mentionDetailsList.size();
            for (int i = 0; i < objects; i++) {
                StreamMentionRealmModel mentionDetailsItem = mentionDetailsList.get(i);
                Long cachementionDetails = cache.get(mentionDetailsItem);
                if (cachementionDetails == null) {
                    cachementionDetails = ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.insertOrUpdate(realm, mentionDetailsItem, cache);
                }
                mentionDetailsOsList.setRow(i, cachementionDetails);
            }
        } else {
            // Otherwise the stored list is emptied and the source items appended in order. A null
            // source leaves the list empty.
            mentionDetailsOsList.removeAll();
            if (mentionDetailsList != null) {
                for (StreamMentionRealmModel mentionDetailsItem : mentionDetailsList) {
                    Long cachementionDetails = cache.get(mentionDetailsItem);
                    if (cachementionDetails == null) {
                        cachementionDetails = ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.insertOrUpdate(realm, mentionDetailsItem, cache);
                    }
                    mentionDetailsOsList.addRow(cachementionDetails);
                }
            }
        }

        // The media list follows the same in-place or replace rule as mentionDetails.
        OsList mediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediaColKey);
        RealmList<MediumRealmModel> mediaList = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$media();
        if (mediaList != null && mediaList.size() == mediaOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = mediaList.size();
            for (int i = 0; i < objects; i++) {
                MediumRealmModel mediaItem = mediaList.get(i);
                Long cachemedia = cache.get(mediaItem);
                if (cachemedia == null) {
                    cachemedia = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insertOrUpdate(realm, mediaItem, cache);
                }
                mediaOsList.setRow(i, cachemedia);
            }
        } else {
            mediaOsList.removeAll();
            if (mediaList != null) {
                for (MediumRealmModel mediaItem : mediaList) {
                    Long cachemedia = cache.get(mediaItem);
                    if (cachemedia == null) {
                        cachemedia = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insertOrUpdate(realm, mediaItem, cache);
                    }
                    mediaOsList.addRow(cachemedia);
                }
            }
        }
        // cacheTimestamp is rewritten from the source like every other primitive column.
        Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$cacheTimestamp(), false);
        return rowIndex;
    }

    /**
     * Batch upsert: applies the per-object rules of insertOrUpdate to each object from the
     * iterator, sharing one cache so objects reached both directly and through links are written
     * once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CommentRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        CommentRealmModelColumnInfo columnInfo = (CommentRealmModelColumnInfo) realm.getSchema().getColumnInfo(CommentRealmModel.class);
        long pkColumnKey = columnInfo.idColKey;
        CommentRealmModel object = null;
        while (objects.hasNext()) {
            object = (CommentRealmModel) objects.next();
            // Objects already handled in this batch, directly or as a link, are not rewritten.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A live object of this realm only has its key recorded; its row is left
                // untouched.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            if (Integer.valueOf(((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$id()) != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                // Only missing ids create rows; an existing id is updated in place by the writes
                // that follow.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$text = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$text();
            if (realmGet$text != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.textColKey, rowIndex, realmGet$text, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.textColKey, rowIndex, false);
            }
            String realmGet$name = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }
            String realmGet$displayName = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$displayName();
            if (realmGet$displayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameColKey, rowIndex, realmGet$displayName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.displayNameColKey, rowIndex, false);
            }
            String realmGet$displayNameExtension = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$displayNameExtension();
            if (realmGet$displayNameExtension != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameExtensionColKey, rowIndex, realmGet$displayNameExtension, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.displayNameExtensionColKey, rowIndex, false);
            }
            String realmGet$avatar = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$avatar();
            if (realmGet$avatar != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, rowIndex, realmGet$avatar, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.avatarColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.likeCountColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$likeCount(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isPostedByUserColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$isPostedByUser(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isLikedByUserColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$isLikedByUser(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isReportedByUserColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$isReportedByUser(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isReportableColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$isReportable(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.postIdColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$postId(), false);
            String realmGet$userId = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, rowIndex, false);
            }
            java.util.Date realmGet$created = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$created();
            if (realmGet$created != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdColKey, rowIndex, realmGet$created.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdColKey, rowIndex, false);
            }
            java.util.Date realmGet$edited = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$edited();
            if (realmGet$edited != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.editedColKey, rowIndex, realmGet$edited.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.editedColKey, rowIndex, false);
            }

            LanguageInformationRealmModel languageInformationObj = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$languageInformation();
            if (languageInformationObj != null) {
                Long cachelanguageInformation = cache.get(languageInformationObj);
                if (cachelanguageInformation == null) {
                    cachelanguageInformation = ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.insertOrUpdate(realm, languageInformationObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.languageInformationColKey, rowIndex, cachelanguageInformation, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.languageInformationColKey, rowIndex);
            }
            String realmGet$stateId = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$stateId();
            if (realmGet$stateId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stateIdColKey, rowIndex, realmGet$stateId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stateIdColKey, rowIndex, false);
            }

            // Same in-place versus clear-and-refill rule for mentionDetails as in the
            // single-object upsert.
            OsList mentionDetailsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mentionDetailsColKey);
            RealmList<StreamMentionRealmModel> mentionDetailsList = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$mentionDetails();
            if (mentionDetailsList != null && mentionDetailsList.size() == mentionDetailsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int size = mentionDetailsList.size();
                for (int i = 0; i < size; i++) {
                    StreamMentionRealmModel mentionDetailsItem = mentionDetailsList.get(i);
                    Long cachementionDetails = cache.get(mentionDetailsItem);
                    if (cachementionDetails == null) {
                        cachementionDetails = ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.insertOrUpdate(realm, mentionDetailsItem, cache);
                    }
                    mentionDetailsOsList.setRow(i, cachementionDetails);
                }
            } else {
                mentionDetailsOsList.removeAll();
                if (mentionDetailsList != null) {
                    for (StreamMentionRealmModel mentionDetailsItem : mentionDetailsList) {
                        Long cachementionDetails = cache.get(mentionDetailsItem);
                        if (cachementionDetails == null) {
                            cachementionDetails = ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.insertOrUpdate(realm, mentionDetailsItem, cache);
                        }
                        mentionDetailsOsList.addRow(cachementionDetails);
                    }
                }
            }

            // Media list replacement as in the single-object upsert.
            OsList mediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediaColKey);
            RealmList<MediumRealmModel> mediaList = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$media();
            if (mediaList != null && mediaList.size() == mediaOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int size = mediaList.size();
                for (int i = 0; i < size; i++) {
                    MediumRealmModel mediaItem = mediaList.get(i);
                    Long cachemedia = cache.get(mediaItem);
                    if (cachemedia == null) {
                        cachemedia = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insertOrUpdate(realm, mediaItem, cache);
                    }
                    mediaOsList.setRow(i, cachemedia);
                }
            } else {
                mediaOsList.removeAll();
                if (mediaList != null) {
                    for (MediumRealmModel mediaItem : mediaList) {
                        Long cachemedia = cache.get(mediaItem);
                        if (cachemedia == null) {
                            cachemedia = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insertOrUpdate(realm, mediaItem, cache);
                        }
                        mediaOsList.addRow(cachemedia);
                    }
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) object).realmGet$cacheTimestamp(), false);
        }
    }

    /**
     * Builds an unmanaged copy of a managed comment, following links up to maxDepth levels. The
     * cache maps each managed object to its copy and the shallowest depth at which it was copied.
     * A repeat visit at the same or a deeper level reuses that copy, while a shallower visit
     * refills it so links can be followed further. At currentDepth equal to maxDepth the lists are
     * set to null, and the language link is cut off by the depth check in the nested call.
     */
    public static CommentRealmModel createDetachedCopy(CommentRealmModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, there is nothing to copy and null is
        // returned, which callers store as an empty link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CommentRealmModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CommentRealmModel();
            // The copy is cached before its fields are filled, so cycles back to this object
            // return the same unmanaged instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached at the same or a deeper level than before, so the existing copy already
                // holds at least as much of the graph and is reused unchanged.
                return (CommentRealmModel)cachedObject.object;
            }
            unmanagedObject = (CommentRealmModel)cachedObject.object;
            // Found again at a shallower level: the same instance is refilled below with the new,
            // smaller depth, so deeper links are copied too.
            cachedObject.minDepth = currentDepth;
        }
        ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface unmanagedCopy = (ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) unmanagedObject;
        ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface realmSource = (ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of text
        unmanagedCopy.realmSet$text(realmSource.realmGet$text());

        // Deep copy of name
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Deep copy of displayName
        unmanagedCopy.realmSet$displayName(realmSource.realmGet$displayName());

        // Deep copy of displayNameExtension
        unmanagedCopy.realmSet$displayNameExtension(realmSource.realmGet$displayNameExtension());

        // Deep copy of avatar
        unmanagedCopy.realmSet$avatar(realmSource.realmGet$avatar());

        // Deep copy of likeCount
        unmanagedCopy.realmSet$likeCount(realmSource.realmGet$likeCount());

        // Deep copy of isPostedByUser
        unmanagedCopy.realmSet$isPostedByUser(realmSource.realmGet$isPostedByUser());

        // Deep copy of isLikedByUser
        unmanagedCopy.realmSet$isLikedByUser(realmSource.realmGet$isLikedByUser());

        // Deep copy of isReportedByUser
        unmanagedCopy.realmSet$isReportedByUser(realmSource.realmGet$isReportedByUser());

        // Deep copy of isReportable
        unmanagedCopy.realmSet$isReportable(realmSource.realmGet$isReportable());

        // Deep copy of postId
        unmanagedCopy.realmSet$postId(realmSource.realmGet$postId());

        // Deep copy of userId
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());

        // Deep copy of created
        unmanagedCopy.realmSet$created(realmSource.realmGet$created());

        // Deep copy of edited
        unmanagedCopy.realmSet$edited(realmSource.realmGet$edited());

        // Deep copy of languageInformation
        unmanagedCopy.realmSet$languageInformation(ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.createDetachedCopy(realmSource.realmGet$languageInformation(), currentDepth + 1, maxDepth, cache));

        // Deep copy of stateId
        unmanagedCopy.realmSet$stateId(realmSource.realmGet$stateId());

        // Deep copy of mentionDetails
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$mentionDetails(null);
        } else {
            RealmList<StreamMentionRealmModel> managedmentionDetailsList = realmSource.realmGet$mentionDetails();
            RealmList<StreamMentionRealmModel> unmanagedmentionDetailsList = new RealmList<StreamMentionRealmModel>();
            // The empty list is attached before it is filled; items are added to the same
            // instance.
            unmanagedCopy.realmSet$mentionDetails(unmanagedmentionDetailsList);
            int nextDepth = currentDepth + 1;
            int size = managedmentionDetailsList.size();
            for (int i = 0; i < size; i++) {
                // Items are copied one level deeper. An item past the limit comes back as null and
                // is still added at its position.
                StreamMentionRealmModel item = ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.createDetachedCopy(managedmentionDetailsList.get(i), nextDepth, maxDepth, cache);
                unmanagedmentionDetailsList.add(item);
            }
        }

        // Deep copy of media
        if (currentDepth == maxDepth) {
            // Media is truncated at the depth limit in the same way as mentionDetails.
            unmanagedCopy.realmSet$media(null);
        } else {
            RealmList<MediumRealmModel> managedmediaList = realmSource.realmGet$media();
            RealmList<MediumRealmModel> unmanagedmediaList = new RealmList<MediumRealmModel>();
            unmanagedCopy.realmSet$media(unmanagedmediaList);
            int nextDepth = currentDepth + 1;
            int size = managedmediaList.size();
            for (int i = 0; i < size; i++) {
                // Each media item is detached one level deeper through the shared cache.
                MediumRealmModel item = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.createDetachedCopy(managedmediaList.get(i), nextDepth, maxDepth, cache);
                unmanagedmediaList.add(item);
            }
        }

        // Deep copy of cacheTimestamp
        unmanagedCopy.realmSet$cacheTimestamp(realmSource.realmGet$cacheTimestamp());

        // Returns the cached instance, which is new on the first visit and refilled on a shallower
        // revisit.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with every field of newObject, links and lists included,
     * and returns the managed realmObject that was passed in. All values are gathered in an
     * OsObjectBuilder and applied in one updateExistingTopLevelObject call. Linked objects not yet
     * in the cache are resolved by copyOrUpdate with update forced to true.
     */
    static CommentRealmModel update(Realm realm, CommentRealmModelColumnInfo columnInfo, CommentRealmModel realmObject, CommentRealmModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface realmObjectTarget = (ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) realmObject;
        ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface realmObjectSource = (ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface) newObject;
        Table table = realm.getTable(CommentRealmModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is included so the builder targets the row that has this primary key.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.textColKey, realmObjectSource.realmGet$text());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.displayNameColKey, realmObjectSource.realmGet$displayName());
        builder.addString(columnInfo.displayNameExtensionColKey, realmObjectSource.realmGet$displayNameExtension());
        builder.addString(columnInfo.avatarColKey, realmObjectSource.realmGet$avatar());
        builder.addInteger(columnInfo.likeCountColKey, realmObjectSource.realmGet$likeCount());
        builder.addBoolean(columnInfo.isPostedByUserColKey, realmObjectSource.realmGet$isPostedByUser());
        builder.addBoolean(columnInfo.isLikedByUserColKey, realmObjectSource.realmGet$isLikedByUser());
        builder.addBoolean(columnInfo.isReportedByUserColKey, realmObjectSource.realmGet$isReportedByUser());
        builder.addBoolean(columnInfo.isReportableColKey, realmObjectSource.realmGet$isReportable());
        builder.addInteger(columnInfo.postIdColKey, realmObjectSource.realmGet$postId());
        builder.addString(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addDate(columnInfo.createdColKey, realmObjectSource.realmGet$created());
        builder.addDate(columnInfo.editedColKey, realmObjectSource.realmGet$edited());

        LanguageInformationRealmModel languageInformationObj = realmObjectSource.realmGet$languageInformation();
        if (languageInformationObj == null) {
            // A missing source link is written as null, clearing the stored link.
            builder.addNull(columnInfo.languageInformationColKey);
        } else {
            LanguageInformationRealmModel cachelanguageInformation = (LanguageInformationRealmModel) cache.get(languageInformationObj);
            if (cachelanguageInformation != null) {
                builder.addObject(columnInfo.languageInformationColKey, cachelanguageInformation);
            } else {
                // Nested objects are always upserted here, regardless of the update flag passed to
                // the outer copyOrUpdate.
                builder.addObject(columnInfo.languageInformationColKey, ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.LanguageInformationRealmModelColumnInfo) realm.getSchema().getColumnInfo(LanguageInformationRealmModel.class), languageInformationObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.stateIdColKey, realmObjectSource.realmGet$stateId());

        RealmList<StreamMentionRealmModel> mentionDetailsList = realmObjectSource.realmGet$mentionDetails();
        if (mentionDetailsList != null) {
            // A temporary list of managed items is built, then handed to the builder, which
            // replaces the stored list with it as a whole.
            RealmList<StreamMentionRealmModel> mentionDetailsManagedCopy = new RealmList<StreamMentionRealmModel>();
            for (int i = 0; i < mentionDetailsList.size(); i++) {
                StreamMentionRealmModel mentionDetailsItem = mentionDetailsList.get(i);
                StreamMentionRealmModel cachementionDetails = (StreamMentionRealmModel) cache.get(mentionDetailsItem);
                if (cachementionDetails != null) {
                    mentionDetailsManagedCopy.add(cachementionDetails);
                } else {
                    mentionDetailsManagedCopy.add(ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.StreamMentionRealmModelColumnInfo) realm.getSchema().getColumnInfo(StreamMentionRealmModel.class), mentionDetailsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.mentionDetailsColKey, mentionDetailsManagedCopy);
        } else {
            // A null source list is stored as an empty list, so any existing mentions are removed.
            builder.addObjectList(columnInfo.mentionDetailsColKey, new RealmList<StreamMentionRealmModel>());
        }

        RealmList<MediumRealmModel> mediaList = realmObjectSource.realmGet$media();
        if (mediaList != null) {
            RealmList<MediumRealmModel> mediaManagedCopy = new RealmList<MediumRealmModel>();
            for (int i = 0; i < mediaList.size(); i++) {
                MediumRealmModel mediaItem = mediaList.get(i);
                MediumRealmModel cachemedia = (MediumRealmModel) cache.get(mediaItem);
                if (cachemedia != null) {
                    mediaManagedCopy.add(cachemedia);
                } else {
                    mediaManagedCopy.add(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.MediumRealmModelColumnInfo) realm.getSchema().getColumnInfo(MediumRealmModel.class), mediaItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.mediaColKey, mediaManagedCopy);
        } else {
            // A null media list likewise clears the stored media list.
            builder.addObjectList(columnInfo.mediaColKey, new RealmList<MediumRealmModel>());
        }
        builder.addInteger(columnInfo.cacheTimestampColKey, realmObjectSource.realmGet$cacheTimestamp());
        // Applies every gathered value to the row whose primary key matches the id added above.
        builder.updateExistingTopLevelObject();
        // realmObject is the proxy built in copyOrUpdate for the matched row, so it now reads the
        // updated values.
        return realmObject;
    }

    /**
     * Prints each field as {name:value}. An object link shows only its type name or null, and
     * lists show only their sizes, for example
     * {mentionDetails:RealmList<StreamMentionRealmModel>[2]}, so printing never walks the graph.
     * An invalid object prints a fixed text instead of touching the row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CommentRealmModel = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayName:");
        stringBuilder.append(realmGet$displayName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayNameExtension:");
        stringBuilder.append(realmGet$displayNameExtension() != null ? realmGet$displayNameExtension() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatar:");
        stringBuilder.append(realmGet$avatar() != null ? realmGet$avatar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{likeCount:");
        stringBuilder.append(realmGet$likeCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPostedByUser:");
        stringBuilder.append(realmGet$isPostedByUser());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLikedByUser:");
        stringBuilder.append(realmGet$isLikedByUser());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isReportedByUser:");
        stringBuilder.append(realmGet$isReportedByUser());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isReportable:");
        stringBuilder.append(realmGet$isReportable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postId:");
        stringBuilder.append(realmGet$postId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created:");
        stringBuilder.append(realmGet$created());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{edited:");
        stringBuilder.append(realmGet$edited() != null ? realmGet$edited() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageInformation:");
        stringBuilder.append(realmGet$languageInformation() != null ? "LanguageInformationRealmModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stateId:");
        stringBuilder.append(realmGet$stateId() != null ? realmGet$stateId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mentionDetails:");
        stringBuilder.append("RealmList<StreamMentionRealmModel>[").append(realmGet$mentionDetails().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{media:");
        stringBuilder.append("RealmList<MediumRealmModel>[").append(realmGet$media().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cacheTimestamp:");
        stringBuilder.append(realmGet$cacheTimestamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives static helpers and other proxies access to this object's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and object key with the usual 17/31 scheme, so two proxies
     * for the same row in the same file hash alike. Unlike equals, it ignores the realm version
     * and frozen state.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing it with its own upper half; for example, key
        // 5 gives 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they have the same proxy class, the same realm path, the
     * same frozen state, the same realm version, the same table and the same object key. Identity
     * is therefore defined by row and snapshot, not by field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy aCommentRealmModel = (ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy)o;

        BaseRealm otherRealm = aCommentRealmModel.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;

        // A frozen and a live view of one row are never equal, even when every field matches.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different realm versions compare unequal, even when they point at the
        // same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCommentRealmModel.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Same file, state, version and table, so the object key alone now decides equality.
        if (proxyState.getRow$realm().getObjectKey() != aCommentRealmModel.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

}
