package historystack

/**
 * Command history, oldest entry first. Each entry links to its older neighbour (undoLink) and to
 * its newer one (redoLink), so two stacks can be joined by relinking their ends, as
 * UndoRedoHelper.mergeHistory does.
 */
class HistoryStack<T> {
    class Entry<T>(@JvmField val command: T) {
        @JvmField
        var undoLink: Entry<T>? = null
        @JvmField
        var redoLink: Entry<T>? = null
    }

    @JvmField
    var size = 0
    @JvmField
    var first: Entry<T>? = null
    @JvmField
    var last: Entry<T>? = null

    /** Adds the command as the newest entry. */
    fun push(command: T) {
        val entry = Entry(command)
        val newest = last
        if (newest == null) {
            first = entry
        } else {
            newest.redoLink = entry
            entry.undoLink = newest
        }
        last = entry
        size++
    }

    /** Drops the oldest entry; an empty stack is left as it is. */
    fun removeOldest() {
        val oldest = first ?: return
        val next = oldest.redoLink
        next?.undoLink = null
        first = next
        if (next == null) {
            last = null
        }
        size--
    }
}
