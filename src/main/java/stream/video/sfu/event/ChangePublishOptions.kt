/*
 * Models a protobuf message holding a repeated list of PublishOption entries (tag 1) and a string
 * reason (tag 2), together with its ProtoAdapter. The constructor stores a read-only copy of the
 * list it is given, so later changes to the caller's list do not reach the message. The adapter
 * writes the list element by element and writes the reason only when it is non-empty. Unrecognised
 * tags are appended as raw bytes. Decoding gathers elements into a fresh list and rebuilds the
 * message through the constructor, and redaction recurses into each PublishOption through its own
 * adapter.
 */
package stream.video.sfu.event

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString
import stream.video.sfu.models.PublishOption

public class ChangePublishOptions(
    publish_options: List<PublishOption> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val reason: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ChangePublishOptions, Nothing>(ADAPTER, unknownFields) {
    /**
     * Each element is written as its own tag-1 record, since message-typed repeated fields are
     * never packed. The JSON name is publishOptions.
     */
    @field:WireField(
        tag = 1,
        adapter = "stream.video.sfu.models.PublishOption#ADAPTER",
        jsonName = "publishOptions",
        label = WireField.Label.REPEATED,
    )
    /**
     * Copies the argument into an unmodifiable list. The field name is passed so that library
     * errors about the list can identify it.
     */
    public val publish_options: List<PublishOption> = immutableCopyOf("publish_options", publish_options)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChangePublishOptions) return false
        if (unknownFields != other.unknownFields) return false
        // List equality is element-wise and order-sensitive, so the same options in a different
        // order make two messages unequal.
        if (publish_options != other.publish_options) return false
        if (reason != other.reason) return false
        return true
    }

    /**
     * Each field folds in as result*37+hash. With unknown-bytes hash u, list hash l and reason
     * hash r, the result is (u*37+l)*37+r, and it is cached the same way as in the other messages.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + publish_options.hashCode()
            result = result * 37 + reason.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out of the text, but reason always appears, even when empty, after
        // going through sanitize.
        if (publish_options.isNotEmpty()) result += """publish_options=$publish_options"""
        result += """reason=${sanitize(reason)}"""
        return result.joinToString(", ", "ChangePublishOptions{", "}")
    }

    public fun copy(
        publish_options: List<PublishOption> = this.publish_options,
        reason: String = this.reason,
        unknownFields: ByteString = this.unknownFields,
    ): ChangePublishOptions = ChangePublishOptions(publish_options, reason, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ChangePublishOptions> = object : ProtoAdapter<ChangePublishOptions>(
            FieldEncoding.LENGTH_DELIMITED,
            ChangePublishOptions::class,
            "type.googleapis.com/stream.video.sfu.event.ChangePublishOptions",
            Syntax.PROTO_3,
            null,
            "video/sfu/event/events.proto"
        ) {
            public override fun encodedSize(`value`: ChangePublishOptions): Int {
                var size = value.unknownFields.size
                // The repeated adapter sums its elements, so an empty list contributes 0 and needs
                // no guard, unlike the reason check below.
                size += PublishOption.ADAPTER.asRepeated().encodedSizeWithTag(1, value.publish_options)
                if (value.reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.reason)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: ChangePublishOptions) {
                PublishOption.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.publish_options)
                if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
                writer.writeBytes(value.unknownFields)
            }

            // This is the mirror of the forward encode: unknown bytes, then reason, then the list,
            // so that the list ends up first in the output.
            public override fun encode(writer: ReverseProtoWriter, `value`: ChangePublishOptions) {
                writer.writeBytes(value.unknownFields)
                if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
                PublishOption.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.publish_options)
            }

            public override fun decode(reader: ProtoReader): ChangePublishOptions {
                val publish_options = mutableListOf<PublishOption>()
                var reason = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 record appends one element, so elements keep their wire
                        // order. A repeated tag 2 overwrites reason with the later value.
                        1 -> publish_options.add(PublishOption.ADAPTER.decode(reader))
                        2 -> reason = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ChangePublishOptions(
                    publish_options = publish_options,
                    reason = reason,
                    unknownFields = unknownFields
                )
            }

            // Each PublishOption is redacted by its own adapter and unknown fields are dropped.
            // The reason string is kept unchanged.
            public override fun redact(`value`: ChangePublishOptions): ChangePublishOptions = value.copy(
                publish_options = value.publish_options.redactElements(PublishOption.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
