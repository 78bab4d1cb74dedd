/*
 * Labelled checkbox made by inflating brirorio_checkbox into this LinearLayout. All four
 * constructors call init, which binds the StyledTextView and StyledCheckBox and installs a
 * tap-to-toggle listener. The remaining methods pass text and checked state to the children or
 * expose the children themselves.
 */
package ir.dalrebex.user.views.styledViews;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import ir.dalrebex.user.R;

public class BriroRioCheckBox extends LinearLayout {


    // region Properties
    StyledTextView textView;
    StyledCheckBox checkBox;
    // endregion

    // region Constructor

    public BriroRioCheckBox(Context context) {
        super(context);
        init(context);
    }


    public BriroRioCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The three- and four-argument super constructors need API 11 and API 21 respectively, which
     * these annotations mark.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public BriroRioCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BriroRioCheckBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    // endregion

    // region Private

    void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.brirorio_checkbox, this);

       textView = (StyledTextView)findViewById(R.id.text);
        checkBox = (StyledCheckBox) findViewById(R.id.checkBox);

        // While the constructor runs, this view has no parent yet, so getRootView resolves to this
        // compound view and a tap anywhere on it flips the box.
        checkBox.getRootView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                checkBox.setChecked(!checkBox.isChecked());
            }
        });


    }

    // endregion

    // region Getter & Setter

    public StyledTextView getTextView() {
        return textView;
    }

    public StyledCheckBox getCheckBox() {
        return checkBox;
    }
    // endregion

    // region Methods

    public void setText(String text) {
        this.textView.setText(text);
    }

    public void setChecked(Boolean chacked) {
        // A null value leaves the state unchanged instead of failing when it is unboxed.
        if (chacked != null ) this.checkBox.setChecked(chacked);
    }

    public boolean isChecked() {
        return this.checkBox.isChecked();
    }

    // endregion

}
