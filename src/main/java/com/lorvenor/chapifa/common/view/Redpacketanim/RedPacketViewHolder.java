/*
 * Looks up the red-packet views once, in the constructor, and wires the close and open buttons.
 * Tapping open starts an endless rotationY spin on that button and then notifies the listener.
 * Tapping close, detaching the button, and binding new data through setData each stop the spin and
 * reset the angle. The listener is optional; taps still animate when it is null.
 */
package com.lorvenor.chapifa.common.view.Redpacketanim;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorvenor.chapifa.R;

/**
 * Binds a RedPacketEntity to the red-packet dialog view (dialog_red_packet) and reports taps on
 * its close and open buttons; the open button spins from the tap until new data is bound.
 */
public class RedPacketViewHolder {

    private final Context context;
    private final ImageView avatarView;
    private final TextView nameView;
    private final TextView remarkView;
    private final TextView greetingView;
    private final TextView openView;
    private ObjectAnimator openAnimator;
    private OnRedPacketDialogClickListener listener;

    public RedPacketViewHolder(Context context, View view) {
        this.context = context;
        avatarView = (ImageView) view.findViewById(R.id.iv_red_packet_avatar);
        nameView = (TextView) view.findViewById(R.id.tv_red_packet_name);
        remarkView = (TextView) view.findViewById(R.id.tv_red_packet_remark);
        greetingView = (TextView) view.findViewById(R.id.tv_red_packet_greeting);
        openView = (TextView) view.findViewById(R.id.tv_red_packet_open);
        // The animator repeats forever, so it must be cancelled once the button leaves the window,
        // for example when the dialog is dismissed.
        openView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                stopAnim();
            }
        });
        view.findViewById(R.id.iv_red_packet_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spin stops before the listener runs, so a listener that dismisses the dialog
                // finds the button already reset.
                stopAnim();
                if (listener != null) {
                    listener.onCloseClick();
                }
            }
        });
        openView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnim();
                if (listener != null) {
                    listener.onOpenClick();
                }
            }
        });
    }

    public void setData(RedPacketEntity entity) {
        // Binding new data ends a spin started by an earlier open tap.
        stopAnim();
        nameView.setText(entity.name);
        remarkView.setText(entity.remark);
        greetingView.setText(entity.greeting);
        // A null or empty avatar clears the image, so a previously bound avatar is not left
        // showing.
        if (TextUtils.isEmpty(entity.avatar)) {
            avatarView.setImageDrawable(null);
        } else {
            Glide.with(context).load(entity.avatar).into(avatarView);
        }
    }

    public void setOnRedPacketDialogClickListener(OnRedPacketDialogClickListener listener) {
        this.listener = listener;
    }

    private void startAnim() {
        // The animator is made once and reused. Each full turn takes 800 ms, and it repeats until
        // cancelled.
        if (openAnimator == null) {
            openAnimator = ObjectAnimator.ofFloat(openView, "rotationY", 0f, 360f);
            openAnimator.setDuration(800);
            openAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        // Further taps while it spins do not restart it from 0 degrees.
        if (!openAnimator.isRunning()) {
            openAnimator.start();
        }
    }

    private void stopAnim() {
        if (openAnimator != null) {
            openAnimator.cancel();
        }
        // cancel leaves the button at whatever angle it had reached, so the rotation is reset
        // explicitly. This also happens when no animator exists yet.
        openView.setRotationY(0f);
    }
}
