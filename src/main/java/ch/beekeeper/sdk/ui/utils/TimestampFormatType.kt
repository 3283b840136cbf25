/*
 * Four timestamp format options: short or long, each with an always-show-time variant.
 */
package ch.beekeeper.sdk.ui.utils

enum class TimestampFormatType {
    SHORT_DEFAULT,
    SHORT_ALWAYS_SHOW_TIME,
    LONG_DEFAULT,
    LONG_ALWAYS_SHOW_TIME,
}
