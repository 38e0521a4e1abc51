package app.tool;

/**
 * Value holder that keeps the lasso's layout pinned to 3.
 */
public final class LassoLayoutObserver extends rf.b_2<Integer> {
    public final LassoTool owner;

    public LassoLayoutObserver(Integer initialValue, LassoTool lassoTool) {
        super(initialValue);
        this.owner = lassoTool;
    }

    @Override
    public void a(Object oldValue, Object newValue, vf.h_2 property) {
        int intValue = ((Number) newValue).intValue();
        // The lasso only supports layout 3; any other value is reset
        if (intValue != 3) {
            this.owner.setLayout(3);
        }
    }
}
