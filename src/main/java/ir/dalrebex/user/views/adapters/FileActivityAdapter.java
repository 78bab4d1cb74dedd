/*
 * Renders the single footer view of an advert's detail screen: prices, a grid of specification
 * tiles, facilities, cooling, description, the agent card, a region map, region information and a
 * strip of similar adverts. setFileListResponse must supply the advert before the list asks for a
 * view; until then getView returns the bare layout. getView fills the static parts on the calling
 * thread and starts AndroidAnnotations @Background calls for region info, agent rate and region
 * information, whose results come back through @UiThread methods. The regionInfoResponse field is
 * shared state: getRegionInfo writes it, and the map click listeners and the map camera read it.
 */
package ir.dalrebex.user.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import ir.dalrebex.user.R;
import ir.dalrebex.user.activities.AgentActivity_;
import ir.dalrebex.user.activities.TrendActivity_;
import ir.dalrebex.user.models.network.AgentRateResponse;
import ir.dalrebex.user.models.network.FileListResponse;
import ir.dalrebex.user.models.network.RegionInfoResponse;
import ir.dalrebex.user.models.network.RegionInformationListResponse;
import ir.dalrebex.user.network.AdvertServiceInterface;
import ir.dalrebex.user.network.AgentServiceInterface;
import ir.dalrebex.user.network.DalrebexErrorHandler;
import ir.dalrebex.user.network.RegionInformationServiceInterface;
import ir.dalrebex.user.network.RegionServiceInterface;
import ir.dalrebex.user.utils.PegahImageLoader;
import ir.dalrebex.user.utils.PriceUtils;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.RegionInformationView;
import ir.dalrebex.user.views.alounakviews.dialog.LoginDialog;
import ir.dalrebex.user.views.styledViews.ProfileImageView;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpClientErrorException;

@EBean
public class FileActivityAdapter extends BaseAdapter {

	/**
	 * The advert being shown. Every fill method reads it without a null check, so only getView's
	 * guard keeps them from running while it is null.
	 */
	private FileListResponse fileListResponse;
	/**
	 * Stays null until getRegionInfo succeeds. Until then, taps on the map do nothing and the map
	 * camera is not moved.
	 */
	private RegionInfoResponse regionInfoResponse;

	/**
	 * Holds the same root context as the field below, typed as an activity so initializeMap can
	 * reach its fragment manager.
	 */
	@RootContext
	FragmentActivity activity;

	@RootContext
	Context context;

	@RestService
	RegionServiceInterface regionServiceInterface;
	@RestService
	AgentServiceInterface agentServiceInterface;
	@RestService
	RegionInformationServiceInterface regionInformationServiceInterface;
	/**
	 * Gets no error handler in afterInject; it is only handed on to the similar-adverts adapter.
	 */
	@RestService
	AdvertServiceInterface advertServiceInterface;
	@Bean
	PegahImageLoader imageLoader;

	@Bean
	PriceUtils priceUtils;
	@Bean
	Utils utils;
	@Bean
	RegionInformationView regionInformationView;
	@Bean
	DalrebexErrorHandler dalrebexErrorHandler;
	@Bean
	LoginDialog loginDialog;
	@Bean
	TrackerHelper trackerHelper;
	/**
	 * One instance serves every render; setFacilityInfo replaces its facility list each time.
	 */
	@Bean
	FileFacilityAdapter fileFacilityAdapter;
	/**
	 * Assigned in getView just before setSimilarFiles runs, because that method reads this field
	 * instead of taking the view as an argument.
	 */
	private RecyclerView similarFiles;

	private LocationManager mLocationManager;
	/**
	 * Cached after the first non-null lookup, so initializeMap searches for the map fragment only
	 * until one is found.
	 */
	private GoogleMap googleMap;

	/**
	 * Extra keys under which the region centre and title are passed to TrendActivity_.
	 */
	public static final String LATITUDE = "LATITUDE";
	public static final String LONGITUDE = "LONGITUDE";
	public static final String REGION_TITLE = "REGION_TITLE";

	/**
	 * Kept as a field so setMapVisible, posted later from a background thread, can reach the map
	 * container.
	 */
	View vMap;

	/**
	 * Errors from these three services go through dalrebexErrorHandler.
	 */
	@AfterInject
	void afterInject() {
		regionServiceInterface.setRestErrorHandler(dalrebexErrorHandler);
		agentServiceInterface.setRestErrorHandler(dalrebexErrorHandler);
		regionInformationServiceInterface.setRestErrorHandler(dalrebexErrorHandler);
	}

	@Override
	public int getCount() {
		// The adapter always holds exactly one row, the footer, whatever the advert contains.
		return 1;
	}

