/*
 * Shows switches as rows of a status image and a description, with row height and text size picked
 * from a size level set at construction. setList hands in the list, and getItemCount and
 * onBindViewHolder read it. Each ViewHolder applies the size metrics once in its constructor, so
 * bind only swaps the image, the no-link label and the text.
 */
package com.privilin.preventcrashtower2.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privilin.preventcrashtower2.R;
import com.privilin.preventcrashtower2.databinding.ItemImagesBinding;
import com.privilin.preventcrashtower2.model.SwitchModel;
import com.privilin.preventcrashtower2.model.status_type;

import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder>  {
    private static final String TAG = "DeviceAdapter";
    private static Context mContext;

    private List<SwitchModel> mList;

    /**
     * Size level 1, 2 or 3, passed to every ViewHolder; any other value gets the level-1 metrics.
     */
    private int mSize;

    public DeviceAdapter(int size) {
        this.mSize = size;
    }

    /**
     * Keeps the given list by reference without copying it or notifying the RecyclerView; it must
     * be set before the item count is asked for, since getItemCount reads mList directly.
     */
    public void setList(List<SwitchModel> list) {
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemImagesBinding binding = ItemImagesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding, mSize);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(getList().get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    List<SwitchModel> getList() {return mList;}

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemImagesBinding binding;
        private int size = 0;

        public ViewHolder(ItemImagesBinding itemView, int size) {
            super(itemView.getRoot());
            this.binding = itemView;
            this.size = size;
            // Height and text sizes are raw pixel values: size 2, for example, gives an 80 px row
            // with 20 px text on both towerid and nolink.
            ViewGroup.LayoutParams params = itemView.root.getLayoutParams();
            params.height = getHeight();
            itemView.root.setLayoutParams(params);
            itemView.towerid.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
            itemView.nolink.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
        }

        int getHeight() {
            // An unknown size level falls through the switch and keeps the 100 px default, the
            // same as level 1.
            int height = 100;
            switch (size) {
                case 1: height = 100; break;
                case 2: height = 80; break;
                case 3: height = 60; break;
            }
            return height;
        }

        int getTextSize() {
            int textSize = 25;
            switch (size) {
                case 1: textSize = 25; break;
                case 2: textSize = 20; break;
                case 3: textSize = 16; break;
            }
            return textSize;
        }

        public void bind(SwitchModel switchModel) {
            // Each of the four states sets both the image and the nolink visibility; a status
            // outside them leaves whatever an earlier bind of this recycled holder set, while the
            // description is still written.
            if(switchModel.getStatus() == status_type.ON)
            {
                binding.image.setImageResource(R.drawable.ico_light_on);
                binding.nolink.setVisibility(View.GONE);
            }
            else if(switchModel.getStatus() == status_type.OFF)
            {
                binding.image.setImageResource(R.drawable.ico_light_off);
                binding.nolink.setVisibility(View.GONE);
            }
            else if(switchModel.getStatus() == status_type.Error)
            {
                binding.image.setImageResource(R.drawable.ico_light_error);
                binding.nolink.setVisibility(View.GONE);
            }
            else if(switchModel.getStatus() == status_type.NO_LINK)
            {
                // NO_LINK reuses the error icon and is told apart from Error only by the visible
                // nolink label.
                binding.image.setImageResource(R.drawable.ico_light_error);
                binding.nolink.setVisibility(View.VISIBLE);
            }
            binding.towerid.setText(switchModel.getDescription());
        }
    }

}
