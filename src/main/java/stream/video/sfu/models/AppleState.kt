/*
 * Holds a proto3 message made of a thermal-state enum and a low-power boolean, and the
 * ProtoAdapter that turns it into wire bytes and back. The adapter leaves out any field that still
 * has its default value. When decoding, it keeps tags this schema does not define in
 * unknownFields, so re-encoding carries them through unchanged. Size, encoding, decoding and
 * redaction all go through the single shared ADAPTER. Equality and hashing cover both fields and
 * the unknown bytes.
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
 * Both fields default to their proto3 identity values, so an empty byte array decodes to an
 * instance with UNSPECIFIED and false.
 */
class AppleState(
    @field:WireField(
        tag = 1,
        adapter = "stream.video.sfu.models.AppleThermalState#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "thermalState"
    )
    val thermal_state: AppleThermalState = AppleThermalState.APPLE_THERMAL_STATE_UNSPECIFIED,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isLowPowerModeEnabled"
    )
    val is_low_power_mode_enabled: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AppleState, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws, so there is no builder path; new values come from the constructor or copy,
     * and the HIDDEN level keeps the method out of Kotlin callers' view.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AppleState) return false
        // Unknown bytes count toward equality, so two messages with matching fields are unequal if
        // they were decoded from input with different unrecognised tags.
        if (unknownFields != other.unknownFields) return false
        if (thermal_state != other.thermal_state) return false
        if (is_low_power_mode_enabled != other.is_low_power_mode_enabled) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // hash that really works out to 0 is recomputed on each call and gives the same result
        // because every input is immutable.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + thermal_state.hashCode()
            result = result * 37 + is_low_power_mode_enabled.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Unknown fields are left out of the text, so two unequal messages can print identically.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "thermal_state=$thermal_state"
        result += "is_low_power_mode_enabled=$is_low_power_mode_enabled"
        return result.joinToString(prefix = "AppleState{", separator = ", ", postfix = "}")
    }

    /**
     * Passing no arguments keeps every current value; redact uses this to replace only
     * unknownFields.
     */
    fun copy(
        thermal_state: AppleThermalState = this.thermal_state,
        is_low_power_mode_enabled: Boolean = this.is_low_power_mode_enabled,
        unknownFields: ByteString = this.unknownFields
    ): AppleState = AppleState(thermal_state, is_low_power_mode_enabled, unknownFields)

    companion object {
        // Declared LENGTH_DELIMITED because, when nested in another message, this message is
        // written as a length-prefixed field.
        @JvmField
        val ADAPTER: ProtoAdapter<AppleState> = object : ProtoAdapter<AppleState>(
            FieldEncoding.LENGTH_DELIMITED,
            AppleState::class,
            "type.googleapis.com/stream.video.sfu.models.AppleState",
            Syntax.PROTO_3,
            null,
            "video/sfu/models/models.proto"
        ) {
            // Adds the key and value size of each non-default field to the unknown byte count; for
            // example, FAIR with low power on gives 2 bytes for tag 1 plus 2 for tag 2, so 4 with
            // no unknown bytes.
            override fun encodedSize(value: AppleState): Int {
                var size = value.unknownFields.size
                if (value.thermal_state != AppleThermalState.APPLE_THERMAL_STATE_UNSPECIFIED)
                    size += AppleThermalState.ADAPTER.encodedSizeWithTag(1, value.thermal_state)
                if (value.is_low_power_mode_enabled != false)
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_low_power_mode_enabled)
                return size
            }

            // Writes tag 1, then tag 2, then the preserved unknown bytes, skipping defaults with
            // the same tests encodedSize uses so the two stay in agreement.
            override fun encode(writer: ProtoWriter, value: AppleState) {
                if (value.thermal_state != AppleThermalState.APPLE_THERMAL_STATE_UNSPECIFIED)
                    AppleThermalState.ADAPTER.encodeWithTag(writer, 1, value.thermal_state)
                if (value.is_low_power_mode_enabled != false)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_low_power_mode_enabled)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so the steps run backwards (unknown bytes first, tag 1
            // last) to produce the same byte layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: AppleState) {
                writer.writeBytes(value.unknownFields)
                if (value.is_low_power_mode_enabled != false)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_low_power_mode_enabled)
                if (value.thermal_state != AppleThermalState.APPLE_THERMAL_STATE_UNSPECIFIED)
                    AppleThermalState.ADAPTER.encodeWithTag(writer, 1, value.thermal_state)
            }

            override fun decode(reader: ProtoReader): AppleState {
                var thermal_state: AppleThermalState = AppleThermalState.APPLE_THERMAL_STATE_UNSPECIFIED
                var is_low_power_mode_enabled: Boolean = false
                // Fields may arrive in any order; if a tag repeats, the last value read replaces
                // earlier ones, and missing tags keep the defaults set just above.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            thermal_state = AppleThermalState.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // A number with no matching constant, such as 7, is saved as an
                            // unknown varint on tag 1 so it survives re-encoding, while
                            // thermal_state stays UNSPECIFIED.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> is_low_power_mode_enabled = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AppleState(
                    thermal_state = thermal_state,
                    is_low_power_mode_enabled = is_low_power_mode_enabled,
                    unknownFields = unknownFields
                )
            }

            // Keeps both declared fields and drops only the unknown bytes.
            override fun redact(value: AppleState): AppleState = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
