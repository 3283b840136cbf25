package ch.beekeeper.sdk.ui.fragments

/**
 * Notifies a fragment when its view becomes shown to or hidden from the user.
 */
interface FragmentVisibilityListener {

    /**
     * The `onVisibilityChanged` method is called whenever a fragment view is set to visible or invisible
     * to the user.
     *
     * @param visible true if the fragment view is set visible to the user, false if fragment view is no longer
     * visible to the user
     */
    fun onVisibilityChanged(visible: Boolean)
}
