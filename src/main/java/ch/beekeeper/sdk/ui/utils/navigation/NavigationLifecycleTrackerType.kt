/*
 * Declares activity lifecycle callbacks that also receive dialog state updates through
 * updateDialogState.
 */
package ch.beekeeper.sdk.ui.utils.navigation

import android.app.Application
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

interface NavigationLifecycleTrackerType : Application.ActivityLifecycleCallbacks {

    fun updateDialogState(config: DialogConfig?, withDialog: WithDialog)

}
