/*
 * Gives typed access to the activity_bottom_tabs layout: a FrameLayout root and a child
 * FrameLayout with ID content. inflate always inflates detached, optionally adds the root to the
 * parent, then calls bind. bind fails with a NullPointerException naming the ID if content is not
 * found.
 */
package com.privilin.nvr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.nvr.R;

public final class ActivityBottomTabsBinding implements ViewBinding
{

	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final FrameLayout content;

	private ActivityBottomTabsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content
	)
	{
		this.rootView = rootView;
		this.content = content;
	}

	@NonNull
	@Override
	public FrameLayout getRoot()
	{
		return rootView;
	}

	@NonNull
	public static ActivityBottomTabsBinding inflate(@NonNull LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityBottomTabsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent)
	{
		@SuppressWarnings("UnusedAssignment")
		View root = inflater.inflate(R.layout.activity_bottom_tabs, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityBottomTabsBinding bind(@NonNull View rootView)
	{
		@IdRes int failingId;
		miss:
		{
			@IdRes int id = R.id.content;
			// findChildViewById searches the root's descendants, so the root carrying the content
			// ID itself would not satisfy this lookup.
			FrameLayout content = ViewBindings.findChildViewById(rootView, id);
			if (content == null) {
				failingId = id;
				break miss;
			}
			// A layout whose root is not a FrameLayout fails at this cast with ClassCastException.
			return new ActivityBottomTabsBinding((FrameLayout) rootView, content
			);
		}
		String missingId = rootView.getResources().getResourceName(failingId);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
