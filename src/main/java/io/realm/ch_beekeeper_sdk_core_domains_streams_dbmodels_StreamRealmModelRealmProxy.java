/*
 * Maps the StreamRealmModel type onto one row of a Realm table. Each accessor reads or writes a
 * column of the bound Row through ProxyState, using column keys held in
 * StreamRealmModelColumnInfo. The static methods create or refresh rows from a JSONObject, a
 * streaming JsonReader or an unmanaged object (copyOrUpdate, copy, update, insert,
 * insertOrUpdate), and createDetachedCopy turns a row back into an unmanaged object. The four
 * linked objects (cover image, self, channel credentials, operations) are handed to their own
 * proxy classes together with a cache map passed along the recursion, so each source object is
 * written or copied once and reference cycles end. The int id is the primary key: it is fixed once
 * the row exists, it is used to find rows to update, and insert throws on an existing id.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperationsRealmModel;
import ch.beekeeper.sdk.core.domains.config.dbmodels.ChannelCredentialsRealmModel;
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamSelfRealmModel;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends StreamRealmModel so managed instances can be handed out as the model type, with field
 * access sent through the overridden realmGet$/realmSet$ methods to the bound row instead of Java
 * fields. An instance only works once proxyState and columnInfo have been bound from the
 * thread-local object context. That is why each factory in this class sets the context just before
 * calling the constructor and clears it afterwards.
 */
