package ch.beekeeper.sdk.ui.theme.compose.modern

import android.view.ViewConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalViewConfiguration
import kotlin.time.Duration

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
    val configuration = remember { ViewConfiguration.get(currentContext) }
    CompositionLocalProvider(
        LocalViewConfiguration provides ModernViewConfiguration(configuration, longPressTimeout),
        content = content,
    )
}
