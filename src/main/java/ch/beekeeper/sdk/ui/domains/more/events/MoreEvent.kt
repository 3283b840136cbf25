/*
 * Declares two MoreEvent subtypes: a nullable filter header text update and a singleton onboarding
 * restart signal.
 */
package ch.beekeeper.sdk.ui.domains.more.events

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

open class MoreEvent : BaseActivityEvent() {

    data class UpdateFilterHeaderText(val text: String?) : MoreEvent()

    object RestartOnboarding : MoreEvent()
}
