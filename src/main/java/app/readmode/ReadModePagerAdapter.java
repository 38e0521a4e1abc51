/*
 * Supplies a ViewPager2 hosted by ReadModeFragment with one NoteReadFragment page per note. The
 * list is kept by reference, so the page count follows its current size whenever it is asked.
 */
package app.readmode;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.renreria.notes.core.model.Note;
import com.renreria.notes.readmode.fragments.ReadModeFragment;

import java.util.List;

import app.readmode2.NoteReadFragment;

public final class ReadModePagerAdapter extends FragmentStateAdapter {

    public final List<Note> notes;

    public ReadModePagerAdapter(ReadModeFragment readModeFragment, List<Note> notes) {
        super(readModeFragment);
        this.notes = notes;
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new NoteReadFragment();

        Bundle bundle = new Bundle();
        bundle.putLong("noteId", notes.get(position).getId());
        fragment.setArguments(bundle);

        return fragment;

    }
}
