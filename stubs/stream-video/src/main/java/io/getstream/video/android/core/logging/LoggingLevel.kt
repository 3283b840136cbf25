// Stands in for the Stream Video SDK's logging level (not served).
package io.getstream.video.android.core.logging

import io.getstream.log.Priority

data class LoggingLevel(val priority: Priority = Priority.ERROR)
