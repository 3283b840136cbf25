package ch.beekeeper.sdk.ui.fragments

/**
 * Lets a fragment intercept back and up presses before the host activity acts on them.
 */
interface FragmentBackButtonListener {

    /**
     * Called when a back button (be it back system button or up button) is pressed in an attached activity.
     *
     * @param isSystemBackButton - true if it was a back system button, false if any other back button.
     *
     * @return true when this fragment handled the action, false - otherwise.
     */
    fun onBackButton(isSystemBackButton: Boolean): Boolean
}
