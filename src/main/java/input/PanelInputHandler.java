/*
 * Works only through focus lookups on parent and keeps no state of its own between keys. With no
 * focused EditText, insert and delete do nothing.
 */
package input;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies keypad keys to the focused EditText inside the parent view: text goes in at the cursor
 * (replacing a selection), delete removes the character before the cursor, and next moves focus
 * to the following visible EditText in layout order.
 */
public class PanelInputHandler implements KeyInputHandler {
    public Context context;
    public ViewGroup parent;

    public PanelInputHandler(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
    }

    public EditText getFocusedEdit() {
        View focus = parent == null ? null : parent.findFocus();
        return focus instanceof EditText ? (EditText) focus : null;
    }

    @Override
    public void insertText(String text) {
        EditText edit = getFocusedEdit();
        if (edit == null) return;
        Editable editable = edit.getText();
        // The selection may run backwards and is -1 without a cursor, so its ends are ordered and
        // clamped. A selection from 5 back to 2 is replaced as 2 to 5, and with no cursor the text
        // is inserted at 0.
        int start = Math.max(0, Math.min(edit.getSelectionStart(), edit.getSelectionEnd()));
        int end = Math.max(0, Math.max(edit.getSelectionStart(), edit.getSelectionEnd()));
        editable.replace(start, end, text);
    }

    @Override
    public void deleteText() {
        EditText edit = getFocusedEdit();
        if (edit == null) return;
        Editable editable = edit.getText();
        int start = Math.min(edit.getSelectionStart(), edit.getSelectionEnd());
        int end = Math.max(edit.getSelectionStart(), edit.getSelectionEnd());
        // A selection is deleted whole. Otherwise one character before the cursor goes, and a
        // cursor at 0 or a missing cursor (-1) deletes nothing.
        if (start != end && start >= 0) {
            editable.delete(start, end);
        } else if (start > 0) {
            editable.delete(start - 1, start);
        }
    }

    @Override
    public void moveToNext() {
        EditText edit = getFocusedEdit();
        List<EditText> edits = new ArrayList<>();
        collect(parent, edits);
        // If focus is outside the list, for example on a disabled field, or on the last field,
        // focus stays where it is.
        int index = edits.indexOf(edit);
        if (index >= 0 && index + 1 < edits.size()) {
            edits.get(index + 1).requestFocus();
        }
    }

    public void collect(ViewGroup group, List<EditText> out) {
        if (group == null) return;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A hidden view group is skipped together with all its children, and disabled
            // EditTexts are not focus targets.
            if (child.getVisibility() != View.VISIBLE) continue;
            if (child instanceof EditText) {
                if (child.isEnabled()) out.add((EditText) child);
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child, out);
            }
        }
    }
}
