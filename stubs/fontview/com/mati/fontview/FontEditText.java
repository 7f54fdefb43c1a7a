// Stand-in for com.mati.fontview.FontEditText (the library is not served here): a plain EditText that the
// layouts inflate.
package com.mati.fontview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class FontEditText extends EditText {

    public FontEditText(Context context) {
        super(context);
    }

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
