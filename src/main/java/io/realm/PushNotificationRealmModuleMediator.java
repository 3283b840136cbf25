/*
 * Routes Realm's per-class operations for a module of two push notification models,
 * SummaryPushNotificationRealmModel and PushNotificationRealmModel, to static methods on each
 * model's proxy class. Every method picks a branch by comparing a Class, or a simple name, against
 * those two classes, and throws the base mediator's missing-proxy exception for anything else.
 * Methods that get an object instead of a Class first recover its model class, taking the
 * superclass when the object is a RealmObjectProxy, because a proxy subclasses its model. The
 * class holds no instance state; newInstance alone touches shared state, the object context from
 * BaseRealm.objectContext, which it fills before building a proxy and clears afterwards.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marks this mediator as a Realm module; the cast suppression covers the clazz.cast and (E) casts
 * used in the dispatch methods below.
 */
@io.realm.annotations.RealmModule
@SuppressWarnings("cast")
class PushNotificationRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * The two model classes this module serves, built once in the static block and wrapped
     * unmodifiable, so callers of getModelClasses cannot add or remove entries.
     */
    private static final java.util.Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Initial capacity 2 matches the two classes added next.
        java.util.Set<Class<? extends RealmModel>> modelClasses = new java.util.HashSet<Class<? extends RealmModel>>(2);
        modelClasses.add(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel.class);
        MODEL_CLASSES = java.util.Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public java.util.Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is built on every call, keyed by model class, holding the schema each proxy
        // says it expects.
        java.util.Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new java.util.HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(2);
        infoMap.put(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel.class, io.realm.ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel.class, io.realm.ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass from the base mediator validates the argument before any equality test runs.
        checkClass(clazz);

        // Each branch hands the given schema info to the matching proxy, which returns that
        // model's column info.
        if (clazz.equals(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel.class)) {
            return io.realm.ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel.class)) {
            return io.realm.ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Validation comes first, as in createColumnInfo, so an invalid argument fails before the
        // name lookup.
        checkClass(clazz);

        // The literals returned here are the exact strings getClazzImpl matches, so the two
        // methods must be changed together to stay inverse.
        if (clazz.equals(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel.class)) {
            return "SummaryPushNotificationRealmModel";
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel.class)) {
            return "PushNotificationRealmModel";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The name is validated before matching, mirroring checkClass in the class-based methods.
        checkClassName(className);

        // Matching is exact and case-sensitive: "PushNotificationRealmModel" yields
        // PushNotificationRealmModel.class, while "pushNotificationRealmModel" falls through to
        // the exception.
        if (className.equals("SummaryPushNotificationRealmModel")) {
            return ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel.class;
        } else if (className.equals("PushNotificationRealmModel")) {
            return ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Proxy constructors take no arguments, so the realm, row, column info, default-value flag
        // and excluded fields reach the new proxy through this shared context instead of
        // parameters.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass, so even a rejected class leaves through the
            // finally block that clears it.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel.class)) {
                return clazz.cast(new io.realm.ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel.class)) {
                return clazz.cast(new io.realm.ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally keeps values from one construction, successful or not, from
            // leaking into the next object built through the same context.
            objectContext.clear();
        }
    }

    @Override
    public java.util.Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the same unmodifiable set on every call, not a copy.
        return MODEL_CLASSES;
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object is a proxy instance, so its superclass is the model class: a
        // PushNotificationRealmModelRealmProxy maps to PushNotificationRealmModel, while an
        // unmanaged PushNotificationRealmModel keeps its own class.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) (obj instanceof RealmObjectProxy ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel.class)) {
            // Column info is read from the realm's current schema and cast to the proxy's own
            // column info type before the proxy copies or updates the object.
            io.realm.ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy.SummaryPushNotificationRealmModelColumnInfo columnInfo = (io.realm.ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy.SummaryPushNotificationRealmModelColumnInfo) realm.getSchema().getColumnInfo(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel.class);
            // The update flag, the cache of objects already handled and the import flags pass
            // through unchanged; the proxy's result is cast back to the caller's type.
            return clazz.cast(ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy.copyOrUpdate(realm, columnInfo, (ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel.class)) {
            io.realm.ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.PushNotificationRealmModelColumnInfo columnInfo = (io.realm.ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.PushNotificationRealmModelColumnInfo) realm.getSchema().getColumnInfo(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel.class);
            return clazz.cast(ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.copyOrUpdate(realm, columnInfo, (ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Same class recovery as copyOrUpdate, so managed and unmanaged objects of one model reach
        // the same proxy.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) (object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel.class)) {
            // Returns the long produced by the proxy's insert; the cache map is passed through as
            // given.
            return io.realm.ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel.class)) {
            return io.realm.ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // Every element is routed by the first element's class: the first is inserted alone, then
        // the rest of the same iterator goes to that proxy's bulk insert.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache, sized to the collection, is shared by the single insert and the bulk insert
        // that follows, and an empty collection returns without touching it.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  remember the first object to figure out the real class of the row
            object = iterator.next();
            // Only the first object is inspected, so later elements are not checked against this
            // class here.
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) (object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel.class)) {
                io.realm.ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel) object, cache);
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel.class)) {
                io.realm.ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Reached only when more than one object exists; for three objects the first is
            // inserted above and the iterator, now at the second, carries the other two.
            if (iterator.hasNext()) {
                if (clazz.equals(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel.class)) {
                    // The branch is chosen again from the same clazz, so the bulk call always goes
                    // to the proxy that inserted the first object.
                    io.realm.ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel.class)) {
                    io.realm.ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Mirrors the single-object insert, but dispatches to each proxy's insertOrUpdate and
        // returns the long it produces.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) (obj instanceof RealmObjectProxy ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel.class)) {
            return io.realm.ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel) obj, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel.class)) {
            return io.realm.ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // Follows the same first-element rule as insert(Collection): one class decides the proxy
        // for every element, and an empty collection does nothing.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Shared cache sized to the collection, passed to both the single call and the bulk call
        // below.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  remember the first object to figure out the real class of the row
            object = iterator.next();
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) (object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel.class)) {
                io.realm.ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel) object, cache);
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel.class)) {
                io.realm.ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // With two objects, the first goes through the single-object call and the iterator
            // hands the second to the proxy's bulk insertOrUpdate.
            if (iterator.hasNext()) {
                if (clazz.equals(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel.class)) {
                    io.realm.ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel.class)) {
                    io.realm.ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Unlike the object-based methods, the JSON methods receive the target class directly and
        // validate it first.
        checkClass(clazz);

        // The proxy builds or updates the object from the JSONObject using the given update flag;
        // a JSONException from the proxy propagates to the caller.
        if (clazz.equals(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel.class)) {
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel.class)) {
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Reads a single object from an Android JsonReader; there is no update flag, and an
        // IOException from the reader propagates to the caller.
        checkClass(clazz);

        // The proxy's result is cast to the requested class, as in the other creation methods.
        if (clazz.equals(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel.class)) {
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel.class)) {
            return clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel.class)) {
            // The proxy's copy starts at depth 0 and goes no deeper than maxDepth; the cache map
            // is passed through as given.
            return (E) clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_SummaryPushNotificationRealmModelRealmProxy.createDetachedCopy((ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel.class)) {
            return (E) clazz.cast(io.realm.ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.createDetachedCopy((ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }

    }

    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Both models answer false, so neither is embedded; any other class throws instead of
        // returning false.
        if (clazz.equals(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel.class)) {
            return false;
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSource, E managedTarget, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedTarget.getClass().getSuperclass();

        // Since neither model is embedded, each known class throws the not-embedded exception with
        // its fully qualified name, so this method never returns normally.
        if (clazz.equals(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Answers false for every class without validating it, so neither model is treated as
        // having a primary key here.
        return false;
    }

    @Override
    public boolean transformerApplied() {
        // Constant true for every call; nothing in this class reads the value.
        return true;
    }
}
