/*
 * Shows an agent's profile from an AgentListResponse passed in through setAgentListResponse. It
 * displays service types with percentage shares, supported regions, the area range, an about-me
 * text, the agency address, phone and map, and a pie chart of deal types. onCreateView binds the
 * views, styles the chart and attaches the adapters, then calls setAdapters, which copies the
 * response lists into the adapters and hands off to refreshView for everything else. The response
 * must be set before the view is created, because setAdapters reads it straight away. Tapping the
 * call area opens the dialer, and tapping the map opens a geo intent.
 */
package ir.dalrebex.user.fragments;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import ir.dalrebex.user.R;
import ir.dalrebex.user.activities.AgentActivity;
import ir.dalrebex.user.models.AgentDealType;
import ir.dalrebex.user.models.AgentService;
import ir.dalrebex.user.models.network.AgentListResponse;
import ir.dalrebex.user.network.AgentServiceInterface;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.views.adapters.FileTypeAdapter;
import ir.dalrebex.user.views.adapters.RtlGridLayoutManager;
import ir.dalrebex.user.views.adapters.SupportRegionAdapter;
import ir.dalrebex.user.views.styledViews.Justified.JustifiedTextView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.ResponseEntity;

@EFragment(R.layout.fragment_agent_about)
public class AboutAgentFragment extends Fragment {

    @Bean
    TrackerHelper trackerHelper;
    Typeface typeface;
    @Bean
    FileTypeAdapter fileTypeAdapter;
    @Bean
    SupportRegionAdapter supportRegionAdapter;
    RecyclerView recyclerViewFileType;
    RecyclerView recyclerViewSupportRegion;
    TextView txtMinArea, txtMaxArea, txtAgencyAddress, txtAgencyPhone;
    LinearLayout call_agency;
    JustifiedTextView txtAboutMe;
    @RestService
    AgentServiceInterface agentServiceInterface;
    AgentActivity agentactivity;
    LinearLayout aboutMeLinearLayout;
    PieChart pieChart;
    UUID agentRelatedId;
    /**
     * Source of everything displayed; only setAgentListResponse assigns it, and it must be set
     * before onCreateView runs.
     */
    AgentListResponse agentListResponse;
    ResponseEntity<AgentListResponse> responseEntity;
    /**
     * Slices for the pie chart; refreshView clears it before setPieChart refills it, so repeated
     * refreshes do not pile up entries.
     */
    ArrayList<PieEntry> dealPieEntries;
    ImageView agencyLocation;

