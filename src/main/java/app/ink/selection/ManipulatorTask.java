package app.ink.selection;

import androidx.fragment.app.u_2;

import app.canvas.ToolStyle;
import app.identity.Entity;
import kotlin.jvm.internal.Intrinsics;

/**
 * stroke holds the ToolStyle passed in, so a null tool style gives a null stroke.
 */
public abstract class ManipulatorTask implements Runnable {
    public final Entity stroke;
    public final u_2 manipulator;

    public ManipulatorTask(ToolStyle toolStyle, u_2 manipulator) {
        Intrinsics.checkNotNullParameter(manipulator, "manipulator");
        this.stroke = toolStyle;
        this.manipulator = manipulator;
    }
}
