/*
 * Multipreview annotation: a composable marked with it is previewed twice, once in the day UI mode
 * and once in the night UI mode.
 */
package ch.beekeeper.sdk.ui.customviews.composable.modern

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Day", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Night", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class AllDayPreview
