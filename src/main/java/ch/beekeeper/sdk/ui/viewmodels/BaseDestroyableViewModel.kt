/*
 * Ties clearing of an application-scoped view model to a destroyer held for subclasses; onCleared
 * calls destroy, which forwards to it.
 */
package ch.beekeeper.sdk.ui.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer

abstract class BaseDestroyableViewModel(application: Application) : AndroidViewModel(application), Destroyable {

    protected val destroyer = Destroyer()

    /**
     * Application context, so no screen context is held.
     */
    protected val context: Context
        get() = getApplication()

    override fun destroy() {
        destroyer.destroy()
    }

    override fun onCleared() {
        destroy()
        super.onCleared()
    }
}
