/*
 * Maps each inbox box to its wire id; forFlag returns ARCHIVE when true and INBOX otherwise, so it
 * never yields BIN.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

enum class BoxType(val id: String) {
    INBOX("inbox"),
    ARCHIVE("archive"),
    BIN("bin");

    companion object {

        fun forFlag(archive: Boolean): BoxType {
            return if (archive) ARCHIVE else INBOX
        }
    }
}
