/*
 * Binds InboxItemRealmModel to a sixteen-column Realm table keyed by the string serializedChatId,
 * and moves its data between Java objects, JSON and database rows. An instance wraps one row: the
 * thread-local object context supplies its realm, row and column keys, and every
 * realmGet$/realmSet$ accessor reads or writes that row through the cached keys. While the proxy
 * is still under construction, the setters take a separate default-value path. The static half
 * creates or updates rows from a JSONObject or a streaming JsonReader, copies objects in with
 * copy, copyOrUpdate and update, writes them in bulk with insert and insertOrUpdate, and builds
 * unmanaged snapshots with createDetachedCopy. These share a cache map from each source object to
 * its written counterpart, and they hand the embedded snippetAttachment and the linked
 * unreadMarker to those types' own proxies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ch.beekeeper.features.chat.data.dbmodels.InboxItemAttachmentInfoRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.UnreadMarkerRealmModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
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

public class ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy extends InboxItemRealmModel
    implements RealmObjectProxy, ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface {

  /**
   * Holds the column key for each persisted property, looked up by name in the schema of the
   * opened file rather than fixed in code. The accessors use these keys, so no column is resolved
   * by name on each read or write.
   */
  static final class InboxItemRealmModelColumnInfo extends ColumnInfo {
    /**
     * Each field stores the key that addColumnDetails returned for the property of the same name;
     * a key is only meaningful for the table of the schema it was read from.
     */
    long updatedColKey;
    long snippetBodyColKey;
    long snippetAttachmentColKey;
    long snippetSenderUserIdColKey;
    long snippetStanzaIdColKey;
    long snippetIsDeletedColKey;
    long lastMessageStanzaIdColKey;
    long unreadMessageCountColKey;
    long isArchivedColKey;
    long mutedUntilColKey;
    long unreadMarkerColKey;
    long hasDirtyMetadataColKey;
    long cacheTimestampColKey;
    long serializedChatIdColKey;
    long serializedSnippetEventMessageColKey;
    long lastCurrentUserMentionDateColKey;

    /**
     * Reads all sixteen keys from the schema entry named InboxItemRealmModel, the same table name
     * used by createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper.
     */
    InboxItemRealmModelColumnInfo(OsSchemaInfo schemaInfo) {
      // Sizes the base class for sixteen entries, one for each addColumnDetails call below.
      super(16);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("InboxItemRealmModel");
      // addColumnDetails takes the Java field name and the persisted name, which are identical for
      // every column here, and returns the key stored in the field.
      this.updatedColKey = addColumnDetails("updated", "updated", objectSchemaInfo);
      this.snippetBodyColKey = addColumnDetails("snippetBody", "snippetBody", objectSchemaInfo);
      this.snippetAttachmentColKey = addColumnDetails("snippetAttachment", "snippetAttachment", objectSchemaInfo);
      this.snippetSenderUserIdColKey = addColumnDetails("snippetSenderUserId", "snippetSenderUserId", objectSchemaInfo);
      this.snippetStanzaIdColKey = addColumnDetails("snippetStanzaId", "snippetStanzaId", objectSchemaInfo);
      this.snippetIsDeletedColKey = addColumnDetails("snippetIsDeleted", "snippetIsDeleted", objectSchemaInfo);
      this.lastMessageStanzaIdColKey = addColumnDetails("lastMessageStanzaId", "lastMessageStanzaId", objectSchemaInfo);
      this.unreadMessageCountColKey = addColumnDetails("unreadMessageCount", "unreadMessageCount", objectSchemaInfo);
      this.isArchivedColKey = addColumnDetails("isArchived", "isArchived", objectSchemaInfo);
      this.mutedUntilColKey = addColumnDetails("mutedUntil", "mutedUntil", objectSchemaInfo);
      this.unreadMarkerColKey = addColumnDetails("unreadMarker", "unreadMarker", objectSchemaInfo);
      this.hasDirtyMetadataColKey = addColumnDetails("hasDirtyMetadata", "hasDirtyMetadata", objectSchemaInfo);
      this.cacheTimestampColKey = addColumnDetails("cacheTimestamp", "cacheTimestamp", objectSchemaInfo);
      this.serializedChatIdColKey = addColumnDetails("serializedChatId", "serializedChatId", objectSchemaInfo);
      this.serializedSnippetEventMessageColKey = addColumnDetails("serializedSnippetEventMessage", "serializedSnippetEventMessage", objectSchemaInfo);
      this.lastCurrentUserMentionDateColKey = addColumnDetails("lastCurrentUserMentionDate", "lastCurrentUserMentionDate", objectSchemaInfo);
    }

    /**
     * Used by copy(boolean). The base class copies its own state with the mutable flag, and then
     * copy(src, this) duplicates the sixteen keys, so the new instance reads the same columns as
     * src.
     */
    InboxItemRealmModelColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Produces a duplicate with the requested mutability through the copy constructor above.
     */
    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new InboxItemRealmModelColumnInfo(this, mutable);
    }

    /**
     * Copies every column key from src to dst. Both must be InboxItemRealmModelColumnInfo or the
     * casts throw ClassCastException. A column added to this class also has to be added here, or
     * copies leave that key at 0.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final InboxItemRealmModelColumnInfo src = (InboxItemRealmModelColumnInfo) rawSrc;
      final InboxItemRealmModelColumnInfo dst = (InboxItemRealmModelColumnInfo) rawDst;
      dst.updatedColKey = src.updatedColKey;
      dst.snippetBodyColKey = src.snippetBodyColKey;
      dst.snippetAttachmentColKey = src.snippetAttachmentColKey;
      dst.snippetSenderUserIdColKey = src.snippetSenderUserIdColKey;
      dst.snippetStanzaIdColKey = src.snippetStanzaIdColKey;
      dst.snippetIsDeletedColKey = src.snippetIsDeletedColKey;
      dst.lastMessageStanzaIdColKey = src.lastMessageStanzaIdColKey;
      dst.unreadMessageCountColKey = src.unreadMessageCountColKey;
      dst.isArchivedColKey = src.isArchivedColKey;
      dst.mutedUntilColKey = src.mutedUntilColKey;
      dst.unreadMarkerColKey = src.unreadMarkerColKey;
      dst.hasDirtyMetadataColKey = src.hasDirtyMetadataColKey;
      dst.cacheTimestampColKey = src.cacheTimestampColKey;
      dst.serializedChatIdColKey = src.serializedChatIdColKey;
      dst.serializedSnippetEventMessageColKey = src.serializedSnippetEventMessageColKey;
      dst.lastCurrentUserMentionDateColKey = src.lastCurrentUserMentionDateColKey;
    }
  }

  private static final String NO_ALIAS = "";
  /**
   * Built once when the class loads and returned by getExpectedObjectSchemaInfo; it describes the
   * table shape this proxy works against.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column keys for the wrapped row's table, taken from the object context by
   * realm$injectObjectContext. Every accessor indexes the row with these.
   */
  private InboxItemRealmModelColumnInfo columnInfo;
  /**
   * Links this proxy to its Realm, its row, and the construction flags. It stays null until
   * realm$injectObjectContext runs, and the accessors dereference it without a check.
   */
  private ProxyState<InboxItemRealmModel> proxyState;

  /**
   * Expects proxyState to be set by the time it runs, from the thread-local context that
   * newProxyInstance and the copy and JSON helpers fill in. Marking construction finished moves
   * every realmSet$ method from the default-value path to the checked write path.
   */
  ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies the realm, row, column info, accept-default flag and excluded field names from the
   * thread-local context into a new ProxyState. Callers set that context before constructing the
   * proxy and clear it afterwards.
   */
  @Override
  public void realm$injectObjectContext() {
    // A proxy whose state is already set keeps it, so a second call cannot rebind it to another
    // row.
    if (this.proxyState != null) {
      return;
    }

    // Reads the per-thread context, so construction has to happen on the same thread that filled
    // it.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (InboxItemRealmModelColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<InboxItemRealmModel>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * The column is required, so no isNull check is made here, unlike the getters for mutedUntil and
   * lastCurrentUserMentionDate.
   */
  @Override
  @SuppressWarnings("cast")
  public java.util.Date realmGet$updated() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updatedColKey);
  }

  /**
   * Rejects null in both paths because the column is required. During construction the write goes
   * through the table and is flagged as a default. Afterwards it is a normal row write that
   * follows a validity check.
   */
  @Override
  public void realmSet$updated(java.util.Date value) {
    if (proxyState.isUnderConstruction()) {
      // Assignments made while accept-default is off are dropped, so they cannot overwrite data
      // already in the wrapped row. newProxyInstance and the update paths set the flag this way.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'updated' to null.");
      }
      // The final true marks the value as a default rather than an explicit write.
      row.getTable().setDate(columnInfo.updatedColKey, row.getObjectKey(), (java.util.Date) value, true);
      return;
    }
    // Outside construction, each write first checks that the owning Realm can still be used.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'updated' to null.");
    }
    proxyState.getRow$realm().setDate(columnInfo.updatedColKey, (java.util.Date) value);
  }

  /**
   * The column is nullable, so the getter returns whatever the row holds, including null.
   */
  @Override
  @SuppressWarnings("cast")
  public java.lang.String realmGet$snippetBody() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.snippetBodyColKey);
  }

  /**
   * Nullable string: null clears the cell with setNull, and any other value is written unchanged.
   * The construction and validity rules are the same as for realmSet$updated.
   */
  @Override
  public void realmSet$snippetBody(java.lang.String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        // Even a null assignment during construction is recorded as a default, so it counts as an
        // initial value of the row.
        row.getTable().setNull(columnInfo.snippetBodyColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.snippetBodyColKey, row.getObjectKey(), (String) value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.snippetBodyColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.snippetBodyColKey, value);
  }

  /**
   * Resolves the embedded link. An empty link yields null. Otherwise the Realm is asked for an
   * InboxItemAttachmentInfoRealmModel proxy over the linked row, with accept-default off and no
   * excluded fields.
   */
  @Override
  @SuppressWarnings("cast")
  public ch.beekeeper.features.chat.data.dbmodels.InboxItemAttachmentInfoRealmModel realmGet$snippetAttachment() {
    proxyState.getRealm$realm().checkIfValid();
    // Checked first so an empty link returns null instead of passing an invalid key to get.
    if (proxyState.getRow$realm().isNullLink(columnInfo.snippetAttachmentColKey)) {
      return null;
    }
    return (ch.beekeeper.features.chat.data.dbmodels.InboxItemAttachmentInfoRealmModel) proxyState.getRealm$realm().get(ch.beekeeper.features.chat.data.dbmodels.InboxItemAttachmentInfoRealmModel.class, proxyState.getRow$realm().getLink(columnInfo.snippetAttachmentColKey), false, Collections.<String>emptyList());
  }

  /**
   * Outside construction, every non-null value, managed or not, is copied into a new embedded
   * object owned by this row, and null clears the link. During construction, an unmanaged value is
   * copied the same way, but a managed value is linked directly.
   */
  @Override
  public void realmSet$snippetAttachment(ch.beekeeper.features.chat.data.dbmodels.InboxItemAttachmentInfoRealmModel value) {
    // Casts to Realm, because createEmbeddedObject is called on it below.
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Skipped when the JSON importer has put snippetAttachment in excludeFields, because that
      // importer assigns the field itself afterwards.
      if (proxyState.getExcludeFields$realm().contains("snippetAttachment")) {
        return;
      }
      // An unmanaged value becomes a new embedded object under this row's snippetAttachment
      // property, is filled from the value, and is then linked below in place of the original.
      if (value != null && !RealmObject.isManaged(value)) {
        ch.beekeeper.features.chat.data.dbmodels.InboxItemAttachmentInfoRealmModel embeddedObject = realm.createEmbeddedObject(ch.beekeeper.features.chat.data.dbmodels.InboxItemAttachmentInfoRealmModel.class, this, "snippetAttachment");
        ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxy.updateEmbeddedObject(realm, value, embeddedObject, new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
        value = embeddedObject;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.snippetAttachmentColKey);
        return;
      }
      // Passes the managed value through checkValidObject before its object key is written into
      // the link.
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo.snippetAttachmentColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      // A null value clears the link and returns before any embedded object is created.
      proxyState.getRow$realm().nullifyLink(columnInfo.snippetAttachmentColKey);
      return;
    }
    // A managed source is validated but still copied rather than linked, because an embedded
    // object can have only one parent.
    if (RealmObject.isManaged(value)) {
      proxyState.checkValidObject(value);
    }
    // Creates the embedded object for this property. updateEmbeddedObject then fills it from
    // value, with a fresh cache and no import flags.
    ch.beekeeper.features.chat.data.dbmodels.InboxItemAttachmentInfoRealmModel embeddedObject = realm.createEmbeddedObject(ch.beekeeper.features.chat.data.dbmodels.InboxItemAttachmentInfoRealmModel.class, this, "snippetAttachment");
    ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxy.updateEmbeddedObject(realm, value, embeddedObject, new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
  }

  @Override
  @SuppressWarnings("cast")
  public java.lang.String realmGet$snippetSenderUserId() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.snippetSenderUserIdColKey);
  }

  @Override
  public void realmSet$snippetSenderUserId(java.lang.String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.snippetSenderUserIdColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.snippetSenderUserIdColKey, row.getObjectKey(), (String) value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.snippetSenderUserIdColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.snippetSenderUserIdColKey, value);
  }

  @Override
  @SuppressWarnings("cast")
  public java.lang.String realmGet$snippetStanzaId() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.snippetStanzaIdColKey);
  }

  @Override
  public void realmSet$snippetStanzaId(java.lang.String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.snippetStanzaIdColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.snippetStanzaIdColKey, row.getObjectKey(), (String) value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.snippetStanzaIdColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.snippetStanzaIdColKey, value);
  }

  /**
   * Boolean columns are required, so the stored primitive is returned directly.
   */
  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$snippetIsDeleted() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.snippetIsDeletedColKey);
  }

  /**
   * A primitive value has no null case; otherwise the construction and validity rules of the other
   * setters apply.
   */
  @Override
  public void realmSet$snippetIsDeleted(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.snippetIsDeletedColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.snippetIsDeletedColKey, value);
  }

  @Override
  @SuppressWarnings("cast")
  public java.lang.String realmGet$lastMessageStanzaId() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastMessageStanzaIdColKey);
  }

  @Override
  public void realmSet$lastMessageStanzaId(java.lang.String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.lastMessageStanzaIdColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.lastMessageStanzaIdColKey, row.getObjectKey(), (String) value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.lastMessageStanzaIdColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.lastMessageStanzaIdColKey, value);
  }

  /**
   * The column stores a long, and the cast narrows it to int, so only stored values inside the int
   * range come back unchanged. For example, 4294967297 reads as 1.
   */
  @Override
  @SuppressWarnings("cast")
  public int realmGet$unreadMessageCount() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.unreadMessageCountColKey);
  }

  /**
   * The int widens to long on write, so every int value is stored exactly.
   */
  @Override
  public void realmSet$unreadMessageCount(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.unreadMessageCountColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.unreadMessageCountColKey, value);
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$isArchived() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isArchivedColKey);
  }

  @Override
  public void realmSet$isArchived(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.isArchivedColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.isArchivedColKey, value);
  }

  /**
   * Nullable date: isNull is checked first so an empty cell returns null before getDate is
   * reached.
   */
  @Override
  @SuppressWarnings("cast")
  public java.util.Date realmGet$mutedUntil() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.mutedUntilColKey)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.mutedUntilColKey);
  }

  @Override
  public void realmSet$mutedUntil(java.util.Date value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.mutedUntilColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setDate(columnInfo.mutedUntilColKey, row.getObjectKey(), (java.util.Date) value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.mutedUntilColKey);
      return;
    }
    proxyState.getRow$realm().setDate(columnInfo.mutedUntilColKey, (java.util.Date) value);
  }

  /**
   * Unlike snippetAttachment, unreadMarker is an ordinary link to a row in another table, which
   * copy and insert let several inbox items share through the cache.
   */
  @Override
  @SuppressWarnings("cast")
  public ch.beekeeper.features.chat.data.dbmodels.UnreadMarkerRealmModel realmGet$unreadMarker() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.unreadMarkerColKey)) {
      return null;
    }
    return (ch.beekeeper.features.chat.data.dbmodels.UnreadMarkerRealmModel) proxyState.getRealm$realm().get(ch.beekeeper.features.chat.data.dbmodels.UnreadMarkerRealmModel.class, proxyState.getRow$realm().getLink(columnInfo.unreadMarkerColKey), false, Collections.<String>emptyList());
  }

  /**
   * During construction, an unmanaged marker is first copied in with copyToRealmOrUpdate, and the
   * resulting managed row is linked. Afterwards the value goes through checkValidObject and only
   * its object key is stored; nothing is copied.
   */
  @Override
  public void realmSet$unreadMarker(ch.beekeeper.features.chat.data.dbmodels.UnreadMarkerRealmModel value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Excluded when the JSON importer assigns the marker itself later.
      if (proxyState.getExcludeFields$realm().contains("unreadMarker")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        // Replaces value with the managed object that copyToRealmOrUpdate returns, so the link
        // below always points at a real row.
        value = realm.copyToRealmOrUpdate(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.unreadMarkerColKey);
        return;
      }
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo.unreadMarkerColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.unreadMarkerColKey);
      return;
    }
    proxyState.checkValidObject(value);
    // Writes only the target's object key; the marker row itself is left untouched.
    proxyState.getRow$realm().setLink(columnInfo.unreadMarkerColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$hasDirtyMetadata() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasDirtyMetadataColKey);
  }

  @Override
  public void realmSet$hasDirtyMetadata(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.hasDirtyMetadataColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.hasDirtyMetadataColKey, value);
  }

  /**
   * Plain long column with no narrowing, unlike unreadMessageCount.
   */
  @Override
  @SuppressWarnings("cast")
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
   * Primary key getter; the key is fixed once the row exists.
   */
  @Override
  @SuppressWarnings("cast")
  public java.lang.String realmGet$serializedChatId() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serializedChatIdColKey);
  }

  /**
   * During construction the assignment is ignored, because the key was already supplied when the
   * row was created. After that, any call throws, even one with the current value.
   */
  @Override
  public void realmSet$serializedChatId(java.lang.String value) {
    if (proxyState.isUnderConstruction()) {
      // The primary key is written when the row is created.
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field 'serializedChatId' cannot be changed after object was created.");
  }

  /**
   * Nullable string, handled like snippetBody.
   */
  @Override
  @SuppressWarnings("cast")
  public java.lang.String realmGet$serializedSnippetEventMessage() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serializedSnippetEventMessageColKey);
  }

  @Override
  public void realmSet$serializedSnippetEventMessage(java.lang.String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.serializedSnippetEventMessageColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.serializedSnippetEventMessageColKey, row.getObjectKey(), (String) value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.serializedSnippetEventMessageColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.serializedSnippetEventMessageColKey, value);
  }

  /**
   * Nullable date, checked with isNull before reading, like mutedUntil.
   */
  @Override
  @SuppressWarnings("cast")
  public java.util.Date realmGet$lastCurrentUserMentionDate() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.lastCurrentUserMentionDateColKey)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastCurrentUserMentionDateColKey);
  }

  @Override
  public void realmSet$lastCurrentUserMentionDate(java.util.Date value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.lastCurrentUserMentionDateColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setDate(columnInfo.lastCurrentUserMentionDateColKey, row.getObjectKey(), (java.util.Date) value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.lastCurrentUserMentionDateColKey);
      return;
    }
    proxyState.getRow$realm().setDate(columnInfo.lastCurrentUserMentionDateColKey, (java.util.Date) value);
  }

  /**
   * Describes the expected table: sixteen persisted properties and no computed ones, in the same
   * order as the column info. In addPersistedProperty, the three flags are primary key, indexed
   * and required.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "InboxItemRealmModel", false, 16, 0);
    // updated is required, so its setter and both JSON readers reject null.
    builder.addPersistedProperty("", "updated", RealmFieldType.DATE, false, false, true);
    builder.addPersistedProperty("", "snippetBody", RealmFieldType.STRING, false, false, false);
    // Link properties carry the target class name instead of flags. Per their setters,
    // snippetAttachment targets an embedded class and unreadMarker an ordinary one.
    builder.addPersistedLinkProperty("", "snippetAttachment", RealmFieldType.OBJECT, "InboxItemAttachmentInfoRealmModel");
    builder.addPersistedProperty("", "snippetSenderUserId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "snippetStanzaId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "snippetIsDeleted", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "lastMessageStanzaId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "unreadMessageCount", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "isArchived", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "mutedUntil", RealmFieldType.DATE, false, false, false);
    builder.addPersistedLinkProperty("", "unreadMarker", RealmFieldType.OBJECT, "UnreadMarkerRealmModel");
    builder.addPersistedProperty("", "hasDirtyMetadata", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "cacheTimestamp", RealmFieldType.INTEGER, false, false, true);
    // serializedChatId is the only property with the primary-key flag set, and it is also
    // required.
    builder.addPersistedProperty("", "serializedChatId", RealmFieldType.STRING, true, false, true);
    builder.addPersistedProperty("", "serializedSnippetEventMessage", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "lastCurrentUserMentionDate", RealmFieldType.DATE, false, false, false);
    return builder.build();
  }

  /**
   * Returns the shared schema built at class load; every call gets the same instance.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Builds new column info from a live schema; the keys it holds apply to that schema only.
   */
  public static InboxItemRealmModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new InboxItemRealmModelColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    return "InboxItemRealmModel";
  }

  /**
   * Holds the same table name as getSimpleClassName, as a compile-time constant.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "InboxItemRealmModel";
  }

  /**
   * Applies a JSONObject to the table. With update set and a non-null serializedChatId that
   * matches a row, that row is wrapped and overwritten; otherwise a new row is created with the
   * key from the JSON. Each field present in the JSON is then assigned through the proxy setters,
   * and absent keys leave the row as it was or at its defaults. Like any Realm write, this runs
   * inside a write transaction.
   */
  @SuppressWarnings("cast")
  public static InboxItemRealmModel createOrUpdateUsingJsonObject(Realm realm,
      JSONObject json, boolean update) throws JSONException {
    // Link fields that the JSON sets explicitly. They are passed to createObjectInternal so the
    // construction-time setters skip those links and the values below are the only ones written.
    List<String> excludeFields = new ArrayList<String>(2);
    ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy obj = null;
    if (update) {
      Table table = realm.getTable(InboxItemRealmModel.class);
      // Reads the key column from the live schema rather than from a passed-in column info.
      long pkColumnKey = ((InboxItemRealmModelColumnInfo) realm.getSchema().getColumnInfo(InboxItemRealmModel.class)).serializedChatIdColKey;
      long rowIndex = Table.NO_MATCH;
      // A JSON null key skips the lookup, so the update branch cannot match and a new row is
      // created instead.
      if (!json.isNull("serializedChatId")) {
        rowIndex = table.findFirstString(pkColumnKey, json.getString("serializedChatId"));
      }
      // When a row is found, the proxy is built over it with accept-default off, so construction
      // leaves its data untouched.
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(InboxItemRealmModel.class), false, Collections.<String> emptyList());
          obj = new ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy();
        } finally {
          // Clearing in finally means a failed construction does not leave this row in the
          // thread-local context for the next proxy built on this thread.
          objectContext.clear();
        }
      }
    }
    if (obj == null) {
      // Consulted only when no existing row was found; the excluded links are then assigned from
      // the JSON below.
      if (json.has("snippetAttachment")) {
        excludeFields.add("snippetAttachment");
      }
      if (json.has("unreadMarker")) {
        excludeFields.add("unreadMarker");
      }
      // The key goes into createObjectInternal because realmSet$serializedChatId refuses it once
      // the row exists.
      if (json.has("serializedChatId")) {
        if (json.isNull("serializedChatId")) {
          obj = (ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy) realm.createObjectInternal(InboxItemRealmModel.class, null, true, excludeFields);
        } else {
          obj = (ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy) realm.createObjectInternal(InboxItemRealmModel.class, json.getString("serializedChatId"), true, excludeFields);
        }
      } else {
        // Without the key no row can be created, so the call fails before any field is written.
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'serializedChatId'.");
      }
    }
    // From here on, new and existing rows are written the same way through the interface setters.
    final ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface objProxy = (ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) obj;
    if (json.has("updated")) {
      if (json.isNull("updated")) {
        objProxy.realmSet$updated(null);
      } else {
        // A date may arrive as a string, which JsonUtils.stringToDate parses, or as a number taken
        // as milliseconds since the epoch; for example, 1500 becomes a Date 1.5 seconds after the
        // epoch.
        Object timestamp = json.get("updated");
        if (timestamp instanceof String) {
          objProxy.realmSet$updated(JsonUtils.stringToDate((String) timestamp));
        } else {
          objProxy.realmSet$updated(new Date(json.getLong("updated")));
        }
      }
    }
    if (json.has("snippetBody")) {
      if (json.isNull("snippetBody")) {
        objProxy.realmSet$snippetBody(null);
      } else {
        objProxy.realmSet$snippetBody((String) json.getString("snippetBody"));
      }
    }
    if (json.has("snippetAttachment")) {
      if (json.isNull("snippetAttachment")) {
        objProxy.realmSet$snippetAttachment(null);
      } else {
        // The embedded attachment is created or updated in place under this parent row by the
        // attachment proxy, rather than being built separately and linked.
        ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, (RealmModel) objProxy, "snippetAttachment", json.getJSONObject("snippetAttachment"), update);
      }
    }
    if (json.has("snippetSenderUserId")) {
      if (json.isNull("snippetSenderUserId")) {
        objProxy.realmSet$snippetSenderUserId(null);
      } else {
        objProxy.realmSet$snippetSenderUserId((String) json.getString("snippetSenderUserId"));
      }
    }
    if (json.has("snippetStanzaId")) {
      if (json.isNull("snippetStanzaId")) {
        objProxy.realmSet$snippetStanzaId(null);
      } else {
        objProxy.realmSet$snippetStanzaId((String) json.getString("snippetStanzaId"));
      }
    }
    // An explicit null for a primitive column fails the whole import, while an absent key leaves
    // the column as it was.
    if (json.has("snippetIsDeleted")) {
      if (json.isNull("snippetIsDeleted")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'snippetIsDeleted' to null.");
      } else {
        objProxy.realmSet$snippetIsDeleted((boolean) json.getBoolean("snippetIsDeleted"));
      }
    }
    if (json.has("lastMessageStanzaId")) {
      if (json.isNull("lastMessageStanzaId")) {
        objProxy.realmSet$lastMessageStanzaId(null);
      } else {
        objProxy.realmSet$lastMessageStanzaId((String) json.getString("lastMessageStanzaId"));
      }
    }
    if (json.has("unreadMessageCount")) {
      if (json.isNull("unreadMessageCount")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'unreadMessageCount' to null.");
      } else {
        objProxy.realmSet$unreadMessageCount((int) json.getInt("unreadMessageCount"));
      }
    }
    if (json.has("isArchived")) {
      if (json.isNull("isArchived")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isArchived' to null.");
      } else {
        objProxy.realmSet$isArchived((boolean) json.getBoolean("isArchived"));
      }
    }
    if (json.has("mutedUntil")) {
      if (json.isNull("mutedUntil")) {
        objProxy.realmSet$mutedUntil(null);
      } else {
        Object timestamp = json.get("mutedUntil");
        if (timestamp instanceof String) {
          objProxy.realmSet$mutedUntil(JsonUtils.stringToDate((String) timestamp));
        } else {
          objProxy.realmSet$mutedUntil(new Date(json.getLong("mutedUntil")));
        }
      }
    }
    if (json.has("unreadMarker")) {
      if (json.isNull("unreadMarker")) {
        objProxy.realmSet$unreadMarker(null);
      } else {
        // The marker is imported as its own object with the same update flag and then linked
        // through the setter.
        ch.beekeeper.features.chat.data.dbmodels.UnreadMarkerRealmModel unreadMarkerObj = ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("unreadMarker"), update);
        objProxy.realmSet$unreadMarker(unreadMarkerObj);
      }
    }
    if (json.has("hasDirtyMetadata")) {
      if (json.isNull("hasDirtyMetadata")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'hasDirtyMetadata' to null.");
      } else {
        objProxy.realmSet$hasDirtyMetadata((boolean) json.getBoolean("hasDirtyMetadata"));
      }
    }
    if (json.has("cacheTimestamp")) {
      if (json.isNull("cacheTimestamp")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'cacheTimestamp' to null.");
      } else {
        objProxy.realmSet$cacheTimestamp((long) json.getLong("cacheTimestamp"));
      }
    }
    if (json.has("serializedSnippetEventMessage")) {
      if (json.isNull("serializedSnippetEventMessage")) {
        objProxy.realmSet$serializedSnippetEventMessage(null);
      } else {
        objProxy.realmSet$serializedSnippetEventMessage((String) json.getString("serializedSnippetEventMessage"));
      }
    }
    if (json.has("lastCurrentUserMentionDate")) {
      if (json.isNull("lastCurrentUserMentionDate")) {
        objProxy.realmSet$lastCurrentUserMentionDate(null);
      } else {
        Object timestamp = json.get("lastCurrentUserMentionDate");
        if (timestamp instanceof String) {
          objProxy.realmSet$lastCurrentUserMentionDate(JsonUtils.stringToDate((String) timestamp));
        } else {
          objProxy.realmSet$lastCurrentUserMentionDate(new Date(json.getLong("lastCurrentUserMentionDate")));
        }
      }
    }
    // Returns the managed proxy, whether its row was new or already existed.
    return obj;
  }

  /**
   * Reads one JSON object from the stream into an unmanaged InboxItemRealmModel, then copies it in
   * with copyToRealmOrUpdate. Because obj is a plain model instance, the setters used here only
   * fill its fields, so none of this object reaches the database until that final copy.
   */
  @SuppressWarnings("cast")
  public static InboxItemRealmModel createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // Set when the key name appears, even with a null value, and checked after the whole object
    // has been read.
    boolean jsonHasPrimaryKey = false;
    final InboxItemRealmModel obj = new InboxItemRealmModel();
    final ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface objProxy = (ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) obj;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("updated")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$updated(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          long timestamp = reader.nextLong();
          // Negative numeric timestamps are ignored and the field keeps its previous value. For
          // example, -5 is dropped, while 0 becomes the epoch itself.
          if (timestamp > -1) {
            objProxy.realmSet$updated(new Date(timestamp));
          }
        } else {
          // Any token that is neither null nor a number is read as a string and parsed as a date.
          objProxy.realmSet$updated(JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("snippetBody")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$snippetBody(null);
        } else {
          objProxy.realmSet$snippetBody((String) reader.nextString());
        }
      } else if (name.equals("snippetAttachment")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$snippetAttachment(null);
        } else {
          // The attachment proxy reads the nested object from the same reader, so the position
          // moves past the whole sub-object.
          ch.beekeeper.features.chat.data.dbmodels.InboxItemAttachmentInfoRealmModel snippetAttachmentObj = ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$snippetAttachment(snippetAttachmentObj);
        }
      } else if (name.equals("snippetSenderUserId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$snippetSenderUserId(null);
        } else {
          objProxy.realmSet$snippetSenderUserId((String) reader.nextString());
        }
      } else if (name.equals("snippetStanzaId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$snippetStanzaId(null);
        } else {
          objProxy.realmSet$snippetStanzaId((String) reader.nextString());
        }
      } else if (name.equals("snippetIsDeleted")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          // The null is consumed, and then the whole read is abandoned, because the column cannot
          // hold null.
          throw new IllegalArgumentException("Trying to set non-nullable field 'snippetIsDeleted' to null.");
        } else {
          objProxy.realmSet$snippetIsDeleted((boolean) reader.nextBoolean());
        }
      } else if (name.equals("lastMessageStanzaId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$lastMessageStanzaId(null);
        } else {
          objProxy.realmSet$lastMessageStanzaId((String) reader.nextString());
        }
      } else if (name.equals("unreadMessageCount")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'unreadMessageCount' to null.");
        } else {
          objProxy.realmSet$unreadMessageCount((int) reader.nextInt());
        }
      } else if (name.equals("isArchived")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'isArchived' to null.");
        } else {
          objProxy.realmSet$isArchived((boolean) reader.nextBoolean());
        }
      } else if (name.equals("mutedUntil")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$mutedUntil(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          long timestamp = reader.nextLong();
          if (timestamp > -1) {
            objProxy.realmSet$mutedUntil(new Date(timestamp));
          }
        } else {
          objProxy.realmSet$mutedUntil(JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("unreadMarker")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$unreadMarker(null);
        } else {
          // The marker is read from the same reader by its own proxy and then assigned to the
          // unmanaged object.
          ch.beekeeper.features.chat.data.dbmodels.UnreadMarkerRealmModel unreadMarkerObj = ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$unreadMarker(unreadMarkerObj);
        }
      } else if (name.equals("hasDirtyMetadata")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'hasDirtyMetadata' to null.");
        } else {
          objProxy.realmSet$hasDirtyMetadata((boolean) reader.nextBoolean());
        }
      } else if (name.equals("cacheTimestamp")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'cacheTimestamp' to null.");
        } else {
          objProxy.realmSet$cacheTimestamp((long) reader.nextLong());
        }
      } else if (name.equals("serializedChatId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          // obj is unmanaged, so this stores the key in its field; the proxy's refusing key setter
          // is not involved.
          objProxy.realmSet$serializedChatId(null);
        } else {
          objProxy.realmSet$serializedChatId((String) reader.nextString());
        }
        jsonHasPrimaryKey = true;
      } else if (name.equals("serializedSnippetEventMessage")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$serializedSnippetEventMessage(null);
        } else {
          objProxy.realmSet$serializedSnippetEventMessage((String) reader.nextString());
        }
      } else if (name.equals("lastCurrentUserMentionDate")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$lastCurrentUserMentionDate(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          long timestamp = reader.nextLong();
          if (timestamp > -1) {
            objProxy.realmSet$lastCurrentUserMentionDate(new Date(timestamp));
          }
        } else {
          objProxy.realmSet$lastCurrentUserMentionDate(JsonUtils.stringToDate(reader.nextString()));
        }
      } else {
        // Unknown keys are skipped together with their whole value, so extra JSON fields do not
        // break the import.
        reader.skipValue();
      }
    }
    reader.endObject();
    // Checked only after the whole object has been read, so the input is consumed even when the
    // key is missing.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'serializedChatId'.");
    }
    // Upserts by serializedChatId: a row with the same key is updated, and otherwise a new row is
    // created.
    return realm.copyToRealmOrUpdate(obj);
  }

  /**
   * Wraps an existing row in a new proxy with accept-default off and no excluded fields.
   */
  static ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // The proxy constructor picks up realm, row and column info from the thread-local context.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(InboxItemRealmModel.class), false, Collections.<String>emptyList());
    ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy obj = new ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy();
    // Cleared right after construction so the next proxy built on this thread does not pick up
    // this row.
    objectContext.clear();
    return obj;
  }

  /**
   * Returns the managed counterpart of object. A live proxy from this Realm is returned as is, and
   * a source already handled in this pass comes from cache. With update set and a row sharing its
   * serializedChatId, update overwrites that row; otherwise copy inserts a new one.
   */
  public static InboxItemRealmModel copyOrUpdate(Realm realm, InboxItemRealmModelColumnInfo columnInfo, InboxItemRealmModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects, unmanaged objects and proxies without a Realm skip these checks and are
    // treated as sources to copy or update.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
      // A live object owned by a Realm on another thread is rejected outright.
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      // The same file path means the object already lives in this Realm, so nothing is copied. A
      // proxy from another file falls through and is copied like an unmanaged object.
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps each source already processed in this operation to its managed result, which
    // keeps shared and cyclic references pointing at one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (InboxItemRealmModel) cachedRealmObject;
    }

    ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy realmObject = null;
    // canUpdate starts as the caller's flag and drops to false when no row with the key exists.
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(InboxItemRealmModel.class);
      long pkColumnKey = columnInfo.serializedChatIdColKey;
      String value = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$serializedChatId();
      long objKey = table.findFirstString(pkColumnKey, value);
      // With no row for this key, the call falls back to copy, which creates the row.
      if (objKey == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // The proxy over the found row is built with accept-default off, so construction does
          // not disturb the stored values before update rewrites them.
          objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
          realmObject = new ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy();
          // Cached before update runs, so a reference back to this object met during the update
          // resolves to the same proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row from newObject. All scalar columns, including the primary key, go to one
   * OsObjectBuilder, so the row is created with them in place. The two link fields are set
   * afterwards, once the parent row exists, through the new proxy.
   */
  public static InboxItemRealmModel copy(Realm realm, InboxItemRealmModelColumnInfo columnInfo, InboxItemRealmModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Returns the earlier result when this source was already copied in the same operation.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (InboxItemRealmModel) cachedRealmObject;
    }

    ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface realmObjectSource = (ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) newObject;

    Table table = realm.getTable(InboxItemRealmModel.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addDate(columnInfo.updatedColKey, realmObjectSource.realmGet$updated());
    builder.addString(columnInfo.snippetBodyColKey, realmObjectSource.realmGet$snippetBody());
    builder.addString(columnInfo.snippetSenderUserIdColKey, realmObjectSource.realmGet$snippetSenderUserId());
    builder.addString(columnInfo.snippetStanzaIdColKey, realmObjectSource.realmGet$snippetStanzaId());
    builder.addBoolean(columnInfo.snippetIsDeletedColKey, realmObjectSource.realmGet$snippetIsDeleted());
    builder.addString(columnInfo.lastMessageStanzaIdColKey, realmObjectSource.realmGet$lastMessageStanzaId());
    builder.addInteger(columnInfo.unreadMessageCountColKey, realmObjectSource.realmGet$unreadMessageCount());
    builder.addBoolean(columnInfo.isArchivedColKey, realmObjectSource.realmGet$isArchived());
    builder.addDate(columnInfo.mutedUntilColKey, realmObjectSource.realmGet$mutedUntil());
    builder.addBoolean(columnInfo.hasDirtyMetadataColKey, realmObjectSource.realmGet$hasDirtyMetadata());
    builder.addInteger(columnInfo.cacheTimestampColKey, realmObjectSource.realmGet$cacheTimestamp());
    builder.addString(columnInfo.serializedChatIdColKey, realmObjectSource.realmGet$serializedChatId());
    builder.addString(columnInfo.serializedSnippetEventMessageColKey, realmObjectSource.realmGet$serializedSnippetEventMessage());
    builder.addDate(columnInfo.lastCurrentUserMentionDateColKey, realmObjectSource.realmGet$lastCurrentUserMentionDate());

    // Creates the row in one step with every scalar value collected above.
    UncheckedRow row = builder.createNewObject();
    ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    // Registered before the links are followed, so a chain of references that leads back to
    // newObject reuses this copy instead of recursing without end.
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects, either directly or through a list
    InboxItemAttachmentInfoRealmModel snippetAttachmentObj = realmObjectSource.realmGet$snippetAttachment();
      // A null source attachment clears the link on the new row.
      if (snippetAttachmentObj == null) {
        realmObjectCopy.realmSet$snippetAttachment(null);
      } else {
        InboxItemAttachmentInfoRealmModel cachesnippetAttachment = (InboxItemAttachmentInfoRealmModel) cache.get(snippetAttachmentObj);
        // A source attachment already in cache was claimed by another parent during this
        // operation, and an embedded object cannot have two parents.
        if (cachesnippetAttachment != null) {
          throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cache" + "snippetAttachment" + ".toString()");
        }
        // The embedded row is created directly in this row's snippetAttachment column, then
        // wrapped, cached and filled from the source attachment.
        long embeddedObjectIndex = realmObjectCopy.realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.snippetAttachmentColKey, RealmFieldType.OBJECT);
        ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxy realmObjectCopySnippetAttachmentImpl = ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxy.newProxyInstance(realm, realm.getTable(InboxItemAttachmentInfoRealmModel.class).getUncheckedRow(embeddedObjectIndex));
        cache.put(snippetAttachmentObj, realmObjectCopySnippetAttachmentImpl);
        ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxy.updateEmbeddedObject(realm, snippetAttachmentObj, realmObjectCopySnippetAttachmentImpl, cache, flags);
      }

      UnreadMarkerRealmModel unreadMarkerObj = realmObjectSource.realmGet$unreadMarker();
      if (unreadMarkerObj == null) {
        realmObjectCopy.realmSet$unreadMarker(null);
      } else {
        UnreadMarkerRealmModel cacheunreadMarker = (UnreadMarkerRealmModel) cache.get(unreadMarkerObj);
        // A marker already copied in this operation is linked again, so several parents share one
        // marker row.
        if (cacheunreadMarker != null) {
          realmObjectCopy.realmSet$unreadMarker(cacheunreadMarker);
        } else {
          // Otherwise the marker goes through its own copyOrUpdate, with the caller's update flag
          // and the shared cache.
          realmObjectCopy.realmSet$unreadMarker(ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.UnreadMarkerRealmModelColumnInfo) realm.getSchema().getColumnInfo(UnreadMarkerRealmModel.class), unreadMarkerObj, update, cache, flags));
        }
      }

    return realmObjectCopy;
  }

  /**
   * Writes one object straight to the native table without building a proxy, and returns its
   * object key. A row that already has the same serializedChatId makes it throw. Null values in
   * nullable fields and null links are skipped, so the new row keeps its column defaults for them.
   */
  public static long insert(Realm realm, InboxItemRealmModel object, Map<RealmModel,Long> cache) {
    // An object already managed by this Realm and not frozen is not inserted again; its existing
    // key is returned.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(InboxItemRealmModel.class);
    // Native table pointer for the static Table.native* setters below. The final false on each of
    // those writes marks it as not a default value.
    long tableNativePtr = table.getNativePtr();
    InboxItemRealmModelColumnInfo columnInfo = (InboxItemRealmModelColumnInfo) realm.getSchema().getColumnInfo(InboxItemRealmModel.class);
    long pkColumnKey = columnInfo.serializedChatIdColKey;
    String primaryKeyValue = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$serializedChatId();
    long rowIndex = Table.NO_MATCH;
    // A null key skips the search, and createRowWithPrimaryKey then receives null.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    } else {
      // insert never overwrites: finding the key counts as a duplicate and throws.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Cached before the links are written, so a later reference to the same object within this
    // call reuses this row key.
    cache.put(object, rowIndex);
    java.util.Date realmGet$updated = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$updated();
    // Although updated is required, a null here is skipped rather than rejected, and the new row
    // keeps its default.
    if (realmGet$updated != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedColKey, rowIndex, realmGet$updated.getTime(), false);
    }
    String realmGet$snippetBody = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$snippetBody();
    if (realmGet$snippetBody != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.snippetBodyColKey, rowIndex, realmGet$snippetBody, false);
    }

    InboxItemAttachmentInfoRealmModel snippetAttachmentObj = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$snippetAttachment();
    if (snippetAttachmentObj != null) {
      Long cachesnippetAttachment = cache.get(snippetAttachmentObj);
      // A cached attachment was already written under another parent in this pass; sharing it
      // would give an embedded object two parents.
      if (cachesnippetAttachment != null) {
        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " +
            cachesnippetAttachment.toString());
      }

      // The attachment proxy writes the embedded object under this table, column and row key.
      ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxy.insert(realm, table, columnInfo.snippetAttachmentColKey, rowIndex, snippetAttachmentObj, cache);
    }
    String realmGet$snippetSenderUserId = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$snippetSenderUserId();
    if (realmGet$snippetSenderUserId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.snippetSenderUserIdColKey, rowIndex, realmGet$snippetSenderUserId, false);
    }
    String realmGet$snippetStanzaId = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$snippetStanzaId();
    if (realmGet$snippetStanzaId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.snippetStanzaIdColKey, rowIndex, realmGet$snippetStanzaId, false);
    }
    // Primitive columns are written unconditionally, since they have no null case.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.snippetIsDeletedColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$snippetIsDeleted(), false);
    String realmGet$lastMessageStanzaId = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$lastMessageStanzaId();
    if (realmGet$lastMessageStanzaId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lastMessageStanzaIdColKey, rowIndex, realmGet$lastMessageStanzaId, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.unreadMessageCountColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$unreadMessageCount(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isArchivedColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$isArchived(), false);
    java.util.Date realmGet$mutedUntil = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$mutedUntil();
    if (realmGet$mutedUntil != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.mutedUntilColKey, rowIndex, realmGet$mutedUntil.getTime(), false);
    }

    UnreadMarkerRealmModel unreadMarkerObj = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$unreadMarker();
    if (unreadMarkerObj != null) {
      Long cacheunreadMarker = cache.get(unreadMarkerObj);
      // A marker row already written in this pass is reused by its key; otherwise the marker is
      // inserted recursively and its new key is linked.
      if (cacheunreadMarker == null) {
        cacheunreadMarker = ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.insert(realm, unreadMarkerObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.unreadMarkerColKey, rowIndex, cacheunreadMarker, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.hasDirtyMetadataColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$hasDirtyMetadata(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$cacheTimestamp(), false);
    String realmGet$serializedSnippetEventMessage = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$serializedSnippetEventMessage();
    if (realmGet$serializedSnippetEventMessage != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.serializedSnippetEventMessageColKey, rowIndex, realmGet$serializedSnippetEventMessage, false);
    }
    java.util.Date realmGet$lastCurrentUserMentionDate = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$lastCurrentUserMentionDate();
    if (realmGet$lastCurrentUserMentionDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastCurrentUserMentionDateColKey, rowIndex, realmGet$lastCurrentUserMentionDate.getTime(), false);
    }
    // Returns the new row's object key, which is also recorded in cache.
    return rowIndex;
  }

  /**
   * Bulk form of insert. The table, native pointer and column info are resolved once for the whole
   * iterator. Each element must be an InboxItemRealmModel, or the cast throws.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(InboxItemRealmModel.class);
    long tableNativePtr = table.getNativePtr();
    InboxItemRealmModelColumnInfo columnInfo = (InboxItemRealmModelColumnInfo) realm.getSchema().getColumnInfo(InboxItemRealmModel.class);
    long pkColumnKey = columnInfo.serializedChatIdColKey;
    InboxItemRealmModel object = null;
    while (objects.hasNext()) {
      object = (InboxItemRealmModel) objects.next();
      // Objects already written, even earlier in this same iterator, are skipped. A repeated
      // element therefore yields one row instead of a duplicate-key error, while a different
      // object with the same key still throws below.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        // Managed objects from this Realm are recorded with their existing key, so later links to
        // them resolve without writing anything.
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
        continue;
      }
      String primaryKeyValue = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$serializedChatId();
      long rowIndex = Table.NO_MATCH;
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      } else {
        // Same duplicate rule as the single insert: an existing key throws.
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      java.util.Date realmGet$updated = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$updated();
      if (realmGet$updated != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedColKey, rowIndex, realmGet$updated.getTime(), false);
      }
      String realmGet$snippetBody = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$snippetBody();
      if (realmGet$snippetBody != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.snippetBodyColKey, rowIndex, realmGet$snippetBody, false);
      }

      InboxItemAttachmentInfoRealmModel snippetAttachmentObj = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$snippetAttachment();
      if (snippetAttachmentObj != null) {
        Long cachesnippetAttachment = cache.get(snippetAttachmentObj);
        if (cachesnippetAttachment != null) {
          throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " +
              cachesnippetAttachment.toString());
        }

        ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxy.insert(realm, table, columnInfo.snippetAttachmentColKey, rowIndex, snippetAttachmentObj, cache);
      }
      String realmGet$snippetSenderUserId = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$snippetSenderUserId();
      if (realmGet$snippetSenderUserId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.snippetSenderUserIdColKey, rowIndex, realmGet$snippetSenderUserId, false);
      }
      String realmGet$snippetStanzaId = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$snippetStanzaId();
      if (realmGet$snippetStanzaId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.snippetStanzaIdColKey, rowIndex, realmGet$snippetStanzaId, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.snippetIsDeletedColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$snippetIsDeleted(), false);
      String realmGet$lastMessageStanzaId = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$lastMessageStanzaId();
      if (realmGet$lastMessageStanzaId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.lastMessageStanzaIdColKey, rowIndex, realmGet$lastMessageStanzaId, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.unreadMessageCountColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$unreadMessageCount(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isArchivedColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$isArchived(), false);
      java.util.Date realmGet$mutedUntil = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$mutedUntil();
      if (realmGet$mutedUntil != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.mutedUntilColKey, rowIndex, realmGet$mutedUntil.getTime(), false);
      }

      UnreadMarkerRealmModel unreadMarkerObj = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$unreadMarker();
      if (unreadMarkerObj != null) {
        Long cacheunreadMarker = cache.get(unreadMarkerObj);
        if (cacheunreadMarker == null) {
          cacheunreadMarker = ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.insert(realm, unreadMarkerObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.unreadMarkerColKey, rowIndex, cacheunreadMarker, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.hasDirtyMetadataColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$hasDirtyMetadata(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$cacheTimestamp(), false);
      String realmGet$serializedSnippetEventMessage = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$serializedSnippetEventMessage();
      if (realmGet$serializedSnippetEventMessage != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.serializedSnippetEventMessageColKey, rowIndex, realmGet$serializedSnippetEventMessage, false);
      }
      java.util.Date realmGet$lastCurrentUserMentionDate = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$lastCurrentUserMentionDate();
      if (realmGet$lastCurrentUserMentionDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastCurrentUserMentionDateColKey, rowIndex, realmGet$lastCurrentUserMentionDate.getTime(), false);
      }
    }
  }

  /**
   * Upsert form of insert. A row with the same serializedChatId is reused instead of rejected, and
   * every column is written, with nulls explicitly cleared, so afterwards the row matches the
   * object field for field.
   */
  public static long insertOrUpdate(Realm realm, InboxItemRealmModel object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(InboxItemRealmModel.class);
    long tableNativePtr = table.getNativePtr();
    InboxItemRealmModelColumnInfo columnInfo = (InboxItemRealmModelColumnInfo) realm.getSchema().getColumnInfo(InboxItemRealmModel.class);
    long pkColumnKey = columnInfo.serializedChatIdColKey;
    String primaryKeyValue = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$serializedChatId();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    // Only a missing key creates a row; an existing row is overwritten in place.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    java.util.Date realmGet$updated = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$updated();
    if (realmGet$updated != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedColKey, rowIndex, realmGet$updated.getTime(), false);
    } else {
      // Clears the stored value when the object's field is null, whereas insert leaves such a
      // column untouched.
      Table.nativeSetNull(tableNativePtr, columnInfo.updatedColKey, rowIndex, false);
    }
    String realmGet$snippetBody = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$snippetBody();
    if (realmGet$snippetBody != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.snippetBodyColKey, rowIndex, realmGet$snippetBody, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.snippetBodyColKey, rowIndex, false);
    }

    InboxItemAttachmentInfoRealmModel snippetAttachmentObj = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$snippetAttachment();
    if (snippetAttachmentObj != null) {
      Long cachesnippetAttachment = cache.get(snippetAttachmentObj);
      if (cachesnippetAttachment != null) {
        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " +
            cachesnippetAttachment.toString());
      }

      // The attachment proxy's insertOrUpdate writes the embedded object under this row.
      ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxy.insertOrUpdate(realm, table, columnInfo.snippetAttachmentColKey, rowIndex, snippetAttachmentObj, cache);
    } else {
      // A null attachment clears the attachment link on the existing row.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.snippetAttachmentColKey, rowIndex);
    }
    String realmGet$snippetSenderUserId = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$snippetSenderUserId();
    if (realmGet$snippetSenderUserId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.snippetSenderUserIdColKey, rowIndex, realmGet$snippetSenderUserId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.snippetSenderUserIdColKey, rowIndex, false);
    }
    String realmGet$snippetStanzaId = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$snippetStanzaId();
    if (realmGet$snippetStanzaId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.snippetStanzaIdColKey, rowIndex, realmGet$snippetStanzaId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.snippetStanzaIdColKey, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.snippetIsDeletedColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$snippetIsDeleted(), false);
    String realmGet$lastMessageStanzaId = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$lastMessageStanzaId();
    if (realmGet$lastMessageStanzaId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lastMessageStanzaIdColKey, rowIndex, realmGet$lastMessageStanzaId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.lastMessageStanzaIdColKey, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.unreadMessageCountColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$unreadMessageCount(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isArchivedColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$isArchived(), false);
    java.util.Date realmGet$mutedUntil = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$mutedUntil();
    if (realmGet$mutedUntil != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.mutedUntilColKey, rowIndex, realmGet$mutedUntil.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mutedUntilColKey, rowIndex, false);
    }

    UnreadMarkerRealmModel unreadMarkerObj = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$unreadMarker();
    if (unreadMarkerObj != null) {
      Long cacheunreadMarker = cache.get(unreadMarkerObj);
      if (cacheunreadMarker == null) {
        // The marker goes through its own insertOrUpdate with the shared cache, then is linked by
        // the returned key.
        cacheunreadMarker = ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.insertOrUpdate(realm, unreadMarkerObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.unreadMarkerColKey, rowIndex, cacheunreadMarker, false);
    } else {
      // A null marker removes any link the existing row held.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.unreadMarkerColKey, rowIndex);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.hasDirtyMetadataColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$hasDirtyMetadata(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$cacheTimestamp(), false);
    String realmGet$serializedSnippetEventMessage = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$serializedSnippetEventMessage();
    if (realmGet$serializedSnippetEventMessage != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.serializedSnippetEventMessageColKey, rowIndex, realmGet$serializedSnippetEventMessage, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.serializedSnippetEventMessageColKey, rowIndex, false);
    }
    java.util.Date realmGet$lastCurrentUserMentionDate = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$lastCurrentUserMentionDate();
    if (realmGet$lastCurrentUserMentionDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastCurrentUserMentionDateColKey, rowIndex, realmGet$lastCurrentUserMentionDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.lastCurrentUserMentionDateColKey, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Bulk upsert. Each object goes through the same steps as the single insertOrUpdate, with
   * lookups hoisted out of the loop and already-cached objects skipped.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(InboxItemRealmModel.class);
    long tableNativePtr = table.getNativePtr();
    InboxItemRealmModelColumnInfo columnInfo = (InboxItemRealmModelColumnInfo) realm.getSchema().getColumnInfo(InboxItemRealmModel.class);
    long pkColumnKey = columnInfo.serializedChatIdColKey;
    InboxItemRealmModel object = null;
    while (objects.hasNext()) {
      object = (InboxItemRealmModel) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      // Managed objects of this Realm are only recorded, not rewritten.
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
        continue;
      }
      String primaryKeyValue = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$serializedChatId();
      long rowIndex = Table.NO_MATCH;
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      }
      // Recorded before the links are written, so later references to this object within the loop
      // reuse its row key.
      cache.put(object, rowIndex);
      java.util.Date realmGet$updated = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$updated();
      if (realmGet$updated != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedColKey, rowIndex, realmGet$updated.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.updatedColKey, rowIndex, false);
      }
      String realmGet$snippetBody = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$snippetBody();
      if (realmGet$snippetBody != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.snippetBodyColKey, rowIndex, realmGet$snippetBody, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.snippetBodyColKey, rowIndex, false);
      }

      InboxItemAttachmentInfoRealmModel snippetAttachmentObj = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$snippetAttachment();
      if (snippetAttachmentObj != null) {
        Long cachesnippetAttachment = cache.get(snippetAttachmentObj);
        if (cachesnippetAttachment != null) {
          throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " +
              cachesnippetAttachment.toString());
    }

        ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxy.insertOrUpdate(realm, table, columnInfo.snippetAttachmentColKey, rowIndex, snippetAttachmentObj, cache);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.snippetAttachmentColKey, rowIndex);
      }
      String realmGet$snippetSenderUserId = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$snippetSenderUserId();
      if (realmGet$snippetSenderUserId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.snippetSenderUserIdColKey, rowIndex, realmGet$snippetSenderUserId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.snippetSenderUserIdColKey, rowIndex, false);
      }
      String realmGet$snippetStanzaId = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$snippetStanzaId();
      if (realmGet$snippetStanzaId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.snippetStanzaIdColKey, rowIndex, realmGet$snippetStanzaId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.snippetStanzaIdColKey, rowIndex, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.snippetIsDeletedColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$snippetIsDeleted(), false);
      String realmGet$lastMessageStanzaId = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$lastMessageStanzaId();
      if (realmGet$lastMessageStanzaId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.lastMessageStanzaIdColKey, rowIndex, realmGet$lastMessageStanzaId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.lastMessageStanzaIdColKey, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.unreadMessageCountColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$unreadMessageCount(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isArchivedColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$isArchived(), false);
      java.util.Date realmGet$mutedUntil = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$mutedUntil();
      if (realmGet$mutedUntil != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.mutedUntilColKey, rowIndex, realmGet$mutedUntil.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mutedUntilColKey, rowIndex, false);
      }

      UnreadMarkerRealmModel unreadMarkerObj = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$unreadMarker();
      if (unreadMarkerObj != null) {
        Long cacheunreadMarker = cache.get(unreadMarkerObj);
        if (cacheunreadMarker == null) {
          cacheunreadMarker = ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.insertOrUpdate(realm, unreadMarkerObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.unreadMarkerColKey, rowIndex, cacheunreadMarker, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.unreadMarkerColKey, rowIndex);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.hasDirtyMetadataColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$hasDirtyMetadata(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$cacheTimestamp(), false);
      String realmGet$serializedSnippetEventMessage = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$serializedSnippetEventMessage();
      if (realmGet$serializedSnippetEventMessage != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.serializedSnippetEventMessageColKey, rowIndex, realmGet$serializedSnippetEventMessage, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.serializedSnippetEventMessageColKey, rowIndex, false);
      }
      java.util.Date realmGet$lastCurrentUserMentionDate = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$lastCurrentUserMentionDate();
      if (realmGet$lastCurrentUserMentionDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastCurrentUserMentionDateColKey, rowIndex, realmGet$lastCurrentUserMentionDate.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.lastCurrentUserMentionDateColKey, rowIndex, false);
      }
    }
  }

  /**
   * Builds an unmanaged copy of a managed object, following links up to maxDepth; links that would
   * land beyond maxDepth come back null. For example, with maxDepth 0 the top object is copied
   * with snippetAttachment and unreadMarker both null, while with maxDepth 1 both are copied one
   * level down.
   */
  public static InboxItemRealmModel createDetachedCopy(InboxItemRealmModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Stops the recursion past the depth limit and turns a missing link into null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    InboxItemRealmModel unmanagedObject;
    // First visit: a new unmanaged object is cached with the depth it was reached at, so cycles
    // end and shared targets map to one copy.
    if (cachedObject == null) {
      unmanagedObject = new InboxItemRealmModel();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // Already copied at this depth or shallower, so its links were followed at least as far as
        // they would be now.
        return (InboxItemRealmModel)cachedObject.object;
      }
      // Seen before only at a deeper level, where its own links may have been cut off, so it is
      // refilled from this shallower depth. For example, met first at depth 2 with maxDepth 2, its
      // links were dropped; met again at depth 1, they are now copied at depth 2.
      unmanagedObject = (InboxItemRealmModel) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface unmanagedCopy = (ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) unmanagedObject;
    ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface realmSource = (ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) realmObject;
    Realm objectRealm = (Realm)((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();

    // copy closest depth fields
    unmanagedCopy.realmSet$updated(realmSource.realmGet$updated());

    unmanagedCopy.realmSet$snippetBody(realmSource.realmGet$snippetBody());

    // copy deeper depth fields
    unmanagedCopy.realmSet$snippetAttachment(ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxy.createDetachedCopy(realmSource.realmGet$snippetAttachment(), currentDepth + 1, maxDepth, cache));
    unmanagedCopy.realmSet$snippetSenderUserId(realmSource.realmGet$snippetSenderUserId());
    unmanagedCopy.realmSet$snippetStanzaId(realmSource.realmGet$snippetStanzaId());
    unmanagedCopy.realmSet$snippetIsDeleted(realmSource.realmGet$snippetIsDeleted());
    unmanagedCopy.realmSet$lastMessageStanzaId(realmSource.realmGet$lastMessageStanzaId());
    unmanagedCopy.realmSet$unreadMessageCount(realmSource.realmGet$unreadMessageCount());
    unmanagedCopy.realmSet$isArchived(realmSource.realmGet$isArchived());
    unmanagedCopy.realmSet$mutedUntil(realmSource.realmGet$mutedUntil());
    // The marker copy shares the cache, so two inbox items that link the same marker get a single
    // unmanaged marker.
    unmanagedCopy.realmSet$unreadMarker(ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.createDetachedCopy(realmSource.realmGet$unreadMarker(), currentDepth + 1, maxDepth, cache));
    unmanagedCopy.realmSet$hasDirtyMetadata(realmSource.realmGet$hasDirtyMetadata());
    unmanagedCopy.realmSet$cacheTimestamp(realmSource.realmGet$cacheTimestamp());
    // The unmanaged copy takes the key through its own setter; the proxy's key setter would refuse
    // it.
    unmanagedCopy.realmSet$serializedChatId(realmSource.realmGet$serializedChatId());
    unmanagedCopy.realmSet$serializedSnippetEventMessage(realmSource.realmGet$serializedSnippetEventMessage());
    unmanagedCopy.realmSet$lastCurrentUserMentionDate(realmSource.realmGet$lastCurrentUserMentionDate());

    return unmanagedObject;
  }

  /**
   * Overwrites realmObject's row with newObject's values in one OsObjectBuilder pass, including
   * the primary key, and returns the same managed realmObject. The embedded attachment is created
   * directly on the row before the builder writes, and the marker is resolved from cache or
   * through copyOrUpdate.
   */
  static InboxItemRealmModel update(Realm realm, InboxItemRealmModelColumnInfo columnInfo, InboxItemRealmModel realmObject, InboxItemRealmModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface realmObjectTarget = (ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) realmObject;
    ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface realmObjectSource = (ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) newObject;
    Table table = realm.getTable(InboxItemRealmModel.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // Values are only collected here; nothing reaches the row until updateExistingTopLevelObject.
    builder.addDate(columnInfo.updatedColKey, realmObjectSource.realmGet$updated());
    builder.addString(columnInfo.snippetBodyColKey, realmObjectSource.realmGet$snippetBody());

    InboxItemAttachmentInfoRealmModel snippetAttachmentObj = realmObjectSource.realmGet$snippetAttachment();
    if (snippetAttachmentObj == null) {
      // A null source attachment clears the link through the builder.
      builder.addNull(columnInfo.snippetAttachmentColKey);
    } else {
      InboxItemAttachmentInfoRealmModel cachesnippetAttachment = (InboxItemAttachmentInfoRealmModel) cache.get(snippetAttachmentObj);
      if (cachesnippetAttachment != null) {
        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cache" + "snippetAttachment" + ".toString()");
      }
      // A new embedded object is created on the existing row, then wrapped, cached and filled from
      // the source attachment.
      long embeddedObjectIndex = ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.snippetAttachmentColKey, RealmFieldType.OBJECT);
      ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxy realmObjectCopySnippetAttachmentImpl = ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxy.newProxyInstance(realm, realm.getTable(InboxItemAttachmentInfoRealmModel.class).getUncheckedRow(embeddedObjectIndex));
      cache.put(snippetAttachmentObj, realmObjectCopySnippetAttachmentImpl);
      ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxy.updateEmbeddedObject(realm, snippetAttachmentObj, realmObjectCopySnippetAttachmentImpl, cache, flags);
    }

    builder.addString(columnInfo.snippetSenderUserIdColKey, realmObjectSource.realmGet$snippetSenderUserId());
    builder.addString(columnInfo.snippetStanzaIdColKey, realmObjectSource.realmGet$snippetStanzaId());
    builder.addBoolean(columnInfo.snippetIsDeletedColKey, realmObjectSource.realmGet$snippetIsDeleted());
    builder.addString(columnInfo.lastMessageStanzaIdColKey, realmObjectSource.realmGet$lastMessageStanzaId());
    builder.addInteger(columnInfo.unreadMessageCountColKey, realmObjectSource.realmGet$unreadMessageCount());
    builder.addBoolean(columnInfo.isArchivedColKey, realmObjectSource.realmGet$isArchived());
    builder.addDate(columnInfo.mutedUntilColKey, realmObjectSource.realmGet$mutedUntil());

    UnreadMarkerRealmModel unreadMarkerObj = realmObjectSource.realmGet$unreadMarker();
    if (unreadMarkerObj == null) {
      // A null source marker clears the link through the builder.
      builder.addNull(columnInfo.unreadMarkerColKey);
    } else {
      UnreadMarkerRealmModel cacheunreadMarker = (UnreadMarkerRealmModel) cache.get(unreadMarkerObj);
      if (cacheunreadMarker != null) {
        // A marker already copied in this operation is linked again rather than copied twice.
        builder.addObject(columnInfo.unreadMarkerColKey, cacheunreadMarker);
      } else {
        // Passes true as the update flag, so the marker is also copied with update semantics.
        builder.addObject(columnInfo.unreadMarkerColKey, ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.UnreadMarkerRealmModelColumnInfo) realm.getSchema().getColumnInfo(UnreadMarkerRealmModel.class), unreadMarkerObj, true, cache, flags));
      }
    }

    builder.addBoolean(columnInfo.hasDirtyMetadataColKey, realmObjectSource.realmGet$hasDirtyMetadata());
    builder.addInteger(columnInfo.cacheTimestampColKey, realmObjectSource.realmGet$cacheTimestamp());
    builder.addString(columnInfo.serializedChatIdColKey, realmObjectSource.realmGet$serializedChatId());
    builder.addString(columnInfo.serializedSnippetEventMessageColKey, realmObjectSource.realmGet$serializedSnippetEventMessage());
    builder.addDate(columnInfo.lastCurrentUserMentionDateColKey, realmObjectSource.realmGet$lastCurrentUserMentionDate());
    // Applies all the collected values to the existing row in one step.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  /**
   * Formats the row as InboxItemRealmModel = proxy[{name:value},...]. Links show only their class
   * name or null, so nothing beyond this row is printed.
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An object that is no longer valid prints a fixed text instead of touching its row.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("InboxItemRealmModel = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("updated:");
    stringBuilder.append(realmGet$updated());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("snippetBody:");
    stringBuilder.append(realmGet$snippetBody() != null ? realmGet$snippetBody() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("snippetAttachment:");
    // Prints only whether the attachment exists, not its contents.
    stringBuilder.append(realmGet$snippetAttachment() != null ? "InboxItemAttachmentInfoRealmModel" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("snippetSenderUserId:");
    stringBuilder.append(realmGet$snippetSenderUserId() != null ? realmGet$snippetSenderUserId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("snippetStanzaId:");
    stringBuilder.append(realmGet$snippetStanzaId() != null ? realmGet$snippetStanzaId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("snippetIsDeleted:");
    stringBuilder.append(realmGet$snippetIsDeleted());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("lastMessageStanzaId:");
    stringBuilder.append(realmGet$lastMessageStanzaId() != null ? realmGet$lastMessageStanzaId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("unreadMessageCount:");
    stringBuilder.append(realmGet$unreadMessageCount());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("isArchived:");
    stringBuilder.append(realmGet$isArchived());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("mutedUntil:");
    stringBuilder.append(realmGet$mutedUntil() != null ? realmGet$mutedUntil() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("unreadMarker:");
    stringBuilder.append(realmGet$unreadMarker() != null ? "UnreadMarkerRealmModel" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("hasDirtyMetadata:");
    stringBuilder.append(realmGet$hasDirtyMetadata());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("cacheTimestamp:");
    stringBuilder.append(realmGet$cacheTimestamp());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("serializedChatId:");
    stringBuilder.append(realmGet$serializedChatId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("serializedSnippetEventMessage:");
    stringBuilder.append(realmGet$serializedSnippetEventMessage() != null ? realmGet$serializedSnippetEventMessage() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("lastCurrentUserMentionDate:");
    stringBuilder.append(realmGet$lastCurrentUserMentionDate() != null ? realmGet$lastCurrentUserMentionDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes the realm and row behind this proxy to the static helpers above, which read them
   * through RealmObjectProxy.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * The hash mixes the file path, table name and object key, so it identifies the row rather than
   * its field values, and proxies that equals accepts hash the same.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long objectKey = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the key's two 32-bit halves with XOR; for example, key 5 contributes 5, and key 2^32+5
    // contributes 4.
    result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only if they are of the same class and point at the same object key in
   * the same table of the same file, with the same frozen state and version. The stored field
   * values are not compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    // Uses getClass rather than instanceof, so an unmanaged model is never equal to a proxy.
    if (getClass() != o.getClass()) return false;

    ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy aInboxItemRealmModel = (ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy)o;

    BaseRealm otherRealm = aInboxItemRealmModel.proxyState.getRealm$realm();

    BaseRealm realm = proxyState.getRealm$realm();
    String path1 = realm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Proxies on different versions count as different even for the same row.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aInboxItemRealmModel.proxyState.getRow$realm().getTable().getName();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    // The object key is the last check, so two proxies of one row on one version are equal.
    if (proxyState.getRow$realm().getObjectKey() != aInboxItemRealmModel.proxyState.getRow$realm().getObjectKey()) {
      return false;
    }

    return true;
  }
}
