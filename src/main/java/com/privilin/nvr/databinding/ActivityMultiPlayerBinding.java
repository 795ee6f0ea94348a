/*
 * Gives typed access to the activity_multi_player layout under a FrameLayout root. The layout has
 * four DoVideoPlayer views, four LinearLayout control menus, four zoom-in and four zoom-out
 * TextViews, sixteen info TextViews, a comment TextView and a RelativeLayout named surface. Both
 * inflate overloads end in bind. bind resolves all 34 IDs one by one in the same string order as
 * the fields and constructor parameters, and throws a NullPointerException naming the first one it
 * cannot find. A binding therefore exists only when every listed view is present. It holds
 * references to the views without configuring any of them.
 */
package com.privilin.nvr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.nvr.R;
import com.privilin.nvr.Views.Controls.player.DoVideoPlayer;

public final class ActivityMultiPlayerBinding implements ViewBinding
{

	@NonNull
	private final FrameLayout rootView;

	/**
	 * A single TextView under ID comment; it is the first child looked up.
	 */
	@NonNull
	public final TextView comment;
	/**
	 * IDs control_menu through control_menu4 map to these camel-case names; the first one has no
	 * numeric suffix.
	 */
	@NonNull
	public final LinearLayout controlMenu;
	@NonNull
	public final LinearLayout controlMenu2;
	@NonNull
	public final LinearLayout controlMenu3;
	@NonNull
	public final LinearLayout controlMenu4;
	/**
	 * The sixteen info fields are declared in string order, so info10 through info16 sit between
	 * info1 and info2.
	 */
	@NonNull
	public final TextView info1;
	@NonNull
	public final TextView info10;
	@NonNull
	public final TextView info11;
	@NonNull
	public final TextView info12;
	@NonNull
	public final TextView info13;
	@NonNull
	public final TextView info14;
	@NonNull
	public final TextView info15;
	@NonNull
	public final TextView info16;
	@NonNull
	public final TextView info2;
	@NonNull
	public final TextView info3;
	@NonNull
	public final TextView info4;
	@NonNull
	public final TextView info5;
	@NonNull
	public final TextView info6;
	@NonNull
	public final TextView info7;
	@NonNull
	public final TextView info8;
	@NonNull
	public final TextView info9;
	/**
	 * The first player uses ID player with no suffix; the others are player2 to player4.
	 */
	@NonNull
	public final DoVideoPlayer player;
	@NonNull
	public final DoVideoPlayer player2;
	@NonNull
	public final DoVideoPlayer player3;
	@NonNull
	public final DoVideoPlayer player4;
	/**
	 * surface is the only RelativeLayout child this binding requires.
	 */
	@NonNull
	public final RelativeLayout surface;
	/**
	 * The zoom_in and zoom_out IDs, with and without suffixes 2 to 4, map to these eight TextView
	 * fields.
	 */
	@NonNull
	public final TextView zoomIn;
	@NonNull
	public final TextView zoomIn2;
	@NonNull
	public final TextView zoomIn3;
	@NonNull
	public final TextView zoomIn4;
	@NonNull
	public final TextView zoomOut;
	@NonNull
	public final TextView zoomOut2;
	@NonNull
	public final TextView zoomOut3;
	@NonNull
	public final TextView zoomOut4;

	/**
	 * Parameters follow the same string order as the fields, so info10 is the eighth argument.
	 * Most neighbouring parameters share a type, so reordering them by number at the call site
	 * would still compile but swap views.
	 */
	private ActivityMultiPlayerBinding(@NonNull FrameLayout rootView, @NonNull TextView comment,
			@NonNull LinearLayout controlMenu, @NonNull LinearLayout controlMenu2,
			@NonNull LinearLayout controlMenu3, @NonNull LinearLayout controlMenu4,
			@NonNull TextView info1, @NonNull TextView info10, @NonNull TextView info11,
			@NonNull TextView info12, @NonNull TextView info13, @NonNull TextView info14,
			@NonNull TextView info15, @NonNull TextView info16, @NonNull TextView info2,
			@NonNull TextView info3, @NonNull TextView info4, @NonNull TextView info5,
			@NonNull TextView info6, @NonNull TextView info7, @NonNull TextView info8,
			@NonNull TextView info9, @NonNull DoVideoPlayer player,
			@NonNull DoVideoPlayer player2, @NonNull DoVideoPlayer player3,
			@NonNull DoVideoPlayer player4, @NonNull RelativeLayout surface,
			@NonNull TextView zoomIn, @NonNull TextView zoomIn2, @NonNull TextView zoomIn3,
			@NonNull TextView zoomIn4, @NonNull TextView zoomOut, @NonNull TextView zoomOut2,
			@NonNull TextView zoomOut3, @NonNull TextView zoomOut4)
	{
		this.rootView = rootView;
		this.comment = comment;
		this.controlMenu = controlMenu;
		this.controlMenu2 = controlMenu2;
		this.controlMenu3 = controlMenu3;
		this.controlMenu4 = controlMenu4;
		this.info1 = info1;
		this.info10 = info10;
		this.info11 = info11;
		this.info12 = info12;
		this.info13 = info13;
		this.info14 = info14;
		this.info15 = info15;
		this.info16 = info16;
		this.info2 = info2;
		this.info3 = info3;
		this.info4 = info4;
		this.info5 = info5;
		this.info6 = info6;
		this.info7 = info7;
		this.info8 = info8;
		this.info9 = info9;
		this.player = player;
		this.player2 = player2;
		this.player3 = player3;
		this.player4 = player4;
		this.surface = surface;
		this.zoomIn = zoomIn;
		this.zoomIn2 = zoomIn2;
		this.zoomIn3 = zoomIn3;
		this.zoomIn4 = zoomIn4;
		this.zoomOut = zoomOut;
		this.zoomOut2 = zoomOut2;
		this.zoomOut3 = zoomOut3;
		this.zoomOut4 = zoomOut4;
	}

