/*
 * Shows the profile layout with no behavior yet: onCreateView inflates it and keeps the host as a
 * MainActivity, and onViewCreated passes the view to initPage, which does nothing.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.es.trailersvcine.MainActivity;
import com.es.trailersvcine.R;

/**
 * Placeholder fragment for profile (empty UI hook).
 */
public class ProfileFragment extends Fragment {

    private MainActivity mainActivity;

    // No-op placeholder for profile UI.
    private void initPage(View view) {

    }

    // Inflate profile fragment layout.
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {

        mainActivity = (MainActivity) getActivity();
        return inflater.inflate(R.layout.fragment_myprofile, null);
    }

    // Wire initial page state.
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any view binding added to initPage runs here, once the inflated layout exists.
        initPage(view);
    }
}
