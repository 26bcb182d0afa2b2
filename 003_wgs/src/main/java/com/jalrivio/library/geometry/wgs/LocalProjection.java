/*
 * Flat local projection around a base coordinate that converts degree offsets into meters east (x)
 * and north (y). The getters scale the difference from the base, and the setters invert that. The
 * base and both scale factors are mutable state that is shared by every conversion.
 */
package com.jalrivio.library.geometry.wgs;

import com.jalrivio.library.geometry.AbstractAdapter;

public class LocalProjection extends AbstractAdapter<Coordinate> {
    protected double baseLongitude;
    protected double baseLatitude;
    protected double metersLongitude;
    protected double metersLatitude;

    public LocalProjection(Coordinate base) {
        updateBase(base);
    }

    private void updateBase(Coordinate base) {
        baseLatitude = base.getLatitude();
        baseLongitude = base.getLongitude();
        // One degree of arc on a sphere of radius 6371000 m, the same radius HaversineDistance
        // uses.
        metersLatitude = 111194.92664455873;
        // Shrinks with cos(latitude): at a base latitude of 50, 0.001 degree of longitude becomes
        // about 71.47 m. Near the poles the factor approaches zero, and setX divides by it.
        metersLongitude = Math.cos(Math.toRadians(baseLatitude)) * metersLatitude;
    }

    /**
     * Later conversions use the new base; coordinates converted earlier are not recomputed.
     */
    public void setBase(Coordinate base) {
        updateBase(base);
    }

    @Override
    public Coordinate createPoint() {
        // x = y = 0 places the point at the base coordinate, not at longitude 0, latitude 0.
        Coordinate result = new Coordinate();
        setX(result, 0.0);
        setY(result, 0.0);
        return result;
    }

    @Override
    public Coordinate createPoint(double x, double y) {
        Coordinate result = new Coordinate();
        setX(result, x);
        setY(result, y);
        return result;
    }

    @Override
    public double getY(Coordinate coordinate) {
        return (coordinate.getLatitude() - baseLatitude) * metersLatitude;
    }

    @Override
    public double getX(Coordinate coordinate) {
        return (coordinate.getLongitude() - baseLongitude) * metersLongitude;
    }

    @Override
    public void setX(Coordinate coordinate, double x) {
        coordinate.setLongitude((x / metersLongitude) + baseLongitude);
    }

    @Override
    public void setY(Coordinate coordinate, double y) {
        coordinate.setLatitude((y / metersLatitude) + baseLatitude);
    }
}
