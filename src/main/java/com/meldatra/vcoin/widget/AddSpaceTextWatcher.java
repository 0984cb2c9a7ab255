/*
 * Reformats the field after every edit. It strips the spaces, then regroups the digits with a
 * space after the first 3 or 4 and after every 4 more. The cursor is moved to just after the same
 * digit it followed. While writing the new text, the watcher detaches itself so that its own
 * setText does not trigger it again.
 */
package com.meldatra.vcoin.widget;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps the digits of an EditText split by spaces as they are typed: bank card numbers in groups
 * of four ("6222 0212 3456 7890"), mobile numbers as 3-4-4 ("138 0013 8000"). maxLength counts
 * the spaces too. The cursor stays behind the same digit.
 */
public class AddSpaceTextWatcher implements TextWatcher {
    private final EditText editText;
    private SpaceType spaceType = SpaceType.bankCardNumberType;

    public AddSpaceTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.addTextChangedListener(this);
    }

    public void setSpaceType(SpaceType spaceType) {
        this.spaceType = spaceType;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // A negative selection end, meaning no selection, puts the cursor at the end of the text.
        int cursor = editText.getSelectionEnd() < 0 ? text.length() : editText.getSelectionEnd();
        int digitsBeforeCursor = text.substring(0, cursor).replace(" ", "").length();
        String digits = text.replace(" ", "");
        int first = spaceType == SpaceType.mobilePhoneNumberType ? 3 : 4;
        StringBuilder sb = new StringBuilder();
        int newCursor = 0;
        for (int i = 0; i < digits.length(); i++) {
            // For the mobile type, first is 3, so spaces go before indexes 3 and 7: 13800138000
            // becomes 138 0013 8000.
            if (i >= first && (i - first) % 4 == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
            // Tracks the position after the last digit that was before the cursor. For example,
            // deleting the space in 6222 0212 leaves 4 digits before the cursor, so the space
            // comes back and the cursor sits after 6222.
            if (i < digitsBeforeCursor) {
                newCursor = sb.length();
            }
        }
        String formatted = sb.toString();
        // Returns when the text is already grouped, so the setText below runs at most once per
        // edit.
        if (formatted.equals(text)) {
            return;
        }
        editText.removeTextChangedListener(this);
        editText.setText(formatted);
        // Clamped because the length filter can cut the new text shorter than newCursor.
        editText.setSelection(Math.min(newCursor, editText.length()));
        editText.addTextChangedListener(this);
    }

    public enum SpaceType {
        bankCardNumberType, mobilePhoneNumberType
    }
}
