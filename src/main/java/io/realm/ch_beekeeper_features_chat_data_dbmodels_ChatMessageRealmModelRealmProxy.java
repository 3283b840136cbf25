package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel;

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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model so a proxy can stand wherever the model type is expected. It also implements
 * the proxy interface whose realmGet$/realmSet$ methods the static helpers call, both on managed
 * proxies and on plain models cast to that interface.
 */
public class ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy extends ChatMessageRealmModel
        implements RealmObjectProxy, ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxyInterface {

    /**
     * Maps each of the 17 persisted properties to the column key the open database gave it. Every
     * accessor and static writer reaches columns only through these keys, so a new property needs
     * a field here, a lookup in the schema constructor and a line in copy(src, dst).
     */
    static final class ChatMessageRealmModelColumnInfo extends ColumnInfo {
        long stanzaIdColKey;
        long senderUserIdColKey;
        long bodyColKey;
        long attachmentColKey;
        long createdColKey;
        long messageHintsColKey;
        long queryIdColKey;
        long isMarkedAsReadColKey;
        long isDeletedColKey;
        long isInvisibleColKey;
        long serializedMessageIdColKey;
        long serializedChatIdColKey;
        long serializedEventMessageColKey;
        long mentionListColKey;
        long serializedReceiptStateColKey;
        long serializedReplyColKey;
        long cacheTimestampColKey;

        /**
         * Looks up the table named by INTERNAL_CLASS_NAME in the live schema and resolves one key
         * per property. The 17 passed to super matches the 17 addColumnDetails calls below, one
         * for each property declared in createExpectedObjectSchemaInfo.
         */
        ChatMessageRealmModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(17);
            OsObjectSchemaInfo objectSchemaInfo =
                schemaInfo.getObjectSchemaInfo(ClassNameHelper.INTERNAL_CLASS_NAME);
            this.stanzaIdColKey = addColumnDetails("stanzaId", "stanzaId", objectSchemaInfo);
            this.senderUserIdColKey = addColumnDetails("senderUserId", "senderUserId", objectSchemaInfo);
            this.bodyColKey = addColumnDetails("body", "body", objectSchemaInfo);
            this.attachmentColKey = addColumnDetails("attachment", "attachment", objectSchemaInfo);
            this.createdColKey = addColumnDetails("created", "created", objectSchemaInfo);
            this.messageHintsColKey = addColumnDetails("messageHints", "messageHints", objectSchemaInfo);
            this.queryIdColKey = addColumnDetails("queryId", "queryId", objectSchemaInfo);
            this.isMarkedAsReadColKey = addColumnDetails("isMarkedAsRead", "isMarkedAsRead", objectSchemaInfo);
            this.isDeletedColKey = addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
            this.isInvisibleColKey = addColumnDetails("isInvisible", "isInvisible", objectSchemaInfo);
            this.serializedMessageIdColKey = addColumnDetails("serializedMessageId", "serializedMessageId", objectSchemaInfo);
            this.serializedChatIdColKey = addColumnDetails("serializedChatId", "serializedChatId", objectSchemaInfo);
            this.serializedEventMessageColKey = addColumnDetails("serializedEventMessage", "serializedEventMessage", objectSchemaInfo);
            this.mentionListColKey = addColumnDetails("mentionList", "mentionList", objectSchemaInfo);
            this.serializedReceiptStateColKey = addColumnDetails("serializedReceiptState", "serializedReceiptState", objectSchemaInfo);
            this.serializedReplyColKey = addColumnDetails("serializedReply", "serializedReply", objectSchemaInfo);
            this.cacheTimestampColKey = addColumnDetails("cacheTimestamp", "cacheTimestamp", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The base class records whether the result is mutable, and
         * copy(src, this) then moves every key across, so the new instance addresses the same
         * columns as src.
         */
        ChatMessageRealmModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Gives the schema machinery a duplicate with the chosen mutability, without it needing to
         * know this subclass's fields.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ChatMessageRealmModelColumnInfo(this, mutable);
        }

        /**
         * Moves the keys field by field. The casts throw ClassCastException if either argument is
         * another ColumnInfo subclass. A key left out here would keep its Java default in any copy
         * made by the copy constructor.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ChatMessageRealmModelColumnInfo src = (ChatMessageRealmModelColumnInfo) rawSrc;
            final ChatMessageRealmModelColumnInfo dst = (ChatMessageRealmModelColumnInfo) rawDst;
            dst.stanzaIdColKey = src.stanzaIdColKey;
            dst.senderUserIdColKey = src.senderUserIdColKey;
            dst.bodyColKey = src.bodyColKey;
            dst.attachmentColKey = src.attachmentColKey;
            dst.createdColKey = src.createdColKey;
            dst.messageHintsColKey = src.messageHintsColKey;
            dst.queryIdColKey = src.queryIdColKey;
            dst.isMarkedAsReadColKey = src.isMarkedAsReadColKey;
            dst.isDeletedColKey = src.isDeletedColKey;
            dst.isInvisibleColKey = src.isInvisibleColKey;
            dst.serializedMessageIdColKey = src.serializedMessageIdColKey;
            dst.serializedChatIdColKey = src.serializedChatIdColKey;
            dst.serializedEventMessageColKey = src.serializedEventMessageColKey;
            dst.mentionListColKey = src.mentionListColKey;
            dst.serializedReceiptStateColKey = src.serializedReceiptStateColKey;
            dst.serializedReplyColKey = src.serializedReplyColKey;
            dst.cacheTimestampColKey = src.cacheTimestampColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo hands every caller the same
     * schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext, from the thread-local context. Every accessor takes
     * its column keys from here.
     */
    private ChatMessageRealmModelColumnInfo columnInfo;
    /**
     * Holds the database, row, default-value flag and excluded fields for this proxy. It is null
     * until realm$injectObjectContext runs, yet the constructor and all accessors dereference it.
     */
    private ProxyState<ChatMessageRealmModel> proxyState;
    /**
     * Wrapper around the mentionList column. It is created on the first realmGet$mentionList call
     * and returned unchanged after that.
     */
    private RealmList<String> mentionListRealmList;

    /**
     * Package-private, so only this package creates proxies. By the time this line runs,
     * proxyState must already be filled by realm$injectObjectContext from a context set by the
     * caller. Marking construction finished switches every setter from default-value writes on the
     * table to checked writes on the row.
     */
    ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields out of the
     * thread-local context into a new ProxyState. Because of the early return, a second call keeps
     * the first binding. Callers must set the context before construction and clear it afterwards,
     * as newProxyInstance and the lookup code in copyOrUpdate and createOrUpdateUsingJsonObject
     * do.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ChatMessageRealmModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ChatMessageRealmModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before every read and every post-construction write, so an unusable
     * database instance fails there instead of touching the row. A null cell comes back as null
     * because stanzaId is a nullable string.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$stanzaId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stanzaIdColKey);
    }

    /**
     * Two-phase write shared by the nullable string setters. While the proxy is under
     * construction, the value is stored on the table as a default (last argument true), or dropped
     * entirely when the context does not accept defaults. After construction it goes straight to
     * the row. Null clears the cell instead of being rejected.
     */
    @Override
    public void realmSet$stanzaId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stanzaIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.stanzaIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stanzaIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.stanzaIdColKey, value);
    }

    /**
     * Nullable string column read after the validity check; no index is declared for it in the
     * schema.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$senderUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.senderUserIdColKey);
    }

    /**
     * Same two-phase write as realmSet$stanzaId; null clears senderUserId in both phases.
     */
    @Override
    public void realmSet$senderUserId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.senderUserIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.senderUserIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.senderUserIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.senderUserIdColKey, value);
    }

    /**
     * Returns the stored body string, or null when the cell is empty.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$body() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bodyColKey);
    }

    /**
     * Same two-phase write as the other nullable string setters; construction-time writes are
     * discarded when defaults are not accepted.
     */
    @Override
    public void realmSet$body(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bodyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.bodyColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bodyColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bodyColKey, value);
    }

    /**
     * A null link yields null. Otherwise BaseRealm.get wraps the linked row of the attachment
     * table, with no excluded fields.
     */
    @SuppressWarnings("cast")
    @Override
    public AttachmentRealmModel realmGet$attachment() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.attachmentColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(AttachmentRealmModel.class, proxyState.getRow$realm().getLink(columnInfo.attachmentColKey), false, Collections.<String>emptyList());
    }

    /**
     * During construction, an excluded attachment field is left alone because
     * createOrUpdateUsingJsonObject fills it from the JSON afterwards. An unmanaged attachment is
     * first copied in with copyToRealmOrUpdate so the link can point at a real row. After
     * construction there is no copy step: the value goes straight to checkValidObject before its
     * row key is stored as the link.
     */
    @Override
    public void realmSet$attachment(AttachmentRealmModel value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("attachment")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            // Null removes the link; the attachment row itself is not touched here.
            if (value == null) {
                row.nullifyLink(columnInfo.attachmentColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.attachmentColKey, row.getObjectKey(), (((RealmObjectProxy)value).realmGet$proxyState()).getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.attachmentColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.attachmentColKey, (((RealmObjectProxy) value).realmGet$proxyState()).getRow$realm().getObjectKey());
    }

    /**
     * created is a required column, read back as a Date.
     */
    @SuppressWarnings("cast")
    @Override
    public Date realmGet$created() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdColKey);
    }

    /**
     * created is required, so null throws IllegalArgumentException in both phases instead of
     * clearing the cell. The check comes before any write, so the row keeps its previous value.
     */
    @Override
    public void realmSet$created(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * Returns null for an empty link; otherwise the embedded child row is wrapped as a
     * message-hints object.
     */
    @SuppressWarnings("cast")
    @Override
    public MessageHintsRealmModel realmGet$messageHints() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.messageHintsColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(MessageHintsRealmModel.class, proxyState.getRow$realm().getLink(columnInfo.messageHintsColKey), false, Collections.<String>emptyList());
    }

    /**
     * messageHints is embedded, so its row belongs to this message alone. During construction, an
     * unmanaged value is never linked directly: its fields are copied into a new embedded object
     * created under this row, with an empty cache and no flags. After construction, every non-null
     * value produces a new embedded child, and a managed value is only validated before its fields
     * are copied across.
     */
    @Override
    public void realmSet$messageHints(MessageHintsRealmModel value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("messageHints")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                MessageHintsRealmModel proxyObject = realm.createEmbeddedObject(MessageHintsRealmModel.class, this, "messageHints");
                ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.updateEmbeddedObject(realm, value, proxyObject, new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
                value = proxyObject;
            }
            // Reached with either null, an already-managed value, or the embedded copy just made.
            // Only the last two get linked.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.messageHintsColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.messageHintsColKey, row.getObjectKey(), (((RealmObjectProxy)value).realmGet$proxyState()).getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.messageHintsColKey);
            return;
        }
        if (RealmObject.isManaged(value)) {
            proxyState.checkValidObject(value);
        }
        // Creates a new embedded child in the messageHints column of this row, then
        // updateEmbeddedObject copies value's fields into it with a fresh cache and no import
        // flags.
        ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.updateEmbeddedObject(realm, value, realm.createEmbeddedObject(MessageHintsRealmModel.class, this, "messageHints"), new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
    }

    /**
     * Nullable string; returns null when no query id is stored.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$queryId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.queryIdColKey);
    }

    /**
     * Same two-phase write as realmSet$stanzaId, for the queryId column.
     */
    @Override
    public void realmSet$queryId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.queryIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.queryIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.queryIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.queryIdColKey, value);
    }

    /**
     * Required boolean; a row always holds true or false here.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isMarkedAsRead() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isMarkedAsReadColKey);
    }

    /**
     * Primitive value, so there is no null branch: it is written as a default during construction
     * when defaults are accepted, and to the row otherwise.
     */
    @Override
    public void realmSet$isMarkedAsRead(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isMarkedAsReadColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isMarkedAsReadColKey, value);
    }

    /**
     * Required boolean column, read after the validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDeletedColKey);
    }

    /**
     * Same primitive two-phase write as realmSet$isMarkedAsRead.
     */
    @Override
    public void realmSet$isDeleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isDeletedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isDeletedColKey, value);
    }

    /**
     * Required boolean column, read after the validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isInvisible() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isInvisibleColKey);
    }

    /**
     * Same primitive two-phase write as realmSet$isMarkedAsRead.
     */
    @Override
    public void realmSet$isInvisible(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isInvisibleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isInvisibleColKey, value);
    }

    /**
     * The primary key, declared required in the schema, so a stored message always has a value.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$serializedMessageId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serializedMessageIdColKey);
    }

    /**
     * During construction the call is ignored, because the key is already supplied when the row is
     * created, through createObjectInternal or the builder in copy. After construction any call
     * throws RealmException, so a managed message's key never changes through this setter.
     */
    @Override
    public void realmSet$serializedMessageId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'serializedMessageId' cannot be changed after object was created.");
    }

    /**
     * Required string; it is indexed according to the schema description.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$serializedChatId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serializedChatIdColKey);
    }

    /**
     * serializedChatId is required, so null throws IllegalArgumentException before anything is
     * written, whether or not construction has finished.
     */
    @Override
    public void realmSet$serializedChatId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'serializedChatId' to null.");
            }
            row.getTable().setString(columnInfo.serializedChatIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'serializedChatId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.serializedChatIdColKey, value);
    }

    /**
     * Nullable string column, returned as stored.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$serializedEventMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serializedEventMessageColKey);
    }

    /**
     * Same two-phase write as the other nullable string setters.
     */
    @Override
    public void realmSet$serializedEventMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serializedEventMessageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.serializedEventMessageColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serializedEventMessageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.serializedEventMessageColKey, value);
    }

    /**
     * The wrapper is built once per proxy around the column's OsList and kept in
     * mentionListRealmList. Later calls skip the native lookup and return the same RealmList.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<String> realmGet$mentionList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mentionListRealmList != null) {
            return mentionListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.mentionListColKey, RealmFieldType.STRING_LIST);
            mentionListRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return mentionListRealmList;
        }
    }

    /**
     * Unlike the scalar setters, an accepted write during construction does not return early: it
     * falls through to the same code as a later write, so the list is replaced at once. An
     * excluded mentionList is left for the JSON code to fill.
     */
    @Override
    public void realmSet$mentionList(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mentionList")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Existing items are removed first and each element is then appended in order. A null list
        // leaves the column empty, and a null element is stored as a null entry; for example,
        // setting ["a", null, "b"] over ["x"] leaves exactly ["a", null, "b"].
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.mentionListColKey, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    /**
     * Nullable string column, returned as stored.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$serializedReceiptState() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serializedReceiptStateColKey);
    }

    /**
     * Same two-phase write as realmSet$stanzaId, for the serializedReceiptState column.
     */
    @Override
    public void realmSet$serializedReceiptState(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serializedReceiptStateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.serializedReceiptStateColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serializedReceiptStateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.serializedReceiptStateColKey, value);
    }

    /**
     * Nullable string column, returned as stored.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$serializedReply() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serializedReplyColKey);
    }

    /**
     * Same two-phase write as the other nullable string setters.
     */
    @Override
    public void realmSet$serializedReply(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serializedReplyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.serializedReplyColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serializedReplyColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.serializedReplyColKey, value);
    }

    /**
     * Required INTEGER column, read as a long.
     */
    @SuppressWarnings("cast")
    @Override
    public long realmGet$cacheTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.cacheTimestampColKey);
    }

    /**
     * Primitive long, so there is no null case; same two-phase write as the boolean setters.
     */
    @Override
    public void realmSet$cacheTimestamp(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cacheTimestampColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cacheTimestampColKey, value);
    }

    /**
     * Describes the expected table: 17 persisted properties, no computed ones, not embedded. In
     * each addPersistedProperty call the three booleans are primary key, indexed and required. So
     * serializedMessageId is the required primary key, stanzaId is indexed but nullable, created
     * and serializedChatId are indexed and required, and the three booleans and cacheTimestamp are
     * required. The two link properties name their target tables, and mentionList holds nullable
     * strings.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, ClassNameHelper.INTERNAL_CLASS_NAME, false, 17, 0);
        builder.addPersistedProperty(NO_ALIAS, "stanzaId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty(NO_ALIAS, "senderUserId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "body", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "attachment", RealmFieldType.OBJECT, "AttachmentRealmModel");
        builder.addPersistedProperty(NO_ALIAS, "created", RealmFieldType.DATE, false, true, true);
        builder.addPersistedLinkProperty(NO_ALIAS, "messageHints", RealmFieldType.OBJECT, "MessageHintsRealmModel");
        builder.addPersistedProperty(NO_ALIAS, "queryId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "isMarkedAsRead", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "isDeleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "isInvisible", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "serializedMessageId", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty(NO_ALIAS, "serializedChatId", RealmFieldType.STRING, false, true, true);
        builder.addPersistedProperty(NO_ALIAS, "serializedEventMessage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedValueListProperty(NO_ALIAS, "mentionList", RealmFieldType.STRING_LIST, false);
        builder.addPersistedProperty(NO_ALIAS, "serializedReceiptState", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "serializedReply", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "cacheTimestamp", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column keys against a given schema. The constructor finds the table by
     * INTERNAL_CLASS_NAME, so that schema must contain this class.
     */
    public static ChatMessageRealmModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ChatMessageRealmModelColumnInfo(schemaInfo);
    }

    /**
     * Fills a managed message from a JSONObject and returns the proxy. With update true, a
     * non-null serializedMessageId that matches an existing row reuses that row; otherwise a new
     * object is created with the JSON key. Keys missing from the JSON leave the field unchanged. A
     * JSON null clears nullable fields and throws for required primitives.
     */
    public static ChatMessageRealmModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Relation fields present in the JSON are excluded while the object is created, so no
        // construction-time values are set for them before the JSON values are applied below. The
        // capacity 3 covers attachment, messageHints and mentionList.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("attachment")) {
            excludeFields.add("attachment");
        }
        if (json.has("messageHints")) {
            excludeFields.add("messageHints");
        }
        if (json.has("mentionList")) {
            excludeFields.add("mentionList");
        }
        ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ChatMessageRealmModel.class);
            ChatMessageRealmModelColumnInfo columnInfo = (ChatMessageRealmModelColumnInfo) realm.getSchema().getColumnInfo(ChatMessageRealmModel.class);
            long pkColumnKey = columnInfo.serializedMessageIdColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for a JSON null and for a missing key, so either case
            // skips the lookup. A missing key then throws in the check below, while an explicit
            // null creates a new object.
            if (!json.isNull("serializedMessageId")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("serializedMessageId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor reads the thread-local context, so it is set just before
                // new and cleared in finally. A failed construction therefore does not leave this
                // row's context behind for the next proxy created on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Passing false for accepting defaults means any values set while the proxy is
                    // constructed are dropped, so the matched row is not overwritten before the
                    // JSON fields are applied.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ChatMessageRealmModel.class), false, Collections.<String> emptyList());
                    obj = new ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, the key is null, or no row matched. Creation needs the key
        // field, so its absence throws here.
        if (obj == null) {
            if (!json.has("serializedMessageId"))  {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'serializedMessageId'.");
            }
            if (json.isNull("serializedMessageId")) {
                // A JSON null key creates an object whose primary key is null. The true argument
                // accepts construction-time values for every field not in excludeFields.
                obj = (ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy) realm.createObjectInternal(ChatMessageRealmModel.class, null, true, excludeFields);
            } else {
                obj = (ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy) realm.createObjectInternal(ChatMessageRealmModel.class, json.getString("serializedMessageId"), true, excludeFields);
            }
        }
        final ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxyInterface objProxy = (ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxyInterface) obj;

        if (json.has("stanzaId")) {
            if (json.isNull("stanzaId")) {
                objProxy.realmSet$stanzaId(null);
            } else {
                objProxy.realmSet$stanzaId((String) json.getString("stanzaId"));
            }
        }
        if (json.has("senderUserId")) {
            if (json.isNull("senderUserId")) {
                objProxy.realmSet$senderUserId(null);
            } else {
                objProxy.realmSet$senderUserId((String) json.getString("senderUserId"));
            }
        }
        if (json.has("body")) {
            if (json.isNull("body")) {
                objProxy.realmSet$body(null);
            } else {
                objProxy.realmSet$body((String) json.getString("body"));
            }
        }
        // A nested attachment is created or updated recursively with the same update flag, then
        // linked through the setter. An explicit null removes the link.
        if (json.has("attachment")) {
            if (json.isNull("attachment")) {
                objProxy.realmSet$attachment(null);
            } else {
                AttachmentRealmModel attachmentObj = ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("attachment"), update);
                objProxy.realmSet$attachment(attachmentObj);
            }
        }
        // A string timestamp is parsed by JsonUtils.stringToDate. Anything else is read with
        // getLong as milliseconds since the epoch, so 1000 becomes one second after it. A JSON
        // null reaches the setter, which throws because created is required.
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
        if (json.has("messageHints")) {
            if (json.isNull("messageHints")) {
                objProxy.realmSet$messageHints(null);
            } else {
                // A nested messageHints object is written directly as the embedded child of this
                // object, and the update flag is passed through, instead of going through
                // realmSet$messageHints.
                ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, (RealmModel) objProxy, "messageHints", json.getJSONObject("messageHints"), update);
            }
        }
        if (json.has("queryId")) {
            if (json.isNull("queryId")) {
                objProxy.realmSet$queryId(null);
            } else {
                objProxy.realmSet$queryId((String) json.getString("queryId"));
            }
        }
        // A null for a required boolean throws. Fields handled earlier in this method have already
        // been written by then.
        if (json.has("isMarkedAsRead")) {
            if (json.isNull("isMarkedAsRead")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isMarkedAsRead' to null.");
            } else {
                objProxy.realmSet$isMarkedAsRead((boolean) json.getBoolean("isMarkedAsRead"));
            }
        }
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
            } else {
                objProxy.realmSet$isDeleted((boolean) json.getBoolean("isDeleted"));
            }
        }
        if (json.has("isInvisible")) {
            if (json.isNull("isInvisible")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isInvisible' to null.");
            } else {
                objProxy.realmSet$isInvisible((boolean) json.getBoolean("isInvisible"));
            }
        }
        // A null here reaches the setter, which throws because serializedChatId is required.
        if (json.has("serializedChatId")) {
            if (json.isNull("serializedChatId")) {
                objProxy.realmSet$serializedChatId(null);
            } else {
                objProxy.realmSet$serializedChatId((String) json.getString("serializedChatId"));
            }
        }
        if (json.has("serializedEventMessage")) {
            if (json.isNull("serializedEventMessage")) {
                objProxy.realmSet$serializedEventMessage(null);
            } else {
                objProxy.realmSet$serializedEventMessage((String) json.getString("serializedEventMessage"));
            }
        }
        // Called whether or not the key exists. ProxyUtils receives the key name and the managed
        // list from the getter, and writes the JSON array into that list.
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$mentionList(), json, "mentionList", update);
        if (json.has("serializedReceiptState")) {
            if (json.isNull("serializedReceiptState")) {
                objProxy.realmSet$serializedReceiptState(null);
            } else {
                objProxy.realmSet$serializedReceiptState((String) json.getString("serializedReceiptState"));
            }
        }
        if (json.has("serializedReply")) {
            if (json.isNull("serializedReply")) {
                objProxy.realmSet$serializedReply(null);
            } else {
                objProxy.realmSet$serializedReply((String) json.getString("serializedReply"));
            }
        }
        // cacheTimestamp is a required long, so a JSON null throws; otherwise the number is stored
        // as is.
        if (json.has("cacheTimestamp")) {
            if (json.isNull("cacheTimestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cacheTimestamp' to null.");
            } else {
                objProxy.realmSet$cacheTimestamp((long) json.getLong("cacheTimestamp"));
            }
        }
        // Returns the managed proxy, wrapping either the matched row or the row just created.
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged model, then copies it in with
     * copyToRealmOrUpdate, so a row with the same serializedMessageId is updated rather than
     * duplicated. Unknown keys are skipped. Each JSON null is consumed with skipValue before the
     * field is cleared or the required-field exception is thrown, which keeps the reader
     * positioned on the next name.
     */
    @SuppressWarnings("cast")
    public static ChatMessageRealmModel createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final ChatMessageRealmModel obj = new ChatMessageRealmModel();
        final ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxyInterface objProxy = (ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxyInterface) obj;
        // Records whether the key field appeared at all; the check runs after the whole object has
        // been read.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("stanzaId")) {
                // Nullable strings: a string token is stored, a null token is consumed and stored
                // as null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$stanzaId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$stanzaId(null);
                }
            } else if (name.equals("senderUserId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$senderUserId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$senderUserId(null);
                }
            } else if (name.equals("body")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$body((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$body(null);
                }
            } else if (name.equals("attachment")) {
                // A nested attachment object is read by the attachment proxy's own stream reader,
                // and the result is assigned to the unmanaged model.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attachment(null);
                } else {
                    AttachmentRealmModel attachmentObj = ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$attachment(attachmentObj);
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
                    objProxy.realmSet$created(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("messageHints")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$messageHints(null);
                } else {
                    // The nested hints object is read by the message-hints proxy's stream reader
                    // and assigned here; it becomes embedded when copyToRealmOrUpdate copies the
                    // message.
                    MessageHintsRealmModel messageHintsObj = ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$messageHints(messageHintsObj);
                }
            } else if (name.equals("queryId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$queryId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$queryId(null);
                }
            } else if (name.equals("isMarkedAsRead")) {
                // Required boolean: the null token is skipped first so the reader stays
                // consistent, then the exception stops the import.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isMarkedAsRead' to null.");
                } else {
                    objProxy.realmSet$isMarkedAsRead((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isDeleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
                } else {
                    objProxy.realmSet$isDeleted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isInvisible")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isInvisible' to null.");
                } else {
                    objProxy.realmSet$isInvisible((boolean) reader.nextBoolean());
                }
            } else if (name.equals("serializedMessageId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$serializedMessageId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$serializedMessageId(null);
                }
                // Set after both branches, so a JSON null key still counts as present; in that
                // case the model's key is whatever the setter left for the null value.
                jsonHasPrimaryKey = true;
            } else if (name.equals("serializedChatId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$serializedChatId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$serializedChatId(null);
                }
            } else if (name.equals("serializedEventMessage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$serializedEventMessage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$serializedEventMessage(null);
                }
            } else if (name.equals("mentionList")) {
                // The whole array is consumed by ProxyUtils and replaces the unmanaged model's
                // list.
                objProxy.realmSet$mentionList(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("serializedReceiptState")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$serializedReceiptState((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$serializedReceiptState(null);
                }
            } else if (name.equals("serializedReply")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$serializedReply((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$serializedReply(null);
                }
            } else if (name.equals("cacheTimestamp")) {
                // Required long: a JSON null is consumed and then rejected; a number is read with
                // nextLong.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cacheTimestamp' to null.");
                } else {
                    objProxy.realmSet$cacheTimestamp((long) reader.nextLong());
                }
            } else {
                // Unrecognised keys are skipped with their whole value, including nested objects
                // or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the object is always read to its end before a missing
        // key is reported.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'serializedMessageId'.");
        }
        // The unmanaged model is copied as a whole, which resolves the attachment link and the
        // embedded hints in the same step.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy: it sets the thread-local context, constructs the proxy,
     * then clears the context. Passing false for accepting defaults keeps construction-time values
     * from overwriting the row.
     */
    static ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ChatMessageRealmModel.class), false, Collections.emptyList());
        ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy obj = new ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Copies an in-memory message into this database. A live object already managed by a database
     * at the same path is returned unchanged, and one owned by a database instance on another
     * thread is rejected. The cache maps source objects to their managed copies, so a shared or
     * cyclic reference is copied once. With update true, a row matching serializedMessageId is
     * wrapped, cached and overwritten by update; otherwise copy creates a new row.
     */
    public static ChatMessageRealmModel copyOrUpdate(Realm realm, ChatMessageRealmModelColumnInfo columnInfo, ChatMessageRealmModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Checked before the path comparison, so a same-path object from another thread still
            // throws.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already seen during this copy returns its managed counterpart. This
        // stops cycles through links from recursing forever.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ChatMessageRealmModel) cachedRealmObject;
        }

        ChatMessageRealmModel realmObject = null;
        // canUpdate becomes false when no row matches, so copy runs even when an update was
        // requested. copy still receives the original update flag and passes it to nested
        // attachments.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ChatMessageRealmModel.class);
            long pkColumnKey = columnInfo.serializedMessageIdColKey;
            long rowIndex = table.findFirstString(pkColumnKey, ((ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxyInterface) object).realmGet$serializedMessageId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy();
                    // Cached before update runs, so a nested reference back to this message during
                    // the update resolves to the same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject. Scalar and list fields go into an OsObjectBuilder and the
     * row is created in one step. Only after that are the attachment link and the embedded
     * messageHints filled in, through the new proxy.
     */
    public static ChatMessageRealmModel copy(Realm realm, ChatMessageRealmModelColumnInfo columnInfo, ChatMessageRealmModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ChatMessageRealmModel) cachedRealmObject;
        }

        ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxyInterface realmObjectSource = (ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxyInterface) newObject;

        Table table = realm.getTable(ChatMessageRealmModel.class);
        // The import flags are passed on to the builder together with the target table.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.stanzaIdColKey, realmObjectSource.realmGet$stanzaId());
        builder.addString(columnInfo.senderUserIdColKey, realmObjectSource.realmGet$senderUserId());
        builder.addString(columnInfo.bodyColKey, realmObjectSource.realmGet$body());
        builder.addDate(columnInfo.createdColKey, realmObjectSource.realmGet$created());
        builder.addString(columnInfo.queryIdColKey, realmObjectSource.realmGet$queryId());
        builder.addBoolean(columnInfo.isMarkedAsReadColKey, realmObjectSource.realmGet$isMarkedAsRead());
        builder.addBoolean(columnInfo.isDeletedColKey, realmObjectSource.realmGet$isDeleted());
        builder.addBoolean(columnInfo.isInvisibleColKey, realmObjectSource.realmGet$isInvisible());
        // The primary key goes through the builder with the other scalars. That is why
        // realmSet$serializedMessageId can ignore construction-time writes.
        builder.addString(columnInfo.serializedMessageIdColKey, realmObjectSource.realmGet$serializedMessageId());
        builder.addString(columnInfo.serializedChatIdColKey, realmObjectSource.realmGet$serializedChatId());
        builder.addString(columnInfo.serializedEventMessageColKey, realmObjectSource.realmGet$serializedEventMessage());
        builder.addStringList(columnInfo.mentionListColKey, realmObjectSource.realmGet$mentionList());
        builder.addString(columnInfo.serializedReceiptStateColKey, realmObjectSource.realmGet$serializedReceiptState());
        builder.addString(columnInfo.serializedReplyColKey, realmObjectSource.realmGet$serializedReply());
        builder.addInteger(columnInfo.cacheTimestampColKey, realmObjectSource.realmGet$cacheTimestamp());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.createNewObject();
        ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects
        AttachmentRealmModel attachmentObj = realmObjectSource.realmGet$attachment();
        // realmObjectCopy has finished construction, so these setter calls take the direct write
        // path on the new row.
        if (attachmentObj == null) {
            realmObjectCopy.realmSet$attachment(null);
        } else {
            // An attachment already copied in this operation is reused, so two messages sharing
            // one attachment end up linked to a single row.
            AttachmentRealmModel cachemessageAttachmentAttachmentRealmModel = (AttachmentRealmModel) cache.get(attachmentObj);
            if (cachemessageAttachmentAttachmentRealmModel != null) {
                realmObjectCopy.realmSet$attachment(cachemessageAttachmentAttachmentRealmModel);
            } else {
                // Otherwise the attachment is copied or updated recursively with the same update
                // flag and cache, and the returned managed object is linked.
                realmObjectCopy.realmSet$attachment(ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.AttachmentRealmModelColumnInfo) realm.getSchema().getColumnInfo(AttachmentRealmModel.class), attachmentObj, update, cache, flags));
            }
        }

        MessageHintsRealmModel messageHintsObj = realmObjectSource.realmGet$messageHints();
        if (messageHintsObj == null) {
            realmObjectCopy.realmSet$messageHints(null);
        } else {
            MessageHintsRealmModel cachemessageMessageHintsRealmModel = (MessageHintsRealmModel) cache.get(messageHintsObj);
            if (cachemessageMessageHintsRealmModel != null) {
                // A cache hit for messageHints means another parent already received this embedded
                // object during the same operation. An embedded object can have only one parent,
                // so the copy stops with an exception.
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + "cache" + "messageHints" + ".toString()");
            } else {
                // The embedded child row is created under the new parent row. The returned key
                // then locates that child in the message-hints table.
                long embeddedColumnIndex = row.createEmbeddedObject(columnInfo.messageHintsColKey, RealmFieldType.OBJECT);
                Row embeddedRow = realm.getTable(MessageHintsRealmModel.class).getUncheckedRow(embeddedColumnIndex);
                ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy messageHintsRealmModelRealmProxy = ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.newProxyInstance(realm, embeddedRow);
                // The source hints object is cached before its fields are copied. Any later
                // attempt to give it a second parent then hits the check above.
                cache.put(messageHintsObj, messageHintsRealmModelRealmProxy);
                ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.updateEmbeddedObject(realm, messageHintsObj, messageHintsRealmModelRealmProxy, cache, flags);
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes straight to the native table without creating proxies and returns the row key. A live
     * object already in this database returns its own key. A matching serializedMessageId throws
     * through throwDuplicatePrimaryKeyException, so insert never overwrites. Null values are
     * skipped rather than written, which leaves those cells of the new row as created.
     */
    public static long insert(Realm realm, ChatMessageRealmModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ChatMessageRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        ChatMessageRealmModelColumnInfo columnInfo = (ChatMessageRealmModelColumnInfo) realm.getSchema().getColumnInfo(ChatMessageRealmModel.class);
        long pkColumnKey = columnInfo.serializedMessageIdColKey;
        ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxyInterface radio = (ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxyInterface) object;
        String primaryKeyValue = radio.realmGet$serializedMessageId();
        long rowIndex = Table.NO_MATCH;
        // A null key skips the lookup, so a null key always leads to createRowWithPrimaryKey.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached before links are written, so a linked object that refers back to
        // this message finds its key instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$stanzaId = radio.realmGet$stanzaId();
        if (realmGet$stanzaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stanzaIdColKey, rowIndex, realmGet$stanzaId, false);
        }
        String realmGet$senderUserId = radio.realmGet$senderUserId();
        if (realmGet$senderUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.senderUserIdColKey, rowIndex, realmGet$senderUserId, false);
        }
        String realmGet$body = radio.realmGet$body();
        if (realmGet$body != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodyColKey, rowIndex, realmGet$body, false);
        }

        AttachmentRealmModel attachmentObj = radio.realmGet$attachment();
        if (attachmentObj != null) {
            // Here the cache holds row keys. An attachment without a key is inserted first, and
            // its key becomes the link target.
            Long cacheattachmentAttachmentRealmModel = cache.get(attachmentObj);
            if (cacheattachmentAttachmentRealmModel == null) {
                cacheattachmentAttachmentRealmModel = ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.insert(realm, attachmentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.attachmentColKey, rowIndex, cacheattachmentAttachmentRealmModel, false);
        }
        java.util.Date realmGet$created = radio.realmGet$created();
        if (realmGet$created != null) {
            // Dates are stored as timestamps in milliseconds taken from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdColKey, rowIndex, realmGet$created.getTime(), false);
        }

        MessageHintsRealmModel messageHintsObj = radio.realmGet$messageHints();
        if (messageHintsObj != null) {
            Long cachemessageMessageHintsRealmModel = cache.get(messageHintsObj);
            // The same embedded object reached twice would need two parents, so the insert throws.
            // The string shows the row key already recorded for it.
            if (cachemessageMessageHintsRealmModel != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachemessageMessageHintsRealmModel.toString());
            } else {
                // The hints object is inserted as an embedded child of rowIndex, through the
                // messageHints column.
                ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.insert(realm, table, columnInfo.messageHintsColKey, rowIndex, messageHintsObj, cache);
            }
        }
        String realmGet$queryId = radio.realmGet$queryId();
        if (realmGet$queryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.queryIdColKey, rowIndex, realmGet$queryId, false);
        }
        // Primitive fields have no null state, so they are always written.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMarkedAsReadColKey, rowIndex, radio.realmGet$isMarkedAsRead(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, radio.realmGet$isDeleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isInvisibleColKey, rowIndex, radio.realmGet$isInvisible(), false);
        String realmGet$serializedChatId = radio.realmGet$serializedChatId();
        if (realmGet$serializedChatId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serializedChatIdColKey, rowIndex, realmGet$serializedChatId, false);
        }
        String realmGet$serializedEventMessage = radio.realmGet$serializedEventMessage();
        if (realmGet$serializedEventMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serializedEventMessageColKey, rowIndex, realmGet$serializedEventMessage, false);
        }

        // The row is new, so items are appended without clearing first. A null list leaves the
        // column as created, and null items become null entries.
        RealmList<String> mentionListList = radio.realmGet$mentionList();
        if (mentionListList != null) {
            OsList mentionListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mentionListColKey);
            for (String mentionListItem : mentionListList) {
                if (mentionListItem == null) {
                    mentionListOsList.addNull();
                } else {
                    mentionListOsList.addString(mentionListItem);
                }
            }
        }

        String realmGet$serializedReceiptState = radio.realmGet$serializedReceiptState();
        if (realmGet$serializedReceiptState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serializedReceiptStateColKey, rowIndex, realmGet$serializedReceiptState, false);
        }
        String realmGet$serializedReply = radio.realmGet$serializedReply();
        if (realmGet$serializedReply != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serializedReplyColKey, rowIndex, realmGet$serializedReply, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowIndex, radio.realmGet$cacheTimestamp(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert. The table pointer, column info and key column are fetched once for all
     * objects. Objects already in the cache are skipped, live objects of this database only record
     * their key, and each remaining object goes through the same duplicate check and field writes
     * as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ChatMessageRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        ChatMessageRealmModelColumnInfo columnInfo = (ChatMessageRealmModelColumnInfo) realm.getSchema().getColumnInfo(ChatMessageRealmModel.class);
        long pkColumnKey = columnInfo.serializedMessageIdColKey;
        ChatMessageRealmModel object = null;
        while (objects.hasNext()) {
            object = (ChatMessageRealmModel) objects.next();
            // Makes repeats harmless: if one instance appears twice in the iterator, or was
            // inserted earlier as a linked object, it is written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxyInterface radio = (ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxyInterface) object;
            String primaryKeyValue = radio.realmGet$serializedMessageId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // A duplicate key stops the batch. Objects handled before it have already been
                // written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$stanzaId = radio.realmGet$stanzaId();
            if (realmGet$stanzaId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stanzaIdColKey, rowIndex, realmGet$stanzaId, false);
            }
            String realmGet$senderUserId = radio.realmGet$senderUserId();
            if (realmGet$senderUserId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.senderUserIdColKey, rowIndex, realmGet$senderUserId, false);
            }
            String realmGet$body = radio.realmGet$body();
            if (realmGet$body != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bodyColKey, rowIndex, realmGet$body, false);
            }

            // The attachment link is resolved exactly as in the single-object insert: cached row
            // key, or a recursive insert.
            AttachmentRealmModel attachmentObj = radio.realmGet$attachment();
            if (attachmentObj != null) {
                Long cacheattachmentAttachmentRealmModel = cache.get(attachmentObj);
                if (cacheattachmentAttachmentRealmModel == null) {
                    cacheattachmentAttachmentRealmModel = ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.insert(realm, attachmentObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.attachmentColKey, rowIndex, cacheattachmentAttachmentRealmModel, false);
            }
            java.util.Date realmGet$created = radio.realmGet$created();
            if (realmGet$created != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdColKey, rowIndex, realmGet$created.getTime(), false);
            }
            // Embedded hints follow the single-parent rule: an object already in the cache throws,
            // otherwise it is inserted under this row.
            MessageHintsRealmModel messageHintsObj = radio.realmGet$messageHints();
            if (messageHintsObj != null) {
                Long cachemessageMessageHintsRealmModel = cache.get(messageHintsObj);
                if (cachemessageMessageHintsRealmModel != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachemessageMessageHintsRealmModel.toString());
                } else {
                    ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.insert(realm, table, columnInfo.messageHintsColKey, rowIndex, messageHintsObj, cache);
                }
            }
            String realmGet$queryId = radio.realmGet$queryId();
            if (realmGet$queryId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.queryIdColKey, rowIndex, realmGet$queryId, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isMarkedAsReadColKey, rowIndex, radio.realmGet$isMarkedAsRead(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, radio.realmGet$isDeleted(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isInvisibleColKey, rowIndex, radio.realmGet$isInvisible(), false);
            String realmGet$serializedChatId = radio.realmGet$serializedChatId();
            if (realmGet$serializedChatId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serializedChatIdColKey, rowIndex, realmGet$serializedChatId, false);
            }
            String realmGet$serializedEventMessage = radio.realmGet$serializedEventMessage();
            if (realmGet$serializedEventMessage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serializedEventMessageColKey, rowIndex, realmGet$serializedEventMessage, false);
            }

            // Appended without clearing, because every row reaching this point was just created.
            RealmList<String> mentionListList = radio.realmGet$mentionList();
            if (mentionListList != null) {
                OsList mentionListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mentionListColKey);
                for (String mentionListItem : mentionListList) {
                    if (mentionListItem == null) {
                        mentionListOsList.addNull();
                    } else {
                        mentionListOsList.addString(mentionListItem);
                    }
                }
            }

            String realmGet$serializedReceiptState = radio.realmGet$serializedReceiptState();
            if (realmGet$serializedReceiptState != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serializedReceiptStateColKey, rowIndex, realmGet$serializedReceiptState, false);
            }
            String realmGet$serializedReply = radio.realmGet$serializedReply();
            if (realmGet$serializedReply != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serializedReplyColKey, rowIndex, realmGet$serializedReply, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowIndex, radio.realmGet$cacheTimestamp(), false);
        }
    }

    /**
     * Like insert, but a row with the same serializedMessageId is reused instead of rejected, and
     * every column is written. Nulls are stored as nulls and missing links are nullified, so no
     * value from the previous row survives. Returns the key of the row written.
     */
    public static long insertOrUpdate(Realm realm, ChatMessageRealmModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ChatMessageRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        ChatMessageRealmModelColumnInfo columnInfo = (ChatMessageRealmModelColumnInfo) realm.getSchema().getColumnInfo(ChatMessageRealmModel.class);
        long pkColumnKey = columnInfo.serializedMessageIdColKey;
        ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxyInterface radio = (ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxyInterface) object;
        String primaryKeyValue = radio.realmGet$serializedMessageId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing row is created here. A match falls through, and its fields are
        // overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$stanzaId = radio.realmGet$stanzaId();
        if (realmGet$stanzaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stanzaIdColKey, rowIndex, realmGet$stanzaId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stanzaIdColKey, rowIndex, false);
        }
        String realmGet$senderUserId = radio.realmGet$senderUserId();
        if (realmGet$senderUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.senderUserIdColKey, rowIndex, realmGet$senderUserId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.senderUserIdColKey, rowIndex, false);
        }
        String realmGet$body = radio.realmGet$body();
        if (realmGet$body != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodyColKey, rowIndex, realmGet$body, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bodyColKey, rowIndex, false);
        }

        AttachmentRealmModel attachmentObj = radio.realmGet$attachment();
        if (attachmentObj != null) {
            Long cacheattachmentAttachmentRealmModel = cache.get(attachmentObj);
            if (cacheattachmentAttachmentRealmModel == null) {
                // Linked attachments are upserted as well, so an existing attachment row with the
                // same key is updated rather than rejected.
                cacheattachmentAttachmentRealmModel = ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.insertOrUpdate(realm, attachmentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.attachmentColKey, rowIndex, cacheattachmentAttachmentRealmModel, false);
        } else {
            // With no attachment in the source, any old link on a reused row is removed.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.attachmentColKey, rowIndex);
        }
        java.util.Date realmGet$created = radio.realmGet$created();
        if (realmGet$created != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdColKey, rowIndex, realmGet$created.getTime(), false);
        } else {
            // The null is written without a prior check here, although realmSet$created rejects
            // null for this column.
            Table.nativeSetNull(tableNativePtr, columnInfo.createdColKey, rowIndex, false);
        }

        MessageHintsRealmModel messageHintsObj = radio.realmGet$messageHints();
        if (messageHintsObj != null) {
            Long cachemessageMessageHintsRealmModel = cache.get(messageHintsObj);
            if (cachemessageMessageHintsRealmModel != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachemessageMessageHintsRealmModel.toString());
            } else {
                // The embedded hints are written through the upsert path of the message-hints
                // proxy, under this row's messageHints column.
                ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.insertOrUpdate(realm, table, columnInfo.messageHintsColKey, rowIndex, messageHintsObj, cache);
            }
        } else {
            // With no hints in the source, the old embedded link on a reused row is nullified.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.messageHintsColKey, rowIndex);
        }
        String realmGet$queryId = radio.realmGet$queryId();
        if (realmGet$queryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.queryIdColKey, rowIndex, realmGet$queryId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.queryIdColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMarkedAsReadColKey, rowIndex, radio.realmGet$isMarkedAsRead(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, radio.realmGet$isDeleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isInvisibleColKey, rowIndex, radio.realmGet$isInvisible(), false);
        String realmGet$serializedChatId = radio.realmGet$serializedChatId();
        if (realmGet$serializedChatId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serializedChatIdColKey, rowIndex, realmGet$serializedChatId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serializedChatIdColKey, rowIndex, false);
        }
        String realmGet$serializedEventMessage = radio.realmGet$serializedEventMessage();
        if (realmGet$serializedEventMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serializedEventMessageColKey, rowIndex, realmGet$serializedEventMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serializedEventMessageColKey, rowIndex, false);
        }

        // The existing list is cleared before refilling, so a null or empty source list leaves the
        // row with no mentions. For example, a stored ["x", "y"] replaced by ["z"] becomes just
        // ["z"].
        OsList mentionListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mentionListColKey);
        mentionListOsList.removeAll();
        RealmList<String> mentionListList = radio.realmGet$mentionList();
        if (mentionListList != null) {
            for (String mentionListItem : mentionListList) {
                if (mentionListItem == null) {
                    mentionListOsList.addNull();
                } else {
                    mentionListOsList.addString(mentionListItem);
                }
            }
        }

        String realmGet$serializedReceiptState = radio.realmGet$serializedReceiptState();
        if (realmGet$serializedReceiptState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serializedReceiptStateColKey, rowIndex, realmGet$serializedReceiptState, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serializedReceiptStateColKey, rowIndex, false);
        }
        String realmGet$serializedReply = radio.realmGet$serializedReply();
        if (realmGet$serializedReply != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serializedReplyColKey, rowIndex, realmGet$serializedReply, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serializedReplyColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowIndex, radio.realmGet$cacheTimestamp(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skip rules as the batch insert. The key
     * difference is that a matching primary key reuses the row instead of stopping the batch.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ChatMessageRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        ChatMessageRealmModelColumnInfo columnInfo = (ChatMessageRealmModelColumnInfo) realm.getSchema().getColumnInfo(ChatMessageRealmModel.class);
        long pkColumnKey = columnInfo.serializedMessageIdColKey;
        ChatMessageRealmModel object = null;
        while (objects.hasNext()) {
            object = (ChatMessageRealmModel) objects.next();
            // Cache entries make repeated instances in one batch get written only once; the first
            // occurrence wins.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxyInterface radio = (ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxyInterface) object;
            String primaryKeyValue = radio.realmGet$serializedMessageId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$stanzaId = radio.realmGet$stanzaId();
            if (realmGet$stanzaId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stanzaIdColKey, rowIndex, realmGet$stanzaId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stanzaIdColKey, rowIndex, false);
            }
            String realmGet$senderUserId = radio.realmGet$senderUserId();
            if (realmGet$senderUserId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.senderUserIdColKey, rowIndex, realmGet$senderUserId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.senderUserIdColKey, rowIndex, false);
            }
            String realmGet$body = radio.realmGet$body();
            if (realmGet$body != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bodyColKey, rowIndex, realmGet$body, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bodyColKey, rowIndex, false);
            }

            AttachmentRealmModel attachmentObj = radio.realmGet$attachment();
            if (attachmentObj != null) {
                Long cacheattachmentAttachmentRealmModel = cache.get(attachmentObj);
                if (cacheattachmentAttachmentRealmModel == null) {
                    cacheattachmentAttachmentRealmModel = ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.insertOrUpdate(realm, attachmentObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.attachmentColKey, rowIndex, cacheattachmentAttachmentRealmModel, false);
            } else {
                // Clears the attachment link left from the previous version of a reused row.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.attachmentColKey, rowIndex);
            }
            java.util.Date realmGet$created = radio.realmGet$created();
            if (realmGet$created != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdColKey, rowIndex, realmGet$created.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdColKey, rowIndex, false);
            }
            MessageHintsRealmModel messageHintsObj = radio.realmGet$messageHints();
            if (messageHintsObj != null) {
                Long cachemessageMessageHintsRealmModel = cache.get(messageHintsObj);
                if (cachemessageMessageHintsRealmModel != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachemessageMessageHintsRealmModel.toString());
                } else {
                    ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.insertOrUpdate(realm, table, columnInfo.messageHintsColKey, rowIndex, messageHintsObj, cache);
                }
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.messageHintsColKey, rowIndex);
            }
            String realmGet$queryId = radio.realmGet$queryId();
            if (realmGet$queryId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.queryIdColKey, rowIndex, realmGet$queryId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.queryIdColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isMarkedAsReadColKey, rowIndex, radio.realmGet$isMarkedAsRead(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, radio.realmGet$isDeleted(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isInvisibleColKey, rowIndex, radio.realmGet$isInvisible(), false);
            String realmGet$serializedChatId = radio.realmGet$serializedChatId();
            if (realmGet$serializedChatId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serializedChatIdColKey, rowIndex, realmGet$serializedChatId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.serializedChatIdColKey, rowIndex, false);
            }
            String realmGet$serializedEventMessage = radio.realmGet$serializedEventMessage();
            if (realmGet$serializedEventMessage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serializedEventMessageColKey, rowIndex, realmGet$serializedEventMessage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.serializedEventMessageColKey, rowIndex, false);
            }

            // Same clear-and-refill as the single-object upsert, so the stored list always ends up
            // equal to the source list.
            OsList mentionListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mentionListColKey);
            mentionListOsList.removeAll();
            RealmList<String> mentionListList = radio.realmGet$mentionList();
            if (mentionListList != null) {
                for (String mentionListItem : mentionListList) {
                    if (mentionListItem == null) {
                        mentionListOsList.addNull();
                    } else {
                        mentionListOsList.addString(mentionListItem);
                    }
                }
            }

            String realmGet$serializedReceiptState = radio.realmGet$serializedReceiptState();
            if (realmGet$serializedReceiptState != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serializedReceiptStateColKey, rowIndex, realmGet$serializedReceiptState, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.serializedReceiptStateColKey, rowIndex, false);
            }
            String realmGet$serializedReply = radio.realmGet$serializedReply();
            if (realmGet$serializedReply != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serializedReplyColKey, rowIndex, realmGet$serializedReply, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.serializedReplyColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowIndex, radio.realmGet$cacheTimestamp(), false);
        }
    }

    /**
     * Builds an unmanaged copy of a managed message, following links down to maxDepth. Depth
     * currentDepth is this object, and the linked attachment and messageHints are copied at
     * currentDepth + 1, so with maxDepth 0 both come back null. The cache keeps one unmanaged copy
     * per source object, along with the smallest depth at which it was reached.
     */
    public static ChatMessageRealmModel createDetachedCopy(ChatMessageRealmModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond the depth limit, or for a null source, null is returned. A parent then stores
        // null for that link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ChatMessageRealmModel unmanagedObject;
        if (cachedObject == null) {
            // The new copy is cached before its fields are filled, so a link leading back here
            // returns this same instance instead of recursing.
            unmanagedObject = new ChatMessageRealmModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ChatMessageRealmModel) cachedObject.object;
            }
            // Example: an object first copied at depth 2 with maxDepth 2 has its links cut off.
            // Meeting it again at depth 1 refills the same instance so its links go one level
            // deeper, and minDepth drops to 1.
            unmanagedObject = (ChatMessageRealmModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxyInterface unmanagedCopy = (ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxyInterface) unmanagedObject;
        ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxyInterface realmSource = (ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$stanzaId(realmSource.realmGet$stanzaId());
        unmanagedCopy.realmSet$senderUserId(realmSource.realmGet$senderUserId());
        unmanagedCopy.realmSet$body(realmSource.realmGet$body());

        // Deep copy of attachment
        unmanagedCopy.realmSet$attachment(ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.createDetachedCopy(realmSource.realmGet$attachment(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$created(realmSource.realmGet$created());

        // Deep copy of messageHints
        unmanagedCopy.realmSet$messageHints(ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.createDetachedCopy(realmSource.realmGet$messageHints(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$queryId(realmSource.realmGet$queryId());
        unmanagedCopy.realmSet$isMarkedAsRead(realmSource.realmGet$isMarkedAsRead());
        unmanagedCopy.realmSet$isDeleted(realmSource.realmGet$isDeleted());
        unmanagedCopy.realmSet$isInvisible(realmSource.realmGet$isInvisible());
        // The unmanaged model takes the primary key through its setter like any other field.
        unmanagedCopy.realmSet$serializedMessageId(realmSource.realmGet$serializedMessageId());
        unmanagedCopy.realmSet$serializedChatId(realmSource.realmGet$serializedChatId());
        unmanagedCopy.realmSet$serializedEventMessage(realmSource.realmGet$serializedEventMessage());
        // A new RealmList is set and filled with addAll, so the copy holds its own unmanaged list
        // with the same items in the same order, not the managed one.
        unmanagedCopy.realmSet$mentionList(new RealmList<String>());
        unmanagedCopy.realmGet$mentionList().addAll(realmSource.realmGet$mentionList());
        unmanagedCopy.realmSet$serializedReceiptState(realmSource.realmGet$serializedReceiptState());
        unmanagedCopy.realmSet$serializedReply(realmSource.realmGet$serializedReply());
        unmanagedCopy.realmSet$cacheTimestamp(realmSource.realmGet$cacheTimestamp());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed row realmObject with newObject's values. Scalars, the
     * attachment link and the list go into an OsObjectBuilder and are applied together by
     * updateExistingTopLevelObject. The embedded messageHints child is created directly on the
     * target row before that step. Returns the same managed proxy it was given.
     */
    static ChatMessageRealmModel update(Realm realm, ChatMessageRealmModelColumnInfo columnInfo, ChatMessageRealmModel realmObject, ChatMessageRealmModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxyInterface realmObjectTarget = (ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxyInterface) realmObject;
        ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxyInterface realmObjectSource = (ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxyInterface) newObject;
        Table table = realm.getTable(ChatMessageRealmModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.stanzaIdColKey, realmObjectSource.realmGet$stanzaId());
        builder.addString(columnInfo.senderUserIdColKey, realmObjectSource.realmGet$senderUserId());
        builder.addString(columnInfo.bodyColKey, realmObjectSource.realmGet$body());

        AttachmentRealmModel attachmentObj = realmObjectSource.realmGet$attachment();
        if (attachmentObj == null) {
            builder.addNull(columnInfo.attachmentColKey);
        } else {
            // An attachment already handled in this operation is reused from the cache, so shared
            // attachments are linked rather than duplicated.
            AttachmentRealmModel cacheattachmentAttachmentRealmModel = (AttachmentRealmModel) cache.get(attachmentObj);
            if (cacheattachmentAttachmentRealmModel != null) {
                builder.addObject(columnInfo.attachmentColKey, cacheattachmentAttachmentRealmModel);
            } else {
                // Otherwise it is copied or updated recursively with update forced to true, so an
                // attachment row with the same key is overwritten, not duplicated.
                builder.addObject(columnInfo.attachmentColKey, ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.AttachmentRealmModelColumnInfo) realm.getSchema().getColumnInfo(AttachmentRealmModel.class), attachmentObj, true, cache, flags));
            }
        }
        builder.addDate(columnInfo.createdColKey, realmObjectSource.realmGet$created());
        MessageHintsRealmModel messageHintsObj = realmObjectSource.realmGet$messageHints();
        if (messageHintsObj == null) {
            // A null source value puts an explicit null for the link into the builder, which
            // clears the link when the builder is applied.
            builder.addNull(columnInfo.messageHintsColKey);
        } else {
            MessageHintsRealmModel cachemessageMessageHintsRealmModel = (MessageHintsRealmModel) cache.get(messageHintsObj);
            if (cachemessageMessageHintsRealmModel != null) {
                // As in copy, a hints object already cached has a parent in this operation, and
                // embedded objects may have only one.
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + "cache" + "messageHints" + ".toString()");
            } else {
                // The new embedded child is created on the target row itself, outside the builder,
                // and is filled before the builder's values are applied.
                long embeddedColumnIndex = ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.messageHintsColKey, RealmFieldType.OBJECT);
                Row embeddedRow = realm.getTable(MessageHintsRealmModel.class).getUncheckedRow(embeddedColumnIndex);
                ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy messageHintsRealmModelRealmProxy = ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.newProxyInstance(realm, embeddedRow);
                cache.put(messageHintsObj, messageHintsRealmModelRealmProxy);
                ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.updateEmbeddedObject(realm, messageHintsObj, messageHintsRealmModelRealmProxy, cache, flags);
            }
        }

        builder.addString(columnInfo.queryIdColKey, realmObjectSource.realmGet$queryId());
        builder.addBoolean(columnInfo.isMarkedAsReadColKey, realmObjectSource.realmGet$isMarkedAsRead());
        builder.addBoolean(columnInfo.isDeletedColKey, realmObjectSource.realmGet$isDeleted());
        builder.addBoolean(columnInfo.isInvisibleColKey, realmObjectSource.realmGet$isInvisible());
        builder.addString(columnInfo.serializedMessageIdColKey, realmObjectSource.realmGet$serializedMessageId());
        builder.addString(columnInfo.serializedChatIdColKey, realmObjectSource.realmGet$serializedChatId());
        builder.addString(columnInfo.serializedEventMessageColKey, realmObjectSource.realmGet$serializedEventMessage());
        // The builder receives the whole source list, so the stored mentions are set from the
        // source, not merged with the existing ones.
        builder.addStringList(columnInfo.mentionListColKey, realmObjectSource.realmGet$mentionList());
        builder.addString(columnInfo.serializedReceiptStateColKey, realmObjectSource.realmGet$serializedReceiptState());
        builder.addString(columnInfo.serializedReplyColKey, realmObjectSource.realmGet$serializedReply());
        builder.addInteger(columnInfo.cacheTimestampColKey, realmObjectSource.realmGet$cacheTimestamp());
        // Applies all values collected in the builder to the existing object in one step.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Lets static helpers and other proxies reach this object's row and database through the
     * RealmObjectProxy interface. It returns null until the context has been injected.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the database path, table name and object key with the 17/31 scheme. The key's high
     * and low 32 bits are folded with XOR: key 5 adds 5, and key 4294967299 (2^32 + 3) folds to 3
     * ^ 1 = 2. The version and frozen state are left out, so any two objects that equals accepts
     * also hash alike.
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
     * Two proxies are equal only when they share their class, database path, frozen state,
     * database version, table name and object key. So a live view and a frozen view of the same
     * row are unequal, and so are views pinned to different versions.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy aChatMessageRealmModel = (ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy)o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aChatMessageRealmModel.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Compares the version the database instances are positioned at, in addition to the path
        // and frozen state.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aChatMessageRealmModel.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Reached only when the database and table match; the object key then identifies the row.
        if (this.proxyState.getRow$realm().getObjectKey() != aChatMessageRealmModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Name of the model class, as returned to callers of this static method.
     */
    public static String getSimpleClassName() {
        return "ChatMessageRealmModel";
    }

    /**
     * INTERNAL_CLASS_NAME names the table both in the schema builder and in the column-key lookup,
     * so the two always agree on the same table.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ChatMessageRealmModel";
    }
}
