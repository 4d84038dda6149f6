/*
 * Same shape as PointCallback: one method accepting a Mapbox GeoJSON Point.
 */
package mapgesture;

import com.mapbox.geojson.Point;

public interface PointConsumer {

	void onPoint(Point point);

}
