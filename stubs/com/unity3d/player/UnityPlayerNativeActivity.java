package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for the Unity player's activity, the host of GameActivity. Its content is a FrameLayout
 * that stands for the game's view, which the game's scripts hand to AdManager as rootView.
 */
public class UnityPlayerNativeActivity extends Activity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // An empty FrameLayout takes the place where Unity puts its player view.
        setContentView(new FrameLayout(this));
    }
}
