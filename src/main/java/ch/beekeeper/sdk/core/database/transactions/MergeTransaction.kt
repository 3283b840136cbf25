/*
 * Runs inside a Realm write: finds the stored object through the schema's primary key and
 * reflection, then either passes the whole object to CreateOrUpdateTransaction or overwrites
 * chosen fields on a detached copy and writes that back.
 */
package ch.beekeeper.sdk.core.database.transactions

import ch.beekeeper.sdk.core.database.RealmUtils
import com.google.gson.annotations.SerializedName
import io.realm.Realm
import io.realm.RealmObject
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * Writes a partial update: only the fields whose JSON names are in [fieldNames] are copied from
 * [modelObject] onto the stored object with the same primary key. An object not stored yet is
 * written whole.
 */
class MergeTransaction(
    private val modelObject: RealmObject,
    private val fieldNames: List<String>,
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val fields = persistedFields(modelObject.javaClass)
        // Looked up by simple class name; a class with no primary key gives null, so keyField and
        // stored are null and the whole object is written.
        val primaryKey = realm.schema.get(modelObject.javaClass.simpleName)?.primaryKey
        val keyField = fields.firstOrNull { it.name == primaryKey }
        val stored = keyField?.let {
            realm.where(modelObject.javaClass).equalTo(it.name, it.get(modelObject)).findFirst()
        }

        if (stored == null) {
            CreateOrUpdateTransaction(modelObject).execute(realm)
            return
        }

        // Reflective field writes would bypass a managed object's accessors, so they are made on
        // an unmanaged copy, which copyToRealmOrUpdate then saves over the stored row.
        val merged = realm.copyFromRealm(stored)
        // Matches JSON names: "mime_type" selects a field annotated with that SerializedName, not
        // one merely named mimeType; listed names that match no field are ignored.
        fields.filter { it.jsonName in fieldNames }.forEach { it.set(merged, it.get(modelObject)) }
        RealmUtils.transform(listOf(merged))
        realm.copyToRealmOrUpdate(merged)
    }

    private val Field.jsonName: String
        get() = getAnnotation(SerializedName::class.java)?.value ?: name

    /**
     * Walks up the superclasses until RealmObject or Object, collecting instance fields that are
     * neither static nor transient and opening each for reflective access.
     */
    private fun persistedFields(type: Class<*>): List<Field> =
        generateSequence(type) { it.superclass }
            .takeWhile { it != RealmObject::class.java && it != Any::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) }
            .onEach { it.isAccessible = true }
            .toList()
}
