/*
 * Declares a marker interface with no members; TrampolineActivity implements it.
 */
package ch.beekeeper.sdk.ui.activities

interface ActivityNotProtectedByPinCode
