/*
 * Builds the animations that slide a panel sideways, one TranslateAnimation wrapped in each of
 * four AnimationSets. Every animation runs 600 ms with a DecelerateInterpolator and keeps its end
 * position. Offsets are fractions of the view's own width, so -1 starts one full width to the left
 * and 1 one full width to the right. The constructor builds three sets. The Left_Left set needs a
 * caller-supplied distance, so its getter returns null until initASetPanOpenLeft_Left has been
 * called.
 */
package com.fennorel.animation;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class AvcAnimator
{

    private AnimationSet    mASetPanOpenLeft_Right  = null;

    /**
     * Stays null after construction and is only set by initASetPanOpenLeft_Left(float).
     */
    private AnimationSet    mASetPanOpenLeft_Left   = null;

    private AnimationSet    mAsetPanOpenRight_Right = null;

    private AnimationSet    mAsetPanOpenRight_Left  = null;

    public AvcAnimator()
    {
        initASetPanOpenLeft_Right();
        initASetPanOpenRight_Right();
        initASetPanOpenRight_Left();
    }

    /**
     * @return the mASetPanOpenLeft_Right
     */
    public AnimationSet getASetPanOpenLeft_Right()
    {
        return mASetPanOpenLeft_Right;
    }

    /**
     * @return the mASetPanOpenLeft_Left
     */
    public AnimationSet getASetPanOpenLeft_Left()
    {
        return mASetPanOpenLeft_Left;
    }

    /**
     * @return the mAsetPanOpenRight_Right
     */
    public AnimationSet getASetPanOpenRight_Right()
    {
        return mAsetPanOpenRight_Right;
    }

    /**
     * @return the mAsetPanOpenRight_Left
     */
    public AnimationSet getASetPanOpenRight_Left()
    {
        return mAsetPanOpenRight_Left;
    }

    /** 初始化面板从左侧向右移入的动画 */
    private void initASetPanOpenLeft_Right()
    {
        // The true argument makes the children share the set's interpolator, so the
        // DecelerateInterpolator set below is the one that governs tran.
        mASetPanOpenLeft_Right = new AnimationSet(true);

        // X goes from -1 to 0 of the view's width and Y stays at 0, so a 300 px wide view starts
        // 300 px to the left of its place.
        TranslateAnimation tran = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        tran.setDuration(600);
        // With fillAfter the view stays drawn at its end offset once the animation finishes,
        // rather than jumping back.
        tran.setFillAfter(true);

        mASetPanOpenLeft_Right.setInterpolator(new DecelerateInterpolator());
        mASetPanOpenLeft_Right.addAnimation(tran);
    }

    /** 初始化面板向左移动 moveValue（相对自身宽度）的动画 */
    public void initASetPanOpenLeft_Left(float moveValue)
    {
        // Each call replaces the previous set. With moveValue 0.5, a 400 px wide view ends 200 px
        // to the left.
        mASetPanOpenLeft_Left = new AnimationSet(true);

        TranslateAnimation tran = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                -moveValue, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        tran.setDuration(600);
        tran.setFillAfter(true);

        mASetPanOpenLeft_Left.setInterpolator(new DecelerateInterpolator());
        mASetPanOpenLeft_Left.addAnimation(tran);
    }

    /** 初始化面板向右移出的动画 */
    private void initASetPanOpenRight_Right()
    {
        mAsetPanOpenRight_Right = new AnimationSet(true);

        // Moves X from 0 to +1 width, so the panel ends fully to the right of its own position.
        TranslateAnimation tran = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        tran.setDuration(600);
        tran.setFillAfter(true);

        mAsetPanOpenRight_Right.setInterpolator(new DecelerateInterpolator());
        mAsetPanOpenRight_Right.addAnimation(tran);
    }

    /** 初始化面板从右侧向左移入的动画 */
    private void initASetPanOpenRight_Left()
    {
        mAsetPanOpenRight_Left = new AnimationSet(true);

        // The mirror of the left entry: X starts one width to the right and ends at 0.
        TranslateAnimation tran = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        tran.setDuration(600);
        tran.setFillAfter(true);

        mAsetPanOpenRight_Left.setInterpolator(new DecelerateInterpolator());
        mAsetPanOpenRight_Left.addAnimation(tran);
    }
}
