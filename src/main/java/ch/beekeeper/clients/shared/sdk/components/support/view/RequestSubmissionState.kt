/*
 * Lifecycle of a support request submission, where NONE is the initial default.
 */
package ch.beekeeper.clients.shared.sdk.components.support.view

enum class RequestSubmissionState {
    NONE, IN_PROGRESS, SUCCESS, FAILED
}
