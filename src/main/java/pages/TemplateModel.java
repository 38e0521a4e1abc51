/*
 * Pairs a TemplateType with an isDefault flag and compares models by both fields. isDefault is
 * mutable and part of hashCode, so changing it while a model is a key in a hash-based map or set
 * leaves the model filed under its old hash.
 */
package pages;

import app.document.FeatureFlags;
import document.TemplateType;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateModel {

    public final TemplateType type;

    public boolean isDefault;

    public TemplateModel(TemplateType templateType) {
        Intrinsics.checkNotNullParameter(templateType, "type");
        this.type = templateType;
        this.isDefault = false;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TemplateModel)) {
            return false;
        }
        TemplateModel templateModel = (TemplateModel) obj;
        return this.type == templateModel.type && this.isDefault == templateModel.isDefault;
    }

    public final int hashCode() {
        return (this.type.hashCode() * 31) + (this.isDefault ? 1 : 0);
    }

    public final String toString() {
        return "TemplateModel(type=" + this.type + ", isDefault=" + this.isDefault + ')';
    }

    public static final class TemplateTypeFactory {

        /**
         * With demoTemplates, 0 to 3 give the four basic types, 4 gives NONE, and 5 to 7 give the
         * three *_NEW types. Without the flag only 0 to 3 give a type. Anything else, negatives
         * included, gives NONE. Example: 5 yields LINED_NEW with the flag and NONE without.
         */
        public static TemplateType typeForIndex(int i) {
            if (FeatureFlags.isEnabled("demoTemplates")) {
                switch (i) {
                    case 0:
                        return TemplateType.BLANK;
                    case 1:
                        return TemplateType.LINED;
                    case 2:
                        return TemplateType.SQUARED;
                    case 3:
                        return TemplateType.DOTTED;
                    case 4:
                        return TemplateType.NONE;
                    case 5:
                        return TemplateType.LINED_NEW;
                    case 6:
                        return TemplateType.SQUARED_NEW;
                    case 7:
                        return TemplateType.DOTTED_NEW;
                    default:
                        return TemplateType.NONE;
                }
            }
            return i != 0 ? i != 1 ? i != 2 ? i != 3 ? TemplateType.NONE : TemplateType.DOTTED : TemplateType.SQUARED : TemplateType.LINED : TemplateType.BLANK;
        }
    }
}
