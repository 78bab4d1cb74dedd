// Stand-in for Google Maps' MapFragment (not served): a platform android.app.Fragment that hands
// the app its stand-in GoogleMap (getMap). Its view is a RelativeLayout drawn as a plain box, with
// the two built-in controls the app looks up by id: 0x1 (the map toolbar) and 0x2 (the
// my-location button, shown while my-location and its button are enabled), both laid out with
// RelativeLayout.LayoutParams at the top right, as the app expects when it moves them.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class MapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    public GoogleMap getMap() {
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout root = new RelativeLayout(inflater.getContext());
        root.setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF));

        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                inflater.getContext().getResources().getDisplayMetrics());

        View toolbar = new View(inflater.getContext());
        toolbar.setId(0x1);
        toolbar.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(size, size);
        toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        root.addView(toolbar, toolbarParams);

        View myLocationButton = new View(inflater.getContext());
        myLocationButton.setId(0x2);
        myLocationButton.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(size, size);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        root.addView(myLocationButton, buttonParams);

        map.attachView(root, myLocationButton);
        return root;
    }
}
