/*
 * Reads the string resource through the Context, localizes any Localizable arguments first, and
 * then formats them into a Spanned with StringFormatter.
 */
package ch.beekeeper.sdk.ui.utils.localization

import android.content.Context
import android.text.Spanned
import ch.beekeeper.sdk.core.utils.StringFormatter

/**
 * @param stringRes string or SpannableString resource id
 * @param args arguments which require formatting, [Localizable] arguments are localized first
 */
class StringResLocalizable(private val stringRes: Int, private vararg val args: Any?) : Localizable {
    override fun localize(context: Context): Spanned {
        val string = context.getString(stringRes)
        return StringFormatter.format(string, *localizeArguments(context))
    }

    /**
     * Null arguments become an empty string, and Localizable arguments are resolved with the same
     * Context, so nested Localizables work recursively.
     */
    private fun localizeArguments(context: Context) = args
        .map { arg -> (if (arg is Localizable) arg.localize(context) else arg) ?: "" }
        .toTypedArray()

    override fun equals(other: Any?): Boolean {
        return other is StringResLocalizable
            && stringRes == other.stringRes
            && args.contentEquals(other.args)
    }

    /**
     * Uses contentHashCode to match the contentEquals check in equals, so instances that compare
     * equal also hash alike.
     */
    override fun hashCode(): Int {
        return stringRes + args.contentHashCode()
    }

    override fun toString(): String {
        val argsStr = if (args.isNotEmpty()) "; args=${args.joinToString(", ")}" else ""
        return "Localizable[res=$stringRes$argsStr]"
    }
}
