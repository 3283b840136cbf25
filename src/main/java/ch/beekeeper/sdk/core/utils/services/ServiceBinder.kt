/*
 * A Binder that hands the bound service object back to the caller.
 */
package ch.beekeeper.sdk.core.utils.services

import android.os.Binder

class ServiceBinder<T>(private val service: T) : Binder() {

    fun getService(): T = service
}
