/*
 * Gives every PubNub subscribe callback an empty body. A subclass overrides only the events it
 * needs, and every other event is dropped without effect. Nothing here keeps state or forwards an
 * event.
 */
package ch.beekeeper.sdk.core.services.realtime

import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.objects_api.channel.PNChannelMetadataResult
import com.pubnub.api.models.consumer.objects_api.membership.PNMembershipResult
import com.pubnub.api.models.consumer.objects_api.uuid.PNUUIDMetadataResult
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.pubnub.api.models.consumer.pubsub.PNSignalResult
import com.pubnub.api.models.consumer.pubsub.files.PNFileEventResult
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult

/**
 * Subscribe callback that ignores every event; subclasses override only the events they handle.
 */
abstract class SimplePubNubSubscribeCallback : SubscribeCallback() {
    /**
     * Connection and subscription status changes arrive here. They are ignored unless a subclass
     * overrides this, so reacting to a disconnect needs an override.
     */
    override fun status(pubNub: PubNub, status: PNStatus) {}
    /**
     * Messages published on subscribed channels are ignored by default.
     */
    override fun message(pubNub: PubNub, result: PNMessageResult) {}
    /**
     * Presence events, such as joins and leaves, are ignored by default.
     */
    override fun presence(pubNub: PubNub, result: PNPresenceEventResult) {}
    /**
     * Signals arrive here, apart from regular messages, and are ignored by default.
     */
    override fun signal(pubNub: PubNub, result: PNSignalResult) {}
    override fun uuid(pubNub: PubNub, result: PNUUIDMetadataResult) {}
    override fun channel(pubNub: PubNub, result: PNChannelMetadataResult) {}
    override fun membership(pubNub: PubNub, result: PNMembershipResult) {}
    override fun messageAction(pubNub: PubNub, result: PNMessageActionResult) {}
    override fun file(pubNub: PubNub, result: PNFileEventResult) {}
}
