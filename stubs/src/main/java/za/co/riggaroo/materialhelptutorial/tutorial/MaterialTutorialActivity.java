// Stand-in for MaterialHelpTutorial's MaterialTutorialActivity (not served): a plain Activity that
// shows the TutorialItems it is given (the "tutorial_items" parcelable-list extra, as
// DalrebexTutorial passes it) one page at a time: a LinearLayout, made in code, with a TextView
// (title and subtitle) on the page's background colour and a Button ("بعدی", then "پایان" on the
// last page). Done sets RESULT_OK and finishes, so the caller's onActivityResult runs; Back
// finishes with RESULT_CANCELED. The lead registers it in the manifest.
package za.co.riggaroo.materialhelptutorial.tutorial;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import za.co.riggaroo.materialhelptutorial.TutorialItem;

public class MaterialTutorialActivity extends Activity {

    private static final String MATERIAL_TUTORIAL_ARG_TUTORIAL_ITEMS = "tutorial_items";

    private static final String STATE_PAGE = "page";

    private List<TutorialItem> items;
    private int page;
    private LinearLayout root;
    private TextView textView;
    private Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = getIntent().getParcelableArrayListExtra(MATERIAL_TUTORIAL_ARG_TUTORIAL_ITEMS);
        if (items == null) {
            items = new ArrayList<TutorialItem>();
        }
        if (savedInstanceState != null) {
            page = savedInstanceState.getInt(STATE_PAGE);
        }

        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);

        textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        root.addView(textView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        button = new Button(this);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        root.addView(button, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        showPage();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_PAGE, page);
    }

    private void next() {
        if (page + 1 < items.size()) {
            page++;
            showPage();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void showPage() {
        boolean last = page + 1 >= items.size();
        button.setText(last ? "پایان" : "بعدی");
        if (items.isEmpty()) {
            textView.setText("");
            return;
        }
        TutorialItem item = items.get(page);
        String title = item.getTitleText() != null ? item.getTitleText() : "";
        String subtitle = item.getSubTitleText() != null ? item.getSubTitleText() : "";
        textView.setText(title + "\n\n" + subtitle);
        int color = Color.WHITE;
        try {
            color = getResources().getColor(item.getBackgroundColor(), getTheme());
        } catch (RuntimeException notAColour) {
            // Keeps white when the id is not a colour resource.
        }
        root.setBackgroundColor(color);
    }
}
