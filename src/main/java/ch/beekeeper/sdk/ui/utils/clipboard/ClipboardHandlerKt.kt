/*
 * Context extension that copies text through a fresh ClipboardHandler.
 */
package ch.beekeeper.sdk.ui.utils.clipboard

import android.content.Context

fun Context.copyToClipboard(text: String) = ClipboardHandler(this).copy(text)
