package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stands in for XPopup's BasePopupView (com.lxj.xpopup, not served): a full-window layer added to
 * the activity's decor view, holding a container (popupContentView) with the subclass's layout
 * (popupImplView). onCreate() runs once, on the first show(); back or a tap on the shade dismisses.
 */
public abstract class BasePopupView extends FrameLayout {
    public boolean dismissOnTouchOutside = true;
    private final FrameLayout container;
    private boolean created;

    protected BasePopupView(Context context, int width, int height, int gravity, int shadeColor) {
        super(context);
        container = new FrameLayout(context);
        container.setClickable(true); // taps inside the popup do not reach the shade
        addView(container, new LayoutParams(width, height, gravity));
        setBackgroundColor(shadeColor);
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) dismiss();
        });
        setFocusableInTouchMode(true);
        setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP) dismiss();
            return true;
        });
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    public View getPopupContentView() {
        return container;
    }

    public View getPopupImplView() {
        return container.getChildAt(0);
    }

    /**
     * Shows and dismisses at once, with no animation, unlike XPopup, whose show() and dismiss()
     * animate.
     */
    public BasePopupView show() {
        if (isShow()) return this;
        Context context = getContext();
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        ((ViewGroup) ((Activity) context).getWindow().getDecorView())
                .addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, true);
            onCreate();
        }
        requestFocus();
        return this;
    }

    public boolean isShow() {
        return getParent() != null;
    }

    public void dismiss() {
        if (isShow()) ((ViewGroup) getParent()).removeView(this);
    }
}
