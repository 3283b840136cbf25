/*
 * Stores a detected language code and whether that detection is reliable.
 */
package ch.beekeeper.sdk.core.domains.streams.dbmodels

import io.realm.RealmObject
import java.util.Locale

open class LanguageInformationRealmModel(
    var language: String? = null,
    var reliable: Boolean = false
) : RealmObject() {

    /**
     * Runs the code through Locale, so "EN" becomes "en"; null stays null.
     */
    val normalizedLanguage: String?
        get() = language?.let { Locale(it).language }
}
