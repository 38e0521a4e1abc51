package app.ink

import androidx.fragment.app.Fragment

/**
 * Throws IllegalStateException when the fragment is not attached to a host, before its child
 * fragment manager or context is used.
 */
fun Fragment.checkAttached() {
    check(isAdded) { "Fragment $this is not attached." }
}
