/*
 * Maps the wire integers of a websocket reconnect strategy to this enum and back for Wire's
 * protobuf encoding, and value 0 is the only one it knows.
 */
package stream.video.sfu.models

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class WebsocketReconnectStrategy(
    override val value: Int
) : WireEnum {
    WEBSOCKET_RECONNECT_STRATEGY_UNSPECIFIED(0);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<WebsocketReconnectStrategy> = object : EnumAdapter<WebsocketReconnectStrategy>(WebsocketReconnectStrategy::class,
                Syntax.PROTO_3, WEBSOCKET_RECONNECT_STRATEGY_UNSPECIFIED) {
            override fun fromValue(value: Int): WebsocketReconnectStrategy? = WebsocketReconnectStrategy.fromValue(value)
        }

        /**
         * Any integer other than 0 gives null, and the adapter's fromValue above passes that null
         * straight on to Wire.
         */
        @JvmStatic
        fun fromValue(value: Int): WebsocketReconnectStrategy? = when (value) {
            0 -> WEBSOCKET_RECONNECT_STRATEGY_UNSPECIFIED
            else -> null
        }
    }
}
