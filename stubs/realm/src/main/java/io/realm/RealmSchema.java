// Stands in for Realm Java's RealmSchema (no native core here): the model classes of a configuration's modules.
package io.realm;

public class RealmSchema {

    private final Store store;

    RealmSchema(Store store) {
        this.store = store;
    }

    public RealmObjectSchema get(String className) {
        for (Class<?> clazz : store.classes()) {
            Store.Meta meta = Store.meta(clazz);
            if (meta.name.equals(className)) return new RealmObjectSchema(meta);
        }
        return null;
    }
}
