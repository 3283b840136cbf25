/*
 * Copies plain lists into Realm lists through spread arrays, for Realm objects or strings.
 */
package ch.beekeeper.sdk.core.utils.extensions

import io.realm.RealmList
import io.realm.RealmObject

inline fun <reified T : RealmObject> List<T>.toRealmList(): RealmList<T> = RealmList(*this.toTypedArray())

fun List<String>.toRealmListOfString(): RealmList<String> = RealmList(*this.toTypedArray())
