// Stand-in for com.mati.fontview.FontTextView (the library is not served here): a plain TextView that the
// layouts inflate.
package com.mati.fontview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontTextView extends TextView {

    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
