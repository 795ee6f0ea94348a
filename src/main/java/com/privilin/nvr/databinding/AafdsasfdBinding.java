/*
 * Connects the aafdsasfd layout to typed references for its two TextViews and two RecyclerViews
 * under a FrameLayout root. Both inflate overloads funnel into bind. bind looks up each child ID
 * in a fixed order and throws on the first one it cannot find, so any returned binding has every
 * field set.
 */
package com.privilin.nvr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.nvr.R;

public final class AafdsasfdBinding implements ViewBinding
{

	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final TextView category;
	@NonNull
	public final TextView category2;
	@NonNull
	public final RecyclerView list;
	@NonNull
	public final RecyclerView list2;

	private AafdsasfdBinding(@NonNull FrameLayout rootView, @NonNull TextView category,
							@NonNull TextView category2, @NonNull RecyclerView list,
							@NonNull RecyclerView list2)
	{
		this.rootView = rootView;
		this.category = category;
		this.category2 = category2;
		this.list = list;
		this.list2 = list2;
	}

	@NonNull
	@Override
	public FrameLayout getRoot()
	{
		return rootView;
	}

	@NonNull
	public static AafdsasfdBinding inflate(@NonNull LayoutInflater inflater)
	{
		// A null parent with attachToParent false leaves the inflated root detached and without
		// layout params derived from a parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static AafdsasfdBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent)
	{
		@SuppressWarnings("UnusedAssignment")
		View root = inflater.inflate(R.layout.aafdsasfd, parent, false);
		if (attachToParent) {
			// parent is only dereferenced when attachToParent is true, so that call needs a
			// non-null parent.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static AafdsasfdBinding bind(@NonNull View rootView)
	{
		@IdRes int failingId;
		// Each failed lookup stores its ID and breaks out of this block, skipping the return and
		// reaching the single throw below.
		miss:
		{
			@IdRes int id = R.id.category;
			TextView category = ViewBindings.findChildViewById(rootView, id);
			if (category == null) {
				failingId = id;
				break miss;
			}
			id = R.id.category2;
			TextView category2 = ViewBindings.findChildViewById(rootView, id);
			if (category2 == null) {
				failingId = id;
				break miss;
			}
			id = R.id.list;
			RecyclerView list = ViewBindings.findChildViewById(rootView, id);
			if (list == null) {
				failingId = id;
				break miss;
			}
			id = R.id.list2;
			RecyclerView list2 = ViewBindings.findChildViewById(rootView, id);
			if (list2 == null) {
				failingId = id;
				break miss;
			}
			// The root is cast to FrameLayout, so a layout with any other root type fails here
			// with ClassCastException.
			return new AafdsasfdBinding((FrameLayout) rootView, category, category2, list, list2
			);
		}
		String missingId = rootView.getResources().getResourceName(failingId);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
