package ch.beekeeper.sdk.ui.theme.compose.modern

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import kotlin.time.Duration
import android.view.ViewConfiguration as AndroidViewConfiguration

/**
 * An override for [ViewConfiguration.longPressTimeoutMillis] set to [longPressTimeout]
 * when provided. If not, the default value is used: [ViewConfiguration.doubleTapTimeout].
 */
private class ModernViewConfiguration(
    private val androidViewConfiguration: AndroidViewConfiguration,
    private val longPressTimeout: Duration? = null,
) : ViewConfiguration {

    /**
     * The time between a tap and the next down press.
     */
    override val doubleTapTimeoutMillis: Long
        get() = AndroidViewConfiguration.getDoubleTapTimeout().toLong()

    /**
     * The default time to detect a long press.
     */
    override val longPressTimeoutMillis: Long
        get() = longPressTimeout?.inWholeMilliseconds
            ?: AndroidViewConfiguration.getDoubleTapTimeout().toLong()

    /**
     * scaledTouchSlop is already scaled to screen density in pixels, so this value differs between
     * devices.
     */
    override val touchSlop: Float
        get() = androidViewConfiguration.scaledTouchSlop.toFloat()

    /**
     * This is a fixed value that is not read from the platform configuration. Compose does not
     * count a second tap arriving sooner than this after the first as a double tap.
     */
    override val doubleTapMinTimeMillis: Long
        get() = 40L
}

/**
 * Wraps content so descendants read a view configuration whose long-press timeout can be
 * overridden; null keeps the platform value.
 */
@Composable
internal fun ModernViewConfiguration(
    longPressTimeout: Duration? = null,
    content: @Composable () -> Unit,
) {
    val currentContext = LocalContext.current
    // Remembered so the platform configuration is looked up once per composition, not on every
    // recomposition.
    val configuration = remember { AndroidViewConfiguration.get(currentContext) }
    CompositionLocalProvider(
        LocalViewConfiguration provides ModernViewConfiguration(configuration, longPressTimeout),
        content = content,
    )
}
