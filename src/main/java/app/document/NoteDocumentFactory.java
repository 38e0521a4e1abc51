/*
 * Builds empty ink documents for notes and offers geometry helpers on flat coordinate lists.
 * createNoteDocument sizes a single root group from the note or the screen, and can seed the brush
 * history with default pens. pathsIntersect and transformPath both read a FloatList as x,y pairs,
 * so an even size is expected. The first tests two closed polygons for overlap, and the second
 * moves each point through a 4x4 matrix in place.
 */
package app.document;

import android.content.Context;

import com.renreria.notes.core.model.Note;

import app.io.DataHelper;

import app.ink.spline.FloatList;

import app.geometry.Matrix4;
import app.geometry.Rect2;

import app.identity.EntityId;

import app.tool.PenPresets;

import ink.model2.InkModel;

import model.builder.NodeContainer;
import model.builder.NodeGroup;

import java.lang.ref.WeakReference;

public final class NoteDocumentFactory {

    public static final NoteDocumentFactory INSTANCE = new NoteDocumentFactory();

    public static InkModel createNoteDocument(Note note, Context appContext, boolean addDefaultToolsToHistory) {
        final DataHelper dataHelper = new DataHelper(new WeakReference(appContext));
        // A note without a width or height falls back to the screen size read through DataHelper,
        // and each side falls back on its own.
        float deviceWidth = note != null && note.getWidth() != null ? note.getWidth() : dataHelper.getWidthPixels();
        float deviceHeight = (note != null && note.getHeight() != null) ? note.getHeight() : dataHelper.getHeightPixels();
        float width, height;

        // The smaller side becomes the width and the larger the height, so the page is always
        // portrait: a 1920 by 1080 note gives width 1080 and height 1920.
        width = deviceWidth >= deviceHeight ? deviceHeight : deviceWidth;
        height = deviceWidth >= deviceHeight ? deviceWidth : deviceHeight;

        InkModel inkModel = new InkModel();
        inkModel.mainLayer.setRoot(new NodeGroup(new EntityId(), 2));
        NodeContainer container = inkModel.mainLayer.root;

        if(container!= null)
        {
            // Page bounds start at the origin, in the note's own units (the converter reads the
            // note's size back from these bounds).
            container.parent =  new Rect2(0f,0f, width, height);
        }

       if(addDefaultToolsToHistory) {
           inkModel.history.addBrush(PenPresets.ballpen.path);
           inkModel.history.addBrush(PenPresets.highlighter.path);
           inkModel.history.addBrush(PenPresets.eraser.path);
           inkModel.history.addBrush(PenPresets.fountainPen.path);
       }

        return inkModel;
    }

    /**
     * Uses separating axes: each edge of either polygon, including the one from the last point
     * back to the first, gives a normal, and both point sets are projected onto it. If the two
     * projection ranges are apart on any normal, the polygons do not touch. Example: unit squares
     * at x 0..1 and x 2..3, where edge (1,0) to (1,1) gives normal (1,0) and ranges [0,1] and
     * [2,3], so the result is false.
     */
    public static final boolean pathsIntersect(final FloatList a, final FloatList b)
    {
        for (int i = 0; i < 2; ++i)
        {
            final FloatList lista = (i == 0) ? a : b;

            for (int j = 0; j < lista.size; j += 2)
            {
                // The modulo closes the polygon, so the last pair connects back to index 0.
                int k = (j + 2) % lista.size;
                float apx = lista.get(j + 0);
                float apy = lista.get(j + 1);
                float bpx = lista.get(k + 0);
                float bpy = lista.get(k + 1);
                // (nx, ny) is the edge direction turned by a right angle; its length does not
                // matter because only the order of the projections is compared.
                float nx = bpy - apy;
                float ny = apx - bpx;
                float minA = Float.POSITIVE_INFINITY;
                float maxA = Float.NEGATIVE_INFINITY;
                float minB = Float.POSITIVE_INFINITY;
                float maxB = Float.NEGATIVE_INFINITY;

                for (int n = 0; n < a.size; n += 2)
                {
                    float dot = a.get(n + 0) * nx + a.get(n + 1) * ny;

                    if (dot < minA)
                        minA = dot;

                    if (dot > maxA)
                        maxA = dot;
                }

                for (int n = 0; n < b.size; n += 2)
                {
                    float dot = b.get(n + 0) * nx + b.get(n + 1) * ny;

                    if (dot < minB)
                        minB = dot;

                    if (dot > maxB)
                        maxB = dot;
                }

                if (maxA < minB || maxB < minA)
                    return false;
            }
        }

        // True only when no edge normal separated the ranges; two empty lists skip every loop and
        // also end here.
        return true;
    }

    public static final void transformPath(final FloatList path, final Matrix4 matrix)
    {
        for (int i = 0; i < path.size; i += 2)
        {
            // get float components
            final float x = path.get(i);
            final float y = path.get(i + 1);

            // apply transformation
            float rx = matrix.m00 * x + matrix.m01 * y + matrix.m02 * 0 + matrix.m03 * 1;
            float ry = matrix.m10 * x + matrix.m11 * y + matrix.m12 * 0 + matrix.m13 * 1;
            float rw = matrix.m30 * x + matrix.m31 * y + matrix.m32 * 0 + matrix.m33 * 1;

            // set float components
            path.set(rx / rw, i);
            path.set(ry / rw, i + 1);
        }
    }
}
