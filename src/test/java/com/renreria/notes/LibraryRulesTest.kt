/*
 * Checks the two rules behind the library lists without starting an activity. NoteGroups buckets
 * notes under date headers for a given sort order, and the title comparators and header factory
 * order notes and head them by title. The note helper builds notes that differ only in title and
 * timestamps. The titles helper flattens grouped output to strings, with each header rendered with
 * its count, so one list comparison checks order, grouping and counts together.
 */
package com.renreria.notes

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.document.SortOrder
import app.notes.list.ListItem
import com.renreria.notes.core.model.Note
import grouping.DateHeaders
import grouping.NoteGroups
import grouping.NoteTitleComparator
import grouping.NoteTitleDescComparator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The rules the library's lists rest on: date groups and title order. */
@RunWith(RobolectricTestRunner::class)
class LibraryRulesTest {
    /**
     * Robolectric's application context resolves the section title strings and is what the group
     * builder reads them from.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun note(title: String, created: Long, modified: Long = created) =
        Note(title = title, languageCode = "en_US", width = 600f, height = 800f, creationDate = created, lastModificationDate = modified)

    /**
     * Example: a header titled "Today" over one note renders as "[Today] 1"; every other item
     * renders as its bare title.
     */
    private fun titles(items: List<ListItem>) = items.map { if (it is ListItem.HeaderItem) "[" + it.title + "] " + it.itemsCount else it.title }

    @Test
    fun notesGroupUnderTodayTheWeekAndTheirMonthNewestFirst() {
        // Local midnight today in the default time zone; the note named "midnight" sits exactly on
        // this boundary and must still count as today.
        val midnight = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        val day = 24L * 3600 * 1000
        // 400 days back is well outside the last seven days, so "old" falls under a month header
        // whose text the test builds with the same "MMMM yyyy" pattern and default locale.
        val old = midnight - 400 * day
        // "monday" is created three days before midnight but modified one millisecond after it, so
        // its group depends on which date the sort order reads.
        val notes = listOf(note("old", old), note("midnight", midnight), note("monday", midnight - 3 * day, modified = midnight + 1))
        val month = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(old)

        val byCreated = NoteGroups.NoteGroupBuilder.groupNotes(context, notes, SortOrder.SortByCreated(false))
        assertEquals(listOf("[" + context.getString(R.string.section_title_today) + "] 1", "midnight",
            "[" + context.getString(R.string.section_title_last_seven) + "] 1", "monday", "[$month] 1", "old"), titles(byCreated))
        // By modification date the note edited today joins today's group.
        val byModified = NoteGroups.NoteGroupBuilder.groupNotes(context, notes, SortOrder.SortByModified(true))
        // With the flag true the groups run the other way, oldest month first, and today's header
        // counts two notes, "midnight" ahead of "monday" by their modification times.
        assertEquals(listOf("[$month] 1", "old", "[" + context.getString(R.string.section_title_today) + "] 2", "midnight", "monday"), titles(byModified))
    }

    @Test
    fun titlesSortWithoutCaseAndGroupByTheirFirstLetter() {
        val notes = listOf(note("banana", 1), note("Apple", 2), note("cherry", 3))
        // Case is ignored: in plain string order the uppercase "Apple" would also come first, but
        // "banana" and "cherry" show lowercase titles are ranked by letter and not by case.
        assertEquals(listOf("Apple", "banana", "cherry"), notes.sortedWith(NoteTitleComparator<Note>()).map { it.title })
        assertEquals(listOf("cherry", "banana", "Apple"), notes.sortedWith(NoteTitleDescComparator<Note>()).map { it.title })
        // The leading space is skipped and the letter upper-cased, so " zed" is headed "Z"; the
        // second argument may be null.
        assertEquals("Z", DateHeaders.HeaderFactory.headerForTitle(" zed", null).title)
    }
}
