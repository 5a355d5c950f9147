/*
 * Working replacement for ethanhua Skeleton's Skeleton: Skeleton.bind(view) starts the builder of a
 * ViewSkeletonScreen for that view.
 */
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {

    private Skeleton() {
    }

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
