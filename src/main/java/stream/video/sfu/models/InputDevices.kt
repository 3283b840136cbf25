/*
 * Holds the names of the available devices for an input, the currently chosen one and a permission
 * flag as an immutable protobuf message, with a companion ADAPTER that sizes, writes, reads and
 * redacts it. The constructor copies the incoming list into an immutable one, so decode, which
 * collects into a mutable list, and outside callers both end up with a snapshot. The repeated
 * field is always handed to the adapter, while the two scalars are skipped at their defaults.
 * Unknown tags are preserved across decode and encode.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * available_devices is a plain constructor parameter here; the stored property of the same name is
 * declared in the class body so that it can hold a copy.
 */
class InputDevices(
    available_devices: kotlin.collections.List<String> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "currentDevice",
    )
    val current_device: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isPermitted",
    )
    val is_permitted: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<InputDevices, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "availableDevices",
    )
    /**
     * immutableCopyOf stores a snapshot, so later changes to the list a caller passed in do not
     * reach this message.
     */
    val available_devices: kotlin.collections.List<String> =
        immutableCopyOf("available_devices", available_devices)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InputDevices) return false
        if (unknownFields != other.unknownFields) return false
        // List equality is element by element and order matters, so the same devices in a
        // different order are not equal.
        if (available_devices != other.available_devices) return false
        if (current_device != other.current_device) return false
        if (is_permitted != other.is_permitted) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + available_devices.hashCode()
            result = result * 37 + current_device.hashCode()
            result = result * 37 + is_permitted.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The list is left out of the text when it is empty, while the two scalars are always
        // printed, even at their defaults.
        if (available_devices.isNotEmpty()) result += """available_devices=${
            sanitize(available_devices)
        }"""
        result += """current_device=${sanitize(current_device)}"""
        result += """is_permitted=$is_permitted"""
        return result.joinToString(prefix = "InputDevices{", separator = ", ", postfix = "}")
    }

    fun copy(
        available_devices: kotlin.collections.List<String> = this.available_devices,
        current_device: String = this.current_device,
        is_permitted: Boolean = this.is_permitted,
        unknownFields: ByteString = this.unknownFields,
    ): InputDevices = InputDevices(available_devices, current_device, is_permitted, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<InputDevices> = object : ProtoAdapter<InputDevices>(
            FieldEncoding.LENGTH_DELIMITED,
            InputDevices::class,
            "type.googleapis.com/stream.video.sfu.models.InputDevices",
            Syntax.PROTO_3,
            null,
            "video/sfu/models/models.proto"
        ) {
            override fun encodedSize(value: InputDevices): Int {
                var size = value.unknownFields.size
                // The repeated adapter adds nothing for an empty list and otherwise counts one
                // tag-prefixed string per element; strings are never packed, so each device name
                // gets its own tag 1 entry.
                size += STRING.asRepeated().encodedSizeWithTag(1, value.available_devices)
                if (value.current_device != "") size += STRING.encodedSizeWithTag(2, value.current_device)
                // A false flag is left out of both size and output; true costs two bytes, one for
                // the tag 3 key and one for the value.
                if (value.is_permitted != false) size += BOOL.encodedSizeWithTag(3, value.is_permitted)
                return size
            }

            override fun encode(writer: ProtoWriter, value: InputDevices) {
                STRING.asRepeated().encodeWithTag(writer, 1, value.available_devices)
                if (value.current_device != "") STRING.encodeWithTag(writer, 2, value.current_device)
                if (value.is_permitted != false) BOOL.encodeWithTag(writer, 3, value.is_permitted)
                writer.writeBytes(value.unknownFields)
            }

            // Written back to front for ReverseProtoWriter, so the final bytes match the forward
            // encode: list entries first, then current_device, then is_permitted, and the unknown
            // bytes last.
            override fun encode(writer: ReverseProtoWriter, value: InputDevices) {
                writer.writeBytes(value.unknownFields)
                if (value.is_permitted != false) BOOL.encodeWithTag(writer, 3, value.is_permitted)
                if (value.current_device != "") STRING.encodeWithTag(writer, 2, value.current_device)
                STRING.asRepeated().encodeWithTag(writer, 1, value.available_devices)
            }

            override fun decode(reader: ProtoReader): InputDevices {
                val available_devices = mutableListOf<String>()
                var current_device: String = ""
                var is_permitted: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag 1 entry appends one element in input order, so repeated entries
                        // accumulate rather than replace each other. For the two scalar fields,
                        // the last occurrence wins instead.
                        1 -> available_devices.add(STRING.decode(reader))
                        2 -> current_device = STRING.decode(reader)
                        3 -> is_permitted = BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable list is passed straight in, and the message keeps the constructor's
                // immutable copy of it.
                return InputDevices(
                    available_devices = available_devices,
                    current_device = current_device,
                    is_permitted = is_permitted,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; the device names and the flag stay as they are.
            override fun redact(value: InputDevices): InputDevices = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
