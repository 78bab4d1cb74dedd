/*
 * Checks the price-trend map in its two modes. Reached from the results drawer, a tap picks a
 * neighbourhood and shows its average price, a trend chart and a way to more region info. Reached
 * from a property's map preview, the region is fixed and taps do nothing. Maps come from the
 * fragment with id map, and drawer rows are found by walking the window's view tree.
 */
package ir.dalrebex.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ir.dalrebex.user.activities.FileActivity_;
import ir.dalrebex.user.activities.MoreRegionInfoActivity_;
import ir.dalrebex.user.activities.SearchResultActivityV1_;
import ir.dalrebex.user.activities.SearchingActivity_;
import ir.dalrebex.user.activities.TrendActivity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The price-trend map, from the drawer (tap a region) and from a property (fixed region). */
@RunWith(RobolectricTestRunner.class)
public class TrendTest {

    private AppHost host;

    @Before
    public void setUp() {
        // The reset comes first so the price-trend request log read below holds only this test's
        // requests.
        AppHost.admin("POST", "reset", null);
        host = AppHost.granted();
    }

    @Test
    public void tapsANeighbourhoodToSeeItsPriceTrendAndMoreInfo() {
        SearchingActivity_ searching = host.searchForm();
        // The trend screen is reached through a real search, because the drawer lives on the
        // results page.
        click(searching.findViewById(R.id.findBtn));
        Activity results = host.follow();
        assertTrue(results instanceof SearchResultActivityV1_);
        click(results.findViewById(R.id.drawerToggle));
        // row finds the drawer entry by its label from drawer_item_price_trend.
        click(row(results.getWindow().getDecorView(), results.getString(R.string.drawer_item_price_trend)));
        TrendActivity_ trend = (TrendActivity_) host.follow();

        // A tap off the region's centre still outlines the whole region: eight polygon points and
        // one marker.
        map(trend).performMapClick(new LatLng(35.758, 51.411)); // inside Vanak, off its centre
        host.settle();
        assertEquals(8, map(trend).getPolygons().get(0).getPoints().size());
        assertEquals(1, map(trend).getMarkers().size());
        assertEquals("میانگین قیمت در ونک:\n54 میلیون تومان",
                ((TextView) trend.findViewById(R.id.textDescriptionTrend)).getText().toString());
        assertEquals(View.VISIBLE, trend.findViewById(R.id.viewTrendLayoutTrend).getVisibility());
        // The chart holds three trend points.
        assertEquals(3, ((LineChart) trend.findViewById(R.id.chartTrendFile)).getData().getEntryCount());
        // Whitespace is removed so the contains checks match however the log spaces its JSON; the
        // request carries the centre latitude 35.757, not the tapped 35.758.
        String trendGet = AppHost.admin("GET", "requests?path=/panel/api/user-service/price-trend", null)
                .replaceAll("\\s", ""); // for the region's centre, level 2
        assertTrue(trendGet, trendGet.contains("\"latitude\":\"35.757\"") && trendGet.contains("\"level\":\"2\""));

        // buttonTrendTrend toggles the trend panel: hidden after one click, shown again after the
        // second.
        click(trend.findViewById(R.id.buttonTrendTrend));
        assertEquals(View.GONE, trend.findViewById(R.id.viewTrendLayoutTrend).getVisibility());
        click(trend.findViewById(R.id.buttonTrendTrend));
        assertEquals(View.VISIBLE, trend.findViewById(R.id.viewTrendLayoutTrend).getVisibility());

        // More info opens a separate activity whose texts name the region.
        click(trend.findViewById(R.id.buttonMoreRegionInfoTrend));
        Activity info = host.follow();
        assertTrue(info instanceof MoreRegionInfoActivity_);
        List<String> texts = AppHost.texts(info.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("محله: ونک") && texts.contains("بازار مسکن ونک"));
    }

    @Test
    public void aPropertysMapPreviewOutlinesItsRegion() {
        // Opens the property page for advert 1001 directly, without a search.
        FileActivity_ file = host.start(FileActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), FileActivity_.class).putExtra("FILE_ID", "1001"));
        ListView list = file.findViewById(R.id.listFile);
        // The list is measured and laid out at 1080 by 100000 pixels so that its rows, down to the
        // map preview at the end, exist as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        host.settle();
        // The last child is the map preview row.
        View preview = list.getChildAt(list.getChildCount() - 1);
        click(preview.findViewById(R.id.viewMapFile));
        TrendActivity_ trend = (TrendActivity_) host.follow();
        assertTrue(AppHost.texts(trend.getWindow().getDecorView()).contains("محله تجریش روی نقشه"));
        assertEquals(1, map(trend).getPolygons().size());
        // The one outline is the property's own region, matched by its first point as LatLng
        // prints it.
        assertEquals("lat/lng: (35.8044,51.4386)", map(trend).getPolygons().get(0).getPoints().get(0).toString()); // Tajrish
        // With the region fixed, a map tap is not handled and the more-info button is hidden.
        assertFalse(map(trend).performMapClick(new LatLng(35.757, 51.41)));
        assertEquals(View.GONE, trend.findViewById(R.id.buttonMoreRegionInfoTrend).getVisibility());
    }

    private void click(View view) {
        // Fails the test when the view takes no click, then settles.
        assertTrue(view.performClick());
        host.settle();
    }

    private static GoogleMap map(Activity trend) {
        return ((MapFragment) trend.getFragmentManager().findFragmentById(R.id.map)).getMap();
    }

    /** The drawer row that shows the text. */
    private static View row(View view, String text) {
        // findViewById returns the view itself when its own id matches, so this picks the
        // drawerItemName view with the text; its parent row is returned so the click reaches the
        // row.
        if (view.findViewById(R.id.drawerItemName) == view && AppHost.texts(view).contains(text)) {
            return (View) view.getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
