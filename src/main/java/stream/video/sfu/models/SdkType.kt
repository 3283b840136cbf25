/*
 * Lists the client SDK kinds as protobuf enum numbers 0 to 9, with 0 used as the unset default.
 * The companion maps numbers to constants and provides the adapter used to encode and decode this
 * enum.
 */
package stream.video.sfu.models

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The type of SDK that the client uses
 */
enum class SdkType(
    override val value: Int
) : WireEnum {
    SDK_TYPE_UNSPECIFIED(0),
    SDK_TYPE_REACT(1),
    SDK_TYPE_ANGULAR(2),
    SDK_TYPE_ANDROID(3),
    SDK_TYPE_IOS(4),
    SDK_TYPE_FLUTTER(5),
    SDK_TYPE_REACT_NATIVE(6),
    SDK_TYPE_UNITY(7),
    SDK_TYPE_GO(8),
    SDK_TYPE_PLAIN_JAVASCRIPT(9);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SdkType> = object : EnumAdapter<SdkType>(SdkType::class,
                Syntax.PROTO_3, SDK_TYPE_UNSPECIFIED) {
            // Hands number lookup to fromValue. A null result makes the adapter report an unknown
            // enum constant instead of returning a value.
            override fun fromValue(value: Int): SdkType? = SdkType.fromValue(value)
        }

        /**
         * Returns null for any number outside 0 to 9, for example 10 or -1, so newer SDK kinds are
         * not silently treated as a known one.
         */
        @JvmStatic
        fun fromValue(value: Int): SdkType? = when (value) {
            0 -> SDK_TYPE_UNSPECIFIED
            1 -> SDK_TYPE_REACT
            2 -> SDK_TYPE_ANGULAR
            3 -> SDK_TYPE_ANDROID
            4 -> SDK_TYPE_IOS
            5 -> SDK_TYPE_FLUTTER
            6 -> SDK_TYPE_REACT_NATIVE
            7 -> SDK_TYPE_UNITY
            8 -> SDK_TYPE_GO
            9 -> SDK_TYPE_PLAIN_JAVASCRIPT
            else -> null
        }
    }
}
