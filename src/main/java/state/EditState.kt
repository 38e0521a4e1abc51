package state

/**
 * State of the canvas editor as its view model reports it; the fragment enables or disables the
 * canvas by it.
 */
sealed class EditState {
    /** Nothing is shown yet. */
    object Idle : EditState()

    /** The page is shown and takes input. */
    object Visible : EditState()

    /** The page is hidden, for example while another page loads. */
    object Hidden : EditState()

    /** The editor was paused. */
    object Paused : EditState()

    /** The editor came back from a pause. */
    object Resumed : EditState()

    /** The editor was stopped; nothing is drawn until it is shown again. */
    object Stopped : EditState()
}
