// Stand-in for the expandabletextview library's ExpandableTextView (not served by any registry).
package com.ms.square.android.expandabletextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A block of text that shows its first lines and opens to the whole text on a tap (a second tap
 * closes it again). It shows its text in the first TextView the layout gives it, or in one of its
 * own when the layout gives none.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 8;

    private TextView textView;
    private boolean collapsed = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setOnClickListener(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getTextView();
    }

    /**
     * The library finds its TextView by the id expandable_text and its toggle button by the id
     * expand_collapse; this stub takes the first TextView child and has no button.
     */
    private TextView getTextView() {
        if (textView == null) {
            for (int i = 0; i < getChildCount() && textView == null; i++) {
                if (getChildAt(i) instanceof TextView) {
                    textView = (TextView) getChildAt(i);
                }
            }
            if (textView == null) {
                textView = new TextView(getContext());
                addView(textView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            textView.setMaxLines(MAX_COLLAPSED_LINES);
            textView.setOnClickListener(this);
        }
        return textView;
    }

    public void setText(CharSequence text) {
        getTextView().setText(text);
    }

    public CharSequence getText() {
        return getTextView().getText();
    }

    @Override
    public void onClick(View v) {
        collapsed = !collapsed;
        getTextView().setMaxLines(collapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
    }
}
