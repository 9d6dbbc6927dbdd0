package com.jalrelix.gta_database.animations;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.jalrelix.gta_database.R;

/**
 * Slide animations for the sections that expand and collapse; callers set the visibility
 * themselves.
 */
public class Car_Description_Animations
{
    /**
     * Loads the animation anew on each call; act only serves as the context for loading it.
     */
    public void slide_up(Activity act, View view)
    {
        view.startAnimation(AnimationUtils.loadAnimation(act, R.anim.slide_up));
    }

    public void slide_down(Activity act, View view)
    {
        view.startAnimation(AnimationUtils.loadAnimation(act, R.anim.slide_down));
    }
}
