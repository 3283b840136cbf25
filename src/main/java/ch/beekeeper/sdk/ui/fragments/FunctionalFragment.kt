/*
 * Declares an empty marker interface with no members.
 */
package ch.beekeeper.sdk.ui.fragments

interface FunctionalFragment
