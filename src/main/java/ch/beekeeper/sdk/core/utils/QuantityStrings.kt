/*
 * Picks the plural form for a quantity and formats it with StringFormatter, using the quantity
 * itself as argument 0 when no arguments are given.
 */
package ch.beekeeper.sdk.core.utils

import android.content.Context
import androidx.annotation.PluralsRes

object QuantityStrings {

    fun get(context: Context, @PluralsRes res: Int, quantity: Int, vararg args: Any): CharSequence {
        val quantityString = context.resources.getQuantityString(res, quantity)
        return if (args.isNotEmpty()) {
            StringFormatter.format(quantityString, *args)
        } else {
            StringFormatter.format(quantityString, quantity)
        }
    }
}
