/*
 * Holds the stroke and manipulator that each subclass's run works on.
 */
package app.ink.selection;


import app.canvas.ToolStyle;
import app.identity.Entity;
import kotlin.jvm.internal.Intrinsics;

public abstract class ManipulatorTask implements Runnable {
    public final Entity stroke;
    public final StrokeManipulation manipulator;

    /**
     * Only manipulator is null-checked. toolStyle becomes the stroke and may be null, as DelayTask
     * passes.
     */
    public ManipulatorTask(ToolStyle toolStyle, StrokeManipulation manipulator) {
        Intrinsics.checkNotNullParameter(manipulator, "manipulator");
        this.stroke = toolStyle;
        this.manipulator = manipulator;
    }
}
