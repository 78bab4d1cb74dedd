/*
 * Fetches or receives a list of monthly price-trend points and draws them as a single line on a
 * chart inside a supplied view, filling in a header title and the latest price. Callers use one of
 * two showData overloads: one draws a given list at once, the other stores the regions and fetches
 * the list from a server on a background thread. Both paths end in showDataOnChart, which is meant
 * to run on the UI thread. That method sorts the points by date and updates the header and loading
 * views, then setChart builds the series with getComplexity and formats the axes. The fields view,
 * info, regions and hasPrice carry state between these steps, so they must be set before drawing
 * starts.
 */
package ir.dalrebex.user.views.TrendViews;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;

import ir.dalrebex.user.R;
import ir.dalrebex.user.managers.DalrebexApp;
import ir.dalrebex.user.models.network.PriceTrendListResponse;
import ir.dalrebex.user.models.network.PriceTrendResponse;
import ir.dalrebex.user.models.network.TypeResponse;
import ir.dalrebex.user.network.StatisticsServiceInterface;
import ir.dalrebex.user.utils.HttpsConnectionUtility;
import ir.dalrebex.user.utils.PriceUtils;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.utils.date.DateUtility;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.rest.spring.annotations.RestService;

@EBean
public class TrendDataHelper {


    /**
     * getDataInfo scans this list in order and returns the first entry whose region id equals the
     * given id.
     */
    public List<PriceTrendResponse> regionInfo = new ArrayList<>();

    View view;
    PriceTrendListResponse info;
    List<TypeResponse> regions;

    @Bean
    PriceUtils priceUtils;

    Typeface typeface;

    @Bean
    Utils utils;
    @Bean
    HttpsConnectionUtility httpsConnectionUtility;
    @Bean
    DateUtility dateUtility;

    @RootContext
    Context context;

    @RestService
    StatisticsServiceInterface statisticsServiceInterface;

    private LineChart mChart;

    /**
     * When false, each point is shown as a percentage of the period mean, and the header shows a
     * region name instead of a price.
     */
    private boolean hasPrice = true;

    @AfterViews
    void afterView() {
    }

    /**
     Draws chart with information given in ''info'' argument
     * */
    public void showData(PriceTrendListResponse info, View view, boolean hasPrice) {
        // This overload draws without any network call; regions keeps whatever an earlier call
        // stored, so the header block runs only if that earlier call set it.
        this.hasPrice = hasPrice;
        this.view = view;
        this.info = info;
        showDataOnChart();
    }

    public void showData(List<TypeResponse> region, View view, boolean hasPrice) {
        this.hasPrice = hasPrice;
        this.regions = region;
        this.view = view;
        // The fields are stored before the fetch because showDataOnChart reads them later,
        // possibly on another thread.
        getStatisticsInfo(region);
    }

    @Background
    void getStatisticsInfo(List<TypeResponse> region) {
        Map<String, String> parameters = new HashMap<>();
        // The region id comes from the second element, so the list needs at least two entries or
        // get(1) throws IndexOutOfBoundsException.
        parameters.put("regionId", region.get(1).getId().toString());
        try {
            Pair<Integer, String> response = httpsConnectionUtility.getDataFromUrl("https://api.example/panel/api/user-service/price-trend",
                    "GET", parameters, null, null);
            // A non-200 status returns without drawing, so any loading view shown by setLoading
            // stays visible.
            if (response.first != HttpURLConnection.HTTP_OK) {
                return;
            }
            Gson gson = new Gson();
            info = gson.fromJson(response.second, PriceTrendListResponse.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This is also reached after an IOException; info then keeps its previous value, and
        // nothing is drawn if that value is null.
        showDataOnChart();
    }

    @UiThread
    void showDataOnChart() {
        if (info != null && info.getPriceTrendList() != null) {
            // The sort orders points by ascending timestamp, so x index i follows the calendar and
            // the last element is the newest.
            Collections.sort(info.getPriceTrendList(), new Comparator<PriceTrendResponse>() {
                @Override
                public int compare(PriceTrendResponse o1, PriceTrendResponse o2) {
                    return new Long(o1.getDate()).compareTo(o2.getDate());
                }
            });
            typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_address));
            TextView tvTrendTitle = (TextView) view.findViewById(R.id.textTrendTitle);
            TextView tvTrendPrice = (TextView) view.findViewById(R.id.textTrendPrice);
            View vLoading = view.findViewById(R.id.viewTrendLoadingFile);
            View vTrendHeader = view.findViewById(R.id.viewTrendHeader);
            vLoading.setVisibility(View.GONE);
            // The header is filled only when regions is set; an empty list hides the whole view,
            // but the chart is still set up below.
            if (regions != null) {
                vTrendHeader.setVisibility(View.VISIBLE);
                if (info.getPriceTrendList().size() > 0) {
                    if (hasPrice) {
                        tvTrendTitle.setText(context.getString(R.string.file_trend_title) + " " + regions.get(0).getName() + ":");
                        // After the sort, the last element holds the newest mean price, which is
                        // formatted and followed by the currency string.
                        tvTrendPrice.setText(priceUtils.getNumber(info.getPriceTrendList().get(info.getPriceTrendList().size() - 1).getMeanPrice()) + " " + context.getString(R.string.tuman));
                    } else {
                        tvTrendTitle.setText(context.getString(R.string.file__without_price_trend_title) + " " + regions.get(1).getName());
                        tvTrendPrice.setVisibility(View.INVISIBLE);
                    }
                } else {
                    view.setVisibility(View.GONE);
                }
            }
            if (info != null)
                setChart();
        }
    }

