package ch.beekeeper.sdk.ui.utils.localization

import android.content.Context
import ch.beekeeper.sdk.core.utils.QuantityStrings

/**
 * @param pluralsRes plurals resource id
 * @param quantity decide which (zero/one/many) string resource to use for the given quantity
 * @param args arguments which require formatting, support for [Localizable] as input arguments
 */
class PluralsResLocalizable(
    private val pluralsRes: Int,
    private val quantity: Int,
    private vararg val args: Any?,
) : Localizable {
    override fun localize(context: Context): CharSequence =
        QuantityStrings.get(context, pluralsRes, quantity, *localizeArguments(context))

    /**
     * Localizable arguments are resolved first so the plural format receives plain text; other
     * arguments pass through unchanged.
     */
    private fun localizeArguments(context: Context) = args
        .map { arg -> (if (arg is Localizable) arg.localize(context) else arg) ?: "" }
        .toTypedArray()

    /**
     * Vararg arrays are compared by content, since array equality would otherwise compare
     * identity.
     */
    override fun equals(other: Any?): Boolean {
        return other is PluralsResLocalizable
            && pluralsRes == other.pluralsRes
            && quantity == other.quantity
            && args.contentEquals(other.args)
    }

    override fun hashCode(): Int {
        // Plain sum of the parts; a collision such as res 10 with quantity 2 and res 11 with
        // quantity 1 is allowed because equals still decides.
        return pluralsRes + quantity + args.contentHashCode()
    }

    override fun toString(): String {
        val argsStr = if (args.isNotEmpty()) "; args=${args.joinToString(", ")}" else ""
        return "PluralResLocalizable[res=$pluralsRes (${quantity})$argsStr]"
    }
}
