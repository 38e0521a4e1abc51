/*
 * Passes header id 25 to HeaderExtraField and adds nothing else.
 */
package zip;

public final class ZipExtraField extends HeaderExtraField {
    public ZipExtraField() {
        super(new ZipShort(25));
    }
}
