/*
 * Looks up a field declared directly on T by name and makes it accessible, or returns null when
 * there is no such field.
 */
package ch.beekeeper.sdk.core.utils

import java.lang.reflect.Field

object ReflectionUtils {

    @Suppress("DiscouragedPrivateApi")
    inline fun <reified T> getPrivateField(name: String): Field? {
        val field = T::class.java.declaredFields.firstOrNull {
            it.name == name
        }
        field?.isAccessible = true
        return field
    }
}
