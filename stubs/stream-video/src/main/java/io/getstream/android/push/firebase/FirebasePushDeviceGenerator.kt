// Stands in for stream-android-push-firebase (not served): no Firebase messaging on this device, so it yields no push device.
package io.getstream.android.push.firebase

import android.content.Context
import io.getstream.android.push.PushDevice
import io.getstream.android.push.PushDeviceGenerator

class FirebasePushDeviceGenerator(
    private val providerName: String,
    private val context: Context,
) : PushDeviceGenerator {
    override fun isValidForThisDevice(): Boolean = false

    override fun onPushDeviceGeneratorSelected() = Unit

    override fun asyncGeneratePushDevice(onPushDeviceGenerated: (pushDevice: PushDevice) -> Unit) = Unit
}
