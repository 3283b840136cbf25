/*
 * Maps each StreamUIModel to a TargetDuplicationStreamUIModel in order, wrapping text as
 * localizable, keeping a null description null and inverting disabled into isEnabled.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.models

import ch.beekeeper.clients.shared.sdk.components.posts.models.StreamUIModel
import ch.beekeeper.sdk.ui.utils.localization.toLocalizable

fun List<StreamUIModel>.toTargetDuplicationStreams(): List<TargetDuplicationStreamUIModel> = map {
    TargetDuplicationStreamUIModel(
        id = it.id,
        name = it.name.toLocalizable(),
        description = it.description?.toLocalizable(),
        isChecked = it.selected,
        coverImage = it.iconPath,
        isEnabled = !it.disabled,
    )
}
