package com.privilin.nvr.Views.Controls.player;

import android.content.Context;

import veg.mediaplayer.sdk.MediaPlayer;

// Classe customizada para uso da sdk de reprodução
public class DooneMediaPlalyer extends MediaPlayer {
    public DooneMediaPlalyer(Context context,boolean is_window) {
        // USE_TEXTUREVIEW is static and is set only after this super() call returns.
        super(context,is_window);
        //Forma de Usar com TextureView, ao invés de SurfaceView
        MediaPlayer.USE_TEXTUREVIEW = true;
    }
}
