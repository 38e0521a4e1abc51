/*
 * Mirrors the JSON of a MediaWiki query: a top-level query object holding a map of pages, each
 * with an id, title, intro extract, full URL and two image descriptors. Gson sets the private
 * fields reflectively by their SerializedName keys. Any key missing from the JSON leaves a
 * reference field null or an int field 0. Each class defines value equality: equals compares every
 * field null-safely, and hashCode folds the same fields so that equal objects hash alike.
 */
package app.wikipedia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Map;
import java.util.Objects;

public final class WikiResponse {

    /**
     * Null when the JSON has no "query" key. getQuery passes that null on to callers unchanged.
     */
    @SerializedName("query")
    private WikiQuery query;

    @Nullable
    public final WikiQuery getQuery() {
        return this.query;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if(this == other) {
            return true;
        }

        // Equal when both queries are null, or when they are equal by WikiQuery.equals.
        return other instanceof WikiResponse &&
                Objects.equals(this.query, ((WikiResponse) other).query);
    }

    @Override
    public final int hashCode() {
        // Matches equals: a null query hashes to 0, like any other null field in these classes.
        return this.query == null ? 0 : this.query.hashCode();
    }

    @NonNull
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("WikiResponse(query=");
        // The Object cast selects append(Object), which writes "null" when the query is missing.
        builder.append((Object) this.query);
        builder.append(')');
        return builder.toString();
    }

    /**
     * The "query" object. Its only content is the page map, whose entries are keyed by the JSON
     * member names under "pages".
     */
    public static final class WikiQuery {
        /**
         * Gson builds this map from the JSON object's members. The map is null if "pages" is
         * absent.
         */
        @SerializedName("pages")
        private Map<String, WikiPage> pages;

        @Nullable
        public final Map<String, WikiPage> getPages() {
            return this.pages;
        }

        @Override
        public final boolean equals(@Nullable Object other) {
            if(this == other) {
                return true;
            }

            return other instanceof WikiQuery &&
                    Objects.equals(this.pages, ((WikiQuery) other).pages);
        }

        @Override
        public final int hashCode() {
            return this.pages == null ? 0 : this.pages.hashCode();
        }

        @NonNull
        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Query(pages=");
            builder.append(this.pages);
            builder.append(')');
            return builder.toString();
        }

        /**
         * One page entry. Getters expose pageId, extract, fullUrl, thumbnail and title. original
         * has no getter, but it still takes part in equals, hashCode and toString.
         */
        public static final class WikiPage {
            @SerializedName("pageid")
            private int pageId;
            @SerializedName("extract")
            private String extract;
            @SerializedName("original")
            private WikiResponse.WikiQuery.WikiPage.WikiThumbnail original;
            @SerializedName("thumbnail")
            private WikiResponse.WikiQuery.WikiPage.WikiThumbnail thumbnail;
            @SerializedName("title")
            private String title;
            @SerializedName("fullurl")
            private String fullUrl;

            @Nullable
            public final String getExtract() {
                return this.extract;
            }

            @Nullable
            public final String getFullUrl() {
                return this.fullUrl;
            }

            public final int getPageId() {
                return this.pageId;
            }

            @Nullable
            public final WikiResponse.WikiQuery.WikiPage.WikiThumbnail getThumbnail() {
                return this.thumbnail;
            }

            @Nullable
            public final String getTitle() {
                return this.title;
            }

            @Override
            public final boolean equals(@Nullable Object other) {
                if(this == other) {
                    return true;
                }

                // All six fields must match: pageId is compared by value, and the five references
                // are compared with Objects.equals.
                return other instanceof WikiPage && this.pageId == ((WikiPage) other).pageId && Objects.equals(this.extract, ((WikiPage) other).extract) && Objects.equals(this.original, ((WikiPage) other).original) && Objects.equals(this.thumbnail,
                        ((WikiPage) other).thumbnail) && Objects.equals(this.title, ((WikiPage) other).title) && Objects.equals(this.fullUrl,
                        ((WikiPage) other).fullUrl);
            }

            @Override
            public final int hashCode() {
                int pageIdHash = Integer.hashCode(this.pageId);
                int extractHash = this.extract == null ? 0 : this.extract.hashCode();
                int originalHash = this.original == null ? 0 : this.original.hashCode();
                int thumbnailHash = this.thumbnail == null ? 0 : this.thumbnail.hashCode();
                int titleHash = this.title == null ? 0 : this.title.hashCode();
                // A 31-multiplier fold in the order pageId, extract, original, thumbnail, title,
                // fullUrl, with overflow wrapping silently. With pageId 5 and every reference
                // null, the result is 5*31^5 = 143145755.
                return
                        ((((((pageIdHash * 31 + extractHash) * 31 + originalHash) * 31 + thumbnailHash) * 31 + titleHash) * 31 + (this.fullUrl == null ? 0 : this.fullUrl.hashCode())));
            }

            @NonNull
            @Override
            public final String toString() {
                // The labels use the JSON key spellings (pageid, fullurl) rather than the Java
                // field names.
                StringBuilder builder = new StringBuilder();
                builder.append("Page(pageid=");
                builder.append(this.pageId);
                builder.append(", extract=");
                builder.append(this.extract);
                builder.append(", original=");
                builder.append(this.original);
                builder.append(", thumbnail=");
                builder.append(this.thumbnail);
                builder.append(", title=");
                builder.append(this.title);
                builder.append(", fullurl=");
                builder.append(this.fullUrl);
                builder.append(')');
                return builder.toString();
            }

            /**
             * An image descriptor with pixel height and width and a source URL. Only source has a
             * getter. The two ints default to 0 when the JSON omits them.
             */
            public static final class WikiThumbnail {
                @SerializedName("height")
                private int height;
                @SerializedName("source")
                private String source;
                @SerializedName("width")
                private int width;

                @Nullable
                public final String getSource() {
                    return this.source;
                }

                @Override
                public final boolean equals(@Nullable Object other) {
                    if(this == other) {
                        return true;
                    }

                    // Height and width are compared by value and source null-safely. Two
                    // thumbnails are equal only if all three match.
                    return other instanceof WikiThumbnail && this.height == ((WikiThumbnail) other).height && Objects.equals(this.source,
                            ((WikiThumbnail) other).source) && this.width == ((WikiThumbnail) other).width;
                }

                @Override
                public final int hashCode() {
                    int heightHash = Integer.hashCode(this.height);
                    int sourceHash = this.source == null ? 0 : this.source.hashCode();
                    int widthHash = Integer.hashCode(this.width);
                    // For example, height 100, source null and width 200 give (100*31+0)*31+200 =
                    // 96300.
                    return (heightHash * 31 + sourceHash) * 31 + widthHash;
                }

                @NonNull
                @Override
                public final String toString() {
                    StringBuilder builder = new StringBuilder();
                    builder.append("Thumbnail(height=");
                    builder.append(this.height);
                    builder.append(", source=");
                    builder.append(this.source);
                    builder.append(", width=");
                    builder.append(this.width);
                    builder.append(')');
                    return builder.toString();
                }
            }
        }
    }
}
