/*
 * Converts a shared ActionId into the local ActionId of the same name; the when has no else
 * branch, so it must cover every shared value.
 */
package ch.beekeeper.sdk.ui.domains.more.mappers

import ch.beekeeper.clients.shared.sdk.components.more.support.models.ActionId as SharedActionId
import ch.beekeeper.sdk.ui.domains.more.models.ActionId

internal fun SharedActionId.toActionId(): ActionId {
    return when (this) {
        SharedActionId.CONTACT_SUPPORT -> ActionId.CONTACT_SUPPORT
        SharedActionId.CONTACT_ADMIN -> ActionId.CONTACT_ADMIN
    }
}
