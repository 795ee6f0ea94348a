/*
 * Shows seven fixed tower attribute rows from the layout, plus any number of avoid-zone rows
 * appended to binding.rootview. setAvoidAreaView adds one row per call, titled with the zone id
 * and valued with the area's left and right angles. removeAvoidViews detaches only those appended
 * rows, so the fixed rows stay. TowerStatusType numbers the fixed rows 0 to 6.
 */
package com.privilin.preventcrashtower2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privilin.app.utils.ValueOf;
import com.privilin.preventcrashtower2.R;
import com.privilin.preventcrashtower2.databinding.TowerStatusViewBinding;
import com.privilin.preventcrashtower2.model.AvoidArea;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TowerStatusView extends RelativeLayout {

    /**
     * The numbers 0 to 6 follow the same order as mViews, so a type's number can serve as an index
     * into getViews().
     */
    public enum TowerStatusType {
        T_NO(0),
        T_TYPE(1),
        T_Jib_L(2),
        T_CJib_L(3),
        T_Angle(4),
        T_Slope(5),
        T_Trolley(6);
        private int statusType;

        TowerStatusType(int type) {

            this.statusType = type;
        }

        public int getType() {
            return statusType;
        }

        public static TowerStatusType valueOfDescription(int type) {
            // Looks up the constant through ValueOf, keyed on the statusType field name and the
            // given number.
            return ValueOf.valueOf(TowerStatusType.class, "statusType", type);
        }
    }

    TowerStatusViewBinding binding;

    Context mContext;
    List<TowerAttributeView> mViews;
    List<TowerAttributeView> mAvoidAttributeView;
    List<TextView> mValueViews;

    public TowerStatusView(Context context) {
        this(context, null);
    }

    public TowerStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TowerStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Here the binding is inflated in the constructor, and it must come before mViews is
        // built, since that list reads binding fields.
        binding = TowerStatusViewBinding.inflate(LayoutInflater.from(getContext()), TowerStatusView.this, true);
        mContext = context;
        // Arrays.asList gives a fixed-size list; add or remove on it throws
        // UnsupportedOperationException.
        mViews = Arrays.asList(
                binding.towerNumber,
                binding.towerType,
                binding.towerJibLength,
                binding.towerCounterjibLength,
                binding.towerAngle,
                binding.towerSlope,
                binding.towerTrolley
        );

        // A separate, growable list holds the avoid rows, so removing them never touches the fixed
        // rows.
        mAvoidAttributeView = new ArrayList<>();
        initStatus();

    }

    public List<TowerAttributeView> getViews() {
        return mViews;
    }

    public void initStatus() {
        for(TowerAttributeView v : mViews) {
        }
    }

    public void removeAvoidViews() {
        for(TowerAttributeView v : mAvoidAttributeView) {
            binding.rootview.removeView(v);
        }
        mAvoidAttributeView.clear();
    }

    public void setAvoidAreaView(int statusId, AvoidArea area) {

        // A copy of rootview's LayoutParams: each row gets its own, and rootview's layout stays.
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(binding.rootview.getLayoutParams());
        param.width = LayoutParams.MATCH_PARENT;
        param.height = LayoutParams.WRAP_CONTENT;
        TowerAttributeView v = new TowerAttributeView(mContext);
        v.setId(statusId);
        // statusId is both the view id and the zone number in the title; calling again with the
        // same id adds a second row that has the same id.
        v.setTitle(getResources().getString(R.string.AvoidZone_format, statusId));
        v.setValue(getResources().getString(R.string.avoid_degree_format, area.getAngle_Left(), area.getAngle_Right()));
        // Top padding from a dimension resource, truncated to whole pixels.
        v.setPadding(0, (int)getResources().getDimension(R.dimen.tower_status_view_margin),0,0);
        mAvoidAttributeView.add(v);
        // Appended after the fixed rows already in rootview, and tracked so that removeAvoidViews
        // can remove it.
        binding.rootview.addView(v, param);

    }

    public void setAvoidArea(TowerStatusType type, AvoidArea area) {

    }
}
