package ch.beekeeper.sdk.ui.domains.videocall.composable

/**
 * Supplies a fixed sample name for the call header bar.
 */
object ComposableSingletonsCallHeaderBarLambda: () -> String {
    /**
     * Fixed sample text; it never changes between calls.
     */
    override fun invoke() = "Jordan Avery"
}
