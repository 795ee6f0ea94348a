/*
 * Maps the activity_grid layout to four FrameLayout fields, btnPlayer1 to btnPlayer4, under a
 * FrameLayout root. Callers either inflate the layout, optionally attaching it to a parent, or
 * pass an existing view to bind. bind checks the four IDs in suffix order and stops at the first
 * missing one, so a binding is only built when all four are resolved.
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

public final class ActivityGridBinding implements ViewBinding
{

	@NonNull
	private final FrameLayout rootView;

	/**
	 * These four children are held as plain FrameLayout references; the binding sets nothing on
	 * them.
	 */
	@NonNull
	public final FrameLayout btnPlayer1;
	@NonNull
	public final FrameLayout btnPlayer2;
	@NonNull
	public final FrameLayout btnPlayer3;
	@NonNull
	public final FrameLayout btnPlayer4;

	private ActivityGridBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnPlayer1,
							   @NonNull FrameLayout btnPlayer2, @NonNull FrameLayout btnPlayer3,
							   @NonNull FrameLayout btnPlayer4)
	{
		this.rootView = rootView;
		this.btnPlayer1 = btnPlayer1;
		this.btnPlayer2 = btnPlayer2;
		this.btnPlayer3 = btnPlayer3;
		this.btnPlayer4 = btnPlayer4;
	}

	@NonNull
	@Override
	public FrameLayout getRoot()
	{
		return rootView;
	}

	@NonNull
	public static ActivityGridBinding inflate(@NonNull LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityGridBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent)
	{
		@SuppressWarnings("UnusedAssignment")
		View root = inflater.inflate(R.layout.activity_grid, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityGridBinding bind(@NonNull View rootView)
	{
		@IdRes int failingId;
		miss:
		{
			@IdRes int id = R.id.btnPlayer1;
			FrameLayout btnPlayer1 = ViewBindings.findChildViewById(rootView, id);
			// Only the first missing frame is reported; for example, with btnPlayer2 and
			// btnPlayer4 both absent, the message names btnPlayer2.
			if (btnPlayer1 == null) {
				failingId = id;
				break miss;
			}
			id = R.id.btnPlayer2;
			FrameLayout btnPlayer2 = ViewBindings.findChildViewById(rootView, id);
			if (btnPlayer2 == null) {
				failingId = id;
				break miss;
			}
			id = R.id.btnPlayer3;
			FrameLayout btnPlayer3 = ViewBindings.findChildViewById(rootView, id);
			if (btnPlayer3 == null) {
				failingId = id;
				break miss;
			}
			id = R.id.btnPlayer4;
			FrameLayout btnPlayer4 = ViewBindings.findChildViewById(rootView, id);
			if (btnPlayer4 == null) {
				failingId = id;
				break miss;
			}
			return new ActivityGridBinding((FrameLayout) rootView, btnPlayer1, btnPlayer2,
					btnPlayer3, btnPlayer4);
		}
		// The recorded numeric ID is turned into its resource name so the exception text
		// identifies the layout element.
		String missingId = rootView.getResources().getResourceName(failingId);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
