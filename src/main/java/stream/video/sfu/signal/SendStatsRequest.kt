/*
 * Holds one stats report as a proto3 message and converts it to and from protobuf bytes through
 * the Wire library. The report has six strings (session id, subscriber and publisher stats,
 * version and SDK fields), optional audio and video device lists, at most one platform state and
 * optional telemetry. The companion's ADAPTER does all byte work: encodedSize and both encode
 * methods must handle the same fields under the same conditions, and decode rebuilds an instance
 * through the constructor. Every path that creates an instance, whether the constructor, copy,
 * decode or redact, runs the init check that at most one of android and apple is set. Tags the
 * decoder does not know are kept in unknownFields and written back unchanged.
 */
package stream.video.sfu.signal

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import kotlin.DeprecationLevel
import okio.ByteString
import stream.video.sfu.models.AndroidState
import stream.video.sfu.models.AppleState
import stream.video.sfu.models.InputDevices

/**
 * Strings default to empty and messages to null, and those defaults are exactly what the encoders
 * omit, so an empty string and an absent field decode to the same value. android and apple share
 * the device_state oneof and carry no OMIT_IDENTITY label, so a set platform state is still
 * written when it holds only defaults.
 */
public class SendStatsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sessionId",
    schemaIndex = 0,
  )
  @JvmField
  public val session_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "subscriberStats",
    schemaIndex = 1,
  )
  @JvmField
  public val subscriber_stats: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "publisherStats",
    schemaIndex = 2,
  )
  @JvmField
  public val publisher_stats: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "webrtcVersion",
    schemaIndex = 3,
  )
  @JvmField
  public val webrtc_version: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  @JvmField
  public val sdk: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sdkVersion",
    schemaIndex = 5,
  )
  @JvmField
  public val sdk_version: String = "",
  @field:WireField(
    tag = 7,
    adapter = "stream.video.sfu.models.InputDevices#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "audioDevices",
    schemaIndex = 6,
  )
  @JvmField
  public val audio_devices: InputDevices? = null,
  @field:WireField(
    tag = 8,
    adapter = "stream.video.sfu.models.InputDevices#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "videoDevices",
    schemaIndex = 7,
  )
  @JvmField
  public val video_devices: InputDevices? = null,
  @field:WireField(
    tag = 9,
    adapter = "stream.video.sfu.models.AndroidState#ADAPTER",
    oneofName = "device_state",
    schemaIndex = 8,
  )
  @JvmField
  public val android: AndroidState? = null,
  @field:WireField(
    tag = 10,
    adapter = "stream.video.sfu.models.AppleState#ADAPTER",
    oneofName = "device_state",
    schemaIndex = 9,
  )
  @JvmField
  public val apple: AppleState? = null,
  @field:WireField(
    tag = 11,
    adapter = "stream.video.sfu.signal.Telemetry#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10,
  )
  @JvmField
  public val telemetry: Telemetry? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SendStatsRequest, Nothing>(ADAPTER, unknownFields) {
  init {
    // Counts the non-null members of the device_state oneof, and construction throws
    // IllegalArgumentException when both are set. Because decode also goes through this
    // constructor, input that carries both tag 9 and tag 10 fails to decode instead of keeping
    // either one.
    require(arrayOf(android, apple).count { it != null } <= 1) {
      "At most one of android, apple may be non-null"
    }
  }

  // Hidden from Kotlin callers, and any call throws AssertionError, so changed values are made
  // only through copy.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields first and then every declared field by value, with nested messages
  // compared by their own equals. Two messages that differ only in preserved unknown tags are
  // therefore not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SendStatsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (session_id != other.session_id) return false
    if (subscriber_stats != other.subscriber_stats) return false
    if (publisher_stats != other.publisher_stats) return false
    if (webrtc_version != other.webrtc_version) return false
    if (sdk != other.sdk) return false
    if (sdk_version != other.sdk_version) return false
    if (audio_devices != other.audio_devices) return false
    if (video_devices != other.video_devices) return false
    if (android != other.android) return false
    if (apple != other.apple) return false
    if (telemetry != other.telemetry) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result in the base message, and 0 means not yet computed, so a
    // hash that happens to be 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Folds each field in declaration order with multiplier 37, and null messages contribute 0,
      // so equal instances always hash alike. For an instance whose strings are empty and whose
      // messages are null, every later step adds 0, so the result is unknownFields.hashCode()
      // multiplied by 37 eleven times, with Int overflow wrapping.
      result = result * 37 + session_id.hashCode()
      result = result * 37 + subscriber_stats.hashCode()
      result = result * 37 + publisher_stats.hashCode()
      result = result * 37 + webrtc_version.hashCode()
      result = result * 37 + sdk.hashCode()
      result = result * 37 + sdk_version.hashCode()
      result = result * 37 + (audio_devices?.hashCode() ?: 0)
      result = result * 37 + (video_devices?.hashCode() ?: 0)
      result = result * 37 + (android?.hashCode() ?: 0)
      result = result * 37 + (apple?.hashCode() ?: 0)
      result = result * 37 + (telemetry?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The six string fields are always listed, even when empty, and pass through sanitize first.
    // Nested messages appear only when non-null, so an empty request prints six string entries and
    // no message entries.
    result += """session_id=${sanitize(session_id)}"""
    result += """subscriber_stats=${sanitize(subscriber_stats)}"""
    result += """publisher_stats=${sanitize(publisher_stats)}"""
    result += """webrtc_version=${sanitize(webrtc_version)}"""
    result += """sdk=${sanitize(sdk)}"""
    result += """sdk_version=${sanitize(sdk_version)}"""
    if (audio_devices != null) result += """audio_devices=$audio_devices"""
    if (video_devices != null) result += """video_devices=$video_devices"""
    if (android != null) result += """android=$android"""
    if (apple != null) result += """apple=$apple"""
    if (telemetry != null) result += """telemetry=$telemetry"""
    return result.joinToString(prefix = "SendStatsRequest{", separator = ", ", postfix = "}")
  }

  // Every argument defaults to the current value, and the result goes through the constructor, so
  // the oneof check applies again. For example, copy(apple = x) on an instance whose android is
  // set throws unless android = null is passed as well.
  public fun copy(
    session_id: String = this.session_id,
    subscriber_stats: String = this.subscriber_stats,
    publisher_stats: String = this.publisher_stats,
    webrtc_version: String = this.webrtc_version,
    sdk: String = this.sdk,
    sdk_version: String = this.sdk_version,
    audio_devices: InputDevices? = this.audio_devices,
    video_devices: InputDevices? = this.video_devices,
    android: AndroidState? = this.android,
    apple: AppleState? = this.apple,
    telemetry: Telemetry? = this.telemetry,
    unknownFields: ByteString = this.unknownFields,
  ): SendStatsRequest = SendStatsRequest(session_id, subscriber_stats, publisher_stats,
      webrtc_version, sdk, sdk_version, audio_devices, video_devices, android, apple, telemetry,
      unknownFields)

  public companion object {
    // This single adapter is what Message, nested holders of this type and callers use. It
    // declares length-delimited encoding, proto3 syntax, the type URL and the .proto path this
    // type comes from.
    @JvmField
    public val ADAPTER: ProtoAdapter<SendStatsRequest> = object :
        ProtoAdapter<SendStatsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SendStatsRequest::class, 
      "type.googleapis.com/stream.video.sfu.signal.SendStatsRequest", 
      Syntax.PROTO_3, 
      null, 
      "video/sfu/signal_rpc/signal.proto"
    ) {
      // Must count exactly the fields the encode methods write, under the same empty and null
      // conditions. For example, a session_id of "abc" adds 5 bytes: one key byte for tag 1, one
      // length byte and three data bytes.
      public override fun encodedSize(value: SendStatsRequest): Int {
        var size = value.unknownFields.size
        if (value.session_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.session_id)
        if (value.subscriber_stats != "") size += 
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.subscriber_stats)
        if (value.publisher_stats != "") size += 
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.publisher_stats)
        if (value.webrtc_version != "") size += 
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.webrtc_version)
        if (value.sdk != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.sdk)
        if (value.sdk_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.sdk_version)
        if (value.audio_devices != null) size += 
            InputDevices.ADAPTER.encodedSizeWithTag(7, value.audio_devices)
        if (value.video_devices != null) size += 
            InputDevices.ADAPTER.encodedSizeWithTag(8, value.video_devices)
        // The oneof members are passed without a null check, because the adapter's tagged size is
        // 0 for a null value. A set value is counted even when it holds only defaults.
        size += AndroidState.ADAPTER.encodedSizeWithTag(9, value.android)
        size += AppleState.ADAPTER.encodedSizeWithTag(10, value.apple)
        if (value.telemetry != null) size += 
            Telemetry.ADAPTER.encodedSizeWithTag(11, value.telemetry)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: SendStatsRequest) {
        // Writes fields in ascending tag order, except that telemetry (tag 11) comes before
        // android (9) and apple (10), and unknown fields come last. Decode accepts tags in any
        // order, so this ordering does not change the decoded result.
        if (value.session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_id)
        if (value.subscriber_stats != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.subscriber_stats)
        if (value.publisher_stats != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.publisher_stats)
        if (value.webrtc_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.webrtc_version)
        if (value.sdk != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sdk)
        if (value.sdk_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.sdk_version)
        if (value.audio_devices != null) InputDevices.ADAPTER.encodeWithTag(writer, 7,
            value.audio_devices)
        if (value.video_devices != null) InputDevices.ADAPTER.encodeWithTag(writer, 8,
            value.video_devices)
        if (value.telemetry != null) Telemetry.ADAPTER.encodeWithTag(writer, 11, value.telemetry)
        // As in encodedSize, a null oneof member writes nothing, so given the init check at most
        // one of these two calls emits bytes.
        AndroidState.ADAPTER.encodeWithTag(writer, 9, value.android)
        AppleState.ADAPTER.encodeWithTag(writer, 10, value.apple)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: SendStatsRequest) {
        // The reverse writer fills its buffer from the end, so these statements run in the
        // opposite order to the forward encoder and the finished bytes match encode(ProtoWriter).
        // A field added to either method has to be mirrored in the other and in encodedSize.
        writer.writeBytes(value.unknownFields)
        AppleState.ADAPTER.encodeWithTag(writer, 10, value.apple)
        AndroidState.ADAPTER.encodeWithTag(writer, 9, value.android)
        if (value.telemetry != null) Telemetry.ADAPTER.encodeWithTag(writer, 11, value.telemetry)
        if (value.video_devices != null) InputDevices.ADAPTER.encodeWithTag(writer, 8,
            value.video_devices)
        if (value.audio_devices != null) InputDevices.ADAPTER.encodeWithTag(writer, 7,
            value.audio_devices)
        if (value.sdk_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.sdk_version)
        if (value.sdk != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sdk)
        if (value.webrtc_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.webrtc_version)
        if (value.publisher_stats != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.publisher_stats)
        if (value.subscriber_stats != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.subscriber_stats)
        if (value.session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_id)
      }

      public override fun decode(reader: ProtoReader): SendStatsRequest {
        // Locals start at the same defaults the constructor uses, so tags missing from the input
        // give empty strings and null messages.
        var session_id: String = ""
        var subscriber_stats: String = ""
        var publisher_stats: String = ""
        var webrtc_version: String = ""
        var sdk: String = ""
        var sdk_version: String = ""
        var audio_devices: InputDevices? = null
        var video_devices: InputDevices? = null
        var android: AndroidState? = null
        var apple: AppleState? = null
        var telemetry: Telemetry? = null
        // forEachTag visits every field tag in the input and returns the bytes collected by
        // readUnknownField. A known tag that appears twice simply overwrites the earlier value, so
        // the last occurrence wins, nested messages included.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> session_id = ProtoAdapter.STRING.decode(reader)
            2 -> subscriber_stats = ProtoAdapter.STRING.decode(reader)
            3 -> publisher_stats = ProtoAdapter.STRING.decode(reader)
            4 -> webrtc_version = ProtoAdapter.STRING.decode(reader)
            5 -> sdk = ProtoAdapter.STRING.decode(reader)
            6 -> sdk_version = ProtoAdapter.STRING.decode(reader)
            7 -> audio_devices = InputDevices.ADAPTER.decode(reader)
            8 -> video_devices = InputDevices.ADAPTER.decode(reader)
            9 -> android = AndroidState.ADAPTER.decode(reader)
            10 -> apple = AppleState.ADAPTER.decode(reader)
            11 -> telemetry = Telemetry.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SendStatsRequest(
          session_id = session_id,
          subscriber_stats = subscriber_stats,
          publisher_stats = publisher_stats,
          webrtc_version = webrtc_version,
          sdk = sdk,
          sdk_version = sdk_version,
          audio_devices = audio_devices,
          video_devices = video_devices,
          android = android,
          apple = apple,
          telemetry = telemetry,
          unknownFields = unknownFields
        )
      }

      // Keeps the six strings unchanged, redacts each non-null nested message with its own
      // adapter, and drops unknownFields so that unrecognised data is not carried over. The result
      // goes through copy and therefore through the oneof check, which the input already
      // satisfied.
      public override fun redact(value: SendStatsRequest): SendStatsRequest = value.copy(
        audio_devices = value.audio_devices?.let(InputDevices.ADAPTER::redact),
        video_devices = value.video_devices?.let(InputDevices.ADAPTER::redact),
        android = value.android?.let(AndroidState.ADAPTER::redact),
        apple = value.apple?.let(AppleState.ADAPTER::redact),
        telemetry = value.telemetry?.let(Telemetry.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version id of this class at 0.
    private const val serialVersionUID: Long = 0L
  }
}
