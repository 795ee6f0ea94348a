/*
 * Wraps the activity_main layout, exposing a ScrollView named notPlayerContainer and a
 * DoVideoPlayer named player beneath a FrameLayout root. bind resolves notPlayerContainer first
 * and player second. Either view missing aborts with a NullPointerException carrying the resource
 * name; when both are found, the binding is built.
 */
package com.privilin.nvr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.nvr.R;
import com.privilin.nvr.Views.Controls.player.DoVideoPlayer;

public final class ActivityMainBinding implements ViewBinding
{

	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final ScrollView notPlayerContainer;
	@NonNull
	public final DoVideoPlayer player;

	private ActivityMainBinding(@NonNull FrameLayout rootView,
			@NonNull ScrollView notPlayerContainer, @NonNull DoVideoPlayer player)
	{
		this.rootView = rootView;
		this.notPlayerContainer = notPlayerContainer;
		this.player = player;
	}

	@NonNull
	@Override
	public FrameLayout getRoot()
	{
		return rootView;
	}

	@NonNull
	public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater)
	{
		// The single-argument form inflates without a parent, so the caller must place getRoot
		// into a hierarchy.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent)
	{
		@SuppressWarnings("UnusedAssignment")
		View root = inflater.inflate(R.layout.activity_main, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityMainBinding bind(@NonNull View rootView)
	{
		@IdRes int failingId;
		miss:
		{
			@IdRes int id = R.id.notPlayerContainer;
			ScrollView notPlayerContainer = ViewBindings.findChildViewById(rootView, id);
			if (notPlayerContainer == null) {
				failingId = id;
				break miss;
			}
			id = R.id.player;
			// The generic lookup is cast to the declared type at this assignment, so an element of
			// another class under this ID fails with ClassCastException.
			DoVideoPlayer player = ViewBindings.findChildViewById(rootView, id);
			if (player == null) {
				failingId = id;
				break miss;
			}
			// The root passed to bind must itself be a FrameLayout for this cast to succeed.
			return new ActivityMainBinding((FrameLayout) rootView, notPlayerContainer, player
			);
		}
		String missingId = rootView.getResources().getResourceName(failingId);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
