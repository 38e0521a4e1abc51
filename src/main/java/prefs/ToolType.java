/*
 * Models each teaching tip as a singleton subclass of ToolType and converts between those
 * singletons, integer indices and names. ToolTypes.fromIndex maps an index to a singleton, and
 * fromName maps a simple class name back to one. typeName produces that name, so typeName followed
 * by fromName returns the same instance for each type that fromName checks. Instances carry no
 * state, so they can be compared by identity.
 */
package prefs;

import kotlin.jvm.internal.Intrinsics;

public abstract class ToolType {

    public static final class GaldaTraTip extends ToolType {
        /**
         * Each subclass holds one shared INSTANCE and no state.
         */
        public static final GaldaTraTip INSTANCE = new GaldaTraTip();
    }

    public static final class InkToTextTip extends ToolType {
        public static final InkToTextTip INSTANCE = new InkToTextTip();
    }

    public static final class TopicsTip extends ToolType {
        public static final TopicsTip INSTANCE = new TopicsTip();
    }

    public static final class EditNoteTip extends ToolType {
        public static final EditNoteTip INSTANCE = new EditNoteTip();
    }

    public static final class ColorChooserTip extends ToolType {
        public static final ColorChooserTip INSTANCE = new ColorChooserTip();
    }

    public static final class SelectionTip extends ToolType {
        public static final SelectionTip INSTANCE = new SelectionTip();
    }

    public static final class ImageImportTip extends ToolType {
        public static final ImageImportTip INSTANCE = new ImageImportTip();
    }

    public static final class ImageImportDisabledSpare extends ToolType {
        public static final ImageImportDisabledSpare INSTANCE = new ImageImportDisabledSpare();
    }

    public static final class ImageImportDisabledTip extends ToolType {
        public static final ImageImportDisabledTip INSTANCE = new ImageImportDisabledTip();
    }

    public static final class ImagePastingDisabledTip extends ToolType {
        public static final ImagePastingDisabledTip INSTANCE = new ImagePastingDisabledTip();
    }

    public static final class ToolTypes {
        /**
         * Indices follow the declaration order of RalbeTro. Any index outside 0 to 8 falls back
         * to GaldaTraTip.
         */
        public static ToolType fromIndex(int i) {
            // Example: fromIndex(7) returns ImageImportDisabledTip, and fromIndex(8) returns
            // ImagePastingDisabledTip.
            switch (i) {
                case 0: return GaldaTraTip.INSTANCE;
                case 1: return InkToTextTip.INSTANCE;
                case 2: return TopicsTip.INSTANCE;
                case 3: return EditNoteTip.INSTANCE;
                case 4: return ColorChooserTip.INSTANCE;
                case 5: return SelectionTip.INSTANCE;
                case 6: return ImageImportTip.INSTANCE;
                case 7: return ImageImportDisabledTip.INSTANCE;
                case 8: return ImagePastingDisabledTip.INSTANCE;
                default: return GaldaTraTip.INSTANCE;
            }
        }
        public static ToolType fromName(String str) {
            // Compares str with each type's simple class name in turn, so the string TopicsTip
            // maps to TopicsTip.INSTANCE. A null or unknown name falls through every check,
            // because areEqual accepts null.
            GaldaTraTip galdaTraTip = GaldaTraTip.INSTANCE;
            if (Intrinsics.areEqual(str, typeName(galdaTraTip))) {
                return galdaTraTip;
            }
            InkToTextTip inkToTextTip = InkToTextTip.INSTANCE;
            if (Intrinsics.areEqual(str, typeName(inkToTextTip))) {
                return inkToTextTip;
            }
            TopicsTip topicsTip = TopicsTip.INSTANCE;
            if (Intrinsics.areEqual(str, typeName(topicsTip))) {
                return topicsTip;
            }
            ColorChooserTip colorChooserTip = ColorChooserTip.INSTANCE;
            if (Intrinsics.areEqual(str, typeName(colorChooserTip))) {
                return colorChooserTip;
            }
            EditNoteTip editNoteTip = EditNoteTip.INSTANCE;
            if (Intrinsics.areEqual(str, typeName(editNoteTip))) {
                return editNoteTip;
            }
            ImageImportTip imageImportTip = ImageImportTip.INSTANCE;
            if (Intrinsics.areEqual(str, typeName(imageImportTip))) {
                return imageImportTip;
            }
            ImageImportDisabledTip imageImportDisabledTip = ImageImportDisabledTip.INSTANCE;
            if (Intrinsics.areEqual(str, typeName(imageImportDisabledTip))) {
                return imageImportDisabledTip;
            }
            SelectionTip selectionTip = SelectionTip.INSTANCE;
            if (Intrinsics.areEqual(str, typeName(selectionTip))) {
                return selectionTip;
            }
            ImagePastingDisabledTip imagePastingDisabledTip = ImagePastingDisabledTip.INSTANCE;
            if (Intrinsics.areEqual(str, typeName(imagePastingDisabledTip))) {
                return imagePastingDisabledTip;
            }
            // Callers must handle null here, unlike with fromIndex, which always returns a type.
            return null;
        }
        public static String typeName(ToolType toolType) {
            Intrinsics.checkNotNullParameter(toolType, "<this>");
            // The simple class name, such as GaldaTraTip, is what fromName matches. Renaming a
            // subclass changes the name produced here, and strings made earlier no longer match.
            return toolType.getClass().getSimpleName();
        }
    }
}
