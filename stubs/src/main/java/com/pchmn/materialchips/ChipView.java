// Stand-in for MaterialChips' ChipView (not served): a horizontal LinearLayout with the chip's
// label (a TextView) and, when the chip is deletable, a delete control (a TextView "×") whose
// click calls the app's listener (setOnDeleteClicked).
package com.pchmn.materialchips;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pchmn.materialchips.model.ChipInterface;

public class ChipView extends LinearLayout {

    private final TextView labelView;
    private final TextView deleteView;
    private ChipInterface chip;

    public ChipView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(8);
        setPadding(pad, dp(4), pad, dp(4));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
        background.setCornerRadius(dp(16));
        setBackground(background);

        labelView = new TextView(context);
        labelView.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        deleteView = new TextView(context);
        deleteView.setText("\u00d7");
        deleteView.setTextColor(Color.rgb(0x75, 0x75, 0x75));
        deleteView.setPadding(pad, 0, 0, 0);
        deleteView.setVisibility(GONE);
        addView(deleteView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** Shows the chip's label; setLabel may replace it. */
    public void setChip(ChipInterface chip) {
        this.chip = chip;
        labelView.setText(chip != null ? chip.getLabel() : null);
    }

    public ChipInterface getChip() {
        return chip;
    }

    public void setLabel(String label) {
        labelView.setText(label);
    }

    public String getLabel() {
        return labelView.getText().toString();
    }

    public void setDeletable(boolean deletable) {
        deleteView.setVisibility(deletable ? VISIBLE : GONE);
    }

    public void setOnDeleteClicked(View.OnClickListener onClickListener) {
        deleteView.setOnClickListener(onClickListener);
    }

    /** The delete control, so that a test can click it. */
    public View getDeleteButton() {
        return deleteView;
    }
}
