/*
 * Appends an input filter to the filters set from the layout, so their limits still apply. Any
 * inserted text holding a character classed as a surrogate or an "other symbol" is refused as a
 * whole.
 */
package com.example.hl95.been;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 禁止输入表情的输入框: typed or pasted text that holds an emoji is not taken.
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // The emoji filter goes after the filters the layout set (such as maxLength).
    private void init() {
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        // This filter runs on every insert, whether typed, pasted or set by code.
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (isEmoji(source.charAt(i))) {
                        // An empty result replaces the whole inserted range. For example, pasting
                        // "ab☀" inserts nothing, not "ab".
                        return "";
                    }
                }
                // Null keeps the source text unchanged.
                return null;
            }
        };
        setFilters(filters);
    }

    private static boolean isEmoji(char c) {
        int type = Character.getType(c);
        // Characters outside the Basic Multilingual Plane, most emoji among them, arrive as
        // surrogate pairs and are caught by the first test. Symbols such as ☀ are caught by
        // OTHER_SYMBOL.
        return type == Character.SURROGATE || type == Character.OTHER_SYMBOL;
    }
}
