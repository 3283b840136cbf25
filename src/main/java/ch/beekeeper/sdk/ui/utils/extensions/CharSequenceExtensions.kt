/*
 * Text longer than the limit is replaced by its first limit characters placed into a localized
 * truncation template; shorter or equal text is returned unchanged.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.content.Context

import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.ui.R

fun CharSequence.truncate(context: Context, limit: Int): CharSequence {
    return if (length > limit) {
        StringFormatter.format(
            context.getString(R.string.template_message_truncation),
            subSequence(0, limit).toString()
        )
    } else {
        this
    }
}
