/*
 * Opens MaterialTutorialActivity for a result, passing it three tutorial pages as a parcelable
 * list under the "tutorial_items" extra. The pages are built from string and drawable resources.
 * The injected root activity is both the launch context and the source of the page strings. The
 * outcome comes back to that activity's onActivityResult under REQUEST_CODE.
 */
package ir.dalrebex.user.views;

import android.app.Activity;
import android.content.Intent;

import ir.dalrebex.user.R;

import java.util.ArrayList;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import za.co.riggaroo.materialhelptutorial.TutorialItem;
import za.co.riggaroo.materialhelptutorial.tutorial.MaterialTutorialActivity;

@EBean
public class DalrebexTutorial {

    /**
     * The launching activity matches this code in onActivityResult to recognise the tutorial's
     * return.
     */
    public static final int REQUEST_CODE = 100;

    @RootContext
    Activity activity;

    public void loadTutorial() {
        Intent mainAct = new Intent(activity, MaterialTutorialActivity.class);
        mainAct.putParcelableArrayListExtra("tutorial_items", getTutorialItems());
        activity.startActivityForResult(mainAct, REQUEST_CODE);
    }

    /**
     * Each page has a title, a body, a white colour and its own drawable; the order in the list, 1
     * then 2 then 3, is the order handed to the tutorial.
     */
    private ArrayList<TutorialItem> getTutorialItems() {
        TutorialItem tutorialItem1 = new TutorialItem(
                activity.getString(R.string.tutorial_1_title),
                activity.getString(R.string.tutorial_1_body),
                R.color.white, R.drawable.item1);

        TutorialItem tutorialItem2 = new TutorialItem(
                activity.getString(R.string.tutorial_2_title),
                activity.getString(R.string.tutorial_2_body),
                R.color.white, R.drawable.item2);

        TutorialItem tutorialItem3 = new TutorialItem(
                activity.getString(R.string.tutorial_3_title),
                activity.getString(R.string.tutorial_3_body),
                R.color.white, R.drawable.item3);


        ArrayList<TutorialItem> tutorialItems = new ArrayList<>();
        tutorialItems.add(tutorialItem1);
        tutorialItems.add(tutorialItem2);
        tutorialItems.add(tutorialItem3);
        return tutorialItems;
    }

}
