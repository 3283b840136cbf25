/*
 * Applies real-time JSON messages to a Realm database and reports newly created models to
 * subscribers. process reads the message's type and action, picks a create-or-update, delete or
 * no-op Action, and runs it only when RealTimeUpdateFilters lets the message through. The
 * companion object maps the type string to a Realm model class, which both deserialization and
 * deletion depend on. For example, {"type":"post","action":"create","data":{...}} is turned into a
 * PostRealmModel, merged into the Realm and then emitted on newItems with its channel.
 */
package ch.beekeeper.sdk.core.services.realtime

import ch.beekeeper.sdk.core.database.transactions.DeleteIfExistsTransaction
import ch.beekeeper.sdk.core.database.transactions.MergeTransaction
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.extensions.executeSafeTransaction
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.realm.Realm
import io.realm.RealmObject
import org.json.JSONObject
import java.lang.reflect.Type

class RealTimeUpdateProcessor(private val filters: RealTimeUpdateFilters) {

    /**
     * Hot subject: subscribers see only items emitted after they subscribe, and nothing is
     * replayed.
     */
    private val newItemsSubject: PublishSubject<Pair<Channel, Any>> = PublishSubject.create()
    val newItems: Observable<Pair<Channel, Any>>
        get() = newItemsSubject

    fun process(
        jsonString: String,
        channelHandle: Channel,
        realm: Realm,
        inMemoryRealmFactory: () -> Realm,
    ) {
        val message = JSONObject(jsonString)
        val type = message.optString(PROPERTY_TYPE)
        val actionString = message.optString(PROPERTY_ACTION)
        // Any unrecognised action string maps to NoAction, so such messages are not written to the
        // database.
        val action = getAction(actionString, filters)

        logDebug(
            this@RealTimeUpdateProcessor,
            "performing $actionString for $type",
        )

        val result = action.execute(message, type, realm, inMemoryRealmFactory)
        // Only "create" is emitted; "update" runs the same persisting action but is never
        // published. A create whose persist threw still emits, because perform returns the parsed
        // model regardless.
        if (actionString == ACTION_CREATE && result != null) {
            newItemsSubject.onNext(Pair(channelHandle, result))
        }
    }

    private fun getAction(action: String, filters: RealTimeUpdateFilters): Action {
        return when (action) {
            ACTION_CREATE, ACTION_UPDATE -> CreateOrUpdateAction(filters)
            ACTION_DELETE, ACTION_DELETE_2 -> DeleteAction(filters)
            else -> NoAction(filters)
        }
    }

    private abstract class Action(private val filters: RealTimeUpdateFilters) {

        /**
         * Returns the action's result, or null when the filters reject the message; a rejected
         * message is logged but never reaches perform.
         */
        fun execute(
            message: JSONObject,
            typeName: String,
            realm: Realm,
            inMemoryRealmFactory: () -> Realm,
        ): Any? {
            return if (canPerform(message)) perform(message, realm, inMemoryRealmFactory)
            else {
                logWarn(
                    this@Action,
                    "Skipping real-time update for $typeName (filters blocked it)",
                )
                null
            }
        }

        protected abstract fun perform(
            message: JSONObject,
            realm: Realm,
            inMemoryRealmFactory: () -> Realm,
        ): Any?

        protected fun canPerform(message: JSONObject) = filters.canProcess(message)
    }

    private open class CreateOrUpdateAction(filters: RealTimeUpdateFilters) : Action(filters) {

        override fun perform(
            message: JSONObject,
            realm: Realm,
            inMemoryRealmFactory: () -> Realm,
        ): Any? {
            // Null when the type is unmapped, deserialization fails or the post is skipped; in
            // each case nothing is persisted or emitted.
            val modelData = getModelData(message) ?: return null
            val metaData = getMetaData(message)
            // A failure here is logged and swallowed, so the caller still receives modelData.
            try {
                val dataObject = message.getJSONObject(PROPERTY_DATA)
                // Passes the top-level key names actually present in data as the field list for
                // MergeTransaction.
                persistObject(modelData, metaData, dataObject.keys().asSequence().toList(), realm, inMemoryRealmFactory)
            } catch (throwable: Throwable) {
                Logging.exception(javaClass.name, throwable)
            }
            return modelData
        }

        /**
         * Open for subclasses; this version writes only to the given realm, and metaData and
         * inMemoryRealmFactory are not read here.
         */
        open fun persistObject(
            modelObject: RealmObject,
            metaData: JSONObject?,
            fieldNames: List<String>,
            realm: Realm,
            inMemoryRealmFactory: () -> Realm,
        ) {
            realm.executeSafeTransaction(MergeTransaction(modelObject, fieldNames))
        }
    }

    private class DeleteAction(filters: RealTimeUpdateFilters) : Action(filters) {
        override fun perform(
            message: JSONObject,
            realm: Realm,
            inMemoryRealmFactory: () -> Realm,
        ) {
            // optLong yields 0 when "id" is absent, so the delete is attempted with key 0.
            val id = message.optLong(PROPERTY_ID)

            val modelClass = getModelClass(message) ?: return
            // The schema is looked up by the class's simple name; the non-null assertion throws if
            // that class is not in this Realm's schema, and a class with no primary key makes the
            // delete a silent no-op.
            val primaryKey = realm.schema.get(modelClass.simpleName)!!.primaryKey ?: return

            realm.executeSafeTransaction(
                DeleteIfExistsTransaction(modelClass, primaryKey, id)
            )
        }
    }

    private class NoAction(filters: RealTimeUpdateFilters) : Action(filters) {
        /**
         * Returning null keeps unknown actions from producing a result, even when the filters
         * allow them.
         */
        override fun perform(message: JSONObject, realm: Realm, inMemoryRealmFactory: () -> Realm): Unit? = null
    }

    companion object {
        private const val PROPERTY_TYPE = "type"
        private const val PROPERTY_META_DATA = "meta_data"
        private const val PROPERTY_DATA = "data"
        private const val PROPERTY_ACTION = "action"
        private const val PROPERTY_ID = "id"

        private const val ACTION_UPDATE = "update"
        private const val ACTION_DELETE = "delete"
        private const val ACTION_CREATE = "create"
        private const val ACTION_DELETE_2 = "delete_v2"

        private fun getMetaData(message: JSONObject): JSONObject? = message.optJSONObject(PROPERTY_META_DATA)

        fun getModelData(message: JSONObject): RealmObject? {
            val modelClass = getModelClass(message) ?: return null
            return try {
                // The "data" value is read as text and parsed into the class mapped from "type".
                GsonUtil.gson
                    .fromJson<RealmObject>(message.optString(PROPERTY_DATA), modelClass as Type)
                    ?.takeIf { !it.shouldSkip() }
            } catch (throwable: Throwable) {
                Logging.exception(javaClass.name, throwable)
                null
            }
        }

        private fun RealmObject.shouldSkip(): Boolean {
            // Posts that have a scheduledAt date are skipped.
            return this is PostRealmModel && scheduledAt != null
        }

        fun getModelClass(message: JSONObject): Class<out RealmObject>? {
            return stringToModelMapping[message.optString(PROPERTY_TYPE)]
        }

        /**
         * Keys must match the message's "type" values exactly; a type that is not listed here is
         * neither stored nor deleted.
         */
        private val stringToModelMapping: Map<String, Class<out RealmObject>> = mapOf(
            "status" to StatusRealmModel::class.java,
            "comment" to CommentRealmModel::class.java,
            "post" to PostRealmModel::class.java,
            "stream" to StreamRealmModel::class.java,
            "file" to MediumRealmModel::class.java,
        )
    }
}
