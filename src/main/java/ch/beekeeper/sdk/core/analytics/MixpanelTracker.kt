/*
 * Sends analytics events and user and super properties to a MixpanelAPI instance, and holds events
 * back until the session outcome is known. A state field starts as NotInitialized. A session state
 * of NotAuthenticated, SessionExpired or Error moves it to InitializedWithoutUser, setUserIdentity
 * moves it to InitializedWithUser, and reset moves it to WaitingForUserSessionToLoad. While the
 * state is NotInitialized or WaitingForUserSessionToLoad, both trackRawEvent overloads store
 * events in a queue, and sendQueuedEvents replays that queue once the state has moved on. Local
 * maps mirror the people and super properties so they can be pushed again after identify or reset.
 */
package ch.beekeeper.sdk.core.analytics

import android.content.Context
import ch.beekeeper.clients.shared.sdk.components.logging.LogTag
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.authentication.model.SessionState
import ch.beekeeper.sdk.core.domains.config.models.User
import ch.beekeeper.sdk.core.utils.DateUtil
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import ly.iterative.itly.SharingExtensionNotAuthenticated
import org.json.JSONObject

internal class MixpanelTracker(
    appIoScope: CoroutineScope,
    private val context: Context,
    private val userSession: UserSession,
    private val token: String,
) : Tracker {

    /**
     * A var because reset replaces it with a fresh getInstance result, onto which the kept super
     * properties are registered again.
     */
    private var mixpanel = getMixpanelInstance()

    private var mixpanelState: MixpanelState = MixpanelState.NotInitialized

    /**
     * Filled by enqueueEvents and read only by sendQueuedEvents, which empties it after replaying
     * it.
     */
    private val eventsQueue = mutableListOf<QueuedEvent>()
    /**
     * Keyed by the enum so reset can drop account-specific entries. Mixpanel receives the
     * identifier strings.
     */
    private val superProperties = mutableMapOf<SuperProperty, Any?>()
    /**
     * Pushed again in full by applyPeopleProperties on every setUserProperties call, and cleared
     * by reset.
     */
    private val peopleProperties = mutableMapOf<String, Any?>()

    /**
     * Only an actual change is logged, so setting the same state twice writes nothing.
     */
    internal fun setMixpanelState(value: MixpanelState) {
        if (mixpanelState != value) {
            mixpanelState = value
            logDebug(MixpanelTag, "Mixpanel state changed to: ${value.javaClass.simpleName}")
        }
    }

    private fun isUserIdentified(): Boolean = mixpanelState == MixpanelState.InitializedWithUser

    /**
     * Events are queued only in the two waiting states. In either initialized state they go
     * straight through trackRawEvent's ignore check.
     */
    private fun getShouldQueueEvents() =
        mixpanelState == MixpanelState.NotInitialized || mixpanelState == MixpanelState.WaitingForUserSessionToLoad

    fun getUserCannotBeAuthenticated(sessionState: SessionState): Boolean =
        sessionState is SessionState.NotAuthenticated || sessionState is SessionState.SessionExpired || sessionState is SessionState.Error

    init {
        appIoScope.launch {
            // Comparing only the class means a second Error or NotAuthenticated emission with
            // different contents does not replay the queue again.
            userSession.state.distinctUntilChangedBy { it::class.java }
                .collect { state ->
                    if (getUserCannotBeAuthenticated(state)) {
                        // The state has to leave the queuing states before the replay. Otherwise
                        // each replayed trackRawEvent would append to the list that
                        // sendQueuedEvents is looping over.
                        setMixpanelState(MixpanelState.InitializedWithoutUser)
                        sendQueuedEvents()
                    }
                }
        }
    }

    @Synchronized
    override fun setUserIdentity(user: User) {
        // Runs while the state is still unset, so the first call logs "identified" and later calls
        // log "updated". The queued events are then replayed as coming from an identified user.
        setUserProperties(user)
        setMixpanelState(MixpanelState.InitializedWithUser)
        sendQueuedEvents()
    }

    @Synchronized
    override fun updateUserIdentity(user: User) {
        // Updates are dropped until setUserIdentity has run, and again after reset.
        if (!isUserIdentified()) return

        setUserProperties(user)
    }

    @Synchronized
    private fun setUserProperties(user: User) {
        peopleProperties[PeopleProperty.USER_ID.toString()] = user.id
        peopleProperties[PeopleProperty.ROLE.toString()] = user.role
        peopleProperties[PeopleProperty.FIRST_LOGIN.toString()] = DateUtil.formatDate(user.firstLogin)
        peopleProperties[PeopleProperty.LAST_LOGIN.toString()] = DateUtil.formatDate(user.lastLogin)

        // This also pushes properties that were stored earlier through setPeopleProperty, along
        // with the four user fields set above.
        applyPeopleProperties()
        applySuperProperties()
        mixpanel.identify(user.id)

        if (isUserIdentified()) logInfo(MixpanelTag, "Mixpanel user updated!")
        else logInfo(MixpanelTag, "Mixpanel user identified!")
    }

    @Synchronized
    override fun setServerUrl(serverUrl: String?) {
        // A null URL falls back to the public Mixpanel endpoint.
        mixpanel.setServerURL(serverUrl ?: "https://api.mixpanel.com")
    }

    @Synchronized
    override fun trackRawEvent(eventName: String, properties: Map<String, Any?>) {
        // A queued event is checked against shouldIgnoreEvent only when it is replayed. Its fate
        // therefore depends on the state at that time, not when it was tracked.
        if (getShouldQueueEvents()) return enqueueEvents(
            eventName = eventName,
            propertiesMap = properties,
            propertiesJson = null
        )

        // For example, in InitializedWithoutUser only the SharingExtensionNotAuthenticated event
        // name passes. All other events are dropped and are not queued.
        if (shouldIgnoreEvent(eventName)) {
            return logDebug(MixpanelTag, "Ignoring event $eventName, user identity is not set.")
        }

        // The array-to-list conversion only makes the log readable. The unchanged map is what
        // Mixpanel receives.
        logDebug(
            MixpanelTag,
            "Tracking event: $eventName, (${properties.convertArrayValuesToLists()}"
        )

        mixpanel.trackMap(eventName, properties)
    }

    /**
     * Replaces a Map value of type Array<T> with a List<T>
     */
    private fun Map<String, Any?>.convertArrayValuesToLists(): Map<String, Any?> =
        mapValues { entry ->
            (entry.value as? Array<*>)?.toList() ?: entry.value
        }

    @Synchronized
    override fun trackRawEvent(eventName: String, properties: JSONObject) {
        if (getShouldQueueEvents()) return enqueueEvents(
            eventName = eventName,
            propertiesMap = null,
            propertiesJson = properties
        )

        if (shouldIgnoreEvent(eventName)) {
            return logDebug(MixpanelTag, "Ignoring event $eventName, user identity is not set.")
        }

        logDebug(MixpanelTag, "Tracking event: $eventName, ($properties)")
        mixpanel.track(eventName, properties)
    }

    /**
     * Timed events are never queued. In the waiting states no user is identified, so only the
     * allowed event names are timed.
     */
    override fun trackTimeEvent(eventName: String) {
        if (shouldIgnoreEvent(eventName)) {
            return logDebug(MixpanelTag, "Ignoring event $eventName, user identity is not set.")
        }

        mixpanel.timeEvent(eventName)
    }

    private fun shouldIgnoreEvent(eventName: String) =
        !isUserIdentified() && eventName !in EVENTS_ALLOWED_WHEN_USER_NOT_IDENTIFIED

    @Synchronized
    private fun enqueueEvents(
        eventName: String,
        propertiesMap: Map<String, Any?>?,
        propertiesJson: JSONObject?,
    ) {
        logDebug(MixpanelTag, "Session not loaded yet, queueing event: $eventName")
        eventsQueue.add(
            QueuedEvent(
                eventName = eventName,
                propertiesMap = propertiesMap,
                propertiesJson = propertiesJson
            )
        )
    }

    @Synchronized
    internal fun sendQueuedEvents() {
        if (eventsQueue.isNotEmpty()) logDebug(MixpanelTag, "Sending queued events...")

        // Each entry comes from one of the two trackRawEvent overloads, so exactly one of
        // propertiesMap and propertiesJson is non-null.
        for ((eventName, propertiesMap, propertiesJson) in eventsQueue) {
            if (propertiesMap != null) trackRawEvent(eventName, propertiesMap)
            else if (propertiesJson != null) trackRawEvent(eventName, propertiesJson)
        }
        eventsQueue.clear()
    }

    @Synchronized
    override fun setPeopleProperty(property: String, value: Any?) {
        peopleProperties[property] = value
        // The value is kept locally even when people is null, so the next applyPeopleProperties
        // can send it.
        mixpanel.people?.set(property, value)
    }

    @Synchronized
    override fun setPeopleProperty(property: PeopleProperty, value: String?) {
        peopleProperties[property.toString()] = value
        mixpanel.people?.set(property.identifier, value)
    }

    @Synchronized
    override fun setPeopleProperty(property: PeopleProperty, value: Boolean) {
        peopleProperties[property.toString()] = value
        mixpanel.people?.set(property.identifier, value)
    }

    @Synchronized
    override fun setPeopleProperty(property: PeopleProperty, value: Int) {
        peopleProperties[property.toString()] = value
        mixpanel.people?.set(property.identifier, value)
    }

    @Synchronized
    override fun setSuperProperty(property: SuperProperty, value: String?) {
        superProperties[property] = value
        // The whole map is registered again, not just the changed key.
        applySuperProperties()
    }

    @Synchronized
    override fun setSuperProperty(property: SuperProperty, value: Boolean) {
        superProperties[property] = value
        applySuperProperties()
    }

    @Synchronized
    override fun setSuperProperty(property: SuperProperty, value: Int) {
        superProperties[property] = value
        applySuperProperties()
    }

    @Synchronized
    private fun applyPeopleProperties() {
        for ((key, value) in peopleProperties.entries) {
            mixpanel.people?.set(key, value)
        }
    }

    @Synchronized
    private fun applySuperProperties() {
        mixpanel.registerSuperPropertiesMap(superProperties.mapKeys { it.key.identifier })
    }

    @Synchronized
    override fun flush() {
        mixpanel.flush()
    }

    @Synchronized
    override fun reset() {
        // Clears the SDK's identity first. People properties are wiped, and super properties that
        // are not account-specific survive and are registered on the new instance.
        mixpanel.reset()
        peopleProperties.clear()
        superProperties.entries.removeAll { it.key.isAccountSpecific() }

        // From here events queue again until setUserIdentity runs or the session flow emits a new
        // unauthenticated-type state class.
        setMixpanelState(MixpanelState.WaitingForUserSessionToLoad)
        mixpanel = getMixpanelInstance()

        applySuperProperties()
        logInfo(MixpanelTag, "Mixpanel reset!")
    }

    private fun getMixpanelInstance(): MixpanelAPI =
        MixpanelAPI.getInstance(context, token, false)

    /**
     * Only NotInitialized and WaitingForUserSessionToLoad cause queuing. Only InitializedWithUser
     * lets all events and user updates through.
     */
    internal sealed interface MixpanelState {
        data object NotInitialized : MixpanelState
        data object WaitingForUserSessionToLoad : MixpanelState
        data object InitializedWithoutUser : MixpanelState
        data object InitializedWithUser : MixpanelState
    }

    /**
     * Holds exactly one of propertiesMap or propertiesJson, matching the trackRawEvent overload
     * that queued it.
     */
    private data class QueuedEvent(
        val eventName: String,
        val propertiesMap: Map<String, Any?>?,
        val propertiesJson: JSONObject?,
    )

    private companion object {
        /**
         * Compared against event names by shouldIgnoreEvent, using the name of a freshly built
         * event object.
         */
        val EVENTS_ALLOWED_WHEN_USER_NOT_IDENTIFIED = setOf(SharingExtensionNotAuthenticated().name)
    }

    /**
     * Prefixes every log line this tracker writes.
     */
    internal object MixpanelTag : LogTag {
        override val tag = "[Mixpanel]"
    }
}