@SuppressWarnings("all")
public class ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy extends StreamRealmModel
    implements RealmObjectProxy, ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface {

    /**
     * Caches the native column key of each of the 13 persisted properties of the
     * "StreamRealmModel" table, so accessors do not resolve columns by name on each read or write.
     * Keys are looked up by property name in the schema of the opened file, so they follow that
     * file's column layout. The accessors, builder calls and native setters of the outer class all
     * index the row through these fields.
     */
    static final class StreamRealmModelColumnInfo extends ColumnInfo {
        long idColKey;
        long nameColKey;
        long descriptionColKey;
        long coverImageColKey;
        long createdColKey;
        long selfColKey;
        long pathColKey;
        long highlightedLabelsColKey;
        long channelCredentialsColKey;
        long operationsColKey;
        long cacheTimestampColKey;
        long isReadOnlyColKey;
        long localPositionColKey;

        StreamRealmModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The 13 passed to the base class must equal the number of columns registered below. A
            // new persisted field needs a larger count, a new key field, an addColumnDetails call
            // here and a matching assignment in copy.
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StreamRealmModel");
            // Each call takes the Java property name and the stored column name, which are the
            // same for every field here, and returns the key found in objectSchemaInfo for that
            // name.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.coverImageColKey = addColumnDetails("coverImage", "coverImage", objectSchemaInfo);
            this.createdColKey = addColumnDetails("created", "created", objectSchemaInfo);
            this.selfColKey = addColumnDetails("self", "self", objectSchemaInfo);
            this.pathColKey = addColumnDetails("path", "path", objectSchemaInfo);
            this.highlightedLabelsColKey = addColumnDetails("highlightedLabels", "highlightedLabels", objectSchemaInfo);
            this.channelCredentialsColKey = addColumnDetails("channelCredentials", "channelCredentials", objectSchemaInfo);
            this.operationsColKey = addColumnDetails("operations", "operations", objectSchemaInfo);
            this.cacheTimestampColKey = addColumnDetails("cacheTimestamp", "cacheTimestamp", objectSchemaInfo);
            this.isReadOnlyColKey = addColumnDetails("isReadOnly", "isReadOnly", objectSchemaInfo);
            this.localPositionColKey = addColumnDetails("localPosition", "localPosition", objectSchemaInfo);
        }

        /**
         * Builds a duplicate with the requested mutability: the base constructor copies the shared
         * state, and copy(src, this) then moves over the 13 keys.
         */
        StreamRealmModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new StreamRealmModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final StreamRealmModelColumnInfo src = (StreamRealmModelColumnInfo) rawSrc;
            final StreamRealmModelColumnInfo dst = (StreamRealmModelColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.nameColKey = src.nameColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.coverImageColKey = src.coverImageColKey;
            dst.createdColKey = src.createdColKey;
            dst.selfColKey = src.selfColKey;
            dst.pathColKey = src.pathColKey;
            dst.highlightedLabelsColKey = src.highlightedLabelsColKey;
            dst.channelCredentialsColKey = src.channelCredentialsColKey;
            dst.operationsColKey = src.operationsColKey;
            dst.cacheTimestampColKey = src.cacheTimestampColKey;
            dst.isReadOnlyColKey = src.isReadOnlyColKey;
            dst.localPositionColKey = src.localPositionColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once at class initialisation and shared afterwards; getExpectedObjectSchemaInfo
     * returns this same instance on each call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs. That method returns early once proxyState is set,
     * so neither field is reassigned after the first binding.
     */
    private StreamRealmModelColumnInfo columnInfo;
    private ProxyState<StreamRealmModel> proxyState;
    /**
     * Lazily created by the highlightedLabels getter. It wraps a live OsList, so it keeps
     * reflecting later writes to the row and never needs rebuilding.
     */
    private RealmList<String> highlightedLabelsRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must have bound it before
     * this point. Marking construction finished switches the setters from the construction path to
     * the checked path that validates the Realm first.
     */
    ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (StreamRealmModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<StreamRealmModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // acceptDefaultValue is false when the proxy wraps an existing row (newProxyInstance
            // and the update lookups), so initialiser values from the model class cannot overwrite
            // stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
        }
    }

    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
            }
            row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
        }
    }

    @Override
    public MediumRealmModel realmGet$coverImage() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.coverImageColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(MediumRealmModel.class, proxyState.getRow$realm().getLink(columnInfo.coverImageColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$coverImage(MediumRealmModel value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("coverImage")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // The other three link setters use copyToRealm here; this one uses
                // copyToRealmOrUpdate, so an unmanaged cover image whose key already exists in the
                // Realm updates that row instead of adding one.
                value = realm.copyToRealmOrUpdate(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.coverImageColKey);
            } else {
                // checkValidObject throws unless value is a valid managed object belonging to this
                // Realm, so the object key read next refers to a row in the same file.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.coverImageColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.coverImageColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.coverImageColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public Date realmGet$created() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createdColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.createdColKey);
    }

    @Override
    public void realmSet$created(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.createdColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.createdColKey);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.createdColKey, value);
            }
        }
    }

    @Override
    public StreamSelfRealmModel realmGet$self() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.selfColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(StreamSelfRealmModel.class, proxyState.getRow$realm().getLink(columnInfo.selfColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$self(StreamSelfRealmModel value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("self")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.selfColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.selfColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.selfColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.selfColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$path() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pathColKey);
    }

    @Override
    public void realmSet$path(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'path' to null.");
            }
            row.getTable().setString(columnInfo.pathColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'path' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.pathColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$highlightedLabels() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (highlightedLabelsRealmList != null) {
            return highlightedLabelsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.highlightedLabelsColKey, RealmFieldType.STRING_LIST);
            highlightedLabelsRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return highlightedLabelsRealmList;
        }
    }

    @Override
    public void realmSet$highlightedLabels(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            // While a JSON import is constructing the row, the list is excluded when the JSON
            // carries its own "highlightedLabels", so the initialiser's list is not written first.
            if (proxyState.getExcludeFields$realm().contains("highlightedLabels")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        // getValueList fetches a fresh native handle instead of using highlightedLabelsRealmList;
        // both refer to the same stored list, so the cached wrapper sees the new contents.
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.highlightedLabelsColKey, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) { return; }
        for (java.lang.String str : value) {
            if (str == null) {
                osList.addNull();
            } else {
                osList.addString(str);
            }
        }
    }

    @Override
    public ChannelCredentialsRealmModel realmGet$channelCredentials() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.channelCredentialsColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ChannelCredentialsRealmModel.class, proxyState.getRow$realm().getLink(columnInfo.channelCredentialsColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$channelCredentials(ChannelCredentialsRealmModel value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("channelCredentials")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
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
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.channelCredentialsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public HATEOASOperationsRealmModel realmGet$operations() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.operationsColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(HATEOASOperationsRealmModel.class, proxyState.getRow$realm().getLink(columnInfo.operationsColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$operations(HATEOASOperationsRealmModel value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("operations")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.operationsColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.operationsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.operationsColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.operationsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$cacheTimestamp() {
        // Primitive required column read as long; the cast only restates the type.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.cacheTimestampColKey);
    }

    @Override
    public void realmSet$cacheTimestamp(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cacheTimestampColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.cacheTimestampColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isReadOnly() {
        // Required boolean column; there is no null handling because the schema does not allow
        // null.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isReadOnlyColKey);
    }

    @Override
    public void realmSet$isReadOnly(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isReadOnlyColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isReadOnlyColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$localPosition() {
        // Stored in a 64-bit integer column and narrowed to int, the same way id is read.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.localPositionColKey);
    }

    @Override
    public void realmSet$localPosition(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.localPositionColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.localPositionColKey, value);
        }
    }

    /**
     * Describes the table this class expects: 13 persisted properties and no computed ones. For
     * addPersistedProperty, the three flags after the type are primary key, indexed and required.
     * So id is the required primary key; name, description, path and the three primitives are
     * required; and created is nullable. Names and flags must agree with
     * StreamRealmModelColumnInfo and with the null checks in the setters.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "StreamRealmModel", false, 13, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, true);
        // A link property names its target class; its column holds an object key, which the
        // getters read back with getLink.
        builder.addPersistedLinkProperty("", "coverImage", RealmFieldType.OBJECT, "MediumRealmModel");
        builder.addPersistedProperty("", "created", RealmFieldType.DATE, false, false, false);
        builder.addPersistedLinkProperty("", "self", RealmFieldType.OBJECT, "StreamSelfRealmModel");
        builder.addPersistedProperty("", "path", RealmFieldType.STRING, false, false, true);
        // The trailing false lets list elements be null, matching the addNull calls in the list
        // setter and the insert paths.
        builder.addPersistedValueListProperty("", "highlightedLabels", RealmFieldType.STRING_LIST, false);
        builder.addPersistedLinkProperty("", "channelCredentials", RealmFieldType.OBJECT, "ChannelCredentialsRealmModel");
        builder.addPersistedLinkProperty("", "operations", RealmFieldType.OBJECT, "HATEOASOperationsRealmModel");
        builder.addPersistedProperty("", "cacheTimestamp", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isReadOnly", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "localPosition", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the single instance built at class initialisation.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys against the given schema; see StreamRealmModelColumnInfo for how
     * each key is found.
     */
    public static StreamRealmModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StreamRealmModelColumnInfo(schemaInfo);
    }

    /**
     * With update set, a non-null "id" is searched first, and a matching row is wrapped with the
     * accept-default flag false. Otherwise a new row is created with defaults accepted and with
     * excludeFields naming the link and list keys present in the JSON. After that, only keys
     * present in the JSON are applied, so with update true, {"id": 7, "name": "x"} against an
     * existing row 7 changes only name. Nested objects are created or updated recursively with the
     * same update flag.
     */
    public static StreamRealmModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
                                                                 boolean update)
        throws JSONException {
        // Sized for the five link and list fields that can be excluded below.
        final List<String> excludeFields = new ArrayList<String>(5);
        ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(StreamRealmModel.class);
            // The primary-key column is looked up through the schema's column info, since this
            // static method has no proxy instance.
            long pkColumnKey = ((StreamRealmModelColumnInfo) realm.getSchema().getColumnInfo(StreamRealmModel.class)).idColKey;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("id")) {
                // getLong is used for the search even though id is an int; the id column stores
                // 64-bit values.
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false means the model's initialiser values are ignored, so constructing the
                    // proxy cannot overwrite the existing row's data.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(StreamRealmModel.class), false, Collections.<String> emptyList());
                    obj = new ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row in the
                    // thread-local context for a later proxy.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, when "id" is null, or when no row has that id.
        if (obj == null) {
            if (json.has("coverImage")) {
                excludeFields.add("coverImage");
            }
            if (json.has("self")) {
                excludeFields.add("self");
            }
            if (json.has("highlightedLabels")) {
                excludeFields.add("highlightedLabels");
            }
            if (json.has("channelCredentials")) {
                excludeFields.add("channelCredentials");
            }
            if (json.has("operations")) {
                excludeFields.add("operations");
            }
            // Checked after excludeFields is built but before the row exists, so a missing key
            // throws without creating anything.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                // A JSON null id is passed to createObjectInternal as a null key value, and a
                // number is read with getInt.
                obj = (io.realm.ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy) realm.createObjectInternal(StreamRealmModel.class, null, true, excludeFields);
            } else {
                obj = (io.realm.ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy) realm.createObjectInternal(StreamRealmModel.class, json.getInt("id"), true, excludeFields);
            }
        }
        // From here on the object is fully constructed, so every setter below takes the checked
        // post-construction path.
        final ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface objProxy = (ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) obj;
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                // A JSON null reaches the setter as null and throws there, because name is
                // required.
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("coverImage")) {
            if (json.isNull("coverImage")) {
                objProxy.realmSet$coverImage(null);
            } else {
                // The nested JSON object is created or updated by the MediumRealmModel proxy, and
                // the managed result is then linked; a JSON null clears the link.
                MediumRealmModel coverImageObj = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("coverImage"), update);
                objProxy.realmSet$coverImage(coverImageObj);
            }
        }
        if (json.has("created")) {
            if (json.isNull("created")) {
                objProxy.realmSet$created(null);
            } else {
                // A string value is parsed by JsonUtils.stringToDate; any other value is read with
                // getLong as milliseconds, so "created": 1000 stores Date(1000), and -1 stores
                // Date(-1).
                Object timestamp = json.get("created");
                if (timestamp instanceof String) {
                    objProxy.realmSet$created(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$created(new Date(json.getLong("created")));
                }
            }
        }
        if (json.has("self")) {
            if (json.isNull("self")) {
                objProxy.realmSet$self(null);
            } else {
                StreamSelfRealmModel selfObj = ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("self"), update);
                objProxy.realmSet$self(selfObj);
            }
        }
        if (json.has("path")) {
            if (json.isNull("path")) {
                objProxy.realmSet$path(null);
            } else {
                objProxy.realmSet$path((String) json.getString("path"));
            }
        }
        // The list is filled from the JSON by ProxyUtils, working on the live list returned by the
        // getter.
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$highlightedLabels(), json, "highlightedLabels", update);
        if (json.has("channelCredentials")) {
            if (json.isNull("channelCredentials")) {
                objProxy.realmSet$channelCredentials(null);
            } else {
                ChannelCredentialsRealmModel channelCredentialsObj = ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("channelCredentials"), update);
                objProxy.realmSet$channelCredentials(channelCredentialsObj);
            }
        }
        if (json.has("operations")) {
            if (json.isNull("operations")) {
                objProxy.realmSet$operations(null);
            } else {
                HATEOASOperationsRealmModel operationsObj = ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("operations"), update);
                objProxy.realmSet$operations(operationsObj);
            }
        }
        // Required primitives: a JSON null throws, while an absent key leaves the stored value
        // untouched.
        if (json.has("cacheTimestamp")) {
            if (json.isNull("cacheTimestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cacheTimestamp' to null.");
            } else {
                objProxy.realmSet$cacheTimestamp((long) json.getLong("cacheTimestamp"));
            }
        }
        if (json.has("isReadOnly")) {
            if (json.isNull("isReadOnly")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isReadOnly' to null.");
            } else {
                objProxy.realmSet$isReadOnly((boolean) json.getBoolean("isReadOnly"));
            }
        }
        if (json.has("localPosition")) {
            if (json.isNull("localPosition")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'localPosition' to null.");
            } else {
                objProxy.realmSet$localPosition((int) json.getInt("localPosition"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into a new unmanaged StreamRealmModel, then copies it
     * into the Realm with copyToRealmOrUpdate. An existing row with the same id is therefore
     * updated rather than rejected. Unknown keys are skipped, and the primary key is checked only
     * after the whole object has been consumed.
     */
    @SuppressWarnings("cast")
    public static StreamRealmModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        StreamRealmModel obj = new StreamRealmModel();
        final ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface objProxy = (ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks whether "id" was seen; the check runs after endObject so the reader is left past
        // this object.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, leaving the reader after the
                    // value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                // Required strings: non-null values are read with nextString, and a null token is
                // consumed and then passed to the setter as null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("coverImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$coverImage(null);
                } else {
                    // Nested objects are read by the MediumRealmModel proxy from the same reader,
                    // which continues with the next key afterwards.
                    MediumRealmModel coverImageObj = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$coverImage(coverImageObj);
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
            } else if (name.equals("self")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$self(null);
                } else {
                    StreamSelfRealmModel selfObj = ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$self(selfObj);
                }
            } else if (name.equals("path")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$path((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$path(null);
                }
            } else if (name.equals("highlightedLabels")) {
                // ProxyUtils reads the array from the reader into a new RealmList, which the
                // setter then stores.
                objProxy.realmSet$highlightedLabels(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("channelCredentials")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$channelCredentials(null);
                } else {
                    ChannelCredentialsRealmModel channelCredentialsObj = ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$channelCredentials(channelCredentialsObj);
                }
            } else if (name.equals("operations")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$operations(null);
                } else {
                    HATEOASOperationsRealmModel operationsObj = ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$operations(operationsObj);
                }
            } else if (name.equals("cacheTimestamp")) {
                // Required primitives: a null token is consumed and then rejected with
                // IllegalArgumentException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cacheTimestamp' to null.");
                } else {
                    objProxy.realmSet$cacheTimestamp((long) reader.nextLong());
                }
            } else if (name.equals("isReadOnly")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isReadOnly' to null.");
                } else {
                    objProxy.realmSet$isReadOnly((boolean) reader.nextBoolean());
                }
            } else if (name.equals("localPosition")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'localPosition' to null.");
                } else {
                    objProxy.realmSet$localPosition((int) reader.nextInt());
                }
            } else {
                // Unrecognised keys are consumed, so extra fields in the JSON are ignored rather
                // than breaking the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealmOrUpdate uses the id that was read, updating a matching row or creating one.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row with the accept-default flag false and no excluded fields. The context
     * is cleared right after construction so the next proxy built on this thread does not pick up
     * this row.
     */
    static ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(StreamRealmModel.class), false, Collections.<String> emptyList());
        ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy obj = new ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying an object into the Realm. A live managed object from another thread
     * is rejected, and one already stored in this same file is returned unchanged. Otherwise the
     * cache is consulted so each source object maps to one managed row. With update set, the id is
     * searched. For example, id 42 with no row 42 switches update to false and falls through to
     * copy, which creates the row.
     */
    public static StreamRealmModel copyOrUpdate(Realm realm, StreamRealmModelColumnInfo columnInfo, StreamRealmModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Managed objects may only be used on the thread that opened their Realm, so a
                // source from another thread is rejected before any of its fields are read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    // Same Realm file: the object is already stored there, so nothing is copied.
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StreamRealmModel) cachedRealmObject;
        }
        ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy realmObject = null;
        if (update) {
            Table table = realm.getTable(StreamRealmModel.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                update = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy();
                    // The proxy is cached before update runs, so a link cycle back to this source
                    // object resolves to this row instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update writes all fields into the found row; copy creates a new row.
        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row: scalars and the string list go into one OsObjectBuilder, the row is
     * created, and the proxy is cached before the links are set. Each link reuses a cached managed
     * copy or is copied recursively. Because newProxyInstance finishes construction, the link
     * setters take the checked path, which accepts the managed objects returned here. When reached
     * through copyOrUpdate the update flag is false, because copy runs only when there is no row
     * to update.
     */
    public static StreamRealmModel copy(Realm realm, StreamRealmModelColumnInfo columnInfo, StreamRealmModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StreamRealmModel) cachedRealmObject;
        }

        ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface unmanagedSource = (ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) newObject;

        Table table = realm.getTable(StreamRealmModel.class);
        // flags are passed to the builder so the caller's import flags apply to this write.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addString(columnInfo.nameColKey, unmanagedSource.realmGet$name());
        builder.addString(columnInfo.descriptionColKey, unmanagedSource.realmGet$description());
        builder.addDate(columnInfo.createdColKey, unmanagedSource.realmGet$created());
        builder.addString(columnInfo.pathColKey, unmanagedSource.realmGet$path());
        builder.addStringList(columnInfo.highlightedLabelsColKey, unmanagedSource.realmGet$highlightedLabels());
        builder.addInteger(columnInfo.cacheTimestampColKey, unmanagedSource.realmGet$cacheTimestamp());
        builder.addBoolean(columnInfo.isReadOnlyColKey, unmanagedSource.realmGet$isReadOnly());
        builder.addInteger(columnInfo.localPositionColKey, unmanagedSource.realmGet$localPosition());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        MediumRealmModel coverImageObj = unmanagedSource.realmGet$coverImage();
        // A null link is written explicitly as null rather than skipped.
        if (coverImageObj == null) {
            managedCopy.realmSet$coverImage(null);
        } else {
            // A cached entry means this linked object was already copied in this operation, so the
            // same managed row is linked instead of copying it twice.
            MediumRealmModel cachecoverImage = (MediumRealmModel) cache.get(coverImageObj);
            if (cachecoverImage != null) {
                managedCopy.realmSet$coverImage(cachecoverImage);
            } else {
                managedCopy.realmSet$coverImage(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.MediumRealmModelColumnInfo) realm.getSchema().getColumnInfo(MediumRealmModel.class), coverImageObj, update, cache, flags));
            }
        }

        StreamSelfRealmModel selfObj = unmanagedSource.realmGet$self();
        if (selfObj == null) {
            managedCopy.realmSet$self(null);
        } else {
            StreamSelfRealmModel cacheself = (StreamSelfRealmModel) cache.get(selfObj);
            if (cacheself != null) {
                managedCopy.realmSet$self(cacheself);
            } else {
                managedCopy.realmSet$self(ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.StreamSelfRealmModelColumnInfo) realm.getSchema().getColumnInfo(StreamSelfRealmModel.class), selfObj, update, cache, flags));
            }
        }

        ChannelCredentialsRealmModel channelCredentialsObj = unmanagedSource.realmGet$channelCredentials();
        if (channelCredentialsObj == null) {
            managedCopy.realmSet$channelCredentials(null);
        } else {
            ChannelCredentialsRealmModel cachechannelCredentials = (ChannelCredentialsRealmModel) cache.get(channelCredentialsObj);
            if (cachechannelCredentials != null) {
                managedCopy.realmSet$channelCredentials(cachechannelCredentials);
            } else {
                managedCopy.realmSet$channelCredentials(ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.ChannelCredentialsRealmModelColumnInfo) realm.getSchema().getColumnInfo(ChannelCredentialsRealmModel.class), channelCredentialsObj, update, cache, flags));
            }
        }

        HATEOASOperationsRealmModel operationsObj = unmanagedSource.realmGet$operations();
        if (operationsObj == null) {
            managedCopy.realmSet$operations(null);
        } else {
            HATEOASOperationsRealmModel cacheoperations = (HATEOASOperationsRealmModel) cache.get(operationsObj);
            if (cacheoperations != null) {
                managedCopy.realmSet$operations(cacheoperations);
            } else {
                managedCopy.realmSet$operations(ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.HATEOASOperationsRealmModelColumnInfo) realm.getSchema().getColumnInfo(HATEOASOperationsRealmModel.class), operationsObj, update, cache, flags));
            }
        }
        return managedCopy;
    }

    /**
     * Writes one object straight through native table calls without building proxies, and returns
     * the row's object key. A managed object already in this Realm file returns its own key.
     * Otherwise an existing row with the same id makes throwDuplicatePrimaryKeyException throw.
     * Null strings, dates and links are skipped, leaving the new row's initial values. Linked
     * objects reuse keys from cache or are inserted recursively.
     */
    public static long insert(Realm realm, StreamRealmModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // Only the file path is compared here, so a managed object from the same file returns
            // its key without anything being written.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(StreamRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        StreamRealmModelColumnInfo columnInfo = (StreamRealmModelColumnInfo) realm.getSchema().getColumnInfo(StreamRealmModel.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        // realmGet$id returns a primitive int, so the boxed value is never null and the search
        // below runs for each object.
        Integer primaryKeyValue = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$id());
        } else {
            // Inserting an object whose id already exists throws instead of overwriting;
            // insertOrUpdate is the variant that reuses the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before any link is written, so a cycle that leads back to this object gets its
        // key from cache instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$name = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$description = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface)object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        }

        MediumRealmModel coverImageObj = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$coverImage();
        if (coverImageObj != null) {
            // The cache maps source objects to row keys, so a linked object shared by several rows
            // is inserted once and linked each time.
            Long cachecoverImage = cache.get(coverImageObj);
            if (cachecoverImage == null) {
                cachecoverImage = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insert(realm, coverImageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.coverImageColKey, rowIndex, cachecoverImage, false);
        }
        Date realmGet$created = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface)object).realmGet$created();
        if (realmGet$created != null) {
            // Dates are stored as a timestamp built from getTime() milliseconds.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdColKey, rowIndex, realmGet$created.getTime(), false);
        }

        StreamSelfRealmModel selfObj = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$self();
        if (selfObj != null) {
            Long cacheself = cache.get(selfObj);
            if (cacheself == null) {
                cacheself = ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.insert(realm, selfObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.selfColKey, rowIndex, cacheself, false);
        }
        String realmGet$path = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface)object).realmGet$path();
        if (realmGet$path != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pathColKey, rowIndex, realmGet$path, false);
        }

        RealmList<java.lang.String> highlightedLabelsList = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$highlightedLabels();
        if (highlightedLabelsList != null) {
            // The list is only appended to; the new row starts with an empty list, so no clearing
            // is needed here.
            OsList highlightedLabelsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.highlightedLabelsColKey);
            for (java.lang.String highlightedLabelsItem : highlightedLabelsList) {
                if (highlightedLabelsItem == null) {
                    highlightedLabelsOsList.addNull();
                } else {
                    highlightedLabelsOsList.addString(highlightedLabelsItem);
                }
            }
        }

        ChannelCredentialsRealmModel channelCredentialsObj = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$channelCredentials();
        if (channelCredentialsObj != null) {
            Long cachechannelCredentials = cache.get(channelCredentialsObj);
            if (cachechannelCredentials == null) {
                cachechannelCredentials = ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.insert(realm, channelCredentialsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.channelCredentialsColKey, rowIndex, cachechannelCredentials, false);
        }

        HATEOASOperationsRealmModel operationsObj = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$operations();
        if (operationsObj != null) {
            Long cacheoperations = cache.get(operationsObj);
            if (cacheoperations == null) {
                cacheoperations = ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.insert(realm, operationsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.operationsColKey, rowIndex, cacheoperations, false);
        }
        // Primitive fields have no null case and are written for each inserted row.
        Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface)object).realmGet$cacheTimestamp(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadOnlyColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface)object).realmGet$isReadOnly(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.localPositionColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface)object).realmGet$localPosition(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are resolved once for the
     * whole batch. A source object already in cache is skipped, so passing the same instance twice
     * writes it once. Two different objects with the same id still hit the duplicate primary key
     * check and throw. A managed object in the same file only records its existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(StreamRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        StreamRealmModelColumnInfo columnInfo = (StreamRealmModelColumnInfo) realm.getSchema().getColumnInfo(StreamRealmModel.class);
        long pkColumnKey = columnInfo.idColKey;
        StreamRealmModel object = null;
        while (objects.hasNext()) {
            object = (StreamRealmModel) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recording the key lets later objects in the batch link to this managed
                    // object without writing it again.
                    cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Integer primaryKeyValue = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$id());
            } else {
                // Throws for an id that already exists in the table, including one inserted
                // earlier in the same batch by a different source object.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$name = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface)object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            }
            String realmGet$description = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface)object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
            }

            MediumRealmModel coverImageObj = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$coverImage();
            if (coverImageObj != null) {
                Long cachecoverImage = cache.get(coverImageObj);
                if (cachecoverImage == null) {
                    cachecoverImage = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insert(realm, coverImageObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.coverImageColKey, rowIndex, cachecoverImage, false);
            }
            Date realmGet$created = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface)object).realmGet$created();
            if (realmGet$created != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdColKey, rowIndex, realmGet$created.getTime(), false);
            }

            StreamSelfRealmModel selfObj = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$self();
            if (selfObj != null) {
                Long cacheself = cache.get(selfObj);
                if (cacheself == null) {
                    cacheself = ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.insert(realm, selfObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.selfColKey, rowIndex, cacheself, false);
            }
            String realmGet$path = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface)object).realmGet$path();
            if (realmGet$path != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pathColKey, rowIndex, realmGet$path, false);
            }

            RealmList<java.lang.String> highlightedLabelsList = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$highlightedLabels();
            if (highlightedLabelsList != null) {
                OsList highlightedLabelsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.highlightedLabelsColKey);
                for (java.lang.String highlightedLabelsItem : highlightedLabelsList) {
                    if (highlightedLabelsItem == null) {
                        highlightedLabelsOsList.addNull();
                    } else {
                        highlightedLabelsOsList.addString(highlightedLabelsItem);
                    }
                }
            }

            ChannelCredentialsRealmModel channelCredentialsObj = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$channelCredentials();
            if (channelCredentialsObj != null) {
                Long cachechannelCredentials = cache.get(channelCredentialsObj);
                if (cachechannelCredentials == null) {
                    cachechannelCredentials = ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.insert(realm, channelCredentialsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.channelCredentialsColKey, rowIndex, cachechannelCredentials, false);
            }

            HATEOASOperationsRealmModel operationsObj = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$operations();
            if (operationsObj != null) {
                Long cacheoperations = cache.get(operationsObj);
                if (cacheoperations == null) {
                    cacheoperations = ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.insert(realm, operationsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.operationsColKey, rowIndex, cacheoperations, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface)object).realmGet$cacheTimestamp(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadOnlyColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface)object).realmGet$isReadOnly(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.localPositionColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface)object).realmGet$localPosition(), false);
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused instead of rejected. Each field
     * is then overwritten so the row mirrors the object: a null string or date goes to
     * nativeSetNull, a null link is nullified, and the string list is cleared before it is
     * refilled. Linked objects are written recursively with insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, StreamRealmModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(StreamRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        StreamRealmModelColumnInfo columnInfo = (StreamRealmModelColumnInfo) realm.getSchema().getColumnInfo(StreamRealmModel.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$id());
        }
        // Creates the row only when the id is not found; otherwise the found row is overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$name = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            // Unlike insert, a null value is written instead of skipped, so data left from an
            // earlier version of the row is replaced.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$description = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface)object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
        }

        MediumRealmModel coverImageObj = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$coverImage();
        if (coverImageObj != null) {
            Long cachecoverImage = cache.get(coverImageObj);
            if (cachecoverImage == null) {
                cachecoverImage = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insertOrUpdate(realm, coverImageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.coverImageColKey, rowIndex, cachecoverImage, false);
        } else {
            // A null link clears any link the existing row held.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.coverImageColKey, rowIndex);
        }
        java.util.Date realmGet$created = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface)object).realmGet$created();
        if (realmGet$created != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdColKey, rowIndex, realmGet$created.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdColKey, rowIndex, false);
        }

        StreamSelfRealmModel selfObj = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$self();
        if (selfObj != null) {
            Long cacheself = cache.get(selfObj);
            if (cacheself == null) {
                cacheself = ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.insertOrUpdate(realm, selfObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.selfColKey, rowIndex, cacheself, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.selfColKey, rowIndex);
        }
        String realmGet$path = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface)object).realmGet$path();
        if (realmGet$path != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pathColKey, rowIndex, realmGet$path, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pathColKey, rowIndex, false);
        }

        // The list is wrapped and emptied even when the source list is null, so a null list leaves
        // the stored list empty rather than keeping old entries.
        OsList highlightedLabelsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.highlightedLabelsColKey);
        highlightedLabelsOsList.removeAll();
        RealmList<java.lang.String> highlightedLabelsList = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$highlightedLabels();
        if (highlightedLabelsList != null) {
            for (java.lang.String highlightedLabelsItem : highlightedLabelsList) {
                if (highlightedLabelsItem == null) {
                    highlightedLabelsOsList.addNull();
                } else {
                    highlightedLabelsOsList.addString(highlightedLabelsItem);
                }
            }
        }

        ChannelCredentialsRealmModel channelCredentialsObj = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$channelCredentials();
        if (channelCredentialsObj != null) {
            Long cachechannelCredentials = cache.get(channelCredentialsObj);
            if (cachechannelCredentials == null) {
                cachechannelCredentials = ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.insertOrUpdate(realm, channelCredentialsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.channelCredentialsColKey, rowIndex, cachechannelCredentials, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.channelCredentialsColKey, rowIndex);
        }

        HATEOASOperationsRealmModel operationsObj = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$operations();
        if (operationsObj != null) {
            Long cacheoperations = cache.get(operationsObj);
            if (cacheoperations == null) {
                cacheoperations = ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.insertOrUpdate(realm, operationsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.operationsColKey, rowIndex, cacheoperations, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.operationsColKey, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface)object).realmGet$cacheTimestamp(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadOnlyColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface)object).realmGet$isReadOnly(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.localPositionColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface)object).realmGet$localPosition(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the table, pointer and column info resolved once. Objects
     * already in cache are skipped, and managed objects from the same file only record their key.
     * An id seen earlier in the batch from a different object makes the later object overwrite
     * that row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(StreamRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        StreamRealmModelColumnInfo columnInfo = (StreamRealmModelColumnInfo) realm.getSchema().getColumnInfo(StreamRealmModel.class);
        long pkColumnKey = columnInfo.idColKey;
        StreamRealmModel object = null;
        while (objects.hasNext()) {
            object = (StreamRealmModel) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Integer primaryKeyValue = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                // When the id exists, the found row is reused and every field below is
                // overwritten.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$name = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface)object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }
            String realmGet$description = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface)object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
            }

            MediumRealmModel coverImageObj = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$coverImage();
            if (coverImageObj != null) {
                Long cachecoverImage = cache.get(coverImageObj);
                if (cachecoverImage == null) {
                    cachecoverImage = ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insertOrUpdate(realm, coverImageObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.coverImageColKey, rowIndex, cachecoverImage, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.coverImageColKey, rowIndex);
            }
            java.util.Date realmGet$created = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface)object).realmGet$created();
            if (realmGet$created != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdColKey, rowIndex, realmGet$created.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdColKey, rowIndex, false);
            }

            StreamSelfRealmModel selfObj = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$self();
            if (selfObj != null) {
                Long cacheself = cache.get(selfObj);
                if (cacheself == null) {
                    cacheself = ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.insertOrUpdate(realm, selfObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.selfColKey, rowIndex, cacheself, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.selfColKey, rowIndex);
            }
            String realmGet$path = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface)object).realmGet$path();
            if (realmGet$path != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pathColKey, rowIndex, realmGet$path, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pathColKey, rowIndex, false);
            }

            OsList highlightedLabelsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.highlightedLabelsColKey);
            // Cleared before appending, so repeated calls with the same object do not duplicate
            // list entries.
            highlightedLabelsOsList.removeAll();
            RealmList<java.lang.String> highlightedLabelsList = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$highlightedLabels();
            if (highlightedLabelsList != null) {
                for (java.lang.String highlightedLabelsItem : highlightedLabelsList) {
                    if (highlightedLabelsItem == null) {
                        highlightedLabelsOsList.addNull();
                    } else {
                        highlightedLabelsOsList.addString(highlightedLabelsItem);
                    }
                }
            }

            ChannelCredentialsRealmModel channelCredentialsObj = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$channelCredentials();
            if (channelCredentialsObj != null) {
                Long cachechannelCredentials = cache.get(channelCredentialsObj);
                if (cachechannelCredentials == null) {
                    cachechannelCredentials = ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.insertOrUpdate(realm, channelCredentialsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.channelCredentialsColKey, rowIndex, cachechannelCredentials, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.channelCredentialsColKey, rowIndex);
            }

            HATEOASOperationsRealmModel operationsObj = ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) object).realmGet$operations();
            if (operationsObj != null) {
                Long cacheoperations = cache.get(operationsObj);
                if (cacheoperations == null) {
                    cacheoperations = ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.insertOrUpdate(realm, operationsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.operationsColKey, rowIndex, cacheoperations, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.operationsColKey, rowIndex);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface)object).realmGet$cacheTimestamp(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadOnlyColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface)object).realmGet$isReadOnly(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.localPositionColKey, rowIndex, ((ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface)object).realmGet$localPosition(), false);
        }
    }

    /**
     * Builds an unmanaged copy up to maxDepth levels of links; links beyond the limit come back
     * null. cache maps each managed object to its copy and the shallowest depth it was copied at.
     * An object seen again at the same or a deeper depth reuses the copy. One reached again at a
     * shallower depth refills the same copy, so its links can now go deeper; for example, with
     * maxDepth 1, an object first met at depth 1 has null links, and meeting it at depth 0 fills
     * them.
     */
    public static StreamRealmModel createDetachedCopy(StreamRealmModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past the depth limit, so a linked field at depth maxDepth + 1 comes back as
        // a null link in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        StreamRealmModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new StreamRealmModel();
            // Registered before the fields are filled, so a link cycle back to this object reuses
            // the copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (StreamRealmModel)cachedObject.object;
            }
            unmanagedObject = (StreamRealmModel) cachedObject.object;
            // Lowering minDepth records that the copy now holds fields filled from the shallower
            // depth.
            cachedObject.minDepth = currentDepth;
        }
        ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface unmanagedCopy = (ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) unmanagedObject;
        ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface realmSource = (ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of name
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Deep copy of description
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());

        // Deep copy of coverImage
        unmanagedCopy.realmSet$coverImage(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.createDetachedCopy(realmSource.realmGet$coverImage(), currentDepth + 1, maxDepth, cache));

        // Deep copy of created
        unmanagedCopy.realmSet$created(realmSource.realmGet$created());

        // Deep copy of self
        unmanagedCopy.realmSet$self(ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.createDetachedCopy(realmSource.realmGet$self(), currentDepth + 1, maxDepth, cache));

        // Deep copy of path
        unmanagedCopy.realmSet$path(realmSource.realmGet$path());

        // Deep copy of highlightedLabels
        unmanagedCopy.realmSet$highlightedLabels(new RealmList<java.lang.String>());
        // Strings are copied into a new unmanaged RealmList regardless of depth; the depth limit
        // only applies to linked objects.
        unmanagedCopy.realmGet$highlightedLabels().addAll(realmSource.realmGet$highlightedLabels());

        // Deep copy of channelCredentials
        unmanagedCopy.realmSet$channelCredentials(ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.createDetachedCopy(realmSource.realmGet$channelCredentials(), currentDepth + 1, maxDepth, cache));

        // Deep copy of operations
        unmanagedCopy.realmSet$operations(ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.createDetachedCopy(realmSource.realmGet$operations(), currentDepth + 1, maxDepth, cache));

        // Deep copy of cacheTimestamp
        unmanagedCopy.realmSet$cacheTimestamp(realmSource.realmGet$cacheTimestamp());

        // Deep copy of isReadOnly
        unmanagedCopy.realmSet$isReadOnly(realmSource.realmGet$isReadOnly());

        // Deep copy of localPosition
        unmanagedCopy.realmSet$localPosition(realmSource.realmGet$localPosition());

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject in one builder pass,
     * finished by updateExistingTopLevelObject. The id is written with the value used to find the
     * row. Each link reuses a cached managed object or is copied with copyOrUpdate and update
     * true, so linked rows with existing keys are updated too. Null links become addNull. Returns
     * the same managed proxy that was passed in.
     */
    static StreamRealmModel update(Realm realm, StreamRealmModelColumnInfo columnInfo, StreamRealmModel realmObject, StreamRealmModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface realmObjectTarget = (ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) realmObject;
        ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface realmObjectSource = (ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxyInterface) newObject;
        Table table = realm.getTable(StreamRealmModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());

        // Add all "object reference" fields
        MediumRealmModel coverImageObj = realmObjectSource.realmGet$coverImage();
        if (coverImageObj == null) {
            // addNull clears the link in the existing row instead of leaving the old reference.
            builder.addNull(columnInfo.coverImageColKey);
        } else {
            MediumRealmModel cachecoverImage = (MediumRealmModel) cache.get(coverImageObj);
            if (cachecoverImage != null) {
                builder.addObject(columnInfo.coverImageColKey, cachecoverImage);
            } else {
                builder.addObject(columnInfo.coverImageColKey, ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.MediumRealmModelColumnInfo) realm.getSchema().getColumnInfo(MediumRealmModel.class), coverImageObj, true, cache, flags));
            }
        }

        builder.addDate(columnInfo.createdColKey, realmObjectSource.realmGet$created());

        StreamSelfRealmModel selfObj = realmObjectSource.realmGet$self();
        if (selfObj == null) {
            builder.addNull(columnInfo.selfColKey);
        } else {
            StreamSelfRealmModel cacheself = (StreamSelfRealmModel) cache.get(selfObj);
            if (cacheself != null) {
                builder.addObject(columnInfo.selfColKey, cacheself);
            } else {
                builder.addObject(columnInfo.selfColKey, ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.StreamSelfRealmModelColumnInfo) realm.getSchema().getColumnInfo(StreamSelfRealmModel.class), selfObj, true, cache, flags));
            }
        }

        builder.addString(columnInfo.pathColKey, realmObjectSource.realmGet$path());
        // The list is set through the builder, so the stored list ends up with exactly the source
        // list's contents.
        builder.addStringList(columnInfo.highlightedLabelsColKey, realmObjectSource.realmGet$highlightedLabels());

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

        HATEOASOperationsRealmModel operationsObj = realmObjectSource.realmGet$operations();
        if (operationsObj == null) {
            builder.addNull(columnInfo.operationsColKey);
        } else {
            HATEOASOperationsRealmModel cacheoperations = (HATEOASOperationsRealmModel) cache.get(operationsObj);
            if (cacheoperations != null) {
                builder.addObject(columnInfo.operationsColKey, cacheoperations);
            } else {
                builder.addObject(columnInfo.operationsColKey, ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.HATEOASOperationsRealmModelColumnInfo) realm.getSchema().getColumnInfo(HATEOASOperationsRealmModel.class), operationsObj, true, cache, flags));
            }
        }

        builder.addInteger(columnInfo.cacheTimestampColKey, realmObjectSource.realmGet$cacheTimestamp());
        builder.addBoolean(columnInfo.isReadOnlyColKey, realmObjectSource.realmGet$isReadOnly());
        builder.addInteger(columnInfo.localPositionColKey, realmObjectSource.realmGet$localPosition());
        // Applies all collected values to the existing object with this object's primary key; none
        // of the builder calls above write anything until this point.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StreamRealmModel = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coverImage:");
        stringBuilder.append(realmGet$coverImage() != null ? "MediumRealmModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created:");
        stringBuilder.append(realmGet$created() != null ? realmGet$created() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{self:");
        stringBuilder.append(realmGet$self() != null ? "StreamSelfRealmModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{path:");
        stringBuilder.append(realmGet$path());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{highlightedLabels:");
        stringBuilder.append("RealmList<String>[").append(realmGet$highlightedLabels().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelCredentials:");
        stringBuilder.append(realmGet$channelCredentials() != null ? "ChannelCredentialsRealmModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{operations:");
        stringBuilder.append(realmGet$operations() != null ? "HATEOASOperationsRealmModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cacheTimestamp:");
        stringBuilder.append(realmGet$cacheTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isReadOnly:");
        stringBuilder.append(realmGet$isReadOnly());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localPosition:");
        stringBuilder.append(realmGet$localPosition());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the binding set in realm$injectObjectContext; the static methods read the realm
        // and row of other proxies through it.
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
        // Folds the 64-bit key into an int: key 0x100000002 XOR (key >>> 32 = 1) gives
        // 0x100000003, which casts to 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy aStreamRealmModel = (ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy)o;
        BaseRealm otherRealm = aStreamRealmModel.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Compares the snapshot version of the two Realm instances, so proxies of one row read at
        // different versions are unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aStreamRealmModel.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        if (proxyState.getRow$realm().getObjectKey() != aStreamRealmModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static final class ClassNameHelper {
        /**
         * Table name for this class in the schema, matching the name used by
         * createExpectedObjectSchemaInfo and StreamRealmModelColumnInfo.
         */
        public static final String INTERNAL_CLASS_NAME = "StreamRealmModel";
    }

    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }
}
