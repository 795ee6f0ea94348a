/*
 * Binds the prevent_towerfragment layout to typed view references. inflate builds the view tree
 * with a LayoutInflater and hands its root to bind. bind looks up 61 child views by ID and stops
 * at the first one not found, throwing with that ID's resource name. When every lookup succeeds,
 * bind passes the views and the root to the private constructor. The result only stores final
 * references, so callers read views as fields and get the RelativeLayout root through getRoot;
 * each inflate or bind call builds a new object and nothing is cached between calls.
 */
package com.privilin.preventcrashtower2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.preventcrashtower2.R;
import com.privilin.preventcrashtower2.view.VolumeView;

/**
 * Holds one final reference per view and has no behavior beyond construction and getRoot. The only
 * ways to get an instance are inflate and bind, and both go through the full set of lookups first.
 */
public final class PreventTowerfragmentBinding
implements ViewBinding {
    /**
     * Kept private and returned by getRoot. It is the view bind received, cast to RelativeLayout,
     * not a looked-up child.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Every public field below is non-null by construction, because bind returns only after each
     * of its 61 lookups found a view. Users need no null checks, but a layout variant lacking any
     * one of these IDs cannot be bound at all.
     */
    @NonNull
    public final ScrollView AdmindegreeView;
    @NonNull
    public final LinearLayout Admindegress;
    @NonNull
    public final RelativeLayout adminArea;
    @NonNull
    public final Button adminCheck;
    @NonNull
    public final ImageView adminOpen;
    @NonNull
    public final EditText adminPwdEdit;
    @NonNull
    public final LinearLayout anglesSettings;
    @NonNull
    public final LinearLayout appUpdateArea;
    @NonNull
    public final TextView calStop;
    @NonNull
    public final ImageView cardinalPoints;
    @NonNull
    public final ImageView cjibicon;
    @NonNull
    public final ImageView compassicon;
    @NonNull
    public final LinearLayout controlMenu;
    @NonNull
    public final LinearLayout defaulSet;
    @NonNull
    public final LinearLayout diffdegresslist;
    @NonNull
    public final ImageView distance1;
    @NonNull
    public final ImageView distance2;
    @NonNull
    public final ImageView distance3;
    @NonNull
    public final ImageView distance4;
    @NonNull
    public final EditText editTrolleyEnd;
    @NonNull
    public final EditText editTrolleyOffset;
    @NonNull
    public final ImageView inclineicon;
    @NonNull
    public final ImageView jiblenicon;
    @NonNull
    public final LinearLayout layoutDistance;
    @NonNull
    public final TextView opNotice;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView radiusicon;
    @NonNull
    public final ImageView refresh;
    @NonNull
    public final LinearLayout rightArea;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ScrollView scrollViewRight;
    @NonNull
    public final TextView sensor2Title;
    @NonNull
    public final LinearLayout simpleTowerinfoview;
    @NonNull
    public final RelativeLayout sitelayout;
    @NonNull
    public final TextView sitename;
    @NonNull
    public final LinearLayout title;
    @NonNull
    public final LinearLayout towerStatusContainer;
    @NonNull
    public final ImageView toweridicon;
    @NonNull
    public final TextView trolleyCalSetup;
    @NonNull
    public final TextView trolleySensorReset;
    @NonNull
    public final LinearLayout trolleySettings;
    @NonNull
    public final TextView trolleySettinsClose;
    @NonNull
    public final TextView tvCjiblength;
    @NonNull
    public final TextView tvCompass;
    @NonNull
    public final TextView tvDistance1;
    @NonNull
    public final TextView tvDistance1Title;
    @NonNull
    public final TextView tvDistance2;
    @NonNull
    public final TextView tvDistance2Title;
    @NonNull
    public final TextView tvDistance3;
    @NonNull
    public final TextView tvDistance3Title;
    @NonNull
    public final TextView tvDistance4;
    @NonNull
    public final TextView tvDistance4Title;
    @NonNull
    public final TextView tvIncline;
    @NonNull
    public final TextView tvJiblength;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvRadius;
    @NonNull
    public final TextView tvTowerid;
    @NonNull
    public final TextView volDown;
    @NonNull
    public final TextView volUp;
    /**
     * Typed as the app's own VolumeView, so the layout entry for volume_view must declare that
     * class or a subclass of it for bind to succeed.
     */
    @NonNull
    public final VolumeView volumeView;
    /**
     * Last field. It is also the last constructor parameter and the last argument in the call from
     * bind, and those three lists must stay in the same order.
     */
    @NonNull
    public final FrameLayout warnningFg;

    /**
     * Private, so instances come only from bind. Parameters are positional and many share a type,
     * with 24 TextView parameters alone. Swapping two of them in the call from bind still compiles
     * but makes a field point at the wrong view, so keep this list, the field list and that call
     * in one order.
     */
    private PreventTowerfragmentBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView AdmindegreeView, @NonNull LinearLayout Admindegress, @NonNull RelativeLayout adminArea, @NonNull Button adminCheck, @NonNull ImageView adminOpen, @NonNull EditText adminPwdEdit, @NonNull LinearLayout anglesSettings, @NonNull LinearLayout appUpdateArea, @NonNull TextView calStop, @NonNull ImageView cardinalPoints, @NonNull ImageView cjibicon, @NonNull ImageView compassicon, @NonNull LinearLayout controlMenu, @NonNull LinearLayout defaulSet, @NonNull LinearLayout diffdegresslist, @NonNull ImageView distance1, @NonNull ImageView distance2, @NonNull ImageView distance3, @NonNull ImageView distance4, @NonNull EditText editTrolleyEnd, @NonNull EditText editTrolleyOffset, @NonNull ImageView inclineicon, @NonNull ImageView jiblenicon, @NonNull LinearLayout layoutDistance, @NonNull TextView opNotice, @NonNull ProgressBar progressBar, @NonNull ImageView radiusicon, @NonNull ImageView refresh, @NonNull LinearLayout rightArea, @NonNull ScrollView scrollView, @NonNull ScrollView scrollViewRight, @NonNull TextView sensor2Title, @NonNull LinearLayout simpleTowerinfoview, @NonNull RelativeLayout sitelayout, @NonNull TextView sitename, @NonNull LinearLayout title, @NonNull LinearLayout towerStatusContainer, @NonNull ImageView toweridicon, @NonNull TextView trolleyCalSetup, @NonNull TextView trolleySensorReset, @NonNull LinearLayout trolleySettings, @NonNull TextView trolleySettinsClose, @NonNull TextView tvCjiblength, @NonNull TextView tvCompass, @NonNull TextView tvDistance1, @NonNull TextView tvDistance1Title, @NonNull TextView tvDistance2, @NonNull TextView tvDistance2Title, @NonNull TextView tvDistance3, @NonNull TextView tvDistance3Title, @NonNull TextView tvDistance4, @NonNull TextView tvDistance4Title, @NonNull TextView tvIncline, @NonNull TextView tvJiblength, @NonNull TextView tvProgress, @NonNull TextView tvRadius, @NonNull TextView tvTowerid, @NonNull TextView volDown, @NonNull TextView volUp, @NonNull VolumeView volumeView, @NonNull FrameLayout warnningFg) {
        // Assignments only: no view is touched or configured here, so text, visibility and other
        // state stay as the inflated layout set them.
        this.rootView = rootView;
        this.AdmindegreeView = AdmindegreeView;
        this.Admindegress = Admindegress;
        this.adminArea = adminArea;
        this.adminCheck = adminCheck;
        this.adminOpen = adminOpen;
        this.adminPwdEdit = adminPwdEdit;
        this.anglesSettings = anglesSettings;
        this.appUpdateArea = appUpdateArea;
        this.calStop = calStop;
        this.cardinalPoints = cardinalPoints;
        this.cjibicon = cjibicon;
        this.compassicon = compassicon;
        this.controlMenu = controlMenu;
        this.defaulSet = defaulSet;
        this.diffdegresslist = diffdegresslist;
        this.distance1 = distance1;
        this.distance2 = distance2;
        this.distance3 = distance3;
        this.distance4 = distance4;
        this.editTrolleyEnd = editTrolleyEnd;
        this.editTrolleyOffset = editTrolleyOffset;
        this.inclineicon = inclineicon;
        this.jiblenicon = jiblenicon;
        this.layoutDistance = layoutDistance;
        this.opNotice = opNotice;
        this.progressBar = progressBar;
        this.radiusicon = radiusicon;
        this.refresh = refresh;
        this.rightArea = rightArea;
        this.scrollView = scrollView;
        this.scrollViewRight = scrollViewRight;
        this.sensor2Title = sensor2Title;
        this.simpleTowerinfoview = simpleTowerinfoview;
        this.sitelayout = sitelayout;
        this.sitename = sitename;
        this.title = title;
        this.towerStatusContainer = towerStatusContainer;
        this.toweridicon = toweridicon;
        this.trolleyCalSetup = trolleyCalSetup;
        this.trolleySensorReset = trolleySensorReset;
        this.trolleySettings = trolleySettings;
        this.trolleySettinsClose = trolleySettinsClose;
        this.tvCjiblength = tvCjiblength;
        this.tvCompass = tvCompass;
        this.tvDistance1 = tvDistance1;
        this.tvDistance1Title = tvDistance1Title;
        this.tvDistance2 = tvDistance2;
        this.tvDistance2Title = tvDistance2Title;
        this.tvDistance3 = tvDistance3;
        this.tvDistance3Title = tvDistance3Title;
        this.tvDistance4 = tvDistance4;
        this.tvDistance4Title = tvDistance4Title;
        this.tvIncline = tvIncline;
        this.tvJiblength = tvJiblength;
        this.tvProgress = tvProgress;
        this.tvRadius = tvRadius;
        this.tvTowerid = tvTowerid;
        this.volDown = volDown;
        this.volUp = volUp;
        this.volumeView = volumeView;
        this.warnningFg = warnningFg;
    }

    /**
     * The covariant RelativeLayout return narrows the View type declared by ViewBinding, so
     * callers can use RelativeLayout methods on the root without a cast. It is the same object
     * that was passed to bind.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent, so the inflater has no ViewGroup to build layout params from. The
     * root's layout_ attributes are then not applied until the caller adds it somewhere; use the
     * three-argument form when a parent is known.
     */
    @NonNull
    public static PreventTowerfragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return PreventTowerfragmentBinding.inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it directly
     * with no check.
     */
    @NonNull
    public static PreventTowerfragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so inflate returns the layout's own root rather than
        // parent. Passing true would hand bind the parent, and the RelativeLayout cast would fail.
        // The parent is still passed so the root gets layout params generated from it.
        View root = inflater.inflate(R.layout.prevent_towerfragment, parent, false);
        // Attaching by hand after inflation gives the same placement as letting the inflater
        // attach, while keeping the layout root as the value passed on to bind.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional attach. On a missing ID the root has already been added
        // to parent when the exception is thrown.
        return PreventTowerfragmentBinding.bind(root);
    }

    /**
     * Works on any already-inflated view from this layout, not only views from inflate. It does no
     * inflation, and each call builds a new object over the same views.
     */
    @NonNull
    public static PreventTowerfragmentBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID so a missing view can be reported by name
        int id;
        // The labeled block has exactly one normal exit, the return. Each break skips it, so
        // reaching the code after the block means a lookup failed and id still holds that lookup's
        // ID.
        missingId: {
            // Each lookup assumes the layout declares this exact type under this ID. A view that
            // exists with another type throws ClassCastException here rather than the "Missing
            // required view" error. Keep the field type and the layout entry in step.
            ScrollView AdmindegreeView = ViewBindings.findChildViewById(rootView, id=R.id.AdmindegreeView);
            // Lookups stop at the first null, so only one missing view is ever reported. If both
            // admin_area and title were absent, the first two lookups succeed, the third sets id
            // to R.id.admin_area and breaks, and title is never searched.
            if (AdmindegreeView == null) break missingId;
            // The assignment inside the argument list stores the ID before the search runs. That
            // is what keeps id in step with whichever lookup returns null.
            LinearLayout Admindegress = ViewBindings.findChildViewById(rootView, id=R.id.Admindegress);
            if (Admindegress == null) break missingId;
            RelativeLayout adminArea = ViewBindings.findChildViewById(rootView, id=R.id.admin_area);
            if (adminArea == null) break missingId;
            // Subtypes pass the type check. A layout Button under one of the TextView IDs would
            // bind fine, but a plain TextView declared under admin_check would not, since Button
            // is the narrower type.
            Button adminCheck = ViewBindings.findChildViewById(rootView, id=R.id.admin_check);
            if (adminCheck == null) break missingId;
            ImageView adminOpen = ViewBindings.findChildViewById(rootView, id=R.id.admin_open);
            if (adminOpen == null) break missingId;
            EditText adminPwdEdit = ViewBindings.findChildViewById(rootView, id=R.id.admin_pwd_edit);
            if (adminPwdEdit == null) break missingId;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself. A root whose own ID matched one of these IDs would therefore not
            // satisfy the lookup.
            LinearLayout anglesSettings = ViewBindings.findChildViewById(rootView, id=R.id.anglesSettings);
            if (anglesSettings == null) break missingId;
            LinearLayout appUpdateArea = ViewBindings.findChildViewById(rootView, id=R.id.app_update_area);
            if (appUpdateArea == null) break missingId;
            TextView calStop = ViewBindings.findChildViewById(rootView, id=R.id.cal_stop);
            if (calStop == null) break missingId;
            ImageView cardinalPoints = ViewBindings.findChildViewById(rootView, id=R.id.cardinal_points);
            if (cardinalPoints == null) break missingId;
            ImageView cjibicon = ViewBindings.findChildViewById(rootView, id=R.id.cjibicon);
            if (cjibicon == null) break missingId;
            ImageView compassicon = ViewBindings.findChildViewById(rootView, id=R.id.compassicon);
            if (compassicon == null) break missingId;
            LinearLayout controlMenu = ViewBindings.findChildViewById(rootView, id=R.id.control_menu);
            if (controlMenu == null) break missingId;
            LinearLayout defaulSet = ViewBindings.findChildViewById(rootView, id=R.id.defaulSet);
            if (defaulSet == null) break missingId;
            LinearLayout diffdegresslist = ViewBindings.findChildViewById(rootView, id=R.id.diffdegresslist);
            if (diffdegresslist == null) break missingId;
            ImageView distance1 = ViewBindings.findChildViewById(rootView, id=R.id.distance1);
            if (distance1 == null) break missingId;
            ImageView distance2 = ViewBindings.findChildViewById(rootView, id=R.id.distance2);
            if (distance2 == null) break missingId;
            ImageView distance3 = ViewBindings.findChildViewById(rootView, id=R.id.distance3);
            if (distance3 == null) break missingId;
            ImageView distance4 = ViewBindings.findChildViewById(rootView, id=R.id.distance4);
            if (distance4 == null) break missingId;
            EditText editTrolleyEnd = ViewBindings.findChildViewById(rootView, id=R.id.edit_trolley_end);
            if (editTrolleyEnd == null) break missingId;
            EditText editTrolleyOffset = ViewBindings.findChildViewById(rootView, id=R.id.edit_trolley_offset);
            if (editTrolleyOffset == null) break missingId;
            ImageView inclineicon = ViewBindings.findChildViewById(rootView, id=R.id.inclineicon);
            if (inclineicon == null) break missingId;
            ImageView jiblenicon = ViewBindings.findChildViewById(rootView, id=R.id.jiblenicon);
            if (jiblenicon == null) break missingId;
            LinearLayout layoutDistance = ViewBindings.findChildViewById(rootView, id=R.id.layout_distance);
            if (layoutDistance == null) break missingId;
            TextView opNotice = ViewBindings.findChildViewById(rootView, id=R.id.op_notice);
            if (opNotice == null) break missingId;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id=R.id.progressBar);
            if (progressBar == null) break missingId;
            ImageView radiusicon = ViewBindings.findChildViewById(rootView, id=R.id.radiusicon);
            if (radiusicon == null) break missingId;
            ImageView refresh = ViewBindings.findChildViewById(rootView, id=R.id.refresh);
            if (refresh == null) break missingId;
            LinearLayout rightArea = ViewBindings.findChildViewById(rootView, id=R.id.rightArea);
            if (rightArea == null) break missingId;
            // scrollView, scrollViewRight and AdmindegreeView are all ScrollView. Because the
            // search descends into children, views nested inside any of them are found the same
            // way as views placed directly under the root.
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id=R.id.scrollView);
            if (scrollView == null) break missingId;
            ScrollView scrollViewRight = ViewBindings.findChildViewById(rootView, id=R.id.scrollViewRight);
            if (scrollViewRight == null) break missingId;
            TextView sensor2Title = ViewBindings.findChildViewById(rootView, id=R.id.sensor2_title);
            if (sensor2Title == null) break missingId;
            LinearLayout simpleTowerinfoview = ViewBindings.findChildViewById(rootView, id=R.id.simple_towerinfoview);
            if (simpleTowerinfoview == null) break missingId;
            RelativeLayout sitelayout = ViewBindings.findChildViewById(rootView, id=R.id.sitelayout);
            if (sitelayout == null) break missingId;
            TextView sitename = ViewBindings.findChildViewById(rootView, id=R.id.sitename);
            if (sitename == null) break missingId;
            LinearLayout title = ViewBindings.findChildViewById(rootView, id=R.id.title);
            if (title == null) break missingId;
            LinearLayout towerStatusContainer = ViewBindings.findChildViewById(rootView, id=R.id.tower_status_container);
            if (towerStatusContainer == null) break missingId;
            ImageView toweridicon = ViewBindings.findChildViewById(rootView, id=R.id.toweridicon);
            if (toweridicon == null) break missingId;
            TextView trolleyCalSetup = ViewBindings.findChildViewById(rootView, id=R.id.trolley_cal_setup);
            if (trolleyCalSetup == null) break missingId;
            TextView trolleySensorReset = ViewBindings.findChildViewById(rootView, id=R.id.trolley_sensor_reset);
            if (trolleySensorReset == null) break missingId;
            LinearLayout trolleySettings = ViewBindings.findChildViewById(rootView, id=R.id.trolleySettings);
            if (trolleySettings == null) break missingId;
            // Field names follow the IDs with underscores turned into camel case, so
            // trolley_settins_close becomes trolleySettinsClose. IDs already in camel case, such
            // as trolleySettings, keep their form. Renaming an ID in the layout means renaming the
            // R reference and the field here.
            TextView trolleySettinsClose = ViewBindings.findChildViewById(rootView, id=R.id.trolley_settins_close);
            if (trolleySettinsClose == null) break missingId;
            TextView tvCjiblength = ViewBindings.findChildViewById(rootView, id=R.id.tv_cjiblength);
            if (tvCjiblength == null) break missingId;
            TextView tvCompass = ViewBindings.findChildViewById(rootView, id=R.id.tv_compass);
            if (tvCompass == null) break missingId;
            TextView tvDistance1 = ViewBindings.findChildViewById(rootView, id=R.id.tv_distance1);
            if (tvDistance1 == null) break missingId;
            TextView tvDistance1Title = ViewBindings.findChildViewById(rootView, id=R.id.tv_distance1_title);
            if (tvDistance1Title == null) break missingId;
            TextView tvDistance2 = ViewBindings.findChildViewById(rootView, id=R.id.tv_distance2);
            if (tvDistance2 == null) break missingId;
            TextView tvDistance2Title = ViewBindings.findChildViewById(rootView, id=R.id.tv_distance2_title);
            if (tvDistance2Title == null) break missingId;
            // The four distance slots each have a value view and a title view looked up
            // separately. All eight must be present in the layout for bind to succeed.
            TextView tvDistance3 = ViewBindings.findChildViewById(rootView, id=R.id.tv_distance3);
            if (tvDistance3 == null) break missingId;
            TextView tvDistance3Title = ViewBindings.findChildViewById(rootView, id=R.id.tv_distance3_title);
            if (tvDistance3Title == null) break missingId;
            TextView tvDistance4 = ViewBindings.findChildViewById(rootView, id=R.id.tv_distance4);
            if (tvDistance4 == null) break missingId;
            TextView tvDistance4Title = ViewBindings.findChildViewById(rootView, id=R.id.tv_distance4_title);
            if (tvDistance4Title == null) break missingId;
            TextView tvIncline = ViewBindings.findChildViewById(rootView, id=R.id.tv_incline);
            if (tvIncline == null) break missingId;
            TextView tvJiblength = ViewBindings.findChildViewById(rootView, id=R.id.tv_jiblength);
            if (tvJiblength == null) break missingId;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id=R.id.tv_progress);
            if (tvProgress == null) break missingId;
            TextView tvRadius = ViewBindings.findChildViewById(rootView, id=R.id.tv_radius);
            if (tvRadius == null) break missingId;
            TextView tvTowerid = ViewBindings.findChildViewById(rootView, id=R.id.tv_towerid);
            if (tvTowerid == null) break missingId;
            TextView volDown = ViewBindings.findChildViewById(rootView, id=R.id.vol_down);
            if (volDown == null) break missingId;
            TextView volUp = ViewBindings.findChildViewById(rootView, id=R.id.vol_up);
            if (volUp == null) break missingId;
            VolumeView volumeView = ViewBindings.findChildViewById(rootView, id=R.id.volume_view);
            if (volumeView == null) break missingId;
            // Last of the 61 lookups. Passing it means every value handed to the constructor is
            // non-null, matching the @NonNull annotations on the fields.
            FrameLayout warnningFg = ViewBindings.findChildViewById(rootView, id=R.id.warnning_fg);
            if (warnningFg == null) break missingId;
            // The root cast happens only after all lookups pass. A root of the wrong type that is
            // also missing a child reports the missing view first; with every child present, a
            // root that is not a RelativeLayout throws ClassCastException here.
            return new PreventTowerfragmentBinding((RelativeLayout)rootView, AdmindegreeView, Admindegress, adminArea, adminCheck, adminOpen, adminPwdEdit, anglesSettings, appUpdateArea, calStop, cardinalPoints, cjibicon, compassicon, controlMenu, defaulSet, diffdegresslist, distance1, distance2, distance3, distance4, editTrolleyEnd, editTrolleyOffset, inclineicon, jiblenicon, layoutDistance, opNotice, progressBar, radiusicon, refresh, rightArea, scrollView, scrollViewRight, sensor2Title, simpleTowerinfoview, sitelayout, sitename, title, towerStatusContainer, toweridicon, trolleyCalSetup, trolleySensorReset, trolleySettings, trolleySettinsClose, tvCjiblength, tvCompass, tvDistance1, tvDistance1Title, tvDistance2, tvDistance2Title, tvDistance3, tvDistance3Title, tvDistance4, tvDistance4Title, tvIncline, tvJiblength, tvProgress, tvRadius, tvTowerid, volDown, volUp, volumeView, warnningFg);
        }
        // getResourceName returns the full "package:type/entry" form. For the admin_check lookup
        // the message would end in "com.privilin.preventcrashtower2:id/admin_check". The ID always
        // comes from R here, so the name lookup itself should resolve.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps bind's @NonNull contract, so callers never
        // receive a partly filled binding. The local missingId shares its spelling with the label
        // above, which compiles because Java keeps labels and variables in separate namespaces.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
