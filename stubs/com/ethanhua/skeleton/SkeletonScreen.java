/*
 * Working replacement for ethanhua Skeleton's SkeletonScreen: a placeholder shown in place of a view
 * while its data loads; hide() puts the view back.
 */
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
