/*
 * Converts between Date and UTC text with millisecond precision and a literal trailing Z. A null
 * argument or text that fails to parse becomes a JSONException.
 */
package jsonlog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;

public final class DateUtils {

  /**
   * One formatter is kept per thread because SimpleDateFormat holds mutable state and is not
   * thread-safe; each thread builds its own on its first get().
   */
  public static final ThreadLocal<DateFormat> isoFormat = new ThreadLocal<DateFormat>() {
    @Override
    public DateFormat initialValue() {
      DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
      // UTC matches the literal Z in the pattern; without this line the default zone would shift
      // both parsed and formatted times.
      dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
      return dateFormat;
    }
  };

  public static Date parseDate(String date) throws JSONException {
    if (date == null) {
      throw new JSONException("date cannot be null");
    }
    try {
      return isoFormat.get().parse(date);
    } catch (ParseException e) {
      throw new JSONException(e.getMessage());
    }
  }

  public static String formatDate(Date date) throws JSONException {
    if (date == null) {
      throw new JSONException("date cannot be null");
    }
    return isoFormat.get().format(date);
  }
}
