// Stand-in for Maskara's MaskEditText (com.github.santalu:maskara, JitPack only, not served): an
// EditText that formats what is typed into its mask (layout attribute app:mask). The app's layouts
// give it no mask, so the text stays as typed.
package com.santalu.maskara.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class MaskEditText extends TextInputEditText {

    public MaskEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The typed text (without a mask there are no mask characters to leave out). */
    public String getUnMasked() {
        return getText() == null ? "" : getText().toString();
    }

    /** Without a mask: true when something was typed. */
    public boolean isDone() {
        return !getUnMasked().isEmpty();
    }
}
