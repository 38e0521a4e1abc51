/*
 * Pairs a link label with the no-argument action that LinkSpan runs when the link is clicked.
 */
package password;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkSpec {

    public final String label;
    public final Function0<Unit> action;

    public LinkSpec(String label, Function0 action) {
        super();
        this.label = label;
        this.action = action;
    }

}
