package app.ink;

/**
 * App-wide note ids shared between read mode and sync. -1 means no note.
 */
public final class DimensionUtils {

    /**
     * Id of the note whose sync or export is still pending; cleared to -1 once the sync succeeds
     * or read mode's view goes away.
     */
    public static long pendingNoteId = -1L;

    /**
     * Id of the note whose changes were last handed to sync; reset to -1 when another note opens.
     */
    public static long lastSavedNoteId = -1L;

    private DimensionUtils() {
    }

    /**
     * Shows the label followed by the link text, the latter clickable.
     */
    public static void setLinkSpan(android.widget.TextView textView, String label, password.LinkSpec link) {
        String text = label + " " + link.label;
        android.text.SpannableString spannable = new android.text.SpannableString(text);
        int start = text.length() - link.label.length();
        spannable.setSpan(new password.LinkSpan(link), start, text.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
        textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
    }

    /**
     * Shows the format string with the link text put in for its placeholder; the link text is bold
     * and clickable.
     */
    public static void setLinkSpanStyled(android.widget.TextView textView, String format, password.LinkSpec link) {
        String text = String.format(format, link.label);
        android.text.SpannableString spannable = new android.text.SpannableString(text);
        int start = text.indexOf(link.label);
        if (start >= 0) {
            int end = start + link.label.length();
            spannable.setSpan(new password.LinkSpan(link), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
    }
}
