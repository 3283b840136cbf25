/*
 * Defines the AndroidState protobuf message, which pairs an AndroidThermalState with a power-saver
 * flag, and its wire adapter. Values are fixed at construction; equals, hashCode, toString and
 * copy read them. The companion ADAPTER writes a field only when it differs from its default
 * (UNSPECIFIED or false). On decode it keeps unrecognised tags and unknown thermal numbers in
 * unknownFields, so a decode and re-encode round trip keeps them.
 */
package stream.video.sfu.models

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Both fields use OMIT_IDENTITY, so a default thermal state and a false flag add no bytes and
 * decode back to those defaults.
 */
class AndroidState(
    @WireField(
        tag = 1,
        adapter = "stream.video.sfu.models.AndroidThermalState#ADAPTER",
        jsonName = "thermalState",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val thermal_state: AndroidThermalState = AndroidThermalState.ANDROID_THERMAL_STATE_UNSPECIFIED,
    is_power_saver_mode: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AndroidState, Nothing>(ADAPTER, unknownFields) {
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "isPowerSaverMode",
        label = WireField.Label.OMIT_IDENTITY,
    )
    /**
     * Written as tag 2 only when true; false is encoded by leaving the tag out.
     */
    val is_power_saver_mode: Boolean = is_power_saver_mode

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AndroidState) return false
        // Unknown bytes count toward equality, so equal known fields alone are not enough.
        if (unknownFields != other.unknownFields) return false
        if (thermal_state != other.thermal_state) return false
        if (is_power_saver_mode != other.is_power_saver_mode) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the inherited hashCode field, where 0 means not yet computed. For example, an
        // unknown-bytes hash of 1 and a thermal hash of 2 give 1 * 37 + 2 = 39 before the flag is
        // folded in the same way.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + thermal_state.hashCode()
            result = result * 37 + is_power_saver_mode.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields always print, defaults included.
        result += """thermal_state=$thermal_state"""
        result += """is_power_saver_mode=$is_power_saver_mode"""
        return result.joinToString(prefix = "AndroidState{", separator = ", ", postfix = "}")
    }

    /**
     * Keeps the current unknownFields unless another ByteString is passed.
     */
    fun copy(
        thermal_state: AndroidThermalState = this.thermal_state,
        is_power_saver_mode: Boolean = this.is_power_saver_mode,
        unknownFields: ByteString = this.unknownFields,
    ): AndroidState = AndroidState(thermal_state, is_power_saver_mode, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AndroidState> = object : ProtoAdapter<AndroidState>(
            FieldEncoding.LENGTH_DELIMITED,
            AndroidState::class,
            "type.googleapis.com/stream.video.sfu.models.AndroidState",
            Syntax.PROTO_3,
            null,
            "video/sfu/models/models.proto"
        ) {
            // Starts from the unknown byte count and adds tag plus payload only for fields that
            // encode emits. A default state with no unknown bytes therefore sizes to 0.
            override fun encodedSize(`value`: AndroidState): Int {
                var size = value.unknownFields.size
                if (value.thermal_state !=
                    AndroidThermalState.ANDROID_THERMAL_STATE_UNSPECIFIED) size +=
                        AndroidThermalState.ADAPTER.encodedSizeWithTag(1, value.thermal_state)
                if (value.is_power_saver_mode) size +=
                        ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_power_saver_mode)
                return size
            }

            // Writes tag 1 then tag 2, each only when non-default, then the unknown bytes.
            override fun encode(writer: ProtoWriter, `value`: AndroidState) {
                if (value.thermal_state !=
                    AndroidThermalState.ANDROID_THERMAL_STATE_UNSPECIFIED) AndroidThermalState.ADAPTER.encodeWithTag(writer, 1, value.thermal_state)
                if (value.is_power_saver_mode) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_power_saver_mode)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: AndroidState) {
                // The reverse writer builds output back to front, so the steps run opposite to the
                // forward encode to yield the same bytes.
                writer.writeBytes(value.unknownFields)
                if (value.is_power_saver_mode) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_power_saver_mode)
                if (value.thermal_state !=
                    AndroidThermalState.ANDROID_THERMAL_STATE_UNSPECIFIED) AndroidThermalState.ADAPTER.encodeWithTag(writer, 1, value.thermal_state)
            }

            override fun decode(reader: ProtoReader): AndroidState {
                var thermal_state: AndroidThermalState =
                        AndroidThermalState.ANDROID_THERMAL_STATE_UNSPECIFIED
                var is_power_saver_mode: Boolean = false
                // Unset tags leave the defaults above; unrecognised tags are collected into the
                // returned unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            thermal_state = AndroidThermalState.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // A thermal number with no matching constant is kept as a varint
                            // unknown field on tag 1, and thermal_state keeps its previous value.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> is_power_saver_mode = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AndroidState(
                    thermal_state = thermal_state,
                    is_power_saver_mode = is_power_saver_mode,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared; both known fields are kept as they are.
            override fun redact(`value`: AndroidState): AndroidState = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
