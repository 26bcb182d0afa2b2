package com.jalrivio.library.geometry.wgs;

import com.jalrivio.library.geometry.AbstractAdapter;
import com.jalrivio.library.geometry.DistanceMetric;

/**
 * Computes WGS84 point distances in meters.
 */
public class HaversineDistance<T> extends DistanceMetric<T> {
    /**
     * Mean earth radius in meters; one degree of arc is 6371000 × π/180 ≈ 111195 m.
     */
    public static final int EARTH_RADIUS = 6371000;

    public HaversineDistance(AbstractAdapter<T> adapter) {
        super(adapter);
    }

    /**
     * Computes the distance between two points
     *
     * @param a The first point.
     * @param b The second point.
     * @return The distance in meters.
     */
    @Override
    public double getDistance(T a, T b) {
        return getDistance(adapter.getX(a), adapter.getY(a), adapter.getX(b), adapter.getY(b));
    }

    /**
     * Computes the WGS84 distance between two points using the Haversine formula.
     *
     * @param alon First longitude
     * @param alat First latitude.
     * @param blon Second longitude.
     * @param blat Second latitude.
     * @return The distance in meters.
     */
    public static double getDistance(double alon, double alat, double blon, double blat) {
        double dlong = Math.toRadians(blon - alon);
        double dlat = Math.toRadians(blat - alat);
        double ax = Math.pow(Math.sin(dlat / 2.0), 2) +
                Math.cos(Math.toRadians(alat)) * Math.cos(Math.toRadians(blat)) *
                        Math.pow(Math.sin(dlong / 2.0), 2);
        // Central angle in radians; points 1° apart on a meridian give c ≈ 0.017453 and a distance
        // of about 111195 m.
        double c = 2.0 * Math.atan2(Math.sqrt(ax), Math.sqrt(1 - ax));
        return EARTH_RADIUS * c;
    }
}
