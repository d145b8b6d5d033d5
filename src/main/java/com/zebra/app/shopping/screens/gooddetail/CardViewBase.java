/*
 * Abstract base for the white card widgets on the detail and booking screens. Every constructor
 * runs initialize, which inflates the subclass's layout into this RelativeLayout and then binds
 * the @BindView fields. Subclass fields are therefore usable as soon as construction returns.
 */
package com.zebra.app.shopping.screens.gooddetail;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zebra.app.shopping.domain.model.UserBookingFillData;

public abstract class CardViewBase extends RelativeLayout {
    public CardViewBase(Context context) {
        super(context);

        initialize();
    }

    public CardViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize();
    }

    public CardViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialize();
    }

    private void initialize() {
        // getLayoutResId is called from within the superclass constructor, before subclass fields
        // are initialized, so overrides must return a constant and not rely on instance state.
        LayoutInflater.from(this.getContext()).inflate(this.getLayoutResId(), this);

        this.setBackgroundColor(Color.WHITE);

        // Binding must come after inflation, because the views do not exist before inflate runs.
        ButterKnife.bind(this, this);

    }

    public void setDataContext(UserBookingFillData userFillData) {

    }

    protected abstract int getLayoutResId();
}
