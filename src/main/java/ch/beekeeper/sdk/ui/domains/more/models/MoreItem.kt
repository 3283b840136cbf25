/*
 * Models the rows of a more list, each with a localizable title: a button with an action id,
 * optional icon resource or avatar URI and a dividers count; a navigation extension with an id,
 * icon URI and optional file; or a plain section header.
 */
package ch.beekeeper.sdk.ui.domains.more.models

import android.net.Uri

import androidx.annotation.DrawableRes

import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel
import ch.beekeeper.sdk.ui.utils.localization.Localizable

sealed interface MoreItem {

    val title: Localizable

    data class IconButton(
        val actionId: ActionId,
        override val title: Localizable,
        @DrawableRes val iconRes: Int? = null,
        val avatarUrl: Uri? = null,
        val dividers: Int
    ) : MoreItem

    data class NavigationExtension(
        val id: String,
        override val title: Localizable,
        val icon: Uri,
        val file: FileAttachmentRealmModel? = null,
    ) : MoreItem

    data class SectionHeader(override val title: Localizable) : MoreItem
}
