/*
 * Reorders the observed note list by the user's sort preference and rebuilds the swipe pager
 * around it. invoke sorts a copy of the list, publishes it through mutableNotes and then reads the
 * list exposed as notes. It installs a new pager adapter and a new page-change listener built on
 * that list. Finally it jumps, without animation, to the entry whose id matches the open note. The
 * listener reference is kept between calls so that each rebuild unregisters the previous one
 * first.
 */
package app.readmode2;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.document.SortOrder;
import app.readmode.ReadModePagerAdapter;
import app.galdatra.CreationDateAscComparator;
import app.galdatra.CreationDateAscComparatorAlt;
import app.galdatra.CreationDateDescComparator;
import app.galdatra.ModificationDateAscComparator;
import app.galdatra.ModificationDateDescComparator;
import app.galdatra.ReadModeViewModel;
import app.galdatra.TitleAscComparator;
import app.galdatra.TitleDescComparator;
import com.renreria.notes.R;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.readmode.fragments.ReadModeFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class GaldaTraListObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ReadModeFragment fragment;
    /**
     * The listener the last call registered on the pager. It stays null until the first non-null
     * list arrives.
     */
    private GaldaTraPageChangeListener pageChangeListener;

    public GaldaTraListObserver(ReadModeFragment readModeFragment) {
        super(1);
        this.fragment = readModeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // A null list leaves the pager and mutableNotes untouched.
        if (list != null) {
            ReadModeFragment readModeFragment = this.fragment;
            ReadModeViewModel readModeViewModel = readModeFragment.readModeViewModel;
            Object obj2 = null;
            if (readModeViewModel != null) {
                MutableLiveData mutableLiveData = readModeViewModel.mutableNotes;
                // Each SortOrder subtype picks an ascending or descending comparator from its
                // ascending flag. For example, SortByModified with ascending false uses
                // ModificationDateDescComparator. sortedWith returns a new list, so the observed
                // list keeps its order.
                SortOrder sortOrder = readModeViewModel.appPreferences.getNotesSortOrder();
                List list2;
                if (sortOrder instanceof SortOrder.SortByTitle) {
                    list2 = ((SortOrder.SortByTitle) sortOrder).ascending ? CollectionsKt.sortedWith(list, new TitleAscComparator<>()) : CollectionsKt.sortedWith(list, new TitleDescComparator<>());
                } else if (sortOrder instanceof SortOrder.SortByModified) {
                    list2 = ((SortOrder.SortByModified) sortOrder).ascending ? CollectionsKt.sortedWith(list, new ModificationDateAscComparator<>()) : CollectionsKt.sortedWith(list, new ModificationDateDescComparator<>());
                } else if (sortOrder instanceof SortOrder.SortByCreated) {
                    list2 = ((SortOrder.SortByCreated) sortOrder).ascending ? CollectionsKt.sortedWith(list, new CreationDateAscComparator<>()) : CollectionsKt.sortedWith(list, new CreationDateDescComparator<>());
                } else {
                    // Any other sort order falls back to CreationDateAscComparatorAlt.
                    list2 = CollectionsKt.sortedWith(list, new CreationDateAscComparatorAlt<>());
                }
                mutableLiveData.setValue(list2);
                ReadModeFragment readModeFragment2 = this.fragment;
                ReadModeViewModel readModeViewModel2 = readModeFragment2.readModeViewModel;
                if (readModeViewModel2 != null) {
                    List list3 = (List) readModeViewModel2.notes.getValue();
                    // With nothing published, an empty list is used so the adapter, listener and
                    // id search below still run.
                    if (list3 == null) {
                        list3 = new ArrayList<>();
                    }
                    ((ViewPager2) readModeFragment2.getCachedView(R.id.galdaTraPager)).setUserInputEnabled(false);
                    ((ViewPager2) readModeFragment2.getCachedView(R.id.galdaTraPager)).setAdapter(new ReadModePagerAdapter(readModeFragment2, list3));
                    // Without unregistering, each rebuild would add one more callback, and a page
                    // change would reach the listener of every earlier list.
                    if (this.pageChangeListener != null) {
                        ((ViewPager2) readModeFragment2.getCachedView(R.id.galdaTraPager)).unregisterOnPageChangeCallback(this.pageChangeListener);
                    }
                    // The new listener gets list3, the same list the adapter was given, so the
                    // positions it sees match the adapter's items.
                    this.pageChangeListener = new GaldaTraPageChangeListener(readModeFragment2, list3);
                    ((ViewPager2) readModeFragment2.getCachedView(R.id.galdaTraPager)).registerOnPageChangeCallback(this.pageChangeListener);
                    // Linear search for the open note. The view model is re-checked on each pass
                    // and throws if it is unset.
                    Iterator it = list3.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        Note note = (Note) next;
                        ReadModeViewModel readModeViewModel3 = readModeFragment2.readModeViewModel;
                        if (readModeViewModel3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
                            throw null;
                        }
                        Note value = (Note) readModeViewModel3.note.getValue();
                        // Notes are matched by getId() equality, so a different Note instance with
                        // the same id still matches. The first match ends the search.
                        if (value != null && note.getId() == value.getId()) {
                            // obj2 stays null when no entry matches or no note is open. For a list
                            // without null entries, indexOf(null) then gives -1.
                            obj2 = next;
                            break;
                        }
                    }
                    ((ViewPager2) readModeFragment2.getCachedView(R.id.galdaTraPager)).setCurrentItem(list3.indexOf((Note) obj2), false);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
                throw null;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
