/*
 * Hosts the onboarding navigation flow: it inflates a layout containing a nested nav host and, on
 * a fresh creation only, sets that host's graph again with this fragment's arguments.
 */
package com.renreria.notes.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import app.ink.spline.NoteUtils;

import com.renreria.notes.R;

import java.util.LinkedHashMap;

public final class OnBoardingFragment extends Fragment {
    public LinkedHashMap viewCache;
    public OnBoardingFragment() {
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle save) {
        return inflater.inflate(R.layout.onboarding_fragment, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {

        // A restored instance keeps its saved navigation state; setting the graph again would
        // restart the flow.
        if (savedInstanceState != null) {
            return;
        }

        NavController navController = NoteUtils.getNavController(R.id.onBoardingNavHostFragment, this);
        // Setting the same graph with arguments hands those arguments to its start destination.
        navController.setGraph(navController.getGraph(), this.getArguments());
    }
}
