/*
 * Models the outcome of loading categories as a closed set of states: one shared Empty instance,
 * Loaded with a category list, and Error with an ErrorType reason. Callers tell the states apart
 * by checking the subclass.
 */
package app.galdatra;

import com.renreria.notes.core.model.SemanticCategory;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class CategoriesState {
    public static final class Empty extends CategoriesState {
        public static final Empty instance = new Empty();
    }

    public static final class Loaded extends CategoriesState {
        public final List<SemanticCategory> categories;

        public Loaded(List<? extends SemanticCategory> categories) {
            // The wildcard list is only cast to the exact element type, not copied, so later
            // changes to the caller's list show through here.
            this.categories = (List<SemanticCategory>) categories;
        }
    }

    public static final class Error extends CategoriesState {
        public final ErrorType type;

        public Error(ErrorType type) {
            Intrinsics.checkNotNullParameter(type, "type");
            this.type = type;
        }

        public enum ErrorType {
            UNAUTHORIZED,
            NETWORK_ERROR,
            SERVER_ERROR,
            INVALID_NOTE,
            INVALID_HWR_TREE,
            UNKNOWN;

            public static final Companion Companion = new Companion();

            public static final class Companion { }
        }
    }
}
