package password;

import ff.k_2;

/**
 * Holds a link's label and the action LinkSpan calls on click.
 */
public final class LinkSpec {

    public final String label;
    public final pf.a_2<k_2> action;

    public LinkSpec(String label, pf.a_2 action) {
        super();
        this.label = label;
        this.action = action;
    }

}
