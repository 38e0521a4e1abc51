/*
 * Hosts the read-mode navigation flow. It hides the keyboard, finds the nested nav host's
 * controller, and installs the read-mode graph only when no graph has been set yet.
 */
package com.renreria.notes.readmode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import app.ink.LazyKt;
import app.ink.spline.NoteUtils;

import com.microsoft.appcenter.crashes.Crashes;
import com.renreria.notes.R;

import java.util.LinkedHashMap;

public final class ReadModeBaseFragment extends Fragment {
    public LinkedHashMap viewCache;
    public ReadModeBaseFragment() {
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_read_mode_base, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        LazyKt.hideKeyboard(this);
        NavController navController = NoteUtils.getNavController(R.id.readModeNavHostFragment, this);

        // If getGraph() throws IllegalStateException, the exception goes to Crashes.trackError.
        // Then setGraph is called with the read-mode nav graph and requireArguments().
        try {
            // getGraph throws when no graph has been set, so a controller that already has its
            // graph skips the setGraph call below.
            navController.getGraph();
        } catch (IllegalStateException e) {
            Crashes.trackError(e);
            // requireArguments throws if the fragment was created without arguments; the arguments
            // reach the graph's start destination.
            navController.setGraph(R.navigation.read_mode_nav_graph, this.requireArguments());
        }
    }
}
