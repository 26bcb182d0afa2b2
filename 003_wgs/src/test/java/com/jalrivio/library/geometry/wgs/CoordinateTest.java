/*
 * Checks Coordinate distance and projection onto lines, LevelCoordinate storage and equality, the
 * haversine helper and the path metric, and Memory copy and fill between coordinate types.
 */
package com.jalrivio.library.geometry.wgs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.jalrivio.library.io.memory.Memory;
import com.jalrivio.library.io.memory.MemoryObject;

import java.io.IOException;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

public class CoordinateTest {

    /** One degree of arc on a sphere of 6371000 m. */
    private static final double DEGREE = 6371000 * Math.PI / 180;

    @Test
    public void coordinateMeasuresProjectsAndStoresItsLevel() throws IOException {
        assertEquals(DEGREE, new Coordinate(0, 0).getDistance(new Coordinate(0, 1)), 1e-6);
        // Coordinates take longitude first, so this segment runs along the equator.
        Coordinate closest = new Coordinate(5, 1).getClosestPointOnLine(new Coordinate(0, 0), new Coordinate(10, 0));
        assertEquals(5, closest.getLongitude(), 1e-9);
        assertEquals(0, closest.getLatitude(), 1e-9);
        // The slope variant is not clamped to the segment, so longitude 20 survives.
        Coordinate beyond = new Coordinate(20, 1).getClosestPointOnSlope(new Coordinate(0, 0), new Coordinate(10, 0));
        assertEquals(20, beyond.getLongitude(), 1e-9);

        LevelCoordinate level = new LevelCoordinate(1.5, 2.5, -2);
        MemoryObject stored = new MemoryObject();
        level.writeObject(stored);
        LevelCoordinate read = new LevelCoordinate();
        read.readObject(stored);
        assertEquals(level, read);
        assertEquals(-2, read.getLevel());
        // The longitude and latitude are the same, but the level keeps the two unequal.
        assertNotEquals(new Coordinate(1.5, 2.5), read);
    }

    @Test
    public void haversineBetweenTwoCoordinatesAndAlongAPath() {
        // DEGREE is 6371000·π/180 ≈ 111194.9, which is within half a metre of 111195.
        assertEquals(111195, HaversineDistance.getDistance(0, 0, 0, 1), 0.5);
        // On one parallel sin(c/2) = cos(latitude) sin(dlon/2): shorter than the 55597 m parallel.
        assertEquals(6371000 * 2 * Math.asin(0.5 * Math.sin(Math.toRadians(0.5))),
                HaversineDistance.getDistance(0, 60, 1, 60), 1e-6);
        // One degree east along the equator, then one degree north: two legs of DEGREE each.
        assertEquals(2 * DEGREE, Coordinates.DISTANCE.getDistance(
                Arrays.asList(new Coordinate(0, 0), new Coordinate(1, 0), new Coordinate(1, 1))), 1e-6);
    }

    @Test
    public void memoryCopiesAndFillsThroughTheStoredForm() {
        LevelCoordinate copy = new LevelCoordinate();
        // Copy carries the level along with longitude and latitude.
        Memory.copy(new LevelCoordinate(3, 4, 5), copy);
        assertEquals(new LevelCoordinate(3, 4, 5), copy);
        assertEquals(5, copy.getLevel());

        LevelCoordinate filled = new LevelCoordinate(1, 2, 7);
        // Filling from a plain Coordinate sets longitude and latitude and leaves the level at 7.
        Memory.fill(new Coordinate(8, 9), filled);
        assertEquals(8, filled.getLongitude());
        assertEquals(9, filled.getLatitude());
        assertEquals(7, filled.getLevel());
    }

}
