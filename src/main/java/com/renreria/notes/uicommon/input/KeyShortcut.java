/*
 * Declares named keyboard shortcuts as sets of key combinations, each a modifier mask plus a key
 * code. ShortcutKeyListener compares these combinations with incoming KeyEvents, and a shortcut
 * counts as pressed when any one of its combinations matches.
 */
package com.renreria.notes.uicommon.input;

public final class KeyShortcut {
    public static final KeyShortcut UNDO = new KeyShortcut(new KeyCombo(4096, 54));
    /**
     * Two combinations, so either one triggers this shortcut.
     */
    public static final KeyShortcut REDO = new KeyShortcut(new KeyCombo(4097, 54), new KeyCombo(4096, 53));
    public static final KeyShortcut DELETE = new KeyShortcut(new KeyCombo(2, 67), new KeyCombo(0, 112));
    public static final KeyShortcut NEW = new KeyShortcut(new KeyCombo(4096, 42));
    public static final KeyShortcut ZOOM_IN = new KeyShortcut(new KeyCombo(4096, 70));
    public static final KeyShortcut ZOOM_OUT = new KeyShortcut(new KeyCombo(4096, 69));
    public static final KeyShortcut ZOOM_RESET = new KeyShortcut(new KeyCombo(4096, 7));
    public static final KeyShortcut EXTEND_SELECTION_RIGHT = new KeyShortcut(new KeyCombo(2, 22));
    public static final KeyShortcut EXTEND_SELECTION_LEFT = new KeyShortcut(new KeyCombo(2, 21));
    public static final KeyShortcut CLOSE = new KeyShortcut(new KeyCombo(0, 111));
    // Ctrl+Page Up / Ctrl+Page Down: previous / next note in read mode.
    public static final KeyShortcut PREVIOUS = new KeyShortcut(new KeyCombo(4096, 92));
    public static final KeyShortcut NEXT = new KeyShortcut(new KeyCombo(4096, 93));

    /**
     * Stored as passed in, with no copy; an empty array means the shortcut can never match.
     */
    public final KeyCombo[] keyCombos;

    public KeyShortcut(KeyCombo... keyCombos) {
        this.keyCombos = keyCombos;
    }

    /**
     * Value type: two combos are equal when both meta and keyCode match, so it can serve as a map
     * key or set element.
     */
    public static final class KeyCombo {
        /**
         * Modifier mask handed to KeyEvent.hasModifiers when matching.
         */
        public final int meta;
        public final int keyCode;

        public KeyCombo(int meta, int keyCode) {
            this.meta = meta;
            this.keyCode = keyCode;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof KeyCombo)) {
                return false;
            }
            KeyCombo keyCombo = (KeyCombo) obj;
            if (this.meta != keyCombo.meta) {
                return false;
            }
            return this.keyCode == keyCombo.keyCode;
        }

        @Override
        public final int hashCode() {
            // Consistent with equals, which compares the same two fields; for meta 4096 and
            // keyCode 54 this gives 54 + 4096 * 31 = 127030.
            return Integer.hashCode(this.keyCode) + (Integer.hashCode(this.meta) * 31);
        }

        @Override
        public final String toString() {
            StringBuilder b = new StringBuilder("KeyCombo(meta=");
            b.append(this.meta);
            b.append(", keyCode=");
            // Produces text such as KeyCombo(meta=4096, keyCode=54).
            return b.append(this.keyCode).append(')').toString();
        }
    }

}
