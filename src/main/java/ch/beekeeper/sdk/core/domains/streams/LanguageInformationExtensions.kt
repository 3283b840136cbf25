package ch.beekeeper.sdk.core.domains.streams

import ch.beekeeper.sdk.core.domains.streams.dbmodels.LanguageInformationRealmModel
import ch.beekeeper.sdk.core.utils.LanguageUtils
import java.util.Locale

/**
 * Worth translating when the detected language is reliable and differs from the language the user
 * reads in.
 */
fun LanguageInformationRealmModel.shouldTranslate(languageUtils: LanguageUtils): Boolean {
    val language = normalizedLanguage ?: return false
    return reliable && language != Locale(languageUtils.getTranslationTargetLanguage()).language
}
