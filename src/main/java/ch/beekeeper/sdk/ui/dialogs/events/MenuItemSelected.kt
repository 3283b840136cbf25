/*
 * Dialog event that carries the selected menu action, generic over its action type and data id
 * type.
 */
package ch.beekeeper.sdk.ui.dialogs.events

import ch.beekeeper.sdk.ui.dialogs.configs.MenuDialogConfig
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

data class MenuItemSelected<ActionType, DataIdType>(val action: MenuDialogConfig.Action<ActionType, DataIdType>) : WithDialog.DialogEvent