	@NonNull
	@Override
	public FrameLayout getRoot()
	{
		// getRoot returns the outer FrameLayout, the view callers place into a window or parent.
		return rootView;
	}

	@NonNull
	public static ActivityMultiPlayerBinding inflate(@NonNull LayoutInflater inflater)
	{
		// Delegates with a null parent and no attaching, so the root stays detached until the
		// caller adds it.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityMultiPlayerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent)
	{
		@SuppressWarnings("UnusedAssignment")
		View root = inflater.inflate(R.layout.activity_multi_player, parent, false);
		if (attachToParent) {
			// Because inflate was given the parent, the root already carries layout params
			// generated from its XML attributes, and addView keeps them rather than using
			// defaults.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityMultiPlayerBinding bind(@NonNull View rootView)
	{
		@IdRes int failingId;
		miss:
		{
			// Lookups run in the same string order as the fields; the first null ends the block
			// with that ID recorded.
			@IdRes int id = R.id.comment;
			TextView comment = ViewBindings.findChildViewById(rootView, id);
			if (comment == null) {
				failingId = id;
				break miss;
			}
			id = R.id.control_menu;
			LinearLayout controlMenu = ViewBindings.findChildViewById(rootView, id);
			if (controlMenu == null) {
				failingId = id;
				break miss;
			}
			id = R.id.control_menu2;
			LinearLayout controlMenu2 = ViewBindings.findChildViewById(rootView, id);
			if (controlMenu2 == null) {
				failingId = id;
				break miss;
			}
			id = R.id.control_menu3;
			LinearLayout controlMenu3 = ViewBindings.findChildViewById(rootView, id);
			if (controlMenu3 == null) {
				failingId = id;
				break miss;
			}
			id = R.id.control_menu4;
			LinearLayout controlMenu4 = ViewBindings.findChildViewById(rootView, id);
			if (controlMenu4 == null) {
				failingId = id;
				break miss;
			}
			id = R.id.info1;
			TextView info1 = ViewBindings.findChildViewById(rootView, id);
			if (info1 == null) {
				failingId = id;
				break miss;
			}
			// Because of this order, a layout lacking both info2 and info10 reports info10, since
			// info10 is checked first.
			id = R.id.info10;
			TextView info10 = ViewBindings.findChildViewById(rootView, id);
			if (info10 == null) {
				failingId = id;
				break miss;
			}
			id = R.id.info11;
			TextView info11 = ViewBindings.findChildViewById(rootView, id);
			if (info11 == null) {
				failingId = id;
				break miss;
			}
			id = R.id.info12;
			TextView info12 = ViewBindings.findChildViewById(rootView, id);
			if (info12 == null) {
				failingId = id;
				break miss;
			}
			id = R.id.info13;
			TextView info13 = ViewBindings.findChildViewById(rootView, id);
			if (info13 == null) {
				failingId = id;
				break miss;
			}
			id = R.id.info14;
			TextView info14 = ViewBindings.findChildViewById(rootView, id);
			if (info14 == null) {
				failingId = id;
				break miss;
			}
			id = R.id.info15;
			TextView info15 = ViewBindings.findChildViewById(rootView, id);
			if (info15 == null) {
				failingId = id;
				break miss;
			}
			id = R.id.info16;
			TextView info16 = ViewBindings.findChildViewById(rootView, id);
			if (info16 == null) {
				failingId = id;
				break miss;
			}
			id = R.id.info2;
			TextView info2 = ViewBindings.findChildViewById(rootView, id);
			if (info2 == null) {
				failingId = id;
				break miss;
			}
			id = R.id.info3;
			TextView info3 = ViewBindings.findChildViewById(rootView, id);
			if (info3 == null) {
				failingId = id;
				break miss;
			}
			id = R.id.info4;
			TextView info4 = ViewBindings.findChildViewById(rootView, id);
			if (info4 == null) {
				failingId = id;
				break miss;
			}
			id = R.id.info5;
			TextView info5 = ViewBindings.findChildViewById(rootView, id);
			if (info5 == null) {
				failingId = id;
				break miss;
			}
			id = R.id.info6;
			TextView info6 = ViewBindings.findChildViewById(rootView, id);
			if (info6 == null) {
				failingId = id;
				break miss;
			}
			id = R.id.info7;
			TextView info7 = ViewBindings.findChildViewById(rootView, id);
			if (info7 == null) {
				failingId = id;
				break miss;
			}
			id = R.id.info8;
			TextView info8 = ViewBindings.findChildViewById(rootView, id);
			if (info8 == null) {
				failingId = id;
				break miss;
			}
			id = R.id.info9;
			TextView info9 = ViewBindings.findChildViewById(rootView, id);
			if (info9 == null) {
				failingId = id;
				break miss;
			}
			// Each player lookup is cast to DoVideoPlayer through the generic return, so a view of
			// another class under these IDs fails here with ClassCastException instead of being
			// reported as a missing ID.
			id = R.id.player;
			DoVideoPlayer player = ViewBindings.findChildViewById(rootView, id);
			if (player == null) {
				failingId = id;
				break miss;
			}
			id = R.id.player2;
			DoVideoPlayer player2 = ViewBindings.findChildViewById(rootView, id);
			if (player2 == null) {
				failingId = id;
				break miss;
			}
			id = R.id.player3;
			DoVideoPlayer player3 = ViewBindings.findChildViewById(rootView, id);
			if (player3 == null) {
				failingId = id;
				break miss;
			}
			id = R.id.player4;
			DoVideoPlayer player4 = ViewBindings.findChildViewById(rootView, id);
			if (player4 == null) {
				failingId = id;
				break miss;
			}
			// surface is checked after all four players, so a missing player is reported ahead of
			// a missing surface.
			id = R.id.surface;
			RelativeLayout surface = ViewBindings.findChildViewById(rootView, id);
			if (surface == null) {
				failingId = id;
				break miss;
			}
			// All zoom-in IDs are checked before any zoom-out ID.
			id = R.id.zoom_in;
			TextView zoomIn = ViewBindings.findChildViewById(rootView, id);
			if (zoomIn == null) {
				failingId = id;
				break miss;
			}
			id = R.id.zoom_in2;
			TextView zoomIn2 = ViewBindings.findChildViewById(rootView, id);
			if (zoomIn2 == null) {
				failingId = id;
				break miss;
			}
			id = R.id.zoom_in3;
			TextView zoomIn3 = ViewBindings.findChildViewById(rootView, id);
			if (zoomIn3 == null) {
				failingId = id;
				break miss;
			}
			id = R.id.zoom_in4;
			TextView zoomIn4 = ViewBindings.findChildViewById(rootView, id);
			if (zoomIn4 == null) {
				failingId = id;
				break miss;
			}
			id = R.id.zoom_out;
			TextView zoomOut = ViewBindings.findChildViewById(rootView, id);
			if (zoomOut == null) {
				failingId = id;
				break miss;
			}
			id = R.id.zoom_out2;
			TextView zoomOut2 = ViewBindings.findChildViewById(rootView, id);
			if (zoomOut2 == null) {
				failingId = id;
				break miss;
			}
			id = R.id.zoom_out3;
			TextView zoomOut3 = ViewBindings.findChildViewById(rootView, id);
			if (zoomOut3 == null) {
				failingId = id;
				break miss;
			}
			id = R.id.zoom_out4;
			TextView zoomOut4 = ViewBindings.findChildViewById(rootView, id);
			if (zoomOut4 == null) {
				failingId = id;
				break miss;
			}
			// Reaching this point means all 34 lookups returned non-null; the root must also be a
			// FrameLayout for the cast.
			return new ActivityMultiPlayerBinding((FrameLayout) rootView, comment, controlMenu,
					controlMenu2, controlMenu3, controlMenu4, info1, info10, info11, info12,
					info13, info14, info15, info16, info2, info3, info4, info5, info6, info7,
					info8, info9, player, player2, player3, player4, surface, zoomIn, zoomIn2,
					zoomIn3, zoomIn4, zoomOut, zoomOut2, zoomOut3, zoomOut4);
		}
		// failingId is definitely assigned here, because the only way out of the block without
		// returning is a break that sets it first.
		String missingId = rootView.getResources().getResourceName(failingId);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
