/*
 * Declares an empty class that holds no state and defines no behavior.
 */
package com.privilin.nvr.Views.Controls.player;

public class VideoPlayerConfig {
}
