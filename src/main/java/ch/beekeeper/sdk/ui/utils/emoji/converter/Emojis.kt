/*
 * Two lookup tables from typed text to emoji strings: SHORTCUTS holds short character sequences
 * typed inline, and UNICODES holds names wrapped in colons. Both draw on one set of private
 * constants, so keys that use the same constant give the identical string, whichever map they sit
 * in. Because mapOf keeps insertion order, iterating either map follows the order written.
 */
package ch.beekeeper.sdk.ui.utils.emoji.converter

/**
 * Text shortcuts and colon names with the emoji they stand for.
 */
object Emojis {

    /**
     * A change to one of these constants reaches every key in both maps that refers to it.
     */
    private const val SMILE = "\uD83D\uDE04"
    private const val LAUGHING = "\uD83D\uDE06"
    private const val OPEN_MOUTH = "\uD83D\uDE2E"
    private const val TONGUE = "\uD83D\uDE1B"
    private const val TONGUE_WINK = "\uD83D\uDE1C"
    private const val WINK = "\uD83D\uDE09"
    private const val SUNGLASSES = "\uD83D\uDE0E"
    private const val INNOCENT = "\uD83D\uDE07"
    private const val KISS = "\uD83D\uDE18"
    private const val CONFUSED = "\uD83D\uDE15"
    private const val DISAPPOINTED = "\uD83D\uDE1E"
    private const val EXPRESSIONLESS = "\uD83D\uDE11"
    private const val HEART = "\u2764\uFE0F"
    private const val BROKEN_HEART = "\uD83D\uDC94"
    private const val NEUTRAL = "\uD83D\uDE10"
    private const val CRY = "\uD83D\uDE22"
    private const val FLUSHED = "\uD83D\uDE33"
    private const val THUMBS_UP = "\uD83D\uDC4D"
    private const val THUMBS_DOWN = "\uD83D\uDC4E"
    private const val VULCAN = "\uD83D\uDD96"
    private const val MIDDLE_FINGER = "\uD83D\uDD95"
    private const val THINKING = "\uD83E\uDD14"
    private const val HUG = "\uD83E\uDD17"
    private const val ZIPPER_MOUTH = "\uD83E\uDD10"
    private const val SCREAM = "\uD83D\uDE31"
    private const val ANGRY = "\uD83D\uDE20"

    /**
     * Keys match exactly, so case and order count: ":D" and ":d" are separate keys, and "D:" gives
     * SCREAM while ":D" gives LAUGHING. Some keys contain others, so matching only the shorter key
     * picks a different entry: ">:o" maps to ANGRY but its tail ":o" maps to OPEN_MOUTH, and "O:)"
     * maps to INNOCENT but ":)" maps to SMILE. The key written ":\\" is a colon followed by a
     * single backslash.
     */
    val SHORTCUTS: Map<String, String> = mapOf(
        ":)" to SMILE, ":-)" to SMILE, "(:" to SMILE, "(-:" to SMILE,
        ":D" to LAUGHING, ";D" to LAUGHING, ";-D" to LAUGHING, ":-D" to LAUGHING, ":d" to LAUGHING, "x-D" to LAUGHING,
        "xd" to LAUGHING, "xD" to LAUGHING, "x-d" to LAUGHING, "=D" to LAUGHING, "D:" to SCREAM,
        ":-o" to OPEN_MOUTH, ":-O" to OPEN_MOUTH, ":o" to OPEN_MOUTH, ":O" to OPEN_MOUTH, ">:o" to ANGRY,
        ":p" to TONGUE, ":-p" to TONGUE, ":P" to TONGUE, ":-P" to TONGUE,
        "xp" to TONGUE_WINK, "x-P" to TONGUE_WINK, ";-P" to TONGUE_WINK, "x-p" to TONGUE_WINK, "X-p" to TONGUE_WINK,
        "X-P" to TONGUE_WINK, ";-p" to TONGUE_WINK, ";P" to TONGUE_WINK,
        ";-)" to WINK, ";)" to WINK, "B-)" to SUNGLASSES, "8-)" to SUNGLASSES, "8)" to SUNGLASSES,
        "O:)" to INNOCENT, "o:)" to INNOCENT, ":*" to KISS, ":-*" to KISS,
        ":/" to CONFUSED, ":-/" to CONFUSED, ":\\" to CONFUSED, ":-(" to DISAPPOINTED, "-_-" to EXPRESSIONLESS,
        "<3" to HEART, "</3" to BROKEN_HEART, ":(" to DISAPPOINTED, ":S" to CONFUSED, ":s" to CONFUSED,
        ":-|" to NEUTRAL, ":|" to NEUTRAL, ":`(" to CRY, ";(" to CRY, ":'(" to CRY, ":-$" to FLUSHED, ":$" to FLUSHED,
        "(y)" to THUMBS_UP, "(n)" to THUMBS_DOWN, ":spock:" to VULCAN, ":fu:" to MIDDLE_FINGER, ":hm:" to THINKING,
        ":hug:" to HUG, ":X" to ZIPPER_MOUTH, ":-X" to ZIPPER_MOUTH, ":x" to ZIPPER_MOUTH, ":-x" to ZIPPER_MOUTH,
        ":omg:" to SCREAM,
    )

