/*
 * Placeholder for an empty monitoring slot: it shows two add buttons and hands its slot index to
 * MonitoringActivity, which opens either the site list or the anemometer server list for that
 * slot.
 */
package com.privilin.preventcrashtower2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privilin.preventcrashtower2.databinding.AddSiteLayoutBinding;

public class EmptyFragment extends Fragment {
    public static final String IDX = "idx";

    static final String TAG = "EmptyFragment";

    MonitoringActivity mActivity;
    int mIdx;


    AddSiteLayoutBinding binding;

    public EmptyFragment() {
        // Required empty public constructor
    }


    /**
     * The index goes into the arguments bundle, which the framework keeps when it recreates the
     * fragment, and onCreate reads it back.
     */
    public static EmptyFragment newInstance(int idx) {
        EmptyFragment fragment = new EmptyFragment();
        Bundle args = new Bundle();
        args.putInt(IDX, idx);

        fragment.setArguments(args);
        return fragment;
    }

    public int getIdx() {
        return mIdx;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments mIdx stays 0.
            mIdx = getArguments().getInt(IDX);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = AddSiteLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be a MonitoringActivity; any other host fails this cast.
        mActivity = (MonitoringActivity) getActivity();
        binding.addBtn.setOnClickListener(v -> {
            mActivity.goSiteListActivity(mIdx);
        });

        binding.addAnemometerBtn.setOnClickListener(v -> {
            mActivity.goAneServerListActivity(mIdx);
        });
    }
}
