package historystack

/** Told the sizes of the undo side (stack and history) after each change. */
interface UndoRedoListener {
    fun onHistoryChanged(stackSize: Int, historySize: Int)
}
