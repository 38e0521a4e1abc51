/*
 * Vector tool carrying a fill style that starts as NoFill; the setter rejects null, but the public
 * field can still be assigned directly.
 */
package shape;

import kotlin.jvm.internal.Intrinsics;

public abstract class FilledShape extends VectorTool {

    public FillStyle fill;

    public FilledShape(String controlTowerId) {
        super(controlTowerId);
        fill = FillStyle.NoFill.INSTANCE;
    }

    @Override
    public final void setFill(FillStyle fill) {
        Intrinsics.checkNotNullParameter(fill, "<set-?>");
        this.fill = fill;
    }

    @Override
    public final FillStyle getFill() {
        return fill;
    }

}
