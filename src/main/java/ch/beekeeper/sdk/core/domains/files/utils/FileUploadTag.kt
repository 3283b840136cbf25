/*
 * Supplies the log tag that marks file-upload log lines.
 */
package ch.beekeeper.sdk.core.domains.files.utils

import ch.beekeeper.clients.shared.sdk.components.logging.LogTag

public object FileUploadTag : LogTag {
    override val tag: String = "[FileUpload]"
}