	@Override
	public Object getItem(int position) {
		// No model object backs the row, so the position itself is returned.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new view is inflated on every call and the recycled one is ignored, so every getView
		// call runs all the fill steps and starts every background request again.
		convertView = LayoutInflater.from(context).inflate(R.layout.view_file_footer, null);
		// Without an advert the empty layout is returned as it is.
		if (fileListResponse != null) {
			setFileInfo(convertView);
			setAgentInfo(convertView);
			setMap(convertView);
			// Region information is requested separately from setMap's region info request. The
			// map camera is set up only after this request succeeds and reads whatever region info
			// is stored by then.
			getRegionInformation(convertView);
			TextView tvRegionInformationTitle = (TextView) convertView.findViewById(R.id.textRegionInformationFile);
			similarFiles = (RecyclerView) convertView.findViewById(R.id.similarFiles);
			setSimilarFiles();
			// Both this title and the region requests use the region at index 1, so getRegions()
			// must hold at least two entries, or get(1) throws IndexOutOfBoundsException.
			tvRegionInformationTitle.setText(context.getString(R.string.file_region_information_title) + " " + (fileListResponse.getRegions().get(1)).getName() + ":");
		}
		return convertView;
	}

	@UiThread
	void setSimilarFiles() {
		if (fileListResponse.getPropertySnippets() != null) {
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
			similarFiles.setLayoutManager(linearLayoutManager);
			SearchResultFileAdapter searchResultAdapter = new SearchResultFileAdapter(context, priceUtils, utils, loginDialog, trackerHelper, advertServiceInterface, fileListResponse.getAgent(), fileListResponse.getPropertySnippets(), "FILE", false);
			similarFiles.setAdapter(searchResultAdapter);
			searchResultAdapter.notifyDataSetChanged();
		}
	}

	@Background
	void getRegionInformation(View convertView) {
		try {
			ResponseEntity<RegionInformationListResponse> responseRegionInformationListResponse = regionInformationServiceInterface.getRegionInformation((fileListResponse.getRegions().get(1)).getId().toString(), 2);
			regionInformationView.setRegionInformation(convertView, responseRegionInformationListResponse.getBody(), fileListResponse);
			setMapConfig();
		} catch (HttpClientErrorException e) {
			e.printStackTrace();

		}
		regionInformationView.setRegionInformationVisibility(convertView, View.GONE);
	}

