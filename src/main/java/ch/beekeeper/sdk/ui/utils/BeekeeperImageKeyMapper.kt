/*
 * Translates shared ImageKey values into this module's drawable resource ids. The when is
 * exhaustive without an else, so a new key will not compile until it is mapped here.
 */
package ch.beekeeper.sdk.ui.utils

import androidx.annotation.DrawableRes
import ch.beekeeper.clients.shared.sdk.utils.images.ImageKey
import ch.beekeeper.clients.shared.sdk.utils.images.ImageKeyMapper
import ch.beekeeper.sdk.ui.R

internal object BeekeeperImageKeyMapper : ImageKeyMapper {

    @DrawableRes
    override fun getImageId(imageKey: ImageKey): Int {
        return when (imageKey) {
            ImageKey.IC_MORE_HELP -> R.drawable.ic_help_on_more
            ImageKey.IC_MORE_INFO -> R.drawable.ic_info_on_more
            ImageKey.IC_HOME_STREAMS -> R.drawable.ic_streams_legacy
            ImageKey.IC_HOME_OFFLINE_FORMS -> R.drawable.ic_forms
            ImageKey.IC_HOME_CHATS -> R.drawable.ic_chats_legacy
        }
    }
}
