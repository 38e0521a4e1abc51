/*
 * Runs one of several unrelated actions chosen by the type code, casting instance and payload to
 * the types that branch needs. Code 1 forwards a history record to the canvas view model when the
 * record's group matches the main layer root. Code 2 adds a stroke set to an InkProcessor's store
 * and then updates its pending counter and events. Every other code treats instance as a swipe
 * direction and moves the edit page controller back or forward, adding a page when moving past the
 * last one.
 */
package app.callbacks

import android.util.Log
import app.canvas.CanvasViewModel
import app.ink.selection.InkProcessor
import strokes.HistoryRecord
import ink.stroke.InkStrokeSet
import com.renreria.notes.R
import com.renreria.notes.edit.EditModeFragment
import com.renreria.notes.uicommon.views.RenreriaPageController
import touch2.GestureTracker

class DispatchRunnable(
    private val type: Int,
    private val instance: Any,
    private val payload: Any?
) : Runnable {
    override fun run() {
        // A payload or instance that does not fit the branch for the given type throws
        // ClassCastException.
        when (type) {
            0 -> {
                throw NullPointerException()
            }
            1 -> {
                instance as HistoryRecord
                payload as CanvasViewModel
                val entityId = instance.group?.id
                val nodeGroup = payload.inkCanvasState.inkModel.mainLayer.root
                // A record with a null group id never matches, so it is dropped.
                if (entityId != null && entityId == nodeGroup?.id) {
                    payload.stateChanges.postValue(instance)
                }
            }
            2 -> {
                instance as InkProcessor
                payload as InkStrokeSet
                // An already interrupted thread skips the whole block, including the pendingCount
                // decrement in finally.
                if (!Thread.currentThread().isInterrupted) {
                    try {
                        instance.dispatchEvent(0)
                        instance.strokeStore.addStroke(payload)
                    } catch (e2: InterruptedException) {
                        Log.w(InkProcessor::class.java.toString(), e2.toString())
                    } finally {
                        // This runs even after an InterruptedException, so each started add
                        // decrements the counter and fires event 4 once; event 10 follows only
                        // when isBusy returns false.
                        instance.pendingCount.decrementAndGet()
                        instance.dispatchEvent(4)
                        if (!instance.isBusy()) instance.dispatchEvent(10)
                    }
                }
            }
            else -> {
                instance as GestureTracker.Direction
                payload as EditModeFragment
                // UP moves back one page and stops at position 0; any other direction advances one
                // page, or on the last page inserts a new page after the current index.
                if (instance == GestureTracker.Direction.UP) {
                    if (payload.requireView().findViewById<RenreriaPageController>(R.id.editPageController).position > 0) {
                        val v10 = payload.requireView().findViewById<RenreriaPageController>(R.id.editPageController)
                        v10.position--
                    }
                } else if (payload.requireView().findViewById<RenreriaPageController>(R.id.editPageController).position ==
                    payload.requireView().findViewById<RenreriaPageController>(R.id.editPageController).size - 1) {
                    val pageIndexState = payload.editModeViewModel.pageIndexState.value
                    if (pageIndexState != null) {
                        val view = payload.requireView().findViewById<RenreriaPageController>(R.id.editPageController)
                        view?.let {
                            // When maxPages equals 1024, no page is added and the max-pages dialog
                            // is shown instead.
                            if (it.maxPages == 1024) {
                                payload.showMaxPagesDialog()
                            } else {
                                payload.addPageAt(pageIndexState + 1)
                                // findViewById also matches the controller itself
                                it.findViewById<RenreriaPageController>(R.id.editPageController).position = pageIndexState + 1
                            }
                        }
                    }
                } else {
                    val v11 = payload.requireView().findViewById<RenreriaPageController>(R.id.editPageController)
                    v11.position++
                }
                // Browse mode is switched off on every path of this branch, even when the position
                // did not change.
                payload.setBrowseMode(false)
            }
        }
    }
}
