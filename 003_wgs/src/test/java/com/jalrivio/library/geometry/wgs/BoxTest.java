/*
 * Checks that a Box and the Surface made from it agree on containment and bounds, and that a plain
 * Surface measures its bounds, containment and area.
 */
package com.jalrivio.library.geometry.wgs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

public class BoxTest {

    @Test
    public void boxAndSurfaceContainCoordinates() {
        Box box = new Box(new Coordinate(13.0, 52.0), new Coordinate(14.0, 53.0));
        assertTrue(box.contains(new Coordinate(13.5, 52.5)));
        assertFalse(box.contains(new Coordinate(12.5, 52.5)));
        Surface asSurface = box.getArea();
        // The four corners plus a closing repeat of the first.
        assertEquals(5, asSurface.getPoints().size());
        assertEquals(box, asSurface.getBounds());
        assertTrue(asSurface.contains(new Coordinate(13.5, 52.5)));

        Surface triangle = new Surface(Arrays.asList(new Coordinate(0, 0), new Coordinate(4, 0), new Coordinate(0, 4)));
        assertEquals(new Box(0, 0, 4, 4), triangle.getBounds());
        assertTrue(triangle.contains(new Coordinate(1, 1)));
        assertFalse(triangle.contains(new Coordinate(3, 3)));
        // 8 is half of the 4 by 4 square, so this area is in squared degrees, not measured on the
        // sphere.
        assertEquals(8, triangle.getArea(), 1e-12);
    }

}
