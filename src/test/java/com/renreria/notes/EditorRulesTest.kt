/*
 * Draws two stylus strokes onto a new page through the canvas view model's pointer listener, then
 * writes the page's ink model to bytes and decodes it again. The decoded copy must match the drawn
 * page in several ways: the main layer root's parent, the stroke count, each stroke's id, sensor
 * configuration and spline points, and the brush URIs in order.
 */
package com.renreria.notes

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.canvas.CanvasViewModel
import app.document.NoteDocumentFactory
import app.uim.decode.ViewFinder
import com.renreria.notes.EditorSupport.across
import com.renreria.notes.EditorSupport.stylus
import com.renreria.notes.core.model.Note
import ink.model2.InkModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream

/** The rules the editor's jobs rest on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorRulesTest {

    /**
     * Writes the model into an in-memory stream and decodes those bytes at once, so each check
     * sees only what the encoder and decoder together keep, with no file in between.
     */
    private fun roundTrip(model: InkModel): InkModel =
        ViewFinder.decodeInkModel(ByteArrayOutputStream().also { ViewFinder.writeInkModel(model, it) }.toByteArray())

    @Test
    fun pageFileReadsBackWhatTheCanvasDrew() {
        val note = Note(title = "t", languageCode = "en_US", width = 800f, height = 1280f)
        val page = NoteDocumentFactory.createNoteDocument(note, ApplicationProvider.getApplicationContext<Context>(), true)
        val canvas = CanvasViewModel()
        // The page is loaded into the canvas at the note's 800 by 1280 size before any events
        // arrive, so the strokes drawn next are expected in this page's layers.
        canvas.loadInkModel(page, 800, 1280, true, false)
        // across(100, 100, 300) gives ten points from x 100 to 400 at y 100, 300/9 apart, and
        // stylus sends them as one down, eight moves and one up.
        stylus(*across(100f, 100f, 300f)) { canvas.pointerListener.dispatchTouchEvent(it) }
        stylus(*across(100f, 300f, 200f)) { canvas.pointerListener.dispatchTouchEvent(it) }

        val read = roundTrip(page)
        assertEquals(page.mainLayer.root!!.parent, read.mainLayer.root!!.parent)
        // The count is checked before the loop because zip stops at the shorter list and would
        // pass silently on a missing stroke.
        assertEquals(2, read.layers.strokes.size)
        for ((drawn, decoded) in page.layers.strokes.zip(read.layers.strokes)) {
            assertEquals(drawn.id, decoded.id)
            assertEquals(drawn.sensorConfig, decoded.sensorConfig)
            assertEquals((0 until drawn.spline.path.size).map { drawn.spline.path.get(it) },
                (0 until decoded.spline.path.size).map { decoded.spline.path.get(it) })
        }
        assertEquals(page.history.brushes.map { it.uri }, read.history.brushes.map { it.uri })
        // A model without a tree reads back without one.
        assertNull(roundTrip(InkModel()).mainLayer.root)
    }
}
