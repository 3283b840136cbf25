/*
 * Looks up a key's Android string resource through an injected mapper, then fills its placeholders
 * with the arguments, each localized recursively with the same context.
 */
package ch.beekeeper.clients.shared.sdk.utils.strings

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

data class ResourceLocalizedString(
    val key: StringKey,
    val args: List<LocalizedString>? = null
) : LocalizedString, KoinComponent {

    /**
     * Koin resolves this lazily, on first use.
     */
    private val mapper: StringKeyMapper by inject()

    override fun localize(context: Context): String {
        val string = context.getString(mapper.getResourceId(key))
        // Null or empty args skip formatting.
        return args?.takeIf { it.isNotEmpty() }?.let {
            StringFormatter.format(string, *localizeArguments(context, it))
        } ?: string
    }

    private fun localizeArguments(context: Context, args: List<LocalizedString>): Array<String>
        = args.map { it.localize(context) }.toTypedArray()
}
