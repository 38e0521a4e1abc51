/*
 * Converts note data between JSON strings and Java collections or models, and every static method
 * goes through one Gson built lazily on first use. Methods differ in how they treat missing input.
 * Many return null for a null string, and some return an empty collection for an empty string.
 * pagesFromJson and requirePagesToJson reject null outright. Typed reads pass a TypeToken so Gson
 * builds elements of the declared type, such as NotePage or BlockState.
 */
package app.sync2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renreria.notes.core.model.BlockState;
import com.renreria.notes.core.model.NotePage;
import com.renreria.notes.core.model.NoteSyncModel;
import com.renreria.notes.core.model.PageState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SyncJson {
    public static final SyncJson INSTANCE = new SyncJson();

    public static final class GsonHolder {
        /**
         * Reads the shared Lazy, whose first access runs GsonFactory and caches the result;
         * Kotlin's default lazy is synchronized, so concurrent first calls still build one Gson.
         */
        public static final Gson gson() {
            Lazy gsonProvider = SyncJson.gsonProvider;
            return (Gson) SyncJson.gsonProvider.getValue();
        }
    }

    /**
     * Serializes a copy of pages as a JSON array; unlike requirePagesToJson, there is no explicit
     * null check.
     */
    public static String pagesToJson(LinkedList pages) {
        Gson gson = GsonHolder.gson();
        return gson.toJson(CollectionsKt.toList(pages));
    }

    /**
     * A null list gives null rather than the text "null", and an empty list gives "[]".
     */
    public static String listToJsonOrNull(List list) {
        String result = null;
        if (list != null) {
            Gson gson = GsonHolder.gson();
            result = gson.toJson(CollectionsKt.toList(list));
        }
        return result;
    }

    public static String requirePagesToJson(LinkedList pages) {
        Intrinsics.checkNotNullParameter(pages, "pages");
        Gson gson = GsonHolder.gson();
        return gson.toJson(CollectionsKt.toList(pages));
    }

    /**
     * Gson returns null for an empty string or the text null, and the check after parsing then
     * throws, so this never returns null; "[3,5]" gives a set of the longs 3 and 5.
     */
    public static Set setFromJson(String value) {
        Type type = new TypeToken<Set<? extends Long>>() {
        }.getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<Set<Long>>() {}.type");
        Gson gson = GsonHolder.gson();
        Object result = gson.fromJson(value, type);
        Intrinsics.checkNotNullExpressionValue(result, "gson.fromJson(value, listType)");
        return (Set) result;
    }

    /**
     * Null input gives null, and an empty string also comes back null because Gson returns null
     * for empty text.
     */
    public static ArrayList arrayListFromJson(String value) {
        ArrayList result = null;

        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();

        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<ArrayList<String>>() {}.type");
        if (value != null) {
            Gson gson = GsonHolder.gson();
            result = (ArrayList) gson.fromJson(value, type);
        }

        return result;
    }

    /**
     * Null input gives null, but an empty string gives an empty LinkedList; other text is parsed
     * as a string list and copied into a new LinkedList.
     */
    public static LinkedList linkedListFromJson(String value) {
        LinkedList result = null;

        if (value != null) {
            boolean empty = value.length() == 0;
            if (empty) {
                result = new LinkedList();
            } else {
                Type type = new TypeToken<List<? extends String>>() {
                }.getType();
                Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<List<String>>() {}.type");
                Gson gson = GsonHolder.gson();
                result = new LinkedList((Collection) gson.fromJson(value, type));
            }
        }

        return result;
    }

    /**
     * Same parse as linkedListFromJson, but it returns Gson's own list and has no empty-string
     * case, so "" yields null.
     */
    public static List listFromJson(String value) {
        List result = null;

        if (value != null) {
            Type type = new TypeToken<List<? extends String>>() {
            }.getType();
            Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<List<String>>() {}.type");
            Gson gson = GsonHolder.gson();
            result = (List) gson.fromJson(value, type);
        }

        return result;
    }

    // Each element of the outer list is itself a JSON-encoded list of strings.
    public static LinkedList nestedListFromJson(String value) {
        // Null or empty input gives an empty list; otherwise ["[\"a\",\"b\"]","[]"] yields a
        // LinkedList holding [a, b] and [], each element being parsed again with the same
        // string-list type.
        LinkedList result = null;

        boolean empty = value == null || value.length() == 0;
        if (empty) {
            result = new LinkedList();
        } else {
            Type type = new TypeToken<List<? extends String>>() {
            }.getType();
            Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<List<String>>() {}.type");
            Gson gson = GsonHolder.gson();
            List list = (List) gson.fromJson(value, type);
            result = new LinkedList();
            Intrinsics.checkNotNullExpressionValue(list, "list");
            Iterator listIterator = (Iterator) list.iterator();
            while (listIterator.hasNext()) {
                Object next = listIterator.next();
                String element = (String) next;
                Gson elementGson = GsonHolder.gson();
                result.add(elementGson.fromJson(element, type));
            }
        }

        return result;
    }

    /**
     * String-to-string map; null input gives null, and so does an empty string via Gson.
     */
    public static Map mapFromJson(String value) {
        Map result = null;

        Type type = new TypeToken<Map<String, ? extends String>>() {
        }.getType();

        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<Map<String, String>>() {}.type");

        if (value != null) {
            Gson gson = GsonHolder.gson();
            result = (Map) gson.fromJson(value, type);
        }

        return result;
    }

    /**
     * Keys map to lists of BlockState; null gives null and an empty string gives an empty HashMap,
     * while JSON null fails the check after parsing.
     */
    public static HashMap hashMapFromJson(String value) {
        HashMap result = null;

        if (value != null) {

            boolean empty = value.length() == 0;
            if (empty) {
                result = new HashMap();
            } else {
                Type type = new TypeToken<HashMap<String, List<? extends BlockState>>>() {
                }.getType();

                Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<HashM\u2026t<BlockState>>>() {}.type");

                Gson gson = GsonHolder.gson();
                Object parsed = gson.fromJson(value, type);
                Intrinsics.checkNotNullExpressionValue(parsed, "{\n                val ty\u2026n(it, type)\n            }");
                result = (HashMap) parsed;
            }
        }

        return result;
    }

    /**
     * Keys map to PageState values; null input gives null.
     */
    public static Map pageStateMapFromJson(String value) {
        Map result = null;

        if (value != null) {
            Type type = new TypeToken<Map<String, ? extends PageState>>() {
            }.getType();

            Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<Map<S\u2026ng, PageState>>() {}.type");

            Gson gson = GsonHolder.gson();

            result = (Map) gson.fromJson(value, type);
        }

        return result;
    }

    /**
     * Null pages throws at once and "" gives an empty LinkedList; other text becomes a LinkedList
     * of NotePage, and a parse that yields null fails the check after it.
     */
    public static LinkedList pagesFromJson(String pages) {
        Intrinsics.checkNotNullParameter(pages, "pages");

        boolean empty = pages.length() == 0;
        if (empty) {
            return new LinkedList();
        }

        Type type = new TypeToken<LinkedList<NotePage>>() {
        }.getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<LinkedList<NotePage>>() {}.type");
        Gson gson = GsonHolder.gson();
        Object result = gson.fromJson(pages, type);
        Intrinsics.checkNotNullExpressionValue(result, "gson.fromJson(pages, type)");
        return (LinkedList) result;
    }

    /**
     * Reads one NoteSyncModel by class, and null input gives null.
     */
    public static NoteSyncModel noteSyncModelFromJson(String value) {
        NoteSyncModel result = null;
        if (value != null) {
            Gson gson = GsonHolder.gson();
            result = gson.fromJson(value, NoteSyncModel.class);
        }
        return result;
    }

    /**
     * Declared after INSTANCE, but nothing uses Gson during class setup; the Gson itself is made
     * only when GsonHolder.gson is first called.
     */
    public static final Lazy gsonProvider = LazyKt.lazy((Function0) GsonFactory.INSTANCE);
}
