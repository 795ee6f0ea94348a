/*
 * Builds a placeholder fragment through newInstance, which stores the cell index in the arguments
 * bundle. onCreate reads the index back into mIdx, and onCreateView inflates the binding whose
 * root becomes the fragment's view.
 */
package com.privilin.nvr.Views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privilin.nvr.databinding.EmptyLayoutBinding;

/**
 * What an emptied grid cell holds (DoPlayerActivity.removeFragment). It only shows empty_layout;
 * unlike the crane monitor's EmptyFragment it does not cast its host, so any activity can hold it.
 */
public class EmptyFragment extends Fragment {
    /**
     * Argument key for the cell index; newInstance writes it and onCreate reads it.
     */
    public static final String IDX = "idx";

    static final String TAG = "EmptyFragment";

    /**
     * Stays 0 when the fragment was made without arguments.
     */
    int mIdx;

    EmptyLayoutBinding binding;

    public EmptyFragment() {
        // Required empty public constructor
    }

    public static EmptyFragment newInstance(int idx) {
        EmptyFragment fragment = new EmptyFragment();
        Bundle args = new Bundle();
        args.putInt(IDX, idx);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mIdx = getArguments().getInt(IDX);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the FragmentManager adds the returned view to the
        // container itself.
        binding = EmptyLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
