/*
 * Drives the region picker, opened from the search form's region row, on Robolectric through the
 * shared AppHost. The tests use settle to run pending work and follow to take the activity the app
 * asked to start. Each test opens the picker with openPicker. It then selects regions by typing a
 * name or tapping the map, and checks the chip row, the map's polygons and markers, and what comes
 * back to the form. The form is built once per test in setUp and kept, so a picker reopened from
 * it shows what the form held on to.
 */
package ir.dalrebex.user;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.pchmn.materialchips.ChipView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ir.dalrebex.user.activities.RegionSearchActivity_;
import ir.dalrebex.user.activities.SearchingActivity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Pick neighbourhoods on the region picker, from the search form's region row. */
@RunWith(RobolectricTestRunner.class)
public class RegionSearchTest {

    private AppHost host;
    private SearchingActivity_ form;

    @Before
    public void setUp() {
        // The admin reset is sent before the host and form exist, so nothing the app requests
        // while starting comes before it.
        AppHost.admin("POST", "reset", null);
        host = AppHost.granted();
        // Every picker in a test is opened from this one form, which is why a second openPicker
        // can see the first picker's result.
        form = host.searchForm();
    }

    @Test
    public void picksRegionsByNameAndMapAndReturnsThemToTheForm() {
        RegionSearchActivity_ picker = openPicker();
        // The fail rule has count 1: only the next GET to the region search answers 503, so typing
        // brings the network-error dialog and the retry below gets a normal answer.
        AppHost.admin("POST", "fail", "{\"path\":\"/userapi/regions/search\",\"method\":\"GET\",\"status\":503,\"count\":1}");
        type(picker, "Taj");
        // The latest dialog is the one the 503 produced; its retry button resends the search.
        View retry = ShadowDialog.getLatestDialog().findViewById(R.id.buttonRetryNetworkErrorDialog);
        retry.performClick();
        host.settle();
        List<String> list = AppHost.texts(picker.findViewById(R.id.listRegionsRegionSearch));
        // Compared as an ordered list, so the order of the result rows matters as well as their
        // names.
        assertEquals(Arrays.asList("منطقه ۱", "تجریش"), list);

        // find walks the result list's view tree for the TextView with exactly this text, and
        // click asserts that the view took the click.
        click(find(picker.findViewById(R.id.listRegionsRegionSearch), "تجریش"));
        // A map tap selects the region that contains the point, alongside the one already chosen
        // from the list.
        map(picker).performMapClick(new LatLng(35.757, 51.41)); // inside Vanak
        host.settle();
        // Chip order is not pinned, so the labels are sorted before comparing.
        assertEquals(Arrays.asList("تجریش", "ونک"), sorted(chips(picker)));
        // Each selected region adds one polygon and one marker, so two regions give two of each.
        assertEquals(2, map(picker).getPolygons().size());
        assertEquals(2, map(picker).getMarkers().size());

        click(picker.findViewById(R.id.imageOkRegionSearch));
        // Confirming finishes the picker without starting another activity, so follow returns null
        // and the choice lands on the form.
        assertEquals(null, host.follow());
        // The form's region label joins the names with commas; splitting on "," and sorting makes
        // the check independent of order.
        String label = ((TextView) form.findViewById(R.id.textRegionSimpleSearch)).getText().toString();
        assertEquals(Arrays.asList("تجریش", "ونک"), sorted(Arrays.asList(label.split(","))));

        // Reopening from the same form shows the earlier selection as chips again.
        picker = openPicker();
        assertEquals(Arrays.asList("تجریش", "ونک"), sorted(chips(picker)));
    }

    @Test
    public void tappingARegionAgainOrDeletingItsChipUnselectsIt() {
        RegionSearchActivity_ picker = openPicker();
        map(picker).performMapClick(new LatLng(35.757, 51.41)); // Vanak
        map(picker).performMapClick(new LatLng(35.737, 51.385)); // Gisha
        host.settle();
        assertEquals(2, chips(picker).size());

        // A point slightly off the first tap still falls inside the same region, so the tap
        // toggles that region off instead of adding it twice.
        map(picker).performMapClick(new LatLng(35.7571, 51.4101)); // Vanak again
        host.settle();
        assertEquals(Arrays.asList("گیشا"), chips(picker));
        assertEquals(1, map(picker).getPolygons().size());

        ViewGroup chipRow = picker.findViewById(R.id.linearChips);
        // The only chip left is deleted through its own delete button, which also clears its
        // polygon and marker from the map.
        click(((ChipView) chipRow.getChildAt(0)).getDeleteButton());
        assertTrue(chips(picker).isEmpty());
        assertTrue(map(picker).getPolygons().isEmpty() && map(picker).getMarkers().isEmpty());

        map(picker).performMapClick(new LatLng(35.757, 51.41)); // Vanak
        host.settle();
        // The remove control clears the selection made by the map tap just before.
        click(picker.findViewById(R.id.imageRemoveRegionSearch));
        assertTrue(chips(picker).isEmpty());
    }

    @Test
    public void confirmingWithNoRegionKeepsThePickerOpenWithAHint() {
        RegionSearchActivity_ picker = openPicker();
        // With nothing selected, confirm only toasts the not_select_region string and the picker
        // stays open.
        click(picker.findViewById(R.id.buttonConfirmSearchRegion));
        assertEquals(picker.getString(R.string.not_select_region), ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
    }

    private RegionSearchActivity_ openPicker() {
        // Clicking the region row starts the picker; the assertion fails if the click started
        // nothing.
        click(form.findViewById(R.id.viewRegionSimpleSearch));
        RegionSearchActivity_ picker = (RegionSearchActivity_) host.follow();
        assertNotNull(picker);
        return picker;
    }

    private void type(RegionSearchActivity_ picker, String text) {
        ((EditText) picker.findViewById(R.id.editRegionRegionSearch)).setText(text);
        // settle runs the search that the text change set off, so the result list is filled when
        // type returns.
        host.settle();
    }

    private void click(View view) {
        // Asserting performClick's return fails the test when the view has no click listener,
        // instead of letting it silently do nothing.
        assertTrue(view.performClick());
        host.settle();
    }

    private static GoogleMap map(RegionSearchActivity_ picker) {
        // The map is taken from the MapFragment with id mapRegionSearch in the picker's fragment
        // manager.
        return ((MapFragment) picker.getFragmentManager().findFragmentById(R.id.mapRegionSearch)).getMap();
    }

    private static List<String> chips(RegionSearchActivity_ picker) {
        ViewGroup row = picker.findViewById(R.id.linearChips);
        List<String> labels = new ArrayList<>();
        // Labels are read in display order, and every child is cast, so the row must hold only
        // ChipViews.
        for (int i = 0; i < row.getChildCount(); i++) labels.add(((ChipView) row.getChildAt(i)).getLabel());
        return labels;
    }

    private static List<String> sorted(List<String> texts) {
        // Sorts a copy so the caller's list is left unchanged.
        List<String> copy = new ArrayList<>(texts);
        java.util.Collections.sort(copy);
        return copy;
    }

    private static View find(View view, String text) {
        // Depth-first: a view is checked before its children, and the first TextView whose whole
        // text equals the argument wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Returns null when no view in the tree matches.
        return null;
    }
}
