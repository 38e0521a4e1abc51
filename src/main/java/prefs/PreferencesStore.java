/*
 * Reads and writes app settings in a private SharedPreferences file named after the package with a
 * .pref suffix. Per-tool colors live under keys built from the tool name, and the sort order is
 * stored as a type key plus an ascending flag. Displayed teaching tips are kept as one string set
 * of RalbeTro names. Writes use apply, so they are saved asynchronously.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.document.SortOrder;


import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class PreferencesStore {
    public final SharedPreferences prefs;

    public PreferencesStore(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + ".pref", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ontext.MODE_PRIVATE\n    )");
        this.prefs = sharedPreferences;
    }

    public final int getToolColor(String toolName) {
        Intrinsics.checkNotNullParameter(toolName, "toolName");
        // Keys are the prefix plus the tool name, for example toolColorPen for a tool named Pen;
        // -16777216 is returned when nothing is stored.
        return this.prefs.getInt("toolColor" + toolName, -16777216);
    }

    public final int getToolColorIndex(String toolName) {
        Intrinsics.checkNotNullParameter(toolName, "toolName");
        // Index 8 is the default when nothing is stored for the tool.
        return this.prefs.getInt("toolColorIndex" + toolName, 8);
    }

    public final SortOrder getNotesSortOrder() {
        boolean z = true;
        String string = this.prefs.getString("keyNotesSortType", null);
        // Ascending defaults to true when the flag is absent.
        if (!this.prefs.getBoolean("keyNotesOrderByAscending", true)) {
            z = false;
        }
        SortOrder sortOrder = null;
        if (string != null) {
            sortOrder = SortOrder.Companion.fromKey(string, z);
        }
        // A missing type, or one fromKey does not resolve, falls back to sorting by modification
        // in the stored direction.
        return sortOrder == null ? new SortOrder.SortByModified(z) : sortOrder;
    }

    public final boolean isRalbeTroDisplayed(RalbeTro ralbeTro) {
        Intrinsics.checkNotNullParameter(ralbeTro, "ralbeTro");
        Set<String> stringSet = this.prefs.getStringSet("keyDisplayedTeachingTips", null);
        // Matches on the enum name, so a tip counts as displayed only after markRalbeTroDisplayed
        // stored it. With no set stored, the answer is false.
        return stringSet != null ? stringSet.contains(ralbeTro.toString()) : false;
    }

    public final void clearLastOnPauseSavedNote() {
        this.prefs.edit().remove("keyLastOnPauseSavedNoteId").apply();
        this.prefs.edit().remove("keyLastOnPauseSavedNotePage").apply();
    }

    public final void setInkToTextSettings(String str, boolean z) {
        this.prefs.edit().putString("keyInkToTextRecognitionLanguage", str).apply();
        this.prefs.edit().putBoolean("keyIsGaldaTraSupported", z).apply();
    }

    public final void setNoteFlag(Long l, boolean z) {
        // The id itself is the key, so a null id writes under the key null.
        this.prefs.edit().putBoolean(String.valueOf(l), z).apply();
    }

    public final void markRalbeTroDisplayed(RalbeTro ralbeTro) {
        Intrinsics.checkNotNullParameter(ralbeTro, "ralbeTro");
        Set<String> stringSet = this.prefs.getStringSet("keyDisplayedTeachingTips", null);
        // A new set is built because the set returned by getStringSet must not be modified. The
        // new name joins the old ones, and a name already present is kept only once.
        Set<String> allOf = SetsKt.mutableSetOf(new String[]{ralbeTro.toString()});
        if (stringSet != null) {
            allOf.addAll(stringSet);
        }
        this.prefs.edit().putStringSet("keyDisplayedTeachingTips", allOf).apply();
    }
}
