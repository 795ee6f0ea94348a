package com.privilin.nvr.Views.Controls.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.privilin.nvr.databinding.LayoutPayerBinding;

/**
 * The player view that layouts declare (id player). Its parts, the SDK player playerSdk and the
 * control panel, come from layout_payer, which is inflated into this view.
 */
public class DoVideoPlayer extends FrameLayout {
    LayoutPayerBinding binding;

    public DoVideoPlayer(Context context) {
        super(context);
        initView(context);
    }

    public DoVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DoVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    void initView(Context context) {
        binding = LayoutPayerBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
