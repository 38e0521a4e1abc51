package app.document;

/**
 * Sort order of the library lists (notes and topics): by title, by creation date or by
 * modification date, ascending or descending. The key and the ascending flag are what the
 * preferences store.
 */
public abstract class SortOrder {

    public static final Companion Companion = new Companion();

    public final String key;

    public final boolean ascending;

    public final boolean descending;

    protected SortOrder(String key, boolean ascending) {
        this.key = key;
        this.ascending = ascending;
        this.descending = !ascending;
    }

    public static final class SortByTitle extends SortOrder {
        public static final String KEY = "title";

        public SortByTitle(boolean ascending) {
            super(KEY, ascending);
        }
    }

    public static final class SortByCreated extends SortOrder {
        public static final String KEY = "creationDate";

        public SortByCreated(boolean ascending) {
            super(KEY, ascending);
        }
    }

    public static final class SortByModified extends SortOrder {
        public static final String KEY = "modifiedDate";

        public SortByModified(boolean ascending) {
            super(KEY, ascending);
        }
    }

    public static final class Companion {

        /**
         * The sort order stored under key, or null for a key that names none.
         */
        public final SortOrder fromKey(String key, boolean ascending) {
            if (SortByTitle.KEY.equals(key)) {
                return new SortByTitle(ascending);
            } else if (SortByCreated.KEY.equals(key)) {
                return new SortByCreated(ascending);
            } else if (SortByModified.KEY.equals(key)) {
                return new SortByModified(ascending);
            }
            return null;
        }
    }
}
