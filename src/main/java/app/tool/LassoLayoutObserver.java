/*
 * Watches the lasso's layout value and pushes any value other than 3 back to 3 through the owner's
 * setSize. The listener runs after each change has been stored.
 */
package app.tool;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class LassoLayoutObserver extends ObservableProperty<Integer> {
    public final LassoTool owner;

    public LassoLayoutObserver(Integer initialValue, LassoTool lassoTool) {
        super(initialValue);
        this.owner = lassoTool;
    }

    @Override
    protected void afterChange(KProperty<?> property, Integer oldValue, Integer newValue) {
        int intValue = ((Number) newValue).intValue();
        // The lasso only supports layout 3; any other value is reset
        if (intValue != 3) {
            // setSize writes 3 back into this same property, which triggers afterChange again with
            // 3. The second call does nothing, so the nested call ends after one level.
            this.owner.setSize(3);
        }
    }
}
