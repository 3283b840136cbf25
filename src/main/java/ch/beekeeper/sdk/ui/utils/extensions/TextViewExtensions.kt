/*
 * TextView helpers that set text from a Localizable, optionally hiding the view when the text is
 * empty. They also skip updates when the text is the same, and switch between weights of one
 * bundled font family. The listener binders return a Destroyable that detaches the listener again.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.SimpleTextWatcher
import ch.beekeeper.sdk.ui.utils.localization.Localizable

fun TextView.setText(localizable: Localizable?, hideIfEmpty: Boolean = false) {
    setText(localizable?.localize(context), hideIfEmpty)
}

fun TextView.setText(text: CharSequence?, hideIfEmpty: Boolean) {
    this.text = text
    // Visibility changes only when hideIfEmpty is set, so without it a view hidden earlier stays
    // hidden. Null or empty text sets the view to GONE.
    if (hideIfEmpty) setVisible(!text.isNullOrEmpty())
}

fun TextView.setTextIfDifferent(text: CharSequence?) {
    // Compares plain strings, so a change in spans alone, with the same characters, does not reset
    // the text or move the cursor.
    if (this.text?.toString() != text?.toString()) setText(text)
}

fun TextView.setFontFamilyDefault() {
    typeface = ResourcesCompat.getFont(context, R.font.inter_regular)
}

fun TextView.setFontFamilyMediumBold() {
    typeface = ResourcesCompat.getFont(context, R.font.inter_semi_bold)
}

fun TextView.setFontFamilyItalic() {
    // Italic is derived from the regular font with Typeface.create.
    typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.inter_regular), Typeface.ITALIC)
}

fun TextView.bindTextWatcher(textWatcher: TextWatcher): Destroyable {
    addTextChangedListener(textWatcher)
    // Destroying the returned object removes exactly this watcher and leaves any other watchers on
    // the view in place.
    return object : Destroyable {
        override fun destroy() = removeTextChangedListener(textWatcher)
    }
}

fun TextView.bindTextChangeListener(onTextChanged: (Editable) -> Unit): Destroyable =
    bindTextWatcher(object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) = onTextChanged(s)
    })

fun TextView.bindEditorActionListener(actionId: Int, action: () -> Unit): Destroyable {
    // The lambda returns true only for the matching action, so other actions fall through to the
    // view's default handling.
    setOnEditorActionListener { _, receivedActionId, _ ->
        (receivedActionId == actionId).also { if (it) action() }
    }
    return object : Destroyable {
        /**
         * Destroy clears whatever editor-action listener the view has at that moment, including
         * one set after this binding.
         */
        override fun destroy() = setOnEditorActionListener(null)
    }
}
