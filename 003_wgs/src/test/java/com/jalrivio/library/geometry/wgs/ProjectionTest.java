/*
 * Checks the spherical Mercator projection in metres and a local projection around a base
 * coordinate, each in both directions.
 */
package com.jalrivio.library.geometry.wgs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class ProjectionTest {

    /**
     * Half the equator's length on a sphere of 6378137 m, which is the x of longitude 180 in
     * Mercator metres.
     */
    private static final double HALF_WORLD = Math.PI * 6378137;
    private static final double DEGREE = 6371000 * Math.PI / 180;

    @Test
    public void mercatorMetersAndBack() {
        assertEquals(HALF_WORLD, Coordinates.SPHERICAL.getX(new Coordinate(180, 0)), 1e-6);
        assertEquals(0, Coordinates.SPHERICAL.getY(new Coordinate(180, 0)), 1e-9);
        // At MAX_LAT, y reaches the same value as x at 180, so the projected world is square.
        assertEquals(HALF_WORLD, Coordinates.SPHERICAL.getY(new Coordinate(0, SphericalProjection.MAX_LAT)), 1e-2);
        Coordinate back = Coordinates.SPHERICAL.createPoint(-HALF_WORLD / 2, HALF_WORLD);
        assertEquals(-90, back.getLongitude(), 1e-9);
        assertEquals(SphericalProjection.MAX_LAT, back.getLatitude(), 1e-9);
    }

    @Test
    public void localMetersFromABaseAndBack() {
        LocalProjection local = new LocalProjection(new Coordinate(10, 60));
        Coordinate point = new Coordinate(11, 61);
        // x is scaled at the base latitude 60, where cos 60 = 0.5 halves a degree of longitude.
        assertEquals(DEGREE / 2, local.getX(point), 1e-3);
        assertEquals(DEGREE, local.getY(point), 1e-3);
        Coordinate back = local.createPoint(-DEGREE / 2, DEGREE / 2);
        assertEquals(9, back.getLongitude(), 1e-6);
        assertEquals(60.5, back.getLatitude(), 1e-6);
        assertEquals(new Coordinate(10, 60), local.createPoint());

        local.setBase(point);
        assertEquals(0, local.getX(point));
        assertEquals(-DEGREE, local.getY(new Coordinate(11, 60)), 1e-3);
        // After setBase the scale follows the new base latitude, 61.
        assertEquals(-DEGREE * Math.cos(Math.toRadians(61)), local.getX(new Coordinate(10, 61)), 1e-3);
    }

}
