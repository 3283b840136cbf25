/*
 * Routes schema, construction, copy, insert, JSON import and detach requests for fifteen Realm
 * model classes to the proxy class that belongs to each model. Most methods first find the model
 * class, either from a Class argument or from an object's runtime class, where a RealmObjectProxy
 * instance is unwrapped to its superclass. They then walk an equals chain that calls the matching
 * proxy's static method. MODEL_CLASSES is the only shared state and is fixed once in the static
 * initializer. MessageHintsRealmModel and InboxItemAttachmentInfoRealmModel are treated as
 * embedded: standalone insert and JSON import reject them, while updateEmbeddedObject accepts only
 * them. Adding a model class needs a branch in every chain plus entries in the set and schema map;
 * an omitted branch makes that method throw getMissingProxyClassException, while hasPrimaryKeyImpl
 * would just answer false.
 */
package io.realm;

import android.util.JsonReader;

import ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageTranslationRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.ChatStateAddonsRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.InboxItemAttachmentInfoRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.InboxSyncInfoRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.MessageDraftRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.OutgoingChatMessageRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.RedDotRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.UnreadMarkerRealmModel;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A RealmProxyMediator
 * <ul>
 * <li>lists all the model classes in this Realm module.</li>
 * <li>finds the correct row in the table and returns the corresponding accessor class.</li>
 * <li>provides the expected object schema of each model class.</li>
 * <li>routes copy, insert, JSON import and detach operations to the generated proxy of each model class.</li>
 * </ul>
 */
