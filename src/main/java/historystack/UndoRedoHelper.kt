/*
 * Keeps undo and redo command chains, each capped at 50, alongside two plain history stacks. It
 * reports both sizes to a listener on the main thread.
 */
package historystack

import app.ink.stroke.ToolProvider
import java.util.Stack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UndoRedoHelper {
    var listener: UndoRedoListener? = null

    var undoStack = HistoryStack<ToolProvider>()
    var redoStack = HistoryStack<ToolProvider>()

    var undoHistory = Stack<ToolProvider>()
    var redoHistory = Stack<ToolProvider>()

    /**
     * When the stack already holds 50 or more commands, the oldest one is dropped before the push,
     * which keeps the chain bounded.
     */
    fun pushCommand(cmd: ToolProvider, redo: Boolean = false, notify: Boolean = true) {
        val stack = if (redo) redoStack else undoStack

        if (stack.size >= 50) {
            stack.removeOldest()
        }

        stack.push(cmd)

        if (notify) {
            notifyListener(redo)
        }
    }

    /**
     * Appends the redo chain after the undo chain's last node by linking redoLink and undoLink,
     * then empties redoStack. E.g. 30 undo + 25 redo give 55, which is trimmed with removeOldest
     * until below 50. The undo history is then replaced by the redo history.
     */
    fun mergeHistory() {
        val undoStackSize = undoStack.size
        val redoStackSize = redoStack.size

        if (redoStackSize > 0) {
            if (undoStackSize > 0) {
                val bottomUndoElement = undoStack.last

                bottomUndoElement?.redoLink = redoStack.first

                redoStack.first?.undoLink = bottomUndoElement
                undoStack.last = redoStack.last
                undoStack.size += redoStackSize
            } else {
                undoStack.first = redoStack.first
                undoStack.last = redoStack.last
                undoStack.size = redoStackSize
            }

            redoStack.size = 0
            redoStack.first = null
            redoStack.last = null

            while (undoStack.size >= 50) {
                undoStack.removeOldest()
            }

            // This empties undoHistory, not a command chain.
            clearStack(refresh = false, redo = false)
        }
        if (redoHistory.size > 0) {
            undoHistory.clear()
            undoHistory.addAll(redoHistory)
            clearStack(refresh = false, redo = true)
        }

        notifyListener(redo = false)
    }

    /**
     * Empties undoHistory, or redoHistory when redo is true; the listener is told only if refresh
     * is set and the stack had elements.
     */
    fun clearStack(refresh: Boolean = true, redo: Boolean = false) {
        val stack = if (redo) redoHistory else undoHistory

        if (stack.size > 0) {
            stack.removeAllElements()

            if (refresh) {
                notifyListener(redo = redo)
            }
        }
    }

    fun notifyListener(redo: Boolean) {
        // The listener runs later on the main thread and reads the sizes as they are at that
        // moment, not when the call was made.
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                val stack = if (redo) redoStack else undoStack
                val history = if (redo) redoHistory else undoHistory
                listener?.onHistoryChanged(stack.size, history.size)
            }
        }
    }
}
