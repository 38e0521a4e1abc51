/*
 * Models the rows of the notes list: group headers, topics and notes, plus a single placeholder
 * that stands for no item. Every row exposes an id, a title and a last-modification date, which
 * the list's diff code reads to pair and compare rows. Topic and note rows copy these three values
 * from their model object when they are built. Their equals and hashCode, however, compare the
 * model object and the header themselves.
 */
package app.notes.list;

import com.renreria.notes.core.model.Note;
import com.renreria.notes.core.model.Topic;
import kotlin.jvm.internal.Intrinsics;

public abstract class ListItem {
    /**
     * Row identity key. Header ids come from the title's hash, so two headers with the same title
     * share an id.
     */
    public abstract long getId();

    public abstract String getTitle();

    /**
     * Boxed Long; headers and the placeholder return 0.
     */
    public abstract Long getLastModificationDate();

    public static final class HeaderItem extends ListItem {
        public final long titleHash;
        public final String title;
        /**
         * Mutable and left out of equals and hashCode, so a header whose count changes still
         * equals its earlier form.
         */
        public int itemsCount;

        // Not meant to be called; always fails.
        public HeaderItem() {
            throw new NullPointerException();
        }

        public HeaderItem(String title, int itemsCount) {
            super();
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
            this.itemsCount = itemsCount;
            // String.hashCode widened to long, so the id stays in the int range. Two different
            // titles with the same hash get the same id.
            this.titleHash = (long) this.title.hashCode();
        }

        public long getId() {
            return this.titleHash;
        }

        public String getTitle() {
            return this.title;
        }

        public Long getLastModificationDate() {
            return 0L;
        }

        public boolean equals(Object other) {
            // Equality uses the title only, consistent with hashCode below.
            return other instanceof ListItem.HeaderItem && Intrinsics.areEqual(this.title, ((ListItem.HeaderItem) other).title);
        }

        public int hashCode() {
            return this.title.hashCode();
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Header(title=");
            builder.append(this.title);
            builder.append(", itemsCount=");
            builder.append(this.itemsCount);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class TopicItem extends ListItem {
        public final long id;
        public final String title;
        public final long creationDate;
        public final long lastModificationDate;
        /**
         * Mutable, but the id, title and dates above are copied at construction and do not follow
         * a later reassignment.
         */
        public Topic topic;
        /**
         * May be null; hashCode counts a null header as 0.
         */
        public ListItem.HeaderItem header;

        // Not meant to be called; always fails.
        public TopicItem() {
            throw new NullPointerException();
        }

        public long getId() {
            return this.id;
        }

        public String getTitle() {
            return this.title;
        }

        public Long getLastModificationDate() {
            return this.lastModificationDate;
        }

        public TopicItem(Topic topic, ListItem.HeaderItem headerItem) {
            super();
            Intrinsics.checkNotNullParameter(topic, "topic");
            this.topic = topic;
            this.header = headerItem;
            // Values are read from the topic once here, and the getters return these copies.
            this.id = this.topic.getId();
            this.title = this.topic.getTitle();
            this.creationDate = this.topic.getCreationDate();
            this.lastModificationDate = this.topic.getLastModificationDate();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ListItem.TopicItem)) {
                return false;
            } else {
                ListItem.TopicItem item = (ListItem.TopicItem) other;
                // A topic row's equality depends on its topic and its header only; the copied id,
                // title and dates are not compared.
                if (!Intrinsics.areEqual(this.topic, item.topic)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.header, item.header)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            int topicHash = this.topic.hashCode();
            ListItem.HeaderItem headerItem = this.header;
            int headerHash;
            if (headerItem == null) {
                headerHash = 0;
            } else {
                headerHash = headerItem.hashCode();
            }

            // For example, a topic hash of 5 with no header gives 5 * 31 + 0 = 155.
            return topicHash * 31 + headerHash;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("TopicItem(topic=");
            builder.append(this.topic);
            builder.append(", header=");
            builder.append(this.header);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class NoteItem extends ListItem {
        public final long id;
        public final String title;
        public final long creationDate;
        public final long lastModificationDate;
        public Note note;
        public ListItem.HeaderItem header;
        /**
         * Starts false in every constructor; callers change it by direct assignment.
         */
        public boolean locked;

        public NoteItem(Note note) {
            // Mask 2 makes the three-argument constructor drop the header, so the row has none.
            this(note, null, 2);
        }

        public NoteItem(Note note, ListItem.HeaderItem header) {
            // Mask 0 keeps the header as passed, and that header may itself be null.
            this(note, header, 0);
        }

        public NoteItem(Note note, ListItem.HeaderItem header, int defaultsMask) {
            super();
            Intrinsics.checkNotNullParameter(note, "note");
            // Bit 2 of the mask means the header argument was left out.
            ListItem.HeaderItem headerItem = (defaultsMask & 2) != 0 ? null : header;
            this.note = note;
            this.header = headerItem;
            this.locked = false;
            // Note values are copied once, as in TopicItem.
            this.id = note.getId();
            this.title = this.note.getTitle();
            this.creationDate = this.note.getCreationDate();
            this.lastModificationDate = this.note.getLastModificationDate();
        }

        public long getId() {
            return this.id;
        }

        public String getTitle() {
            return this.title;
        }

        public Long getLastModificationDate() {
            return this.lastModificationDate;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ListItem.NoteItem)) {
                return false;
            } else {
                ListItem.NoteItem item = (ListItem.NoteItem) other;
                if (!Intrinsics.areEqual(this.note, item.note)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.header, item.header)) {
                    return false;
                } else {
                    // The lock state is part of equality, so locking a note makes its row unequal
                    // to its earlier form.
                    return this.locked == item.locked;
                }
            }
        }

        public int hashCode() {
            int result = this.note.hashCode();
            ListItem.HeaderItem headerItem = this.header;
            int headerHash;
            if (headerItem == null) {
                headerHash = 0;
            } else {
                headerHash = headerItem.hashCode();
            }

            // For example, note hash 1, no header and locked gives (1 * 31 + 0) * 31 + 1 = 962.
            result = (result * 31 + headerHash) * 31;
            return result + (this.locked ? 1 : 0);
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("NoteItem(note=");
            builder.append(this.note);
            builder.append(", header=");
            builder.append(this.header);
            builder.append(", isLocked=");
            builder.append(this.locked);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Stands for "no item": it has the key that touches outside any item report, so that key can
     * be refused for selection.
     */
    public static final class Placeholder extends ListItem {
        public static final Placeholder INSTANCE = new Placeholder();

        private Placeholder() {
        }

        public long getId() {
            // Returns the same value on every call, so the single placeholder always carries this
            // one key.
            return 95945896L;
        }

        public String getTitle() {
            return "";
        }

        public Long getLastModificationDate() {
            return 0L;
        }
    }
}
