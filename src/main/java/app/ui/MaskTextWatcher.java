/*
 * Returns a TextWatcher that rewrites the EditText's whole content after each edit. It strips
 * every non-digit, lays the digits back through the mask and puts the cursor at the end. Only
 * afterTextChanged does any work, and the updating flag stops the watcher from reformatting its
 * own setText.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats an EditText as the user types: each '#' of the mask takes the next digit typed, and the
 * other characters of the mask are put in between. "##/##/####" turns "25121990" into
 * "25/12/1990"; "###.###.###-##" formats a CPF.
 */
public class MaskTextWatcher {

    public static TextWatcher createWatcher(final EditText editText, final String mask) {
        return new TextWatcher() {

            // Each watcher has its own flag, so every EditText needs its own watcher from
            // createWatcher.
            private boolean updating = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (updating) {
                    return;
                }
                // Letters, pasted text and separators the user typed are all dropped here. The
                // separators come back from the mask.
                String digits = s.toString().replaceAll("\\D", "");
                StringBuilder masked = new StringBuilder();
                int i = 0;
                // The loop runs over the mask, so digits past its last '#' are discarded. Example:
                // nine digits 123456789 in "##/##/####" give "12/34/5678".
                for (char m : mask.toCharArray()) {
                    if (i >= digits.length()) {
                        break;
                    }
                    // A mask character is written only when a digit follows it, so deleting
                    // back over a separator removes it.
                    if (m == '#') {
                        masked.append(digits.charAt(i++));
                    } else {
                        masked.append(m);
                    }
                }
                // An unchanged result skips setText, which would otherwise move the cursor and
                // fire the watcher again for nothing.
                if (!masked.toString().equals(s.toString())) {
                    updating = true;
                    editText.setText(masked);
                    // The cursor always goes to the end, including after an edit in the middle of
                    // the text.
                    editText.setSelection(masked.length());
                    updating = false;
                }
            }
        };
    }
}
