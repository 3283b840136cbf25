/*
 * Base class that gives subclasses the port of a URI string, or null when the string has no port.
 */
package ch.beekeeper.clients.shared.sdk.utils.uri

import android.net.Uri

abstract class NativeUri {
    protected fun getPort(uri: String): Int? = Uri.parse(uri).port.takeIf { it != -1 }
}