    /**
     * Aliases share a constant here: ":thumbsup:" and ":+1:" both give THUMBS_UP, and
     * ":thumbsdown:" and ":-1:" both give THUMBS_DOWN. A face's colon name can differ from its
     * shortcut, as with ":hugs:" here and ":hug:" in SHORTCUTS, so a lookup in one map does not
     * find the other's keys.
     */
    val UNICODES: Map<String, String> = mapOf(
        ":smile:" to SMILE, ":laughing:" to LAUGHING, ":open_mouth:" to OPEN_MOUTH, ":stuck_out_tongue:" to TONGUE,
        ":stuck_out_tongue_winking_eye:" to TONGUE_WINK, ":wink:" to WINK, ":sunglasses:" to SUNGLASSES,
        ":innocent:" to INNOCENT, ":kissing_heart:" to KISS, ":confused:" to CONFUSED, ":disappointed:" to DISAPPOINTED,
        ":expressionless:" to EXPRESSIONLESS, ":heart:" to HEART, ":broken_heart:" to BROKEN_HEART, ":neutral_face:" to NEUTRAL,
        ":cry:" to CRY, ":flushed:" to FLUSHED, ":thumbsup:" to THUMBS_UP, ":+1:" to THUMBS_UP, ":thumbsdown:" to THUMBS_DOWN,
        ":-1:" to THUMBS_DOWN, ":thinking:" to THINKING, ":hugs:" to HUG, ":zipper_mouth:" to ZIPPER_MOUTH, ":scream:" to SCREAM,
        ":angry:" to ANGRY, ":joy:" to "\uD83D\uDE02", ":grin:" to "\uD83D\uDE01", ":blush:" to "\uD83D\uDE0A",
        ":heart_eyes:" to "\uD83D\uDE0D", ":tada:" to "\uD83C\uDF89", ":clap:" to "\uD83D\uDC4F", ":pray:" to "\uD83D\uDE4F",
        ":fire:" to "\uD83D\uDD25", ":rocket:" to "\uD83D\uDE80", ":star:" to "\u2B50", ":sob:" to "\uD83D\uDE2D",
        ":ok_hand:" to "\uD83D\uDC4C", ":wave:" to "\uD83D\uDC4B", ":muscle:" to "\uD83D\uDCAA", ":100:" to "\uD83D\uDCAF",
        ":bee:" to "\uD83D\uDC1D", ":coffee:" to "\u2615", ":sunny:" to "\u2600\uFE0F", ":white_check_mark:" to "\u2705",
    )
}
