/*
 * Maps a timestamp to a list section header by comparing it with local midnight today, midnight
 * seven days before that, and the first of the current month. Anything older gets a label made of
 * the month name and year. A second method keys headers by the first letter of a title instead.
 * Both methods reuse the header already in the caller's map under the chosen title; otherwise they
 * build a new one with count 0 and leave it out of the map. Date lookups all work on the one
 * static CALENDAR and reset it from the current time first.
 */
package grouping;

import android.content.Context;

import com.renreria.notes.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.notes.list.ListItem.HeaderItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class DateHeaders {

    /**
     * Scratch calendar shared by every headerForDate call, each of which resets it to now before
     * use.
     */
    public static final Calendar CALENDAR = Calendar.getInstance();

    public static final class HeaderFactory {


        public static HeaderItem headerForDate(Context context, long date, LinkedHashMap<String, HeaderItem> headerMap) {
            Calendar calendar = DateHeaders.CALENDAR;
            calendar.setTime(new Date());
            // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE; with seconds and
            // milliseconds also zeroed, this gives local midnight at the start of today.
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long todayStartDate = calendar.getTimeInMillis();

            HeaderItem header = null;
            if (date >= todayStartDate) {
                String todayTitle = context.getString(R.string.section_title_today);
                Intrinsics.checkNotNullExpressionValue(todayTitle, "context.getString(R.string.section_title_today)");
                // A null map just disables reuse; a hit returns the stored instance, so callers
                // keep adding to its itemsCount.
                header = (headerMap != null) ? headerMap.get(todayTitle) : null;
                if (header == null) {
                    header = new HeaderItem(todayTitle, 0);
                }
            } else {
                // Field 5 is DAY_OF_MONTH. The calendar still holds today's midnight here, so this
                // moves it to midnight seven days earlier, and the window runs from there up to
                // just before today.
                calendar.add(5, -7);
                long sevenDaysAgoStartDate = calendar.getTimeInMillis();
                if (date >= sevenDaysAgoStartDate) {
                    String lastSevenTitle = context.getString(R.string.section_title_last_seven);
                    Intrinsics.checkNotNullExpressionValue(lastSevenTitle, "context.getString(R.stri…section_title_last_seven)");
                    header = (headerMap != null) ? headerMap.get(lastSevenTitle) : null;
                    if (header == null) {
                        header = new HeaderItem(lastSevenTitle, 0);
                    }
                } else {
                    // The calendar was moved back a week above, so it is reset to today's midnight
                    // before jumping to the month start.
                    calendar.setTime(new Date());
                    calendar.set(11, 0);
                    calendar.set(12, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    // first day of the current month
                    calendar.set(5, 1);

                    long currentMonthStartDate = calendar.getTimeInMillis();
                    // Reached only for times before the seven-day window. On the 20th this catches
                    // the 1st through the 12th, while early in a month the window already reaches
                    // into the previous month and nothing lands here.
                    if (date >= currentMonthStartDate) {
                        String thisMonthTitle = context.getString(R.string.section_title_this_month);
                        Intrinsics.checkNotNullExpressionValue(thisMonthTitle, "context.getString(R.stri…section_title_this_month)");
                        header = (headerMap != null) ? headerMap.get(thisMonthTitle) : null;
                        if (header == null) {
                            header = new HeaderItem(thisMonthTitle, 0);
                        }
                    } else {
                        Date dateObj = new Date(date);
                        // Full month name plus four-digit year in the default locale; the
                        // formatted text serves as both title and map key.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
                        String monthYearTitle = dateFormat.format(dateObj);
                        Intrinsics.checkNotNullExpressionValue(monthYearTitle, "dateFormat.format(date)");
                        header = (headerMap != null) ? headerMap.get(monthYearTitle) : null;
                        if (header == null) {
                            header = new HeaderItem(monthYearTitle, 0);
                        }
                    }
                }
            }

            return header;
        }

        public static HeaderItem headerForTitle(String title, Map<String, HeaderItem> headerMap) {
            Intrinsics.checkNotNullParameter(title, "title");
            String modified = StringsKt.replace(title, " ", "", false);
            // The key is the upper-cased first character of the title with its spaces removed, or
            // empty for a title that has no other characters.
            String titleKey = modified.isEmpty() ? "" : String.valueOf(Character.toUpperCase(modified.charAt(0)));
            // For a title such as " apple pie" the key is "A"; an empty or all-space title gives
            // the key "".
            HeaderItem header = headerMap != null ? (HeaderItem) headerMap.get(titleKey) : null;
            return header != null ? header : new HeaderItem(titleKey, 0);
        }
    }
}
