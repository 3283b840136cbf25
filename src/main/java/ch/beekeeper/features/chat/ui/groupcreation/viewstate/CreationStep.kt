/*
 * Lists the two ordered steps of creating a group chat.
 */
package ch.beekeeper.features.chat.ui.groupcreation.viewstate

enum class CreationStep {
    USER_SELECTION,
    META_DATA_INPUT
}
