/*
 * SearchView that, once injected, recolours its query text, hint, and search, close and magnifier
 * icons with the toolbar colours, converted from Compose colours to ARGB ints. The colours are
 * applied once, during construction.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.graphics.toArgb
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.color.ToolbarColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject
import androidx.appcompat.R as AppCompatR

/**
 * A toolbar search view whose text and icons take the toolbar's colours.
 */
class ThemedSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SearchView(context, attrs) {

    @Inject
    lateinit var colors: BeekeeperColors

    @Inject
    lateinit var toolbarColors: ToolbarColors

    init {
        context.provideUIComponent().inject(this)
        // Injection must come first, because toolbarColors is read here.
        val textColor = toolbarColors.toolbarTextColor.toArgb()
        // The lookups are null-safe, so a missing AppCompat child view is skipped instead of
        // causing a failure.
        findViewById<TextView>(AppCompatR.id.search_src_text)?.apply {
            setTextColor(textColor)
            setHintTextColor(toolbarColors.toolbarSubtitleColor.toArgb())
        }
        listOf(AppCompatR.id.search_button, AppCompatR.id.search_close_btn, AppCompatR.id.search_mag_icon).forEach { id ->
            findViewById<ImageView>(id)?.setColorFilter(toolbarColors.toolbarIconColor.toArgb())
        }
    }
}
