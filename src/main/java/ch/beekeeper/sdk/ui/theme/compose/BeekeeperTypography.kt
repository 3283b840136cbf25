/*
 * Groups the text styles for the Beekeeper composables and passes them down the composition tree.
 * Every style uses the default font family and differs only in weight and size. The composable
 * wrapper provides a freshly built default set to its content, which reads it through
 * LocalBeekeeperTypes.current; code outside any provider gets an equal default set from the
 * local's factory.
 */
package ch.beekeeper.sdk.ui.theme.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * As a data class, callers can copy() it to change one style and keep the others.
 */
data class BeekeeperTypography(
    val headline2: TextStyle = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Medium,
        fontSize = 20.sp
    ),
    val headline3: TextStyle = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Medium,
        fontSize = 16.sp
    ),
    val paragraph1: TextStyle = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp
    ),
    val paragraph2: TextStyle = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp
    ),
    val assistiveText: TextStyle = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp
    ),
    val buttonText: TextStyle = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.SemiBold,
        fontSize = 16.sp
    ),
    val buttonTextSmall: TextStyle = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.SemiBold,
        fontSize = 14.sp
    ),
)

val LocalBeekeeperTypes: ProvidableCompositionLocal<BeekeeperTypography> =
    compositionLocalOf { BeekeeperTypography() }

@Composable
internal fun BeekeeperTypography(content: @Composable () -> Unit) {
    // With no content argument, this call resolves to the data-class constructor rather than to
    // this same-named function.
    val typography = BeekeeperTypography()
    CompositionLocalProvider(LocalBeekeeperTypes provides typography) {
        content()
    }
}
