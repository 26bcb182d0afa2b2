/*
 * Checks MapTile lookup from coordinates, its corner coordinates, storage through MemoryObject and
 * JAXB, clamping at the edges of the Mercator square, and the zoom limit. Tile rows count from the
 * north, so y grows southward.
 */
package com.jalrivio.library.geometry.wgs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrivio.library.io.memory.MemoryObject;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;

public class MapTileTest {

    private static void assertCoordinate(double longitude, double latitude, Coordinate actual) {
        assertEquals(longitude, actual.getLongitude(), 1e-9);
        assertEquals(latitude, actual.getLatitude(), 1e-9);
    }

    @Test
    public void tileOfACoordinateItsCornersAndStoredForm() throws IOException {
        // At zoom 1 the world is 2 by 2 tiles. (0,0) lies exactly on the shared corner and falls
        // into column 1, row 1.
        MapTile tile = MapTile.getMapTile(new Coordinate(0, 0), 1);
        assertEquals(new MapTile(1, 1, 1), tile);
        assertCoordinate(0, 0, tile.getNorthWest());
        assertCoordinate(180, 0, tile.getNorthEast());
        assertCoordinate(0, -SphericalProjection.MAX_LAT, tile.getSouthWest());
        assertCoordinate(180, -SphericalProjection.MAX_LAT, tile.getSouthEast());

        MemoryObject stored = new MemoryObject();
        new MapTile(5, 6, 7).writeObject(stored);
        MapTile read = new MapTile();
        read.readObject(stored);
        assertEquals(new MapTile(5, 6, 7), read);
    }

    @Test
    public void jaxbWritesTheTileAsAttributesAndReadsItBack() throws Exception {
        // x = floor(193.4 / 360 * 1024) = 550; y = floor((1 - ln(tan 52.5° + sec 52.5°) / π) / 2 * 1024) = 335.
        MapTile tile = MapTile.getMapTile(new Coordinate(13.4, 52.5), 10);
        JAXBContext context = JAXBContext.newInstance(MapTile.class);
        StringWriter xml = new StringWriter();
        context.createMarshaller().marshal(tile, xml);
        // x, y and z are written as attributes of the element.
        assertTrue(xml.toString().contains(" x=\"550\""), xml.toString());
        assertTrue(xml.toString().contains(" y=\"335\""), xml.toString());
        assertTrue(xml.toString().contains(" z=\"10\""), xml.toString());
        assertEquals(tile, context.createUnmarshaller().unmarshal(new StringReader(xml.toString())));
    }

    @Test
    public void clampsToTheMercatorSquareAndWrapsColumns() {
        // Zoom 2 has 4 columns, so longitude 180 clamps into the last column, 3. Latitude 89 is
        // beyond MAX_LAT and clamps into row 0.
        assertEquals(new MapTile(3, 0, 2), MapTile.getMapTile(180, 89, 2));
        assertEquals(new MapTile(0, 3, 2), MapTile.getMapTile(-180, -89, 2));
        // For (45,45): x = floor(225/360·4) = 2, and y = floor((1 - ln(1+√2)/π)/2·4) = floor(1.44)
        // = 1.
        assertEquals(new MapTile(2, 1, 2), MapTile.getMapTile(45, 45, 2));
        // Column -1 at zoom 1 wraps to column 1, whose west edge is longitude 0.
        assertCoordinate(0, SphericalProjection.MAX_LAT, MapTile.getNorthWest(-1, 0, 1));
    }

    @Test
    public void refusesZoomOverThirtyOne() {
        // Zooms above 31 are refused, both by the static call and by an instance's corner getter.
        assertThrows(IllegalArgumentException.class, () -> MapTile.getNorthWest(0, 0, 32));
        assertThrows(IllegalArgumentException.class, () -> new MapTile(0, 0, 40).getSouthEast());
    }

}
