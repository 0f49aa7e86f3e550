/*
 * Caps the byte length of text in an Android input field. filter measures the existing text
 * without the span being replaced and adds the incoming text. It then either lets the edit through
 * by returning null or returns a shortened prefix of the source. remainingLength holds the room
 * left after the latest edit.
 */
package com.rentalor.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Example:
 * <code>
 * EditText mEditText;
 * mEditText.setFilters(new InputFilter[]{new ByteLengthFilter(50)});
 * </code>
 */
public class ByteLengthFilter implements InputFilter {
    private int maxLength = 0;
    private int remainingLength = 0;

    public ByteLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
            int dstart, int dend) {
        if (DebugLog.isEnabled()) {
            DebugLog.debug("edit info - source : " + source.toString() 
                    + " start : " + start + " end : " + end);

            DebugLog.debug("edit info - dest   : " + dest.toString()
                    + " dstart : " + dstart + " dend : " + dend);
        }


        // old length
        int oldLength = StringUtils.getByteLength(dest) + dest.length() - (dend - dstart)
                - StringUtils.getByteLength(dest.subSequence(dstart, dend));
        // new add length
        int newLength = StringUtils.getByteLength(source) + source.length();
        // For example, with maxLength 10, oldLength 6 and newLength 6, remaining is -2 and
        // replaceLength is 4, so about 4 bytes of the source are kept.
        int remaining = maxLength - oldLength - newLength;
        remainingLength = remaining;
        if (remainingLength <= 0) {
            remainingLength = 0;
            // surplus length to be replaced
            int replaceLength = newLength + remaining;
            if (replaceLength <= 0) {
                // When the existing text already fills the budget, the edit is dropped entirely.
                return "";
            }

            // string intercepted compute
            int keep = 0;
            int byteCount = 0;
            // keep counts characters from index 0 until their weights reach or pass replaceLength;
            // for example, with replaceLength 3 and two double-byte characters, the loop stops at
            // 4 bytes with keep 2.
            for (int index = 0; index < replaceLength; index++) {
                keep++;
                char charSource = source.charAt(index);
                if (StringUtils.isDoubleByte(charSource)) {
                    byteCount += 2;
                } else {
                    byteCount++;
                }

                if (byteCount >= replaceLength) {
                    break;
                }
            }

            // the string intercepted
            return keep > start ? source.subSequence(start, keep) : "";
        } else {
            // Allow to be added
            return null;
        }
    }
}
