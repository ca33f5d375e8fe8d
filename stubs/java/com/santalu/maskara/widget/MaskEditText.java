// Stand-in for Maskara's MaskEditText (com.github.santalu:maskara, JitPack only, not served): an
// EditText that formats what is typed into its mask. The mask comes from the layout attribute
// app:mask (e.g. "(___) ___-____"), where app:maskCharacter (default "_") marks the places typed
// characters fill; the other mask characters are put in as they are. Without a mask the text stays
// as typed.
package com.santalu.maskara.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class MaskEditText extends TextInputEditText {

    private String mMask = "";
    private char mMaskCharacter = '_';
    private boolean mFormatting;

    public MaskEditText(Context context) {
        super(context);
        init(context, null);
    }

    public MaskEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MaskEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            String mask = attribute(context, attrs, "mask");
            String maskCharacter = attribute(context, attrs, "maskCharacter");
            if (mask != null) {
                mMask = mask;
            }
            if (maskCharacter != null && maskCharacter.length() == 1) {
                mMaskCharacter = maskCharacter.charAt(0);
            }
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mFormatting || mMask.isEmpty()) {
                    return;
                }
                String masked = format(unmask(s.toString()));
                if (!masked.equals(s.toString())) {
                    mFormatting = true;
                    s.replace(0, s.length(), masked);
                    mFormatting = false;
                }
            }
        });
    }

    /** The typed characters without the mask's own ones. */
    public String getUnMasked() {
        String text = getText() == null ? "" : getText().toString();
        return mMask.isEmpty() ? text : unmask(text);
    }

    /** True when every place of the mask is filled (without a mask: when something was typed). */
    public boolean isDone() {
        String unMasked = getUnMasked();
        return mMask.isEmpty() ? !unMasked.isEmpty() : unMasked.length() == slots();
    }

    private static String attribute(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        try {
            return a.getString(0);
        } finally {
            a.recycle();
        }
    }

    private int slots() {
        int n = 0;
        for (int i = 0; i < mMask.length(); i++) {
            if (mMask.charAt(i) == mMaskCharacter) {
                n++;
            }
        }
        return n;
    }

    /**
     * Reads the text along the mask: a character equal to the mask's own one at that place is the
     * mask's; other letters and digits fill its places in turn; anything else is dropped.
     */
    private String unmask(String text) {
        StringBuilder raw = new StringBuilder();
        int m = 0;
        for (int i = 0; i < text.length() && m < mMask.length(); i++) {
            char c = text.charAt(i);
            if (mMask.charAt(m) != mMaskCharacter && c == mMask.charAt(m)) {
                m++;
                continue;
            }
            if (!Character.isLetterOrDigit(c)) {
                continue;
            }
            while (m < mMask.length() && mMask.charAt(m) != mMaskCharacter) {
                m++;
            }
            if (m < mMask.length()) {
                raw.append(c);
                m++;
            }
        }
        return raw.toString();
    }

    /** Puts the characters into the mask's places, up to the last one filled. */
    private String format(String raw) {
        if (raw.isEmpty()) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mMask.length() && next < raw.length(); i++) {
            char m = mMask.charAt(i);
            out.append(m == mMaskCharacter ? raw.charAt(next++) : m);
        }
        return out.toString();
    }
}
