/*
 * Adapter that maps a Coordinate's x to longitude and y to latitude in plain degrees, offered as
 * the singleton ADAPTER. The same class also builds the shared distance, algorithm and polyline
 * codec instances that Coordinate and Surface use.
 */
package com.jalrivio.library.geometry.wgs;

import com.jalrivio.library.geometry.AbstractAdapter;
import com.jalrivio.library.geometry.Algorithms;
import com.jalrivio.library.geometry.PolylineCodec;

public class Coordinates extends AbstractAdapter<Coordinate> {
    public static final Coordinates ADAPTER = new Coordinates();
    public static final SphericalProjection SPHERICAL = new SphericalProjection();

    /**
     * Static fields initialize in textual order, so ADAPTER and SPHERICAL must stay above the
     * helpers that take them, or those helpers receive null.
     */
    public static final HaversineDistance<Coordinate> DISTANCE = new HaversineDistance<>(ADAPTER);
    public static final Algorithms<Coordinate> ALGORITHMS = new Algorithms<>(SPHERICAL);
    public static final PolylineCodec<Coordinate> CODEC = new PolylineCodec<>(ADAPTER);

    /**
     * Protected so callers use the shared ADAPTER instead of creating instances.
     */
    protected Coordinates() {
    }

    @Override
    public Coordinate createPoint() {
        return new Coordinate();
    }

    @Override
    public Coordinate createPoint(double longitude, double latitude) {
        return new Coordinate(longitude, latitude);
    }

    @Override
    public double getY(Coordinate coordinate) {
        return coordinate.getLatitude();
    }

    @Override
    public double getX(Coordinate coordinate) {
        return coordinate.getLongitude();
    }

    @Override
    public void setX(Coordinate coordinate, double longitude) {
        coordinate.setLongitude(longitude);
    }

    @Override
    public void setY(Coordinate coordinate, double latitude) {
        coordinate.setLatitude(latitude);
    }
}
