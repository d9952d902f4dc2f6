package com.lorvenor.chapifa.common.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.shopcar.DetailShoppingCartActivity;

/**
 * The title bar's "more" menu: a small popup at the top right of the screen's window with
 * shortcuts to the home, message and me tabs of MainActivity and to the cart.
 */
public class CartPopup implements View.OnClickListener {

    private final Context context;
    private final View anchor;
    private PopupWindow popupWindow;

    /**
     * @param anchor   any view of the screen; the menu is shown in its window
     * @param showType the menu kind the screen asks for; every caller passes 1 and all
     *                 kinds show the same full menu
     */
    public CartPopup(Context context, View anchor, int showType) {
        this.context = context;
        this.anchor = anchor;
    }

    /** Shows the menu; a second call while it is open closes it. */
    public void show() {
        if (popupWindow == null) {
            View content = LayoutInflater.from(context).inflate(R.layout.popup_cart, null);
            content.findViewById(R.id.tv_menu_home).setOnClickListener(this);
            content.findViewById(R.id.tv_menu_message).setOnClickListener(this);
            content.findViewById(R.id.tv_menu_cart).setOnClickListener(this);
            content.findViewById(R.id.tv_menu_me).setOnClickListener(this);
            popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        if (anchor != null && anchor.getWindowToken() != null) {
            // Screens pass their title bar, root or list as the anchor; the menu always sits at
            // the top right, under the status bar and the title bar.
            float density = context.getResources().getDisplayMetrics().density;
            int statusBarId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBar = statusBarId > 0 ? context.getResources().getDimensionPixelSize(statusBarId) : 0;
            popupWindow.showAtLocation(anchor.getRootView(), Gravity.TOP | Gravity.END,
                    (int) (8 * density), statusBar + (int) (48 * density));
        }
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        int id = v.getId();
        if (id == R.id.tv_menu_cart) {
            context.startActivity(new Intent(context, DetailShoppingCartActivity.class));
            return;
        }
        // MainActivity reads "type": 1 home, 3 messages, 4 me (in onNewIntent when it is running).
        int type = id == R.id.tv_menu_message ? 3 : id == R.id.tv_menu_me ? 4 : 1;
        Intent intent = MainActivity.newIntent(context);
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