	/**
	 * Attaches the same action to the map container and to its inner viewMapFile view: open
	 * TrendActivity_ with the region centre and title. It then starts the region info request that
	 * fills regionInfoResponse and reveals the container.
	 */
	private void setMap(final View convertView) {

		vMap = convertView.findViewById(R.id.viewFileMap);
		vMap.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Taps before getRegionInfo has stored a response are ignored.
				if (regionInfoResponse != null) {
					Intent intentTrend = new Intent(context, TrendActivity_.class);
					intentTrend.putExtra(LATITUDE, regionInfoResponse.getCenterLat());
					intentTrend.putExtra(LONGITUDE, regionInfoResponse.getCenterLong());
					intentTrend.putExtra(REGION_TITLE, regionInfoResponse.getTitle());
					context.startActivity(intentTrend);
				}
			}
		});

		vMap.findViewById(R.id.viewMapFile).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (regionInfoResponse != null) {
					Intent intentTrend = new Intent(context, TrendActivity_.class);
					intentTrend.putExtra(LATITUDE, regionInfoResponse.getCenterLat());
					intentTrend.putExtra(LONGITUDE, regionInfoResponse.getCenterLong());
					intentTrend.putExtra(REGION_TITLE, regionInfoResponse.getTitle());
					context.startActivity(intentTrend);
				}
			}
		});
		// The container's visibility stays as the layout sets it until this request succeeds.
		getRegionInfo();
	}

	@Background
	void getRegionInfo() {
		try {
			ResponseEntity<RegionInfoResponse> responseRegionInfoResponse = regionServiceInterface.getRegionInfo((fileListResponse.getRegions().get(1)).getId().toString());
			regionInfoResponse = responseRegionInfoResponse.getBody();
			setMapVisible();
		} catch (HttpClientErrorException e) {

		}
	}

	@UiThread
	void setMapVisible() {
		vMap.setVisibility(View.VISIBLE);
	}

	/**
	 * Fills the agent card; getAgent() must be non-null. The photo URL is the stored
	 * SERVER_PHOTO_URL string followed by the agent's relative thumbnail path. With no path, the
	 * bundled default photo is used.
	 */
	private void setAgentInfo(View convertView) {
		TextView tvAgentName = (TextView) convertView.findViewById(R.id.textAgentNameFile);
		TextView tvAgencyName = (TextView) convertView.findViewById(R.id.textAgencyNameFile);
		RatingBar rbAgent = (RatingBar) convertView.findViewById(R.id.ratingAgentFile);

		// The rating bar is filled later by getAgentRate, after the request returns.
		// relatedAgentId must be non-null, because it is turned into a string.
		getAgentRate(fileListResponse.getAgent().getRelatedAgentId(), rbAgent);

		ProfileImageView ivAgent = (ProfileImageView) convertView.findViewById(R.id.imageAgentFile);
		View vProfile = convertView.findViewById(R.id.viewVisitProfileFile);
		if (fileListResponse.getAgent().getThumbnailPhotoUrl() != null) {
			imageLoader.displayImage(utils.loadString("SERVER_PHOTO_URL") + fileListResponse.getAgent().getThumbnailPhotoUrl(), ivAgent.getImgAgent());
		} else {
			ivAgent.getImgAgent().setImageResource(R.drawable.default_agent_photo);
		}

		// A null medal is shown as medal type 0.
		ivAgent.setMedalType(fileListResponse.getAgent().getAquiredMedal() != null ? fileListResponse.getAgent().getAquiredMedal().intValue() : 0);
		tvAgentName.setText(fileListResponse.getAgent().getName());
		tvAgencyName.setText(context.getString(R.string.file_item_agency_title) + " " + fileListResponse.getAgent().getAgencyName());

		// The profile click sends the whole agent object and the advert's file type to
		// AgentActivity_, and logs a tracker event first.
		vProfile.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent agentProfileIntent = new Intent(context, AgentActivity_.class);
				agentProfileIntent.putExtra("AGENT_LIST_RESPONSE", fileListResponse.getAgent());
				agentProfileIntent.putExtra("FILE_TYPE", fileListResponse.getFileType());
				trackerHelper.sendEvent("FILE", "AGENT_PROFILE_", "AGENTPROFILE");
				context.startActivity(agentProfileIntent);
			}
		});
	}

	@Background
	void getAgentRate(UUID relatedAgentId, RatingBar rbAgent) {
		try {
			ResponseEntity<AgentRateResponse> agentRateResponseResponse = agentServiceInterface.getAgentRate(relatedAgentId.toString());
			AgentRateResponse agentRateResponse = agentRateResponseResponse.getBody();
			setRating(agentRateResponse.getRate(), rbAgent);
		} catch (HttpClientErrorException e) {
			utils.toast(context.getString(R.string.server_error));
		}
	}

	@UiThread
	void setRating(double rate, RatingBar rbAgent) {
		// The double rate is narrowed to float; for example, 3.5 becomes 3.5f.
		rbAgent.setRating((float) rate);
	}

	/**
	 * Fills the header block: the name of the region at index 0, the two price lines, age,
	 * bedrooms, area, the spec tiles, facilities, cooling and description. Each optional section
	 * is hidden when it has nothing to show.
	 */
	private void setFileInfo(View fileView) {

		TextView tvRegion = (TextView) fileView.findViewById(R.id.textRegionFileDetail);
		TextView tvFirstPrice = (TextView) fileView.findViewById(R.id.textFirstPriceFileDetail);
		TextView tvSecondPrice = (TextView) fileView.findViewById(R.id.textSecondPriceFileDetail);
		TextView tvAge = (TextView) fileView.findViewById(R.id.textAgeFileDetail);
		TextView tvBed = (TextView) fileView.findViewById(R.id.textBedFileDetail);
		TextView tvMeter = (TextView) fileView.findViewById(R.id.textMeterFileDetail);

		tvRegion.setText((fileListResponse.getRegions().get(0)).getName() + "");

		// Deal type 1 shows a mortgage line and a rent line. Any other deal type shows the total
		// price and a per-meter line. In both cases longValue() drops any fraction before
		// formatting, and both amounts must be non-null.
		if (fileListResponse.getDealType() == (short) 1) {
			tvFirstPrice.setText(context.getString(R.string.file_item_mortgage_title) + " " + priceUtils.getTwoLevelNumber(fileListResponse.getTotalPriceOrMortgage().longValue()) + " " + context.getString(R.string.tuman));
			tvSecondPrice.setText(context.getString(R.string.file_item_rent_title) + " " + priceUtils.getTwoLevelNumber(fileListResponse.getPricePerMeterOrRent().longValue()) + " " + context.getString(R.string.tuman));
			// Only this branch forces the second line visible; otherwise it keeps the visibility
			// it has in the layout.
			tvSecondPrice.setVisibility(View.VISIBLE);
		} else {
			tvFirstPrice.setText(priceUtils.getTwoLevelNumber(fileListResponse.getTotalPriceOrMortgage().longValue()) + " " + context.getString(R.string.tuman));
			tvSecondPrice.setText(context.getString(R.string.file_item_per_meter_title) + " " + priceUtils.getTwoLevelNumber(fileListResponse.getPricePerMeterOrRent().longValue()) + " " + context.getString(R.string.tuman));
		}
		tvAge.setText(fileListResponse.getAge(context));
		tvBed.setText(fileListResponse.getBed(context));
		tvMeter.setText(getMeter());
		// Age and bedroom text is still set, but with no building profile both are hidden.
		if (fileListResponse.getBuildingProfile() == null) {
			tvAge.setVisibility(View.GONE);
			tvBed.setVisibility(View.GONE);
		}

		View vSpec = fileView.findViewById(R.id.viewFileInfoSpec);
		// setSpec adds its tiles straight into the layout and reports whether it added any; the
		// section's container follows that result.
		boolean hasSpec = setSpec((LinearLayout) fileView.findViewById(R.id.layoutSpecItemFile));
		if (!hasSpec) {
			vSpec.setVisibility(View.GONE);
		} else {
			vSpec.setVisibility(View.VISIBLE);
		}

		View vFacility = fileView.findViewById(R.id.viewFileInfoFacility);
		// An empty facility list hides the section; a non-empty one leaves its layout visibility
		// as it is.
		boolean hasFacility = setFacilityInfo((GridView) fileView.findViewById(R.id.gridFacilityFile));

		if (!hasFacility) {
			vFacility.setVisibility(View.GONE);
		}

		View vCooling = fileView.findViewById(R.id.viewFileInfoCooling);
		TextView tvCooling = (TextView) fileView.findViewById(R.id.textCoolingFile);

		// An empty cooling text hides both the text and its container; the description below
		// follows the same rule.
		tvCooling.setText(fileListResponse.getCooling(context));
		if (tvCooling.getText().toString().equals("")) {
			tvCooling.setVisibility(View.GONE);
		}
		if (tvCooling.getText().toString().equals("")) {
			vCooling.setVisibility(View.GONE);
		}
		View vInformation = fileView.findViewById(R.id.viewFileInfoInformation);
		TextView tvInformation = (TextView) fileView.findViewById(R.id.textInformationFile);
		tvInformation.setText(fileListResponse.getAdvertInformation());
		if (tvInformation.getText().toString().equals("")) {
			tvInformation.setVisibility(View.GONE);
		}
		if (tvInformation.getText().toString().equals("")) {
			vInformation.setVisibility(View.GONE);
		}

	}

	private void addView(LinearLayout linearLayout, ArrayList<View> viewArrayList, View vSpec) {
		viewArrayList.add(vSpec);
	}

	/**
	 * Builds the spec tiles in a fixed order, one per value that is present. Then it packs them
	 * two to a row into linearLayoutSpec. hasSpec is set at each add, so it is true exactly when
	 * at least one tile exists.
	 */
	private boolean setSpec(LinearLayout linearLayoutSpec) {
		boolean hasSpec = false;
		String strSpec = "";

		AtomicInteger floorHeaderSpec = new AtomicInteger(0);
		ArrayList<View> viewArrayList = new ArrayList<View>();

		// The location_type array must hold at least four entries, since each of the four low bits
		// indexes it directly.
		String[] locationArray = context.getResources().getStringArray(R.array.location_type);
		Short location = fileListResponse.getDirection();

		if (location != null) {
			// each of the four lowest bits marks one direction
			int temp = location;
			// The low bit is read first. For example, direction 5 (binary 0101) takes entry 0,
			// skips entry 1 and takes entry 2, then stops after the fourth bit. Higher bits are
			// never read.
			for (int i = 0; i < 4; i++) {
				if (temp % 2 == 1) {
					strSpec = strSpec + locationArray[i] + context.getString(R.string.comma) + " ";
				}
				temp = temp / 2;
			}
		}
		if (!strSpec.equalsIgnoreCase("")) {
			// Removes the last two characters, the final separator, when the comma string is a
			// single character. The result is, for example, "A, C" instead of "A, C, ".
			strSpec = strSpec.subSequence(0, strSpec.length() - 2) + "";
			hasSpec = true;
			View vSpec = setSpecItem(context.getString(R.string.file_location_title), strSpec, R.drawable.location);
			addView(linearLayoutSpec, viewArrayList, vSpec);
		}

		// Land area is shown only for file types 3 and 4, and only when the building profile
		// carries it.
		if ((fileListResponse.getFileType() == (short) 4 || fileListResponse.getFileType() == (short) 3) && fileListResponse.getBuildingProfile() != null && fileListResponse.getBuildingProfile().getLandAreaInMeters() != null) {
			hasSpec = true;
			View vSpec = setSpecItem(context.getString(R.string.file_land_area_title), fileListResponse.getBuildingProfile().getLandAreaInMeters() + "", R.drawable.land_meter);
			addView(linearLayoutSpec, viewArrayList, vSpec);
		}

		// A stored value of -1 means no value, both for floors and, below, for units per floor.
		if (fileListResponse.getBuildingProfile() != null && fileListResponse.getBuildingProfile().getNumberOfFloors() != null && fileListResponse.getBuildingProfile().getNumberOfFloors() != -1) {
			hasSpec = true;
			View vSpec = setSpecItem(context.getString(R.string.file_number_of_floor_title), fileListResponse.getBuildingProfile().getNumberOfFloors() + "", R.drawable.number_of_floors);
			addView(linearLayoutSpec, viewArrayList, vSpec);
		}

		if (fileListResponse.getBuildingProfile() != null && fileListResponse.getBuildingProfile().getNumberOfUnitsInFloors() != null && fileListResponse.getBuildingProfile().getNumberOfUnitsInFloors() != -1) {
			hasSpec = true;
			View vSpec = setSpecItem(context.getString(R.string.file_unit_number_title), fileListResponse.getBuildingProfile().getNumberOfUnitsInFloors() + "", R.drawable.number_of_units);
			addView(linearLayoutSpec, viewArrayList, vSpec);
		}

		if (fileListResponse.getBuildingProfile() != null && fileListResponse.getBuildingProfile().getFloorNumber() != null) {
			hasSpec = true;
			View vSpec = setSpecItem(context.getString(R.string.file_floor_number_title), fileListResponse.getBuildingProfile().getFloorNumber() + "", R.drawable.floor);
			addView(linearLayoutSpec, viewArrayList, vSpec);
		}

		// Parking Type
		if (fileListResponse.getFileType() != (short) 6 && fileListResponse.getFileType() != (short) 5 && fileListResponse.getBuildingProfile() != null && fileListResponse.getBuildingProfile().getNumberOfParkings() != null) {
			if (fileListResponse.getBuildingProfile().getNumberOfParkings() == 0) {

				hasSpec = true;
				View vSpec = setSpecItem(context.getString(R.string.file_parking_title), context.getString(R.string.have_no), R.drawable.parking);
				addView(linearLayoutSpec, viewArrayList, vSpec);
			} else {
				if (fileListResponse.getBuildingProfile().getNumberOfParkings() != -1) {
					hasSpec = true;
					View vSpec = setSpecItem(context.getString(R.string.file_num_of_parking), fileListResponse.getBuildingProfile().getNumberOfParkings() + "", R.drawable.parking);
					addView(linearLayoutSpec, viewArrayList, vSpec);
				}
			}
		}

		// Deed type
		if (fileListResponse.getTitleDeedType() != null && fileListResponse.getTitleDeedType() > 0) {
			String[] deedType = context.getResources().getStringArray(R.array.deed_type);
			if (fileListResponse.getTitleDeedType() - 1 < deedType.length) {
				hasSpec = true;
				View vSpec = setSpecItem(context.getString(R.string.file_deed_title), deedType[fileListResponse.getTitleDeedType() - 1] + "", R.drawable.document);
				addView(linearLayoutSpec, viewArrayList, vSpec);
			}
		}

		// Residence Status
		if (fileListResponse.getResidentialStatus() != null && fileListResponse.getResidentialStatus() > 0) {
			String[] residenceStatus = context.getResources().getStringArray(R.array.residence_status);
			if (fileListResponse.getResidentialStatus() - 1 < residenceStatus.length) {
				hasSpec = true;
				View vSpec = setSpecItem(context.getString(R.string.file_residence_status_title), residenceStatus[fileListResponse.getResidentialStatus() - 1] + "", R.drawable.tenant);
				addView(linearLayoutSpec, viewArrayList, vSpec);
			}
		}

		// Facing
		if (fileListResponse.getBuildingProfile() != null && fileListResponse.getBuildingProfile().getFrontageType() != null && !fileListResponse.getBuildingProfile().getFrontageType().equals("") && !fileListResponse.getBuildingProfile().getFrontageType().equals("null")) {
			hasSpec = true;
			View vSpec = setSpecItem(context.getString(R.string.file_front_title), fileListResponse.getBuildingProfile().getFrontageType(), R.drawable.home_facting);
			addView(linearLayoutSpec, viewArrayList, vSpec);
		}

		// Cabinet
		if (fileListResponse.getBuildingProfile() != null && fileListResponse.getBuildingProfile().getKitchenCabinetType() != null && !fileListResponse.getBuildingProfile().getKitchenCabinetType().equals("") && !fileListResponse.getBuildingProfile().getKitchenCabinetType().equals("null")) {
			hasSpec = true;
			View vSpec = setSpecItem(context.getString(R.string.file_cabinet_title), fileListResponse.getBuildingProfile().getKitchenCabinetType(), R.drawable.cabinet);
			addView(linearLayoutSpec, viewArrayList, vSpec);
		}

		// Floor Type
		if (fileListResponse.getBuildingProfile() != null && fileListResponse.getBuildingProfile().getFloorType() != null && !fileListResponse.getBuildingProfile().getFloorType().equals("") && !fileListResponse.getBuildingProfile().getFloorType().equals("null")) {
			hasSpec = true;
			View vSpec = setSpecItem(context.getString(R.string.file_floor_poosh_title), fileListResponse.getBuildingProfile().getFloorType(), R.drawable.floor_covering);
			addView(linearLayoutSpec, viewArrayList, vSpec);
		}

		// villa type
		if (fileListResponse.getFileType() == (short) 3 && fileListResponse.getBuildingProfile() != null && fileListResponse.getBuildingProfile().getBuildingType() != null && fileListResponse.getBuildingProfile().getBuildingType() != 0) {
			String[] villaType = context.getResources().getStringArray(R.array.building_profile_villa);
			hasSpec = true;
			View vSpec = setSpecItem(context.getString(R.string.file_villa_type_title), villaType[fileListResponse.getBuildingProfile().getBuildingType() - 1], R.drawable.kind_of_villa);
			addView(linearLayoutSpec, viewArrayList, vSpec);
		}
		// bar length
		if (fileListResponse.getBuildingProfile() != null && fileListResponse.getBuildingProfile().getMainDimension() != null && fileListResponse.getBuildingProfile().getMainDimension() != 0) {
			hasSpec = true;
			View vSpec = setSpecItem(context.getString(R.string.file_bar_length_title), fileListResponse.getBuildingProfile().getMainDimension() + "", R.drawable.height);
			addView(linearLayoutSpec, viewArrayList, vSpec);
		}

		if (fileListResponse.getLandProfile() != null && fileListResponse.getLandProfile().getMainDimension() != null && fileListResponse.getLandProfile().getMainDimension() != 0) {
			hasSpec = true;
			View vSpec = setSpecItem(context.getString(R.string.file_bar_length_title), fileListResponse.getLandProfile().getMainDimension() + "", R.drawable.height);
			addView(linearLayoutSpec, viewArrayList, vSpec);
		}
		// passageWidth
		if (fileListResponse.getBuildingProfile() != null && fileListResponse.getBuildingProfile().getPathWidth() != null && fileListResponse.getBuildingProfile().getPathWidth() != 0) {
			hasSpec = true;
			View vSpec = setSpecItem(context.getString(R.string.file_passage_width_title), fileListResponse.getBuildingProfile().getPathWidth() + "", R.drawable.width);
			addView(linearLayoutSpec, viewArrayList, vSpec);
		}
		if (fileListResponse.getLandProfile() != null && fileListResponse.getLandProfile().getPathWidth() != null && fileListResponse.getLandProfile().getPathWidth() != 0) {
			hasSpec = true;
			View vSpec = setSpecItem(context.getString(R.string.file_passage_width_title), fileListResponse.getLandProfile().getPathWidth() + "", R.drawable.width);
			addView(linearLayoutSpec, viewArrayList, vSpec);
		}

		// REVISORY
		if (fileListResponse.getBuildingProfile() != null && fileListResponse.getBuildingProfile().getRevisory() != null && fileListResponse.getBuildingProfile().getRevisory() != 0) {
			hasSpec = true;
			View vSpec = setSpecItem(context.getString(R.string.file_revisory_title), fileListResponse.getBuildingProfile().getRevisory() + "", R.drawable.edit);
			addView(linearLayoutSpec, viewArrayList, vSpec);
		}

		if (fileListResponse.getLandProfile() != null && fileListResponse.getLandProfile().getRevisory() != null && fileListResponse.getLandProfile().getRevisory() != 0) {
			hasSpec = true;
			View vSpec = setSpecItem(context.getString(R.string.file_revisory_title), fileListResponse.getLandProfile().getRevisory() + "", R.drawable.edit);
			addView(linearLayoutSpec, viewArrayList, vSpec);
		}

		// The partnership tile is followed by a percentage tile only when the percentage is
		// strictly between 0 and 100. For example, 30 shows "% 30"; 0 or 100 adds no percentage
		// tile.
		if (fileListResponse.getPartnershipInConstruction() != null && fileListResponse.getPartnershipInConstruction() == true) {
			// partnerships
			hasSpec = true;
			View vSpec = setSpecItem(context.getString(R.string.file_partnership_title), context.getString(R.string.file_have_title), R.drawable.participation);
			addView(linearLayoutSpec, viewArrayList, vSpec);
			// percent
			if (fileListResponse.getPartnershipInConstructionPercentage() != null && fileListResponse.getPartnershipInConstructionPercentage() > 0 && fileListResponse.getPartnershipInConstructionPercentage() < 100) {
				vSpec = setSpecItem(context.getString(R.string.file_partnership_percent_title), "% " + fileListResponse.getPartnershipInConstructionPercentage().shortValue() + "", R.drawable.participation);
				addView(linearLayoutSpec, viewArrayList, vSpec);
			}
		}

		if (fileListResponse.getLandProfile() != null && fileListResponse.getLandProfile().getMapInstruction() != null && fileListResponse.getLandProfile().getMapInstruction() == true) {
			hasSpec = true;
			// The map instruction tile has a title and icon but empty value text.
			View vSpec = setSpecItem(context.getString(R.string.file_map_instruction_title), "", R.drawable.plan);
			addView(linearLayoutSpec, viewArrayList, vSpec);
		}

		if (fileListResponse.getBuildingProfile() != null && fileListResponse.getBuildingProfile().getOfficeSetting() != null && fileListResponse.getBuildingProfile().getOfficeSetting() == true) {
			hasSpec = true;
			View vSpec = setSpecItem(context.getString(R.string.file_office_setting_title), context.getString(R.string.file_have_title), R.drawable.office);
			addView(linearLayoutSpec, viewArrayList, vSpec);
		}

		// An even index starts a new horizontal row holding that tile. An odd index adds the
		// second tile and attaches the row. With five tiles the rows are [0,1], [2,3] and [4]. The
		// last row is attached after the loop because added is still true. Every tile has width 0
		// and weight 0.5, so a lone last tile fills half the row.
		if (viewArrayList.size() > 0) {
			LinearLayout linearLayout = null;
			boolean added = false;
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
			for (int i = 0; i < viewArrayList.size(); i++) {
				if (i % 2 == 0) {
					linearLayout = new LinearLayout(context);
					linearLayout.setOrientation(LinearLayout.HORIZONTAL);
					linearLayout.addView(viewArrayList.get(i), layoutParams);
					added = true;
				} else {
					linearLayout.addView(viewArrayList.get(i), layoutParams);
					linearLayoutSpec.addView(linearLayout);
					added = false;
				}
			}
			if (added) {
				linearLayoutSpec.addView(linearLayout);
			}
		}

		return hasSpec;
	}

	/**
	 * getFacilities() must be non-null. The grid gets two columns and a fixed height of one 30dp
	 * line per row of two. For example, 5 facilities give (5+1)/2 = 3 rows, or 90dp, which becomes
	 * 180px at density 2. The grid's layout params must be LinearLayout.LayoutParams, or the cast
	 * fails.
	 */
	private boolean setFacilityInfo(GridView gridFacility) {
		boolean hasFacility = true;
		if (fileListResponse.getFacilities().size() == 0) {
			hasFacility = false;
		} else {
			fileFacilityAdapter.setFacilities(fileListResponse.getFacilities());
			gridFacility.setAdapter(fileFacilityAdapter);
			gridFacility.setNumColumns(2);
			// Integer division runs before the float conversion, so an odd count rounds up to a
			// whole row.
			float itemHeight = (fileListResponse.getFacilities().size() + 1) / 2 * 30;
			float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemHeight, context.getResources().getDisplayMetrics());
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gridFacility.getLayoutParams();
			params.height = (int) px;
			gridFacility.setLayoutParams(params);
		}
		return hasFacility;
	}

	private String getOtherFacility() {
		String otherFacilityText = "";
		if (fileListResponse.getFacilities().size() == 0) {
			otherFacilityText = "";
		} else {
			otherFacilityText = context.getString(R.string.file_other_facilities_title) + " ";
			for (String facility : fileListResponse.getFacilities()) {
				otherFacilityText += facility + context.getString(R.string.comma_farsi) + " ";
			}
			otherFacilityText = otherFacilityText.substring(0, otherFacilityText.length() - 2);
		}
		return otherFacilityText;
	}

	private String getSpecText(String titleSpec, String spec) {
		return titleSpec + " " + spec + " | ";
	}

	/**
	 * Inflates one spec tile and sets its value, title and icon. getDimension already returns
	 * pixels, so the size is applied as COMPLEX_UNIT_PX to keep it from being scaled a second
	 * time.
	 */
	private View setSpecItem(String specTitle, String spec, int imageResourcesId) {
		View viewSpec = LayoutInflater.from(context).inflate(R.layout.view_file_spec_item, null);
		TextView tvSpecItem = (TextView) viewSpec.findViewById(R.id.textSpecItemFile);
		TextView tvSpecItemTitle = (TextView) viewSpec.findViewById(R.id.textSpecItemTitleFile);
		ImageView ivSpecItem = (ImageView) viewSpec.findViewById(R.id.imageSpecItemFile);
		tvSpecItem.setText(spec);
		tvSpecItemTitle.setText(specTitle);
		ivSpecItem.setImageResource(imageResourcesId);

		tvSpecItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.activity_file_text_value_size));
		tvSpecItemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.activity_file_text_value_size));
		return viewSpec;
	}

	private String getGeneralSpec() {
		String generalSpec = "";
		if (fileListResponse.getBuildingProfile() != null) {
			generalSpec = fileListResponse.getBuildingProfile().getAreaInMeters() + " " + context.getString(R.string.meter);
			if (fileListResponse.getBuildingProfile().getNumberOfBedroom() != null && fileListResponse.getBuildingProfile().getNumberOfBedroom() > 0) {
				generalSpec += " - " + fileListResponse.getBuildingProfile().getNumberOfBedroom() + " " + context.getString(R.string.bedroom_title);
			}

			if (fileListResponse.getBuildingProfile().getBuildingAge() != null) {
				if (fileListResponse.getBuildingProfile().getBuildingAge() == 0) {
					generalSpec += " - " + context.getString(R.string.new_build);
				} else {
					generalSpec += " - " + fileListResponse.getBuildingProfile().getBuildingAge() + " " + context.getString(R.string.file_age_title);
				}
			}

		} else {
			generalSpec += fileListResponse.getLandProfile().getAreaInMeters() + " " + context.getString(R.string.meter);
		}
		return generalSpec;
	}

	/**
	 * Uses the building area when there is a building profile, otherwise the land area. For
	 * example, 120 gives "120 " followed by the meter unit. When the building profile is null, the
	 * land profile must be non-null.
	 */
	private String getMeter() {
		String generalSpec = "";
		if (fileListResponse.getBuildingProfile() != null) {
			generalSpec = fileListResponse.getBuildingProfile().getAreaInMeters() + " " + context.getString(R.string.meter);
		} else {
			generalSpec += fileListResponse.getLandProfile().getAreaInMeters() + " " + context.getString(R.string.meter);
		}
		return generalSpec;
	}

	/**
	 * Only stores the advert. Nothing here notifies the list, so the footer is redrawn only at the
	 * list's next getView call.
	 */
	public void setFileListResponse(FileListResponse fileListResponse) {
		this.fileListResponse = fileListResponse;
	}

	@UiThread
	void setMapConfig() {

		mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

		boolean isMapInitialized = initializeMap();
		if (isMapInitialized) {
			googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {

				@Override
				public void onMapLoaded() {
					googleMap.getUiSettings().setZoomControlsEnabled(false);
					googleMap.getUiSettings().setAllGesturesEnabled(false);
					// If getRegionInfo has not stored a response by the time the map loads, the
					// camera keeps its default position.
					if (regionInfoResponse != null) {
						CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(regionInfoResponse.getCenterLat(), regionInfoResponse.getCenterLong())) // Sets the center of the map to the region center
								.zoom(15) // Sets the zoom
								.build(); // Creates a CameraPosition from the builder

						googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
					}
				}
			});
		}
	}

	// instantiates google map object
	private boolean initializeMap() {
		// Looks up the MapFragment with id map through the activity's framework fragment manager.
		// A missing fragment gives null and a NullPointerException, which is caught and reported
		// as false. A null from getMap() shows a toast and also returns false. Once a map is
		// cached, it returns true without searching.
		if (googleMap == null) {
			try {
				googleMap = ((MapFragment) activity.getFragmentManager().findFragmentById(R.id.map)).getMap();
				// check if map is created successfully or not
				if (googleMap == null) {
					Toast.makeText(context, "Sorry! unable to create maps", Toast.LENGTH_SHORT).show();
					return false;
				}
			} catch (NullPointerException exception) {
				exception.printStackTrace();
				return false;
			}
		}
		return true;
	}
}
