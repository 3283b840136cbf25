package ch.beekeeper.clients.shared.sdk.components.network

/**
 * Defines states of the remote process.
 */
public enum class RemoteProcessState {

    /**
     * The process was not started yet.
     */
    NONE,

    /**
     * The process is LOADING the data.
     */
    IN_PROGRESS,

    /**
     * The process finished successfully.
     */
    SUCCESS,

    /**
     * The process finished with error.
     */
    FAILED,
}