@RealmModule
@SuppressWarnings("all")
class ChatsRealmModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of the fifteen model classes this mediator serves. It is filled once in the static
     * block below and wrapped read-only, so getModelClasses can return the same instance on every
     * call and no caller can add or remove entries; a mutating call on it throws
     * UnsupportedOperationException. Every class in it needs a matching branch in each routing
     * method further down, and an entry in getExpectedObjectSchemaInfoMap.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Create a HashSet of all Realm model classes in this mediator.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(15);
        // The order of the adds has no effect, because a HashSet keeps no insertion order. The
        // capacity hint of 15 equals the number of adds. With the default load factor of 0.75 it
        // rounds up to 16 buckets with a threshold of 12, so the thirteenth add triggers one
        // resize; this affects speed only, not the contents.
        modelClasses.add(UnreadMarkerRealmModel.class);
        modelClasses.add(RedDotRealmModel.class);
        modelClasses.add(OutgoingChatMessageRealmModel.class);
        modelClasses.add(MessageHintsRealmModel.class);
        modelClasses.add(MessageDraftRealmModel.class);
        modelClasses.add(InboxSyncInfoRealmModel.class);
        modelClasses.add(InboxItemRealmModel.class);
        modelClasses.add(InboxItemAttachmentInfoRealmModel.class);
        modelClasses.add(GroupChatRealmModel.class);
        modelClasses.add(GroupChatMemberRealmModel.class);
        modelClasses.add(ChatStateAddonsRealmModel.class);
        modelClasses.add(ChatMessageTranslationRealmModel.class);
        modelClasses.add(ChatMessageRealmModel.class);
        modelClasses.add(AttachmentVersionRealmModel.class);
        modelClasses.add(AttachmentRealmModel.class);
        // Only the read-only view is stored. The writable local set goes out of scope when the
        // block ends, so after class initialization nothing can change the membership.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call, keyed by model class, whose values are the object schema
     * each proxy reports it expects. Because the map is fresh each time, a caller may change it
     * without affecting later calls. Its keys are the same fifteen classes as MODEL_CLASSES, and
     * the two lists are kept in step only by hand.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The 15 is a sizing hint matching the fifteen puts below. As with the model set, a
        // HashMap of that capacity still resizes once before the last entries are added.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(15);
        infoMap.put(UnreadMarkerRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RedDotRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_RedDotRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(OutgoingChatMessageRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_OutgoingChatMessageRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MessageHintsRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MessageDraftRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_MessageDraftRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(InboxSyncInfoRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_InboxSyncInfoRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(InboxItemRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(InboxItemAttachmentInfoRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(GroupChatRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(GroupChatMemberRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ChatStateAddonsRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_ChatStateAddonsRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ChatMessageTranslationRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_ChatMessageTranslationRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ChatMessageRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AttachmentVersionRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AttachmentRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        // Returns the local map directly. No copy or read-only wrapper is made, since nothing else
        // holds a reference to it.
        return infoMap;
    }

    /**
     * Asks the matching proxy to build the ColumnInfo for one model class from the given
     * OsSchemaInfo. Matching uses equals on the class itself, so a subclass of a model class,
     * including a proxy class, matches no branch here and reaches the exception at the end.
     * Callers must pass the plain model class.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before the chain, so a class it rejects never reaches any branch or
        // proxy call.
        checkClass(clazz);

        // Each branch tests exact equality, so at most one branch can match, and branch order only
        // changes how many comparisons run. For example, AttachmentRealmModel, the last branch, is
        // reached after fifteen equals calls, while UnreadMarkerRealmModel needs one.
        if (clazz.equals(UnreadMarkerRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RedDotRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_RedDotRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OutgoingChatMessageRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_OutgoingChatMessageRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MessageHintsRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MessageDraftRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_MessageDraftRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InboxSyncInfoRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_InboxSyncInfoRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InboxItemRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InboxItemAttachmentInfoRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GroupChatRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GroupChatMemberRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ChatStateAddonsRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_ChatStateAddonsRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ChatMessageTranslationRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_ChatMessageTranslationRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ChatMessageRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AttachmentVersionRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AttachmentRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only for a class with no branch above. An example is a model class that was
            // added to MODEL_CLASSES without a matching branch being added to this chain.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to a fixed simple-name string per branch. Each returned string is exactly
     * the text getClazzImpl compares against, so the two chains act as inverses. For example,
     * ChatMessageRealmModel.class yields "ChatMessageRealmModel", and passing that string to
     * getClazzImpl yields ChatMessageRealmModel.class again. Renaming a string in one chain
     * without the other breaks that round trip.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // checkClass again comes before the chain. A proxy class would not match any equals branch
        // below even if it passed this check.
        checkClass(clazz);

        if (clazz.equals(UnreadMarkerRealmModel.class)) {
            return "UnreadMarkerRealmModel";
        } else if (clazz.equals(RedDotRealmModel.class)) {
            return "RedDotRealmModel";
        } else if (clazz.equals(OutgoingChatMessageRealmModel.class)) {
            return "OutgoingChatMessageRealmModel";
        } else if (clazz.equals(MessageHintsRealmModel.class)) {
            return "MessageHintsRealmModel";
        } else if (clazz.equals(MessageDraftRealmModel.class)) {
            return "MessageDraftRealmModel";
        } else if (clazz.equals(InboxSyncInfoRealmModel.class)) {
            return "InboxSyncInfoRealmModel";
        } else if (clazz.equals(InboxItemRealmModel.class)) {
            return "InboxItemRealmModel";
        } else if (clazz.equals(InboxItemAttachmentInfoRealmModel.class)) {
            return "InboxItemAttachmentInfoRealmModel";
        } else if (clazz.equals(GroupChatRealmModel.class)) {
            return "GroupChatRealmModel";
        } else if (clazz.equals(GroupChatMemberRealmModel.class)) {
            return "GroupChatMemberRealmModel";
        } else if (clazz.equals(ChatStateAddonsRealmModel.class)) {
            return "ChatStateAddonsRealmModel";
        } else if (clazz.equals(ChatMessageTranslationRealmModel.class)) {
            return "ChatMessageTranslationRealmModel";
        } else if (clazz.equals(ChatMessageRealmModel.class)) {
            return "ChatMessageRealmModel";
        } else if (clazz.equals(AttachmentVersionRealmModel.class)) {
            return "AttachmentVersionRealmModel";
        } else if (clazz.equals(AttachmentRealmModel.class)) {
            return "AttachmentRealmModel";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reverse lookup from simple name to model class, run after checkClassName. String.equals is
     * exact and case-sensitive. So "chatMessageRealmModel", a fully qualified name, or a name with
     * surrounding spaces matches no branch and ends in getMissingProxyClassException carrying that
     * name.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        checkClassName(className);

        if (className.equals("UnreadMarkerRealmModel")) {
            return UnreadMarkerRealmModel.class;
        } else if (className.equals("RedDotRealmModel")) {
            return RedDotRealmModel.class;
        } else if (className.equals("OutgoingChatMessageRealmModel")) {
            return OutgoingChatMessageRealmModel.class;
        } else if (className.equals("MessageHintsRealmModel")) {
            return MessageHintsRealmModel.class;
        } else if (className.equals("MessageDraftRealmModel")) {
            return MessageDraftRealmModel.class;
        } else if (className.equals("InboxSyncInfoRealmModel")) {
            return InboxSyncInfoRealmModel.class;
        } else if (className.equals("InboxItemRealmModel")) {
            return InboxItemRealmModel.class;
        } else if (className.equals("InboxItemAttachmentInfoRealmModel")) {
            return InboxItemAttachmentInfoRealmModel.class;
        } else if (className.equals("GroupChatRealmModel")) {
            return GroupChatRealmModel.class;
        } else if (className.equals("GroupChatMemberRealmModel")) {
            return GroupChatMemberRealmModel.class;
        } else if (className.equals("ChatStateAddonsRealmModel")) {
            return ChatStateAddonsRealmModel.class;
        } else if (className.equals("ChatMessageTranslationRealmModel")) {
            return ChatMessageTranslationRealmModel.class;
        } else if (className.equals("ChatMessageRealmModel")) {
            return ChatMessageRealmModel.class;
        } else if (className.equals("AttachmentVersionRealmModel")) {
            return AttachmentVersionRealmModel.class;
        } else if (className.equals("AttachmentRealmModel")) {
            return AttachmentRealmModel.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Answers true for twelve of the fifteen classes. MessageHintsRealmModel,
     * InboxItemAttachmentInfoRealmModel and AttachmentVersionRealmModel are not listed, so they
     * get false, and so does any unknown class, which gets false instead of an exception. Unlike
     * the equals chains, this uses isAssignableFrom. A subclass of a listed class, such as a proxy
     * whose superclass is ChatMessageRealmModel, therefore also yields true.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // The || chain short-circuits on the first class that fits. Order only affects how many
        // isAssignableFrom calls run: for AttachmentRealmModel, listed last, all twelve are
        // evaluated.
        return UnreadMarkerRealmModel.class.isAssignableFrom(clazz)
                || RedDotRealmModel.class.isAssignableFrom(clazz)
                || OutgoingChatMessageRealmModel.class.isAssignableFrom(clazz)
                || MessageDraftRealmModel.class.isAssignableFrom(clazz)
                || InboxSyncInfoRealmModel.class.isAssignableFrom(clazz)
                || InboxItemRealmModel.class.isAssignableFrom(clazz)
                || GroupChatRealmModel.class.isAssignableFrom(clazz)
                || GroupChatMemberRealmModel.class.isAssignableFrom(clazz)
                || ChatStateAddonsRealmModel.class.isAssignableFrom(clazz)
                || ChatMessageTranslationRealmModel.class.isAssignableFrom(clazz)
                || ChatMessageRealmModel.class.isAssignableFrom(clazz)
                || AttachmentRealmModel.class.isAssignableFrom(clazz);
    }

    /**
     * Creates the proxy object that backs one row. First the owning realm, the row, its column
     * info, the default-value flag and the excluded field names go into the shared context
     * obtained from BaseRealm.objectContext. Then the matching proxy is built with its no-argument
     * constructor. None of these values is passed to the constructor itself, so the set call comes
     * first. The baseRealm argument is cast to BaseRealm, and a non-null value of another type
     * fails with ClassCastException at that cast.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched before the try, so the finally block below always has a
        // non-null reference to clear, whatever happens inside.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs inside the try and after the context has been set. A rejected class
            // still passes through the finally block, so the context is cleared.
            checkClass(clazz);

            if (clazz.equals(UnreadMarkerRealmModel.class)) {
                // clazz.cast checks the new proxy against the requested type at run time. The
                // proxy's superclass is the requested model class, so the cast succeeds for every
                // branch that matches.
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy());
            } else if (clazz.equals(RedDotRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_RedDotRealmModelRealmProxy());
            } else if (clazz.equals(OutgoingChatMessageRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_OutgoingChatMessageRealmModelRealmProxy());
            } else if (clazz.equals(MessageHintsRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy());
            } else if (clazz.equals(MessageDraftRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_MessageDraftRealmModelRealmProxy());
            } else if (clazz.equals(InboxSyncInfoRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_InboxSyncInfoRealmModelRealmProxy());
            } else if (clazz.equals(InboxItemRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy());
            } else if (clazz.equals(InboxItemAttachmentInfoRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxy());
            } else if (clazz.equals(GroupChatRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy());
            } else if (clazz.equals(GroupChatMemberRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy());
            } else if (clazz.equals(ChatStateAddonsRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_ChatStateAddonsRealmModelRealmProxy());
            } else if (clazz.equals(ChatMessageTranslationRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_ChatMessageTranslationRealmModelRealmProxy());
            } else if (clazz.equals(ChatMessageRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy());
            } else if (clazz.equals(AttachmentVersionRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy());
            } else if (clazz.equals(AttachmentRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit path, including a normal return, the throw from checkClass and
            // the missing-proxy fallback. This keeps the row and column info set above from
            // remaining in the context after this method returns.
            objectContext.clear();
        }
    }

    /**
     * Returns the same read-only set built in the static block. No per-call copy is made, so
     * repeated calls are cheap, and every caller sees the same fifteen entries.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm, or updates a stored one, as update and flags direct. It
     * does this by handing the object to its model's proxy together with that model's ColumnInfo,
     * looked up through realm.getSchema(). No checkClass call runs here, so an object whose
     * derived class is not one of the fifteen reaches getMissingProxyClassException. The cache and
     * flags are passed on to the proxy untouched.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

            // For example, a managed ChatMessageRealmModel is an instance of its proxy, so
            // getSuperclass gives ChatMessageRealmModel.class and this chain matches it. An
            // unmanaged new ChatMessageRealmModel() is not a RealmObjectProxy, so its own class is
            // used. Either way the equals checks see the plain model class.
            if (clazz.equals(UnreadMarkerRealmModel.class)) {
                // The ColumnInfo returned by the schema is cast down to the proxy's own column
                // info type before the call. The object is cast to the model type selected by the
                // branch.
                return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.UnreadMarkerRealmModelColumnInfo) realm.getSchema().getColumnInfo(UnreadMarkerRealmModel.class), (UnreadMarkerRealmModel) obj, update, cache, flags));
            } else if (clazz.equals(RedDotRealmModel.class)) {
                return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_RedDotRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_RedDotRealmModelRealmProxy.RedDotRealmModelColumnInfo) realm.getSchema().getColumnInfo(RedDotRealmModel.class), (RedDotRealmModel) obj, update, cache, flags));
            } else if (clazz.equals(OutgoingChatMessageRealmModel.class)) {
                return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_OutgoingChatMessageRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_OutgoingChatMessageRealmModelRealmProxy.OutgoingChatMessageRealmModelColumnInfo) realm.getSchema().getColumnInfo(OutgoingChatMessageRealmModel.class), (OutgoingChatMessageRealmModel) obj, update, cache, flags));
            } else if (clazz.equals(MessageHintsRealmModel.class)) {
                // Unlike the insert and JSON paths, this method routes the embedded classes
                // MessageHintsRealmModel and InboxItemAttachmentInfoRealmModel to their proxies
                // instead of rejecting them.
                return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.MessageHintsRealmModelColumnInfo) realm.getSchema().getColumnInfo(MessageHintsRealmModel.class), (MessageHintsRealmModel) obj, update, cache, flags));
            } else if (clazz.equals(MessageDraftRealmModel.class)) {
                return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_MessageDraftRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_MessageDraftRealmModelRealmProxy.MessageDraftRealmModelColumnInfo) realm.getSchema().getColumnInfo(MessageDraftRealmModel.class), (MessageDraftRealmModel) obj, update, cache, flags));
            } else if (clazz.equals(InboxSyncInfoRealmModel.class)) {
                return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_InboxSyncInfoRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_InboxSyncInfoRealmModelRealmProxy.InboxSyncInfoRealmModelColumnInfo) realm.getSchema().getColumnInfo(InboxSyncInfoRealmModel.class), (InboxSyncInfoRealmModel) obj, update, cache, flags));
            } else if (clazz.equals(InboxItemRealmModel.class)) {
                return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.InboxItemRealmModelColumnInfo) realm.getSchema().getColumnInfo(InboxItemRealmModel.class), (InboxItemRealmModel) obj, update, cache, flags));
            } else if (clazz.equals(InboxItemAttachmentInfoRealmModel.class)) {
                return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxy.InboxItemAttachmentInfoRealmModelColumnInfo) realm.getSchema().getColumnInfo(InboxItemAttachmentInfoRealmModel.class), (InboxItemAttachmentInfoRealmModel) obj, update, cache, flags));
            } else if (clazz.equals(GroupChatRealmModel.class)) {
                return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.GroupChatRealmModelColumnInfo) realm.getSchema().getColumnInfo(GroupChatRealmModel.class), (GroupChatRealmModel) obj, update, cache, flags));
            } else if (clazz.equals(GroupChatMemberRealmModel.class)) {
                return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.GroupChatMemberRealmModelColumnInfo) realm.getSchema().getColumnInfo(GroupChatMemberRealmModel.class), (GroupChatMemberRealmModel) obj, update, cache, flags));
            } else if (clazz.equals(ChatStateAddonsRealmModel.class)) {
                return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatStateAddonsRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_ChatStateAddonsRealmModelRealmProxy.ChatStateAddonsRealmModelColumnInfo) realm.getSchema().getColumnInfo(ChatStateAddonsRealmModel.class), (ChatStateAddonsRealmModel) obj, update, cache, flags));
            } else if (clazz.equals(ChatMessageTranslationRealmModel.class)) {
                return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatMessageTranslationRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_ChatMessageTranslationRealmModelRealmProxy.ChatMessageTranslationRealmModelColumnInfo) realm.getSchema().getColumnInfo(ChatMessageTranslationRealmModel.class), (ChatMessageTranslationRealmModel) obj, update, cache, flags));
            } else if (clazz.equals(ChatMessageRealmModel.class)) {
                return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.ChatMessageRealmModelColumnInfo) realm.getSchema().getColumnInfo(ChatMessageRealmModel.class), (ChatMessageRealmModel) obj, update, cache, flags));
            } else if (clazz.equals(AttachmentVersionRealmModel.class)) {
                return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.AttachmentVersionRealmModelColumnInfo) realm.getSchema().getColumnInfo(AttachmentVersionRealmModel.class), (AttachmentVersionRealmModel) obj, update, cache, flags));
            } else if (clazz.equals(AttachmentRealmModel.class)) {
                return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.AttachmentRealmModelColumnInfo) realm.getSchema().getColumnInfo(AttachmentRealmModel.class), (AttachmentRealmModel) obj, update, cache, flags));
            } else {
                throw getMissingProxyClassException(clazz);
            }
    }

    /**
     * Inserts one object through its proxy's static insert and returns the long that the proxy
     * produces. It finds the model class with the same superclass rule as copyOrUpdate. The caller
     * owns the cache map, keyed by object with long values, so several calls can share one map.
     * The two embedded classes throw IllegalArgumentException before any proxy is called, so
     * nothing is written for them.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(UnreadMarkerRealmModel.class)) {
                // The proxy's result is returned as is. This mediator neither checks nor changes
                // the long value.
                return ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.insert(realm, (UnreadMarkerRealmModel) object, cache);
            } else if (clazz.equals(RedDotRealmModel.class)) {
                return ch_beekeeper_features_chat_data_dbmodels_RedDotRealmModelRealmProxy.insert(realm, (RedDotRealmModel) object, cache);
            } else if (clazz.equals(OutgoingChatMessageRealmModel.class)) {
                return ch_beekeeper_features_chat_data_dbmodels_OutgoingChatMessageRealmModelRealmProxy.insert(realm, (OutgoingChatMessageRealmModel) object, cache);
            } else if (clazz.equals(MessageHintsRealmModel.class)) {
                // The embedded types have no standalone path here. The same rejection appears in
                // both insert variants, in both insertOrUpdate variants and in both JSON import
                // methods, which matches the two classes for which isEmbedded returns true.
                throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            } else if (clazz.equals(MessageDraftRealmModel.class)) {
                return ch_beekeeper_features_chat_data_dbmodels_MessageDraftRealmModelRealmProxy.insert(realm, (MessageDraftRealmModel) object, cache);
            } else if (clazz.equals(InboxSyncInfoRealmModel.class)) {
                return ch_beekeeper_features_chat_data_dbmodels_InboxSyncInfoRealmModelRealmProxy.insert(realm, (InboxSyncInfoRealmModel) object, cache);
            } else if (clazz.equals(InboxItemRealmModel.class)) {
                return ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.insert(realm, (InboxItemRealmModel) object, cache);
            } else if (clazz.equals(InboxItemAttachmentInfoRealmModel.class)) {
                throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            } else if (clazz.equals(GroupChatRealmModel.class)) {
                return ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.insert(realm, (GroupChatRealmModel) object, cache);
            } else if (clazz.equals(GroupChatMemberRealmModel.class)) {
                return ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.insert(realm, (GroupChatMemberRealmModel) object, cache);
            } else if (clazz.equals(ChatStateAddonsRealmModel.class)) {
                return ch_beekeeper_features_chat_data_dbmodels_ChatStateAddonsRealmModelRealmProxy.insert(realm, (ChatStateAddonsRealmModel) object, cache);
            } else if (clazz.equals(ChatMessageTranslationRealmModel.class)) {
                return ch_beekeeper_features_chat_data_dbmodels_ChatMessageTranslationRealmModelRealmProxy.insert(realm, (ChatMessageTranslationRealmModel) object, cache);
            } else if (clazz.equals(ChatMessageRealmModel.class)) {
                return ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.insert(realm, (ChatMessageRealmModel) object, cache);
            } else if (clazz.equals(AttachmentVersionRealmModel.class)) {
                return ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.insert(realm, (AttachmentVersionRealmModel) object, cache);
            } else if (clazz.equals(AttachmentRealmModel.class)) {
                return ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.insert(realm, (AttachmentRealmModel) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
    }

    /**
     * Inserts a whole collection using the first element only to pick the model class. That
     * element is inserted on its own, and the same iterator, now positioned on the second element,
     * is handed to the proxy's iterator overload for the rest. One cache map serves both steps.
     * Later elements are never inspected here, so every element is routed to the first element's
     * proxy, and the caller must pass elements of a single model class.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sized to objects.size() as a capacity hint. For 100 objects, HashMap rounds the capacity
        // up to 128 buckets with a threshold of 96, so a cache that reaches 100 entries resizes
        // once; this affects speed only.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        // Guards the empty case. With no element there is no class to route on, so an empty
        // collection returns without touching the realm and without throwing.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // For example, with a list of three ChatMessageRealmModel objects, the first is
            // inserted by this branch and the other two by the iterator call further down, all
            // sharing one cache.
            if (clazz.equals(UnreadMarkerRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.insert(realm, (UnreadMarkerRealmModel) object, cache);
            } else if (clazz.equals(RedDotRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_RedDotRealmModelRealmProxy.insert(realm, (RedDotRealmModel) object, cache);
            } else if (clazz.equals(OutgoingChatMessageRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_OutgoingChatMessageRealmModelRealmProxy.insert(realm, (OutgoingChatMessageRealmModel) object, cache);
            } else if (clazz.equals(MessageHintsRealmModel.class)) {
                // An embedded first element throws here, before the iterator branch below is
                // reached, so no element of the collection is inserted.
                throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            } else if (clazz.equals(MessageDraftRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_MessageDraftRealmModelRealmProxy.insert(realm, (MessageDraftRealmModel) object, cache);
            } else if (clazz.equals(InboxSyncInfoRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_InboxSyncInfoRealmModelRealmProxy.insert(realm, (InboxSyncInfoRealmModel) object, cache);
            } else if (clazz.equals(InboxItemRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.insert(realm, (InboxItemRealmModel) object, cache);
            } else if (clazz.equals(InboxItemAttachmentInfoRealmModel.class)) {
                throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            } else if (clazz.equals(GroupChatRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.insert(realm, (GroupChatRealmModel) object, cache);
            } else if (clazz.equals(GroupChatMemberRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.insert(realm, (GroupChatMemberRealmModel) object, cache);
            } else if (clazz.equals(ChatStateAddonsRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_ChatStateAddonsRealmModelRealmProxy.insert(realm, (ChatStateAddonsRealmModel) object, cache);
            } else if (clazz.equals(ChatMessageTranslationRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_ChatMessageTranslationRealmModelRealmProxy.insert(realm, (ChatMessageTranslationRealmModel) object, cache);
            } else if (clazz.equals(ChatMessageRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.insert(realm, (ChatMessageRealmModel) object, cache);
            } else if (clazz.equals(AttachmentVersionRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.insert(realm, (AttachmentVersionRealmModel) object, cache);
            } else if (clazz.equals(AttachmentRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.insert(realm, (AttachmentRealmModel) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // False for a one-element collection, in which case only the single insert above runs.
            // Because the first element has already been consumed, the proxy's iterator overload
            // sees only the remaining elements, and none is inserted twice.
            if (iterator.hasNext()) {
                if (clazz.equals(UnreadMarkerRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RedDotRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_RedDotRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OutgoingChatMessageRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_OutgoingChatMessageRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MessageHintsRealmModel.class)) {
                    throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                } else if (clazz.equals(MessageDraftRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_MessageDraftRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InboxSyncInfoRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_InboxSyncInfoRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InboxItemRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InboxItemAttachmentInfoRealmModel.class)) {
                    throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                } else if (clazz.equals(GroupChatRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GroupChatMemberRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ChatStateAddonsRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_ChatStateAddonsRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ChatMessageTranslationRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_ChatMessageTranslationRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ChatMessageRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AttachmentVersionRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AttachmentRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same routing and class derivation as the single-object insert, but it calls each proxy's
     * insertOrUpdate and returns its long result. The embedded classes are rejected in the same
     * way. AttachmentVersionRealmModel is routed like the others even though hasPrimaryKeyImpl
     * reports no primary key for it; how its proxy handles that case is decided in the proxy's own
     * insertOrUpdate.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

            if (clazz.equals(UnreadMarkerRealmModel.class)) {
                return ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.insertOrUpdate(realm, (UnreadMarkerRealmModel) obj, cache);
            } else if (clazz.equals(RedDotRealmModel.class)) {
                return ch_beekeeper_features_chat_data_dbmodels_RedDotRealmModelRealmProxy.insertOrUpdate(realm, (RedDotRealmModel) obj, cache);
            } else if (clazz.equals(OutgoingChatMessageRealmModel.class)) {
                return ch_beekeeper_features_chat_data_dbmodels_OutgoingChatMessageRealmModelRealmProxy.insertOrUpdate(realm, (OutgoingChatMessageRealmModel) obj, cache);
            } else if (clazz.equals(MessageHintsRealmModel.class)) {
                throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            } else if (clazz.equals(MessageDraftRealmModel.class)) {
                return ch_beekeeper_features_chat_data_dbmodels_MessageDraftRealmModelRealmProxy.insertOrUpdate(realm, (MessageDraftRealmModel) obj, cache);
            } else if (clazz.equals(InboxSyncInfoRealmModel.class)) {
                return ch_beekeeper_features_chat_data_dbmodels_InboxSyncInfoRealmModelRealmProxy.insertOrUpdate(realm, (InboxSyncInfoRealmModel) obj, cache);
            } else if (clazz.equals(InboxItemRealmModel.class)) {
                return ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.insertOrUpdate(realm, (InboxItemRealmModel) obj, cache);
            } else if (clazz.equals(InboxItemAttachmentInfoRealmModel.class)) {
                throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            } else if (clazz.equals(GroupChatRealmModel.class)) {
                return ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.insertOrUpdate(realm, (GroupChatRealmModel) obj, cache);
            } else if (clazz.equals(GroupChatMemberRealmModel.class)) {
                return ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.insertOrUpdate(realm, (GroupChatMemberRealmModel) obj, cache);
            } else if (clazz.equals(ChatStateAddonsRealmModel.class)) {
                return ch_beekeeper_features_chat_data_dbmodels_ChatStateAddonsRealmModelRealmProxy.insertOrUpdate(realm, (ChatStateAddonsRealmModel) obj, cache);
            } else if (clazz.equals(ChatMessageTranslationRealmModel.class)) {
                return ch_beekeeper_features_chat_data_dbmodels_ChatMessageTranslationRealmModelRealmProxy.insertOrUpdate(realm, (ChatMessageTranslationRealmModel) obj, cache);
            } else if (clazz.equals(ChatMessageRealmModel.class)) {
                return ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.insertOrUpdate(realm, (ChatMessageRealmModel) obj, cache);
            } else if (clazz.equals(AttachmentVersionRealmModel.class)) {
                return ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.insertOrUpdate(realm, (AttachmentVersionRealmModel) obj, cache);
            } else if (clazz.equals(AttachmentRealmModel.class)) {
                return ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.insertOrUpdate(realm, (AttachmentRealmModel) obj, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
    }

    /**
     * Mirrors the collection insert. The first element picks the class and is written on its own
     * through insertOrUpdate, the iterator carries the rest to the proxy's iterator overload, and
     * an empty collection does nothing. The cache is created fresh inside this method, so objects
     * handled by an earlier call are not known to this one.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Same sizing rule as in the collection insert: the capacity hint equals the element
        // count, and the map is shared between the first element and the rest.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(UnreadMarkerRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.insertOrUpdate(realm, (UnreadMarkerRealmModel) object, cache);
            } else if (clazz.equals(RedDotRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_RedDotRealmModelRealmProxy.insertOrUpdate(realm, (RedDotRealmModel) object, cache);
            } else if (clazz.equals(OutgoingChatMessageRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_OutgoingChatMessageRealmModelRealmProxy.insertOrUpdate(realm, (OutgoingChatMessageRealmModel) object, cache);
            } else if (clazz.equals(MessageHintsRealmModel.class)) {
                throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            } else if (clazz.equals(MessageDraftRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_MessageDraftRealmModelRealmProxy.insertOrUpdate(realm, (MessageDraftRealmModel) object, cache);
            } else if (clazz.equals(InboxSyncInfoRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_InboxSyncInfoRealmModelRealmProxy.insertOrUpdate(realm, (InboxSyncInfoRealmModel) object, cache);
            } else if (clazz.equals(InboxItemRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.insertOrUpdate(realm, (InboxItemRealmModel) object, cache);
            } else if (clazz.equals(InboxItemAttachmentInfoRealmModel.class)) {
                throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            } else if (clazz.equals(GroupChatRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.insertOrUpdate(realm, (GroupChatRealmModel) object, cache);
            } else if (clazz.equals(GroupChatMemberRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.insertOrUpdate(realm, (GroupChatMemberRealmModel) object, cache);
            } else if (clazz.equals(ChatStateAddonsRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_ChatStateAddonsRealmModelRealmProxy.insertOrUpdate(realm, (ChatStateAddonsRealmModel) object, cache);
            } else if (clazz.equals(ChatMessageTranslationRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_ChatMessageTranslationRealmModelRealmProxy.insertOrUpdate(realm, (ChatMessageTranslationRealmModel) object, cache);
            } else if (clazz.equals(ChatMessageRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.insertOrUpdate(realm, (ChatMessageRealmModel) object, cache);
            } else if (clazz.equals(AttachmentVersionRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.insertOrUpdate(realm, (AttachmentVersionRealmModel) object, cache);
            } else if (clazz.equals(AttachmentRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.insertOrUpdate(realm, (AttachmentRealmModel) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Runs only when at least two elements were given. The iterator has already moved past
            // the first element, which was written above, so the proxy receives only the remaining
            // elements.
            if (iterator.hasNext()) {
                if (clazz.equals(UnreadMarkerRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RedDotRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_RedDotRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OutgoingChatMessageRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_OutgoingChatMessageRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MessageHintsRealmModel.class)) {
                    throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                } else if (clazz.equals(MessageDraftRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_MessageDraftRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InboxSyncInfoRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_InboxSyncInfoRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InboxItemRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InboxItemAttachmentInfoRealmModel.class)) {
                    throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                } else if (clazz.equals(GroupChatRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GroupChatMemberRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ChatStateAddonsRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_ChatStateAddonsRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ChatMessageTranslationRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_ChatMessageTranslationRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ChatMessageRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AttachmentVersionRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AttachmentRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Imports one JSONObject as the requested model class by delegating to that class's proxy,
     * passing update through unchanged. checkClass runs before any branch. The two embedded
     * classes throw IllegalArgumentException instead, so an embedded value can only arrive inside
     * its parent's JSON. A JSONException raised while the proxy reads the object propagates
     * through the declared throws clause.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        if (clazz.equals(UnreadMarkerRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RedDotRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_RedDotRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OutgoingChatMessageRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_OutgoingChatMessageRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MessageHintsRealmModel.class)) {
            // Like the other embedded rejections, this fires before any proxy call, so nothing is
            // created for a MessageHintsRealmModel request.
            throw new IllegalArgumentException("Importing embedded classes from JSON without a parent is not allowed");
        } else if (clazz.equals(MessageDraftRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_MessageDraftRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InboxSyncInfoRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_InboxSyncInfoRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InboxItemRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InboxItemAttachmentInfoRealmModel.class)) {
            throw new IllegalArgumentException("Importing embedded classes from JSON without a parent is not allowed");
        } else if (clazz.equals(GroupChatRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupChatMemberRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ChatStateAddonsRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatStateAddonsRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ChatMessageTranslationRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatMessageTranslationRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ChatMessageRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AttachmentVersionRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AttachmentRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Streaming counterpart of the JSONObject import. It reads from an android.util.JsonReader
     * that the caller has already positioned, and it takes no update flag. Reader errors reach the
     * caller as the declared IOException. The reader is not closed in this method, so closing it
     * is up to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
            throws IOException {
        // Same precondition as the JSONObject import: checkClass first, then an exact equals
        // match. The embedded classes are again rejected before the reader is touched.
        checkClass(clazz);

        if (clazz.equals(UnreadMarkerRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RedDotRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_RedDotRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OutgoingChatMessageRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_OutgoingChatMessageRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MessageHintsRealmModel.class)) {
            throw new IllegalArgumentException("Importing embedded classes from JSON without a parent is not allowed");
        } else if (clazz.equals(MessageDraftRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_MessageDraftRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InboxSyncInfoRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_InboxSyncInfoRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InboxItemRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InboxItemAttachmentInfoRealmModel.class)) {
            throw new IllegalArgumentException("Importing embedded classes from JSON without a parent is not allowed");
        } else if (clazz.equals(GroupChatRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupChatMemberRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ChatStateAddonsRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatStateAddonsRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ChatMessageTranslationRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatMessageTranslationRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ChatMessageRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AttachmentVersionRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AttachmentRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds an unmanaged copy of a managed object through its proxy, passing 0 as the starting
     * depth along with maxDepth and the caller's cache. The class always comes from getSuperclass,
     * without the instanceof test used in copyOrUpdate, so realmObject must be a proxy instance.
     * An object whose superclass is not one of the fifteen classes ends in
     * getMissingProxyClassException.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(UnreadMarkerRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.createDetachedCopy((UnreadMarkerRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RedDotRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_RedDotRealmModelRealmProxy.createDetachedCopy((RedDotRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OutgoingChatMessageRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_OutgoingChatMessageRealmModelRealmProxy.createDetachedCopy((OutgoingChatMessageRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MessageHintsRealmModel.class)) {
            // Embedded classes can be detached like any other model. Only the standalone insert
            // and import paths reject them.
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.createDetachedCopy((MessageHintsRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MessageDraftRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_MessageDraftRealmModelRealmProxy.createDetachedCopy((MessageDraftRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InboxSyncInfoRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_InboxSyncInfoRealmModelRealmProxy.createDetachedCopy((InboxSyncInfoRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InboxItemRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.createDetachedCopy((InboxItemRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InboxItemAttachmentInfoRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxy.createDetachedCopy((InboxItemAttachmentInfoRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GroupChatRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.createDetachedCopy((GroupChatRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GroupChatMemberRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.createDetachedCopy((GroupChatMemberRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChatStateAddonsRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatStateAddonsRealmModelRealmProxy.createDetachedCopy((ChatStateAddonsRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChatMessageTranslationRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatMessageTranslationRealmModelRealmProxy.createDetachedCopy((ChatMessageTranslationRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChatMessageRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.createDetachedCopy((ChatMessageRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AttachmentVersionRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.createDetachedCopy((AttachmentVersionRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AttachmentRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.createDetachedCopy((AttachmentRealmModel) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports which classes are embedded: exactly MessageHintsRealmModel and
     * InboxItemAttachmentInfoRealmModel return true. These are the same two classes that insert,
     * insertOrUpdate and the JSON imports reject and that updateEmbeddedObject accepts, so
     * changing one answer here means changing all of those branches too. No checkClass runs, and
     * an unknown class throws instead of returning false.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(UnreadMarkerRealmModel.class)) {
            return false;
        } else if (clazz.equals(RedDotRealmModel.class)) {
            return false;
        } else if (clazz.equals(OutgoingChatMessageRealmModel.class)) {
            return false;
        } else if (clazz.equals(MessageHintsRealmModel.class)) {
            return true;
        } else if (clazz.equals(MessageDraftRealmModel.class)) {
            return false;
        } else if (clazz.equals(InboxSyncInfoRealmModel.class)) {
            return false;
        } else if (clazz.equals(InboxItemRealmModel.class)) {
            return false;
        } else if (clazz.equals(InboxItemAttachmentInfoRealmModel.class)) {
            return true;
        } else if (clazz.equals(GroupChatRealmModel.class)) {
            return false;
        } else if (clazz.equals(GroupChatMemberRealmModel.class)) {
            return false;
        } else if (clazz.equals(ChatStateAddonsRealmModel.class)) {
            return false;
        } else if (clazz.equals(ChatMessageTranslationRealmModel.class)) {
            return false;
        } else if (clazz.equals(ChatMessageRealmModel.class)) {
            return false;
        } else if (clazz.equals(AttachmentVersionRealmModel.class)) {
            return false;
        } else if (clazz.equals(AttachmentRealmModel.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Applies an unmanaged source onto an existing managed embedded target through the target's
     * proxy. The class is taken from the target's superclass, so the target must be a proxy
     * instance, while the source is only cast. Each of the thirteen non-embedded classes throws
     * getNotEmbeddedClassException with its fully qualified name, and a class outside the fifteen
     * gets getMissingProxyClassException.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSource, E managedTarget, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The managed target is always a generated RealmProxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedTarget.getClass().getSuperclass();

        // A known class that is not embedded gets getNotEmbeddedClassException. This is a
        // different exception from the missing-proxy exception thrown at the end of the chain for
        // a class this mediator does not list.
        if (clazz.equals(UnreadMarkerRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.UnreadMarkerRealmModel");
        } else if (clazz.equals(RedDotRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.RedDotRealmModel");
        } else if (clazz.equals(OutgoingChatMessageRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.OutgoingChatMessageRealmModel");
        } else if (clazz.equals(MessageHintsRealmModel.class)) {
            // The source is cast to the target's model type here. A source of another type fails
            // with ClassCastException before the proxy is called, and the method then returns
            // nothing, because the proxy call performs the whole update.
            ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.updateEmbeddedObject(realm, (MessageHintsRealmModel) unmanagedSource, (MessageHintsRealmModel) managedTarget, cache, flags);
        } else if (clazz.equals(MessageDraftRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.MessageDraftRealmModel");
        } else if (clazz.equals(InboxSyncInfoRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.InboxSyncInfoRealmModel");
        } else if (clazz.equals(InboxItemRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel");
        } else if (clazz.equals(InboxItemAttachmentInfoRealmModel.class)) {
            ch_beekeeper_features_chat_data_dbmodels_InboxItemAttachmentInfoRealmModelRealmProxy.updateEmbeddedObject(realm, (InboxItemAttachmentInfoRealmModel) unmanagedSource, (InboxItemAttachmentInfoRealmModel) managedTarget, cache, flags);
        } else if (clazz.equals(GroupChatRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel");
        } else if (clazz.equals(GroupChatMemberRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel");
        } else if (clazz.equals(ChatStateAddonsRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.ChatStateAddonsRealmModel");
        } else if (clazz.equals(ChatMessageTranslationRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.ChatMessageTranslationRealmModel");
        } else if (clazz.equals(ChatMessageRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel");
        } else if (clazz.equals(AttachmentVersionRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel");
        } else if (clazz.equals(AttachmentRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always returns true, whatever model classes are listed. It takes no argument and reads no
     * field.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
