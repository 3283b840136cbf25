// Stands in for Realm Java's RealmObjectSchema (no native core here): one model class as read from its fields.
package io.realm;

public class RealmObjectSchema {

    private final Store.Meta meta;

    RealmObjectSchema(Store.Meta meta) {
        this.meta = meta;
    }

    public String getPrimaryKey() {
        return meta.primaryKey == null ? null : meta.primaryKey.getName();
    }
}
