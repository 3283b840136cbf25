/*
 * Derives language codes from the first locale in the context's configuration.
 */
package ch.beekeeper.sdk.core.utils

import android.content.Context

import java.util.Locale

import javax.inject.Inject

class LanguageUtils @Inject constructor(private val context: Context) {

    fun getDeviceLocale(): Locale = context.resources.configuration.locales.get(0)

    fun getDeviceLanguage(): String = getDeviceLocale().language

    fun getTranslationTargetLanguage(): String {
        val deviceLocale: Locale = getDeviceLocale()
        // Only the Hant script is special-cased; e.g. zh-Hant-HK gives zh-TW, while zh-Hans-CN
        // gives zh.
        return if (deviceLocale.language == "zh" && deviceLocale.script == "Hant") {
            "zh-TW"
        } else deviceLocale.language
    }

}
