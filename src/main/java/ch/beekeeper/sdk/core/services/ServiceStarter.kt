/*
 * Starts a given Service class with an Intent that the caller can adjust first; any failure from
 * startService is logged rather than thrown.
 */
package ch.beekeeper.sdk.core.services

import android.app.Service
import android.content.Context
import android.content.Intent
import ch.beekeeper.sdk.core.logging.Logging

abstract class ServiceStarter<T : Service>(
    protected val context: Context,
    protected val serviceClass: Class<T>
) {

    open fun startService(intentMutation: (Intent) -> Unit = {}) {
        try {
            Intent(context, serviceClass).run {
                intentMutation(this)
                context.startService(this)
            }
        } catch (t: Throwable) {
            Logging.exception(javaClass.name, t)
        }
    }

}
