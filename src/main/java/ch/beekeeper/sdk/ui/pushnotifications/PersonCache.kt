/*
 * Reuses Person objects keyed by name, avatar URI and whether an avatar icon is given.
 * computeIfAbsent creates each one once, even under concurrent calls.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.net.Uri

import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat

import java.util.concurrent.ConcurrentHashMap

internal class PersonCache {

    private val cache = ConcurrentHashMap<String, Person>()

    fun getPerson(name: String, avatarUri: Uri?, avatar: IconCompat?): Person {
        val personId = getPersonId(name, avatarUri, avatar)
        return cache.computeIfAbsent(personId) {
            Person.Builder()
                .setName(name)
                .setIcon(avatar)
                .build()
        }
    }

    /**
     * Only the presence of the icon is in the key, so a different icon with the same name and URI
     * returns the first cached Person.
     */
    private fun getPersonId(name: String, avatarUri: Uri?, avatar: IconCompat?): String =
        name + (avatarUri ?: "") + (avatar == null)

}
