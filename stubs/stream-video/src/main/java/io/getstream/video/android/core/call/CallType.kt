// Stands in for the Stream Video SDK's call types (not served).
package io.getstream.video.android.core.call

sealed class CallType(val name: String) {
    data object Default : CallType("default")
}
