package com.privilin.nvr.Models;

/**
 * Player settings of the camera grid (DoPlayerActivity keeps one). The grid reads none of them
 * yet, so this holds no values.
 */
public class SharedSettings {
}
