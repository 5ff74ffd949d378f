/*
 * Builds lite-mode Google MapViews inside a FrameLayout and checks, once per process, whether the
 * maps library classes can be loaded.
 */
package app.maps;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;

public class MapViewFactory
{
	public static Boolean mapsAvailable; // check once
	
	public static MapView createMapView(Context activity, FrameLayout root, int left, int top, int right, int bottom, int width, int height)
	{
		GoogleMapOptions options = new GoogleMapOptions();
		options.liteMode(true);
		MapView view = new MapView(activity, options);
		// The map is added GONE and stays hidden until its visibility is changed elsewhere.
		view.setVisibility(View.GONE);
		root.addView(view);
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if(params==null)
			params = new ViewGroup.MarginLayoutParams(width, height );
		else {
			params.width = width;
			params.height = height;
		}
		((ViewGroup.MarginLayoutParams)params).setMargins(left, top, right, bottom);
		view.setLayoutParams(params);
		return view;
	}
	
	public static Boolean isMapsLibraryPresent()
	{
		if(mapsAvailable == null)
			try {
				Class.forName("com.google.android.gms.maps.MapView");
				mapsAvailable = true;
			}
			catch(ClassNotFoundException e) {
				mapsAvailable = false;
			}
		return mapsAvailable;
	}
	
}
