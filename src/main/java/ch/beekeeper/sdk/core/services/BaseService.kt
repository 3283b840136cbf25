package ch.beekeeper.sdk.core.services

import android.app.Service

/**
 * Bound service whose dependencies are injected when it is created, before its own onCreate work.
 */
abstract class BaseService : Service() {

    protected abstract fun inject()

    override fun onCreate() {
        inject()
        super.onCreate()
    }
}
