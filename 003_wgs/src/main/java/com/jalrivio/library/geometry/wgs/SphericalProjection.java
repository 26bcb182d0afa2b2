/*
 * Forward and inverse spherical Mercator conversion between WGS84 degrees and meters on a sphere
 * of radius 6378137. The getters project longitude and latitude to x and y, and the setters invert
 * each axis on its own.
 */
package com.jalrivio.library.geometry.wgs;

import com.jalrivio.library.geometry.AbstractAdapter;

/**
 * Projects WGS84 coordinates onto the spherical Mercator (EPSG:3857) plane.
 */
public class SphericalProjection extends AbstractAdapter<Coordinate> {
    public static double MAX_LAT = 85.0511287798;
    public static int RADIUS = 6378137;
    /**
     * Degrees per radian (about 57.2958); dividing degrees by D gives radians.
     */
    public static double D = 360 / (2 * Math.PI);

    protected SphericalProjection() {
    }

    @Override
    public Coordinate createPoint() {
        return new Coordinate();
    }

    @Override
    public Coordinate createPoint(double x, double y) {
        Coordinate result = new Coordinate();
        setX(result, x);
        setY(result, y);
        return result;
    }

    @Override
    public double getX(Coordinate point) {
        return RADIUS * point.getLongitude() / D;
    }

    @Override
    public double getY(Coordinate point) {
        double lat = point.getLatitude();
        double sin = Math.sin(lat / D);
        // Computes R·atanh(sin φ). At latitude 45 the ratio is 5.8284, its log halved is 0.8814,
        // and y is about 5,621,521 m. At ±90 the ratio becomes infinite or zero.
        return RADIUS * Math.log((1. + sin) / (1. - sin)) / 2.;
    }

    @Override
    public void setX(Coordinate point, double x) {
        point.setLongitude(x * D / RADIUS);
    }

    @Override
    public void setY(Coordinate point, double y) {
        // Inverse of getY: 2·atan(e^(y/R)) − π/2 gives latitude in radians, and multiplying by D
        // converts it to degrees.
        point.setLatitude(D * (2. * Math.atan(Math.exp(y / RADIUS)) - Math.PI / 2.));
    }
}
