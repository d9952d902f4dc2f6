/*
 * Spins a view once around its vertical axis over 2000 ms, slowing toward the end, with the view's
 * center as the pivot. initialize records the center and sets the timing, and applyTransformation
 * builds each frame's matrix from a shared Camera.
 */
package com.lorvenor.chapifa.common.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class Flip3DAnimation extends Animation {

    /**
     * Reused for every frame; save and restore around each use keep one frame's rotation from
     * adding onto the next.
     */
    Camera camera = new Camera();
    int centerX;
    int centerY;

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        // Runs once with the view size before frames are drawn; the duration and interpolator set
        // here replace any set by the caller earlier.
        super.initialize(width, height, parentWidth, parentHeight);

        //设置中心坐标
        this.centerX = width / 2;
        // centerY takes height / 2, so a 200x100 view pivots at (100, 50).
        this.centerY = height / 2;

        //初始化时长
        setDuration(2000);

        //设置插值器
        setInterpolator(new DecelerateInterpolator());
    }

    /**
     * interpolatedTime runs 0 to 1 after deceleration: halfway in time DecelerateInterpolator
     * gives 1-(1-0.5)^2 = 0.75, so the view is at 270 degrees.
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        //取得Transformation对象中的Matrix
        Matrix matrix = t.getMatrix();

        //camera保存当前状态
        camera.save();

        //绕Y轴旋转interpolatedTime * 360度
        camera.rotateY(360 * interpolatedTime);

        //将camera中的状态填充到Matrix中
        camera.getMatrix(matrix);

        //以中心为旋转点：先平移到中心，旋转后再平移回去
        matrix.preTranslate(-centerX, -centerY);

        // Without both translations the rotation would pivot on the view's left edge instead of
        // its center.
        matrix.postTranslate(centerX, centerY);

        //恢复camera保存的状态
        camera.restore();
    }
}
