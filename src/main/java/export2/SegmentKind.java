/*
 * Gives every subclass the fixed name seg_0.3. Segment03 is reached through its INSTANCE.
 */
package export2;

public abstract class SegmentKind {
    public final String name = "seg_0.3";

    public static final class Segment03 extends SegmentKind {
        public static final Segment03 INSTANCE = new Segment03();
    }
}
