/*
 * Two download flags kept in a ViewModel, so they survive configuration changes.
 */
package ch.beekeeper.sdk.ui.viewmodels

import androidx.lifecycle.ViewModel

class AttachmentViewModel : ViewModel() {

    var downloadStarted = false

    var downloadTerminationHandled = false
}
