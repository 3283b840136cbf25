/*
 * Thin wrappers over the shared GsonUtil.gson. The reified fromJson overloads build a TypeToken,
 * so generic targets such as List<Foo> keep their type arguments.
 */
package ch.beekeeper.sdk.core.utils.extensions

import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

inline fun <reified T : Any> fromJson(jsonString: String): T =
  GsonUtil.gson.fromJson(jsonString, object : TypeToken<T>() {}.type)

inline fun <reified T : Any> fromJson(jsonObject: JsonElement?): T =
  GsonUtil.gson.fromJson(jsonObject, object : TypeToken<T>() {}.type)

fun Any.toJson(): String =
  GsonUtil.gson.toJson(this)
