package com.evvilio.sixpence.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvilio.sixpence.R;

/**
 * Loading / not-found view: a spinner over the loading text, centered. It shows that it is loading
 * until showNotFound() shows a message instead. Callers hide it with setVisibility(GONE).
 */
public class LayoutLoad extends LinearLayout {

    private final ProgressBar mProgressBar;
    private final TextView mText;

    public LayoutLoad(Context context) {
        this(context, null);
    }

    public LayoutLoad(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mProgressBar = new ProgressBar(context);
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        mText.setText(getContext().getString(R.string.loading));
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Hides the spinner, shows the text and makes this view visible.
     */
    public void showNotFound(String text) {
        super.setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
        mText.setText(text);
    }
}
