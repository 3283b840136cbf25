/*
 * Builds Compose text styles for a scale of five heading sizes and three body sizes. Each call
 * returns a new TextStyle whose color defaults to the text color read from
 * LocalModernSemanticColors. The weight comes from the FontType argument, whose font is wrapped in
 * a FontFamily. Every style sets its line height to 1.2 times its font size. Because the color
 * default reads a composition local, each function is @Composable and must be called during
 * composition.
 */
package ch.beekeeper.sdk.ui.theme.compose.modern

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

object ModernBeekeeperTypography {

    /**
     * The only step whose default weight is SEMI_BOLD: 32 sp with 38.4 sp lines. Passing another
     * color or type builds a separate style, since nothing is cached.
     */
    @Composable
    fun heading1(
        type: FontType = FontType.SEMI_BOLD,
        color: Color = LocalModernSemanticColors.current.text,
    ): TextStyle =
        TextStyle(
            color = color,
            fontFamily = FontFamily(type.font),
            fontSize = 32.sp,
            lineHeight = 38.4.sp,
        )

    @Composable
    fun heading2(
        type: FontType = FontType.MEDIUM,
        color: Color = LocalModernSemanticColors.current.text,
    ): TextStyle =
        TextStyle(
            color = color,
            fontFamily = FontFamily(type.font),
            fontSize = 24.sp,
            lineHeight = 28.8.sp,
        )

    @Composable
    fun heading3(
        type: FontType = FontType.MEDIUM,
        color: Color = LocalModernSemanticColors.current.text,
    ): TextStyle =
        TextStyle(
            color = color,
            fontFamily = FontFamily(type.font),
            fontSize = 20.sp,
            lineHeight = 24.sp,
        )

    @Composable
    fun heading4(
        type: FontType = FontType.MEDIUM,
        color: Color = LocalModernSemanticColors.current.text,
    ): TextStyle =
        TextStyle(
            color = color,
            fontFamily = FontFamily(type.font),
            fontSize = 18.sp,
            lineHeight = 21.6.sp,
        )

    @Composable
    fun heading5(
        type: FontType = FontType.MEDIUM,
        color: Color = LocalModernSemanticColors.current.text,
    ): TextStyle =
        TextStyle(
            color = color,
            fontFamily = FontFamily(type.font),
            fontSize = 16.sp,
            lineHeight = 19.2.sp,
        )

    /**
     * Has the same 16 sp size and 19.2 sp line height as heading5. Only the default weight
     * differs, REGULAR instead of MEDIUM.
     */
    @Composable
    fun body(
        type: FontType = FontType.REGULAR,
        color: Color = LocalModernSemanticColors.current.text,
    ): TextStyle =
        TextStyle(
            color = color,
            fontFamily = FontFamily(type.font),
            fontSize = 16.sp,
            lineHeight = 19.2.sp,
        )

    @Composable
    fun bodySmall(
        type: FontType = FontType.REGULAR,
        color: Color = LocalModernSemanticColors.current.text,
    ): TextStyle =
        TextStyle(
            color = color,
            fontFamily = FontFamily(type.font),
            fontSize = 14.sp,
            lineHeight = 16.8.sp,
        )

    /**
     * The smallest step: 12 sp × 1.2 gives the 14.4 sp line height.
     */
    @Composable
    fun bodyExtraSmall(
        type: FontType = FontType.REGULAR,
        color: Color = LocalModernSemanticColors.current.text,
    ): TextStyle =
        TextStyle(
            color = color,
            fontFamily = FontFamily(type.font),
            fontSize = 12.sp,
            lineHeight = 14.4.sp,
        )
}
