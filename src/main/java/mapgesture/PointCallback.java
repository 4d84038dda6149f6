/*
 * Single-method callback that receives a Mapbox GeoJSON Point.
 */
package mapgesture;

import com.mapbox.geojson.Point;

public interface PointCallback {

	void onPoint(Point point);

}
