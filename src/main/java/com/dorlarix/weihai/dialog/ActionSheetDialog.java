/*
 * Builds a bottom-anchored sheet of tappable text items over a Dialog. builder() must be called
 * first: it inflates the layout and creates the dialog and item container that every later setter
 * uses. Each item reports its 1-based position to its listener, the bottom button reports 0 once
 * setCancel gives it a listener, and either tap then closes the sheet.
 */
package com.dorlarix.weihai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlarix.weihai.R;

/**
 * A sheet of items to pick one from, built in a chain: builder(), setTitle(...),
 * addSheetItem(...), show(). It wraps a Dialog, so its setters can return the sheet.
 */
public class ActionSheetDialog {
    private final Context context;
    private Dialog dialog;
    private LinearLayout sheet_items;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = View.inflate(context, R.layout.dialog_action_sheet, null);
        sheet_items = view.findViewById(R.id.sheet_items);
        // Until setCancel replaces it, the bottom button only closes the sheet; the lambda reads
        // dialog when tapped, by which time the next lines have set it.
        view.findViewById(R.id.tv_sheet_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        // Looked up through the dialog, so this needs builder() to have set the content view
        // first.
        TextView tv_sheet_title = dialog.findViewById(R.id.tv_sheet_title);
        tv_sheet_title.setText(title);
        tv_sheet_title.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Adds an item; which is its number from 1 in the order added.
     */
    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
        // Counted before adding, so the first item gets 1 and the third gets 3; which is captured
        // per item, so later additions don't change it.
        int which = sheet_items.getChildCount() + 1;
        TextView item = new TextView(context);
        item.setText(name);
        item.setTextSize(17);
        // Only Blue gets blue; Red, and null too, get red.
        item.setTextColor(Color.parseColor(color == SheetItemColor.Blue ? "#1E6FD9" : "#D93025"));
        item.setGravity(Gravity.CENTER);
        item.setPadding(0, 30, 0, 30);
        // The listener runs before the sheet closes.
        item.setOnClickListener(v -> {
            listener.onClick(which);
            dialog.dismiss();
        });
        sheet_items.addView(item);
        return this;
    }

    /**
     * The bottom button: its text, and what a tap does before the sheet closes.
     */
    public ActionSheetDialog setCancel(String text, OnSheetItemClickListener listener) {
        TextView tv_sheet_cancel = dialog.findViewById(R.id.tv_sheet_cancel);
        tv_sheet_cancel.setText(text);
        tv_sheet_cancel.setOnClickListener(v -> {
            // 0 never clashes with an item, whose numbers start at 1.
            listener.onClick(0);
            dialog.dismiss();
        });
        return this;
    }

    /**
     * A button at the title's right, such as 新增.
     */
    public ActionSheetDialog setRight(String text, View.OnClickListener listener) {
        TextView tv_sheet_right = dialog.findViewById(R.id.tv_sheet_right);
        tv_sheet_right.setText(text);
        tv_sheet_right.setVisibility(View.VISIBLE);
        tv_sheet_right.setOnClickListener(v -> {
            // Unlike the items, this closes the sheet before calling the listener.
            dialog.dismiss();
            listener.onClick(v);
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public enum SheetItemColor {
        Blue, Red
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
