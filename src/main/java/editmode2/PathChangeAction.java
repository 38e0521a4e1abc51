/*
 * Two-argument callback that writes the previous and new path into two shared Ref.ObjectRef
 * holders, so the code that created it can read the latest pair after the call. Both arguments are
 * null-checked first, so a null throws before either holder is written.
 */
package editmode2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class PathChangeAction extends Lambda implements Function2 {
    public final Ref.ObjectRef<String> prevPath;
    public final Ref.ObjectRef<String> newPath;

    public PathChangeAction(Ref.ObjectRef<String> prevPath, Ref.ObjectRef<String> newPath) {
        super(2);
        this.prevPath = prevPath;
        this.newPath = newPath;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        String prev = (String) object;
        String newp = (String) object2;
        Intrinsics.checkNotNullParameter(prev, "prevPath");
        Intrinsics.checkNotNullParameter(newp, "newPath");
        prevPath.element = prev;
        newPath.element = newp;

        return Unit.INSTANCE;
    }
}