    private PriceTrendResponse getDataInfo(String id) {
        for (int i = 0; i < regionInfo.size(); i++) {
            if (regionInfo.get(i).getRegionId().equals(id)) {
                return regionInfo.get(i);
            }
        }
        return null;
    }

    String[] mLabels;

    private void setChart() {
        // The data is set before the axes are configured; invalidate at the end redraws the chart
        // with everything applied.
        mChart = (LineChart) view.findViewById(R.id.chartTrendFile);

        Description description = new Description();
        description.setText("");
        mChart.setDescription(description);
        mChart.setData(getComplexity(info));

        mChart.animateX(1000);
        mChart.setDrawGridBackground(false);
        mChart.setExtraTopOffset(10f);
        mChart.setExtraLeftOffset(16f);

        mLabels = DalrebexApp.getContext().getResources().getStringArray(R.array.month_type);

        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Each x value is a point index, and the axis may ask for positions outside the
                // list; those get an empty label.
                if ((int) value < 0 || (int) value >= info.getPriceTrendList().size())
                    return "";
                // The month number is 1-based, so month 3 reads mLabels[2]; the year is reduced
                // modulo 100, so 1399 becomes 99.
                return mLabels[dateUtility.getMonthPersian(new Date(info.getPriceTrendList().get((int) value).getDate())) - 1] + " " +
                        (dateUtility.getYearPersian(new Date(info.getPriceTrendList().get((int) value).getDate())) % 100);
            }
        };

        IAxisValueFormatter yFormatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // In percentage mode, 100 stands for the mean: 112.4 becomes 12 and shows "% +12",
                // 100 shows the mean title, and 87 shows "% -13".
                if (!hasPrice) {
                    int intValue = (int) (value - 100f);
                    if (intValue == 0)
                        return context.getString(R.string.trend_mean_price_title);
                    else if (intValue > 0)
                        return "% +" + intValue + "     ";
                    else
                        return "% " + intValue + "     ";
                } else {
                    return String.valueOf(value);
                }
            }
        };

        XAxis xAxis = mChart.getXAxis();
        // A granularity of 1 keeps labels on whole indices, so each label maps to exactly one
        // point.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(formatter);
        xAxis.setDrawGridLines(false);
        xAxis.setTypeface(typeface);
        xAxis.setDrawAxisLine(false);
        xAxis.setXOffset(1f);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setValueFormatter(yFormatter);
        leftAxis.setTypeface(typeface);
        leftAxis.setDrawAxisLine(false);


        Legend l = mChart.getLegend();
        l.setEnabled(false);

        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });
        mChart.invalidate();
    }

    protected LineData getComplexity(PriceTrendListResponse info) {
        ArrayList<LineDataSet> sets = new ArrayList<>();
        // Prices are summed as a long and divided by the count only when there is at least one
        // point, which avoids dividing by zero on an empty list; the division truncates.
        long meanValue = 0;
        for (int i = 0; i < info.getPriceTrendList().size(); i++) {
            meanValue += info.getPriceTrendList().get(i).getMeanPrice();
        }
        if (info.getPriceTrendList().size() != 0)
            meanValue = meanValue / info.getPriceTrendList().size();

        int size = info.getPriceTrendList().size();
        ArrayList<Entry> data = new ArrayList<>();
        if (info != null) {
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    if (hasPrice) {
                        data.add(new Entry(i, (int) info.getPriceTrendList().get(i).getMeanPrice()));
                    } else {
                        // The mean price is cast to int before being multiplied by 100L. For
                        // example, prices 80 and 120 give a mean of 100 and entries of 80 and 120,
                        // while 150 against a mean of 200 gives 75.
                        data.add(new Entry(i, (int) info.getPriceTrendList().get(i).getMeanPrice() * 100L / meanValue));
                    }
                }
            }
        }
        LineDataSet ds1 = new LineDataSet(data, context.getString(R.string.trend_mean_price_title));
        ds1.setHighLightColor(ContextCompat.getColor(context, R.color.blue));
        ds1.setColor(ContextCompat.getColor(context, R.color.blue));
        ds1.setCircleColor(ContextCompat.getColor(context, R.color.blue));
        ds1.setDrawValues(false);
        ds1.setLineWidth(2.5f);
        sets.add(ds1);


        String[] mLabels = DalrebexApp.getContext().getResources().getStringArray(R.array.month_type);

        String[] labels = new String[info.getPriceTrendList().size()];
        for (int i = 0; i < info.getPriceTrendList().size(); i++) {
            labels[i] = mLabels[dateUtility.getMonthPersian(new Date(info.getPriceTrendList().get(i).getDate())) - 1] + " " +
                    (dateUtility.getYearPersian(new Date(info.getPriceTrendList().get(i).getDate())) % 100);
        }

        // The returned data holds only the one series built here.
        return new LineData(ds1);

    }

    /**
     * Shows the loading view; showDataOnChart hides it again once data is available.
     */
    public void setLoading(View view) {
        View vLoading = view.findViewById(R.id.viewTrendLoadingFile);
        vLoading.setVisibility(View.VISIBLE);
    }

}
