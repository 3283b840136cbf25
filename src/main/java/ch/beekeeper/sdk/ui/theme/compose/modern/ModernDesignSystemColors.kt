/*
 * Defines a fixed Compose colour palette as constants grouped in nested objects: neutral white,
 * black and grey tones, five hue ramps, a default tenant ramp that points at the blue ramp, and a
 * few standalone colours. Every value is a Color built from a 32-bit ARGB literal, with alpha in
 * the top byte. Nothing is computed at runtime and no state changes after creation. Kotlin creates
 * each nested object on first access, so reading DefaultTenantColors also creates Base.
 */
package ch.beekeeper.sdk.ui.theme.compose.modern

import androidx.compose.ui.graphics.Color

object ModernDesignSystemColors {

    /**
     * The White and Black entries keep their colour channels fixed and change only the top alpha
     * byte. For example, 0x33 in White20a is 51 of 255, the 20 % noted in its comment. The Grey
     * entries below are fully opaque.
     */
    object Neutrals {

        /**
         * Alpha(10 %), Alpha(100 % White)
         */
        val White10a = Color(0x1AFFFFFF)

        /**
         * Alpha(20%), Alpha(100 % White)
         */
        val White20a = Color(0x33FFFFFF)

        /**
         * Alpha(40%), Alpha(100 % White)
         */
        val White40a = Color(0x66FFFFFF)

        /**
         * Alpha(60%), Alpha(100 % White)
         */
        val White60a = Color(0x99FFFFFF)

        /**
         * Alpha(80 %), Alpha(100 % White)
         */
        val White80a = Color(0xCCFFFFFF)

        /**
         * White
         */
        val White100a = Color(0xFFFFFFFF)

        /**
         * Alpha(10 %), Alpha(100 % Black)
         */
        val Black10a = Color(0x1A000000)

        /**
         * Alpha(20%), Alpha(100 % Black)
         */
        val Black20a = Color(0x33000000)

        /**
         * Alpha(40%), Alpha(100 % Black)
         */
        val Black40a = Color(0x66000000)

        /**
         * Alpha(60%), Alpha(100 % Black)
         */
        val Black60a = Color(0x99000000)

        /**
         * Alpha(80 %), Alpha(100 % Black)
         */
        val Black80a = Color(0xCC000000)

        /**
         * Black
         */
        val Black100a = Color(0xFF000000)

        /*
         * Grey
         */
        val Grey25 = Color(0xFFF5F5F6)
        /**
         * The grey ramp goes from lightest at Grey25 (F5F5F6) to darkest at Grey900 (0A0C0E).
         * Every step has alpha FF.
         */
        val Grey50 = Color(0xFFEBECED)
        val Grey100 = Color(0xFFD6D8DA)
        val Grey200 = Color(0xFFADB1B5)
        val Grey300 = Color(0xFF848A90)
        val Grey400 = Color(0xFF5B636B)
        val Grey500 = Color(0xFF323C46)
        val Grey600 = Color(0xFF283038)
        val Grey700 = Color(0xFF1E242A)
        val Grey800 = Color(0xFF14181C)
        val Grey900 = Color(0xFF0A0C0E)
    }

    /**
     * All five hue ramps use the same step names, 25 through 900, and each gets darker as the
     * number rises. DefaultTenantColors depends on the Blue ramp keeping these step names.
     */
    object Base {

        val Blue25 = Color(0xFFF2F7F9)
        val Blue50 = Color(0xFFE6EFF2)
        val Blue100 = Color(0xFFCCDEE5)
        val Blue200 = Color(0xFF99BECC)
        val Blue300 = Color(0xFF669DB2)
        val Blue400 = Color(0xFF337D99)
        val Blue500 = Color(0xFF005C7F)
        val Blue600 = Color(0xFF004A66)
        val Blue700 = Color(0xFF00374C)
        val Blue800 = Color(0xFF002533)
        val Blue900 = Color(0xFF001219)

        val Green25 = Color(0xFFF9FCF5)
        val Green50 = Color(0xFFF3FAEC)
        val Green100 = Color(0xFFE7F4D9)
        val Green200 = Color(0xFFCFE9B3)
        val Green300 = Color(0xFFB8DF8C)
        val Green400 = Color(0xFFA0D466)
        val Green500 = Color(0xFF88C940)
        val Green600 = Color(0xFF6DA133)
        val Green700 = Color(0xFF527926)
        val Green800 = Color(0xFF36501A)
        val Green900 = Color(0xFF1B280D)

        val Orange25 = Color(0xFFFFFAF2)
        val Orange50 = Color(0xFFFFF5E6)
        val Orange100 = Color(0xFFFFEBCC)
        val Orange200 = Color(0xFFFFD699)
        val Orange300 = Color(0xFFFFC266)
        val Orange400 = Color(0xFFFFAD33)
        val Orange500 = Color(0xFFFF9900)
        val Orange600 = Color(0xFFCC7A00)
        val Orange700 = Color(0xFF995C00)
        val Orange800 = Color(0xFF663D00)
        val Orange900 = Color(0xFF331F00)

        val Red25 = Color(0xFFFFF6F7)
        val Red50 = Color(0xFFFFECEE)
        val Red100 = Color(0xFFFFDADE)
        val Red200 = Color(0xFFFFB4BC)
        val Red300 = Color(0xFFFF8F9B)
        val Red400 = Color(0xFFFF6979)
        val Red500 = Color(0xFFFF4458)
        val Red600 = Color(0xFFCC3646)
        val Red700 = Color(0xFF992935)
        val Red800 = Color(0xFF661B23)
        val Red900 = Color(0xFF330E12)

        val Purple25 = Color(0xFFF8F4F6)
        val Purple50 = Color(0xFFF1E8ED)
        val Purple100 = Color(0xFFE3D1DB)
        val Purple200 = Color(0xFFC7A4B6)
        val Purple300 = Color(0xFFAC7692)
        val Purple400 = Color(0xFF90496D)
        val Purple500 = Color(0xFF741B49)
        val Purple600 = Color(0xFF5D163A)
        val Purple700 = Color(0xFF46102C)
        val Purple800 = Color(0xFF2E0B1D)
        val Purple900 = Color(0xFF17050F)

    }

    /**
     * Each tenant step takes the Base.Blue value with the same number when this object is first
     * created. Editing a Blue step also changes the matching default tenant colour. A step added
     * to Base appears here only if a tenant entry is added for it.
     */
    object DefaultTenantColors {
        val tenant25 = Base.Blue25
        val tenant50 = Base.Blue50
        val tenant100 = Base.Blue100
        val tenant200 = Base.Blue200
        val tenant300 = Base.Blue300
        val tenant400 = Base.Blue400
        val tenant500 = Base.Blue500
        val tenant600 = Base.Blue600
        val tenant700 = Base.Blue700
        val tenant800 = Base.Blue800
        val tenant900 = Base.Blue900
    }

    /**
     * This opaque colour does not match any step in the ramps above.
     */
    val OldPrimary = Color(0xFF09819F)

    val ShimmerBackground = Color(0xFFF1F2F3)
    /**
     * Holds the same ARGB value as Neutrals.White100a but is a separate constant, so changing one
     * leaves the other as it is.
     */
    val ShimmerShine = Color(0xFFFFFFFF)
    /**
     * Unlike the other standalone colours, this one is translucent because its alpha byte is below
     * FF.
     */
    val BackgroundButton = Color(0xB23C3C3C)

}
