/*
 * Builds a Surface from four WGS84 corners. It then prints whether two coordinates lie inside it,
 * the rounded distance in metres between two of them, the encoded polyline through all three, and
 * the zoom-12 map tile of one.
 */
import com.jalrivio.library.geometry.wgs.Coordinate;
import com.jalrivio.library.geometry.wgs.Coordinates;
import com.jalrivio.library.geometry.wgs.MapTile;
import com.jalrivio.library.geometry.wgs.Surface;

import java.util.Arrays;
import java.util.List;

/**
 * A caller's use of the library: a WGS84 surface, a point test, a distance, a polyline and a tile.
 */
public class Example {

	public static void main(String[] args) {
		// Longitude comes first in each coordinate.
		List<Coordinate> corners = Arrays.asList(
				new Coordinate(13.37, 52.50), new Coordinate(13.42, 52.50),
				new Coordinate(13.42, 52.53), new Coordinate(13.37, 52.53));
		Surface surface = new Surface(corners);
		Coordinate gate = new Coordinate(13.3777, 52.5163);
		Coordinate tower = new Coordinate(13.4094, 52.5208);
		Coordinate airport = new Coordinate(13.5033, 52.3667);

		System.out.println("surface " + surface);
		System.out.println("gate inside: " + surface.contains(gate));
		System.out.println("airport inside: " + surface.contains(airport));
		// getDistance gives metres, and Math.round rounds them to the nearest whole metre.
		System.out.println("gate to tower: " + Math.round(gate.getDistance(tower)) + " m");
		System.out.println("polyline: " + Coordinates.CODEC.encode(Arrays.asList(gate, tower, airport)));
		System.out.println("tile of gate at zoom 12: " + MapTile.getMapTile(gate, 12));
	}

}