    public AboutAgentFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_agent_about, container, false);

        // Loaded before initializePieChart, which applies this typeface to the description, entry
        // labels and legend.
        typeface = Typeface.createFromAsset(getContext().getAssets(), getContext().getString(R.string.font_address));
        recyclerViewFileType = (RecyclerView) v.findViewById(R.id.recycler_filetypes);
        recyclerViewSupportRegion = (RecyclerView) v.findViewById(R.id.recycler_regions);
        txtMinArea = (TextView) v.findViewById(R.id.txt_min_area_meter);
        txtMaxArea = (TextView) v.findViewById(R.id.txt_max_area_meter);
        txtAgencyAddress = (TextView) v.findViewById(R.id.txt_agency_address);
        txtAgencyPhone = (TextView) v.findViewById(R.id.txt_agency_phone);
        call_agency = (LinearLayout) v.findViewById(R.id.call_agency);
        txtAboutMe = (JustifiedTextView) v.findViewById(R.id.txt_about_agent);
        aboutMeLinearLayout = (LinearLayout) v.findViewById(R.id.aboutMeLinearLayout);
        agencyLocation = (ImageView) v.findViewById(R.id.agencyLocation);

        initializePieChart(v);

        // The activity is needed by setRecyclerAdapter for the grid managers and by setPieChart
        // for resources and colors, so it is assigned before both run.
        agentactivity = (AgentActivity) getActivity();
        dealPieEntries = new ArrayList<>();
        setRecyclerAdapter();
        setAdapters();

        return v;
    }

    /**
     * Styles the chart once: percent values on, no center hole, and no slice labels, because the
     * value formatter carries the label text. Data is attached later by setPieChart.
     */
    private void initializePieChart(View v) {
        Description description = new Description();
        description.setText("");
        description.setTextAlign(Paint.Align.RIGHT);
        description.setTypeface(typeface);
        description.setTextSize(16);
        pieChart = (PieChart) v.findViewById(R.id.pieChartDealType);
        pieChart.setUsePercentValues(true);
        pieChart.setDrawHoleEnabled(false);
        pieChart.highlightValues(null);
        // Wide left and right offsets leave room for the values that setPieChart draws outside the
        // slices.
        pieChart.setExtraOffsets(25f, 4f, 25f, 9f);
        pieChart.setEntryLabelTypeface(typeface);
        pieChart.setDrawEntryLabels(false);
        pieChart.setDescription(description);

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        l.setXOffset(0f);
        l.setTypeface(typeface);
        l.setDirection(Legend.LegendDirection.RIGHT_TO_LEFT);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextSize(10f);
    }

    /**
     * Both grids use three columns with the RTL grid manager; their adapters are the injected
     * beans whose lists setAdapters fills.
     */
    void setRecyclerAdapter() {
        RtlGridLayoutManager layoutManagerFileType = new RtlGridLayoutManager(agentactivity, 3);
        recyclerViewFileType.setAdapter(fileTypeAdapter);
        recyclerViewFileType.setLayoutManager(layoutManagerFileType);

        RtlGridLayoutManager layoutManagerSupportRegion = new RtlGridLayoutManager(agentactivity, 3);
        recyclerViewSupportRegion.setAdapter(supportRegionAdapter);
        recyclerViewSupportRegion.setLayoutManager(layoutManagerSupportRegion);
    }

    /**
     * Runs on the main thread and fills the adapters' own lists, clearing them first so a second
     * call does not append duplicates. UI updates go through refreshView.
     */
    @UiThread
    void setAdapters() {
        fileTypeAdapter.getAgentServices().clear();
        if (agentListResponse.getAgentServices() != null) {
            // Each share is rounded on its own. Counts 3 and 1 give a sum of 4 and shares 75 and
            // 25, while counts 1, 1, 1 each round to 33, so the total can fall short of 100.
            int sum = 0;
            for (AgentService as : agentListResponse.getAgentServices()) {
                sum += as.getCount();
            }
            // With an empty list or all-zero counts the sum is 0, so the division is skipped and
            // the percentages are left as they came.
            if (sum > 0) {
                for (AgentService as : agentListResponse.getAgentServices()) {
                    as.setPercentage(Math.round((as.getCount() * 100.0) / sum));
                }
            }
            fileTypeAdapter.getAgentServices().addAll(agentListResponse.getAgentServices());
        }
        // Regions are cleared and copied the same way; a null region list leaves the grid empty.
        supportRegionAdapter.getAgentRegions().clear();
        if (agentListResponse.getAgentRegions() != null) {
            supportRegionAdapter.getAgentRegions().addAll(agentListResponse.getAgentRegions());
        }
        refreshView();
    }

    @UiThread
    void refreshView() {
        fileTypeAdapter.notifyDataSetChanged();
        supportRegionAdapter.notifyDataSetChanged();
        setAgentExpertises();
        // A null about-me hides the whole block rather than showing an empty text.
        if (agentListResponse.getAboutme() != null) {
            aboutMeLinearLayout.setVisibility(View.VISIBLE);
            txtAboutMe.setText(agentListResponse.getAboutme());
        } else {
            aboutMeLinearLayout.setVisibility(View.GONE);
        }
        if (agentListResponse.getAgency() != null) {
            txtAgencyAddress.setText(agentListResponse.getAgency().getAddress());
            txtAgencyPhone.setText(agentListResponse.getAgency().getPhoneNumber());
            // The map and its click handler are set only when both coordinates exist; otherwise
            // the map image is hidden.
            if (agentListResponse.getAgency().getLatitude() != null &&
                    agentListResponse.getAgency().getLongitude() != null) {
                // Builds a static map image URL with one custom-icon marker at the agency
                // coordinates, zoom 17, size 1000x350 and Persian labels. %7C is the URL-encoded
                // '|' that separates the marker icon from its location.
                StringBuilder sb = new StringBuilder();
                sb.append("http://maps.google.com/maps/api/staticmap");
                sb.append("?markers=");
                sb.append("icon:");
                sb.append("https://storage.example/app/content/mymap.png");
                sb.append("%7C");
                sb.append(agentListResponse.getAgency().getLatitude());
                sb.append(",");
                sb.append(agentListResponse.getAgency().getLongitude());
                sb.append("&zoom=").append(17);
                sb.append("&size=").append("1000x350");
                sb.append("&language=").append("fa");
                // Shows the placeholder drawable until the map image loads, without a fade
                // animation.
                Glide.with(getActivity())
                        .load(sb.toString())
                        .placeholder(R.drawable.default_item)
                        .dontAnimate()
                        .into(agencyLocation);

                agencyLocation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Locale.US keeps a dot as the decimal separator, so a geo URI such as
                        // geo:35.700000,51.400000 still parses on devices whose locale uses a
                        // comma. The q part repeats the coordinates and labels them with the
                        // agency title and agency name.
                        String uri = String.format(Locale.US,
                                "geo:%f,%f?q=%f,%f(%s %s)",
                                agentListResponse.getAgency().getLatitude(),
                                agentListResponse.getAgency().getLongitude(),
                                agentListResponse.getAgency().getLatitude(),
                                agentListResponse.getAgency().getLongitude(),
                                getString(R.string.agency_title),
                                agentListResponse.getAgencyName()
                        );
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                        startActivity(i);
                    }
                });
            } else {
                agencyLocation.setVisibility(View.GONE);
            }
        } else {
            // With no agency, the address, phone and map keep whatever the layout shows.
            Log.d("About Agent Fragment", "Agency is null");
        }
        dealPieEntries.clear();
        setPieChart();
    }

    private void setPieChart() {
        if (agentListResponse.getAgentDealTypes() != null) {
            // Remembers the last deal type seen, so a lone type can be paired with the other label
            // below.
            short temp = 1;
            for (AgentDealType ad : agentListResponse.getAgentDealTypes()) {
                // Deal types are 1-based: type 1 takes item 0 and type 2 takes item 1 of the
                // price_type_sale_rent array.
                dealPieEntries.add(new PieEntry(ad.getCount().intValue(), agentactivity.getResources().getStringArray(R.array.price_type_sale_rent)[ad.getDealType() - 1]));
                temp = ad.getDealType();
            }
            // With a single deal type, add an empty slice for the other one so both appear in the legend
            if (agentListResponse.getAgentDealTypes().size() == 1) {
                // 2 - temp picks the other label: a lone type 1 gives index 1, and a lone type 2
                // gives index 0.
                dealPieEntries.add(new PieEntry(0f, agentactivity.getResources().getStringArray(R.array.price_type_sale_rent)[2 - temp]));
            }
            PieDataSet dataSet = new PieDataSet(dealPieEntries, "");
            // The two colors alternate across the slices in entry order.
            dataSet.setColors(ContextCompat.getColor(agentactivity, R.color.blue), ContextCompat.getColor(agentactivity, R.color.yaleblue));
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataSet.setValueTextSize(10f);
            dataSet.setValueLinePart1OffsetPercentage(75.f);
            dataSet.setValueLinePart1Length(0.90f);
            dataSet.setValueLinePart2Length(0.60f);
            // A transparent line color hides the connector lines while the values stay outside the
            // slices.
            dataSet.setValueLineColor(ContextCompat.getColor(agentactivity, R.color.transparent));
            dataSet.setValueTypeface(typeface);
            IValueFormatter formatterP = new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Because percent values are on, value is a percentage. Anything under 1%,
                    // including the padding slice, truncates to 0 and gets no text, while 66.7
                    // renders as 67% followed by the slice label.
                    if ((int) value == 0) {
                        return "";
                    } else {
                        return String.format("%d%% " + ((PieEntry) entry).getLabel(),
                                Math.round(value));
                    }
                }
            };
            dataSet.setValueFormatter(formatterP);

            PieData data = new PieData(dataSet);
            // Setting the data alone does not redraw, so invalidate forces the chart to repaint.
            pieChart.setData(data);
            pieChart.invalidate();
        } else {
            Log.d("About Agent Fragment", "DealType is null");
        }
    }

    /**
     * Only the first expertise entry is shown; each bound gets the meter unit appended, and a null
     * bound leaves its text view unchanged.
     */
    private void setAgentExpertises() {
        if (agentListResponse.getAgentExpertises() != null && agentListResponse.getAgentExpertises().size() > 0) {
            if (agentListResponse.getAgentExpertises().get(0).getMinArea() != null) {
                txtMinArea.setText(agentListResponse.getAgentExpertises().get(0).getMinArea().toString() + " " + getResources().getString(R.string.meter));
            }
            if (agentListResponse.getAgentExpertises().get(0).getMaxArea() != null) {
                txtMaxArea.setText(agentListResponse.getAgentExpertises().get(0).getMaxArea().toString() + " " + getResources().getString(R.string.meter));
            }
        } else {
            Log.d("About Agent Fragment", "Expertise is null");
        }
    }

    /**
     * Bound by method name to the call_agency view. It does nothing without an agency; otherwise
     * it logs a lead event and opens the dialer with the agency number filled in, since
     * ACTION_DIAL does not place the call.
     */
    @Click
    void call_agency() {
        if (agentListResponse.getAgency() == null) {
            return;
        }
        trackerHelper.sendEvent("AGENT_PROFILE", "CALL_AGENCY_", "LEAD");
        Intent i = new Intent
                (Intent.ACTION_DIAL,
                        Uri.fromParts("tel", agentListResponse.getAgency().getPhoneNumber(), null));
        startActivity(i);
    }

    public void setAgentListResponse(AgentListResponse agentListResponse) {
        this.agentListResponse = agentListResponse;
    }

}
