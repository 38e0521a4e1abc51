/*
 * Builds a flat list of topic rows under date section headers, in the same way as note grouping.
 * Topics are sorted by creation or modification date in the order's direction. Each topic then
 * gets its header from headerForDate, and a header is inserted once per title, just before its
 * first topic, with a running count.
 */
package grouping;

import android.content.Context;

import com.renreria.notes.core.model.Topic;

import app.document.SortOrder;
import kotlin.collections.CollectionsKt;
import app.notes.list.ListItem;
import app.notes.list.ListItem.HeaderItem;
import app.notes.list.ListItem.TopicItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class TopicGroups extends DateHeaders {

    public static final int NONE = 0;

    public static final class TopicGroupBuilder {


        public static final ArrayList<ListItem> groupTopics(Context context, List<Topic> topicList, SortOrder sortOrder) {
            // sortDate uses the creation date for every order other than SortByModified.
            Iterable sortedTopics = sortOrder.descending ? CollectionsKt.sortedWith(topicList, new TopicKeyReversedComparator(sortOrder)) : CollectionsKt.sortedWith(topicList, new TopicKeyComparator(sortOrder));
            ArrayList groupedTopics = new ArrayList();
            LinkedHashMap headerMap = new LinkedHashMap();

            int index = 0;
            Iterator iterator = sortedTopics.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                Topic topic = (Topic) item;
                HeaderItem header = HeaderFactory.headerForDate(context, sortDate(sortOrder, topic), headerMap);

                // The sum equals the current list size, so header and topic are always appended;
                // after one header and two topics, the next item goes at 1 + 2 = 3.
                int adjustedIndex = headerMap.size() + index;
                if (!headerMap.containsKey(header.title)) {
                    groupedTopics.add(adjustedIndex, header);
                    adjustedIndex++;
                    headerMap.put(header.title, header);
                }

                HeaderItem updatedHeader = header;
                // Updates the instance held in the map, so the count covers every topic placed
                // under that title.
                updatedHeader.itemsCount++;
                groupedTopics.add(adjustedIndex, new TopicItem(topic, header));
                index = nextIndex;
            }

            return groupedTopics;
        }

        public static long sortDate(SortOrder sortOrder, Topic topic) {
            return sortOrder instanceof SortOrder.SortByModified ? topic.getLastModificationDate() : topic.getCreationDate();
        }
    }
}
