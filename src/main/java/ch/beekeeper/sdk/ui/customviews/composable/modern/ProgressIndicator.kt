/*
 * Shows a spinner that loops forever. It plays a Lottie animation loaded from a raw resource. The
 * stroke color of two of its shape layers is replaced by the theme's action background color, read
 * from a composition local at composition time. The Sentry tag always comes before the caller's
 * modifier in the chain.
 */
package ch.beekeeper.sdk.ui.customviews.composable.modern

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Each key path names a layer, then "**" to match any depth of nesting, then the stroke. This lets
 * the override reach "Stroke 1" wherever it sits inside that layer.
 */
@Composable
fun ProgressIndicator(modifier: Modifier = Modifier) {
    // The composition loads asynchronously and the delegate yields null until it is ready, so
    // nothing is drawn at first.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.progress_indicator))
    // Tint both spinner layers with the theme's action color
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.STROKE_COLOR,
            value = LocalModernSemanticColors.current.backgroundAction.toArgb(),
            "Shape Layer 1",
            "**",
            "Stroke 1"
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.STROKE_COLOR,
            value = LocalModernSemanticColors.current.backgroundAction.toArgb(),
            "Shape Layer 2",
            "**",
            "Stroke 1"
        )
    )

    // IterateForever keeps the spinner looping for as long as it stays in composition.
    LottieAnimation(
        composition = composition,
        modifier = Modifier.sentryTag("ProgressIndicator").then(modifier),
        iterations = LottieConstants.IterateForever,
        dynamicProperties = dynamicProperties
    )
}

/**
 * The preview is wrapped in the modern theme so that the semantic color local resolves.
 */
@Preview(name = "Progress Indicator")
@Composable
private fun ProgressIndicatorPreview() {
    ModernBeekeeperComposePreview {
        ProgressIndicator()
    }
}
