package com.jalrivio.library.geometry.wgs;

import com.jalrivio.library.io.IInputObject;
import com.jalrivio.library.io.IOutputObject;
import com.jalrivio.library.io.ISerializable;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Represents a slippy map tile.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
@ApiModel(description = "Represents tile of a slippy map at x and y for a particular zoom level z.")
public class MapTile implements ISerializable {
    public static final String X = "x";
    public static final String Y = "y";
    public static final String Z = "z";

    /**
     * The x coordinate of the tile in slippy map format.
     */
    @XmlAttribute(required = true)
    @ApiModelProperty(value = "The x coordinate of the tile.", required = true)
    private int x;

    /**
     * The y coordinate of the tile in slippy map format.
     */
    @XmlAttribute(required = true)
    @ApiModelProperty(value = "The y coordinate of the tile.", required = true)
    private int y;

    /**
     * The zoom level of the tile in slippy map format.
     */
    @XmlAttribute(required = true)
    @ApiModelProperty(value = "The zoom level of the tile.", required = true)
    private int z;

    /**
     * Standard constructor for JAXB and deserialization
     */
    public MapTile() {
    }

    /**
     * @param x The x coordinate of the tile.
     * @param y The y coordinate of the tile.
     * @param z The zoom level of the tile.
     */
    public MapTile(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public MapTile(MapTile copy) {
        this.x = copy.x;
        this.y = copy.y;
        this.z = copy.z;
    }


    /**
     * @return The x coordinate of the tile in slippy map format.
     */
    public int getX() {
        return x;
    }

    /**
     * Sets the x coordinate of the tile in slippy map format.
     *
     * @param x The x coordinate to set.
     */
    public void setX(int x) {
        this.x = x;
    }

    /**
     * @return The y coordinate of the tile in slippy map format.
     */
    public int getY() {
        return y;
    }

    /**
     * Sets the y coordinate of the tile in slippy map format.
     *
     * @param y The y coordinate to set.
     */
    public void setY(int y) {
        this.y = y;
    }

    /**
     * @return The zoom level of the tile in slippy map format.
     */
    public int getZ() {
        return z;
    }

    /**
     * Sets the z coordinate of the tile in slippy map format.
     *
     * @param z The z coordinate to set.
     */
    public void setZ(int z) {
        this.z = z;
    }

    /**
     * Gets the WGS84 coordinate for the upper left (north-west) corner of the tile.
     *
     * @return The WGS84 coordinate for the upper left (north-west) corner of the tile.
     */
    public Coordinate getNorthWest() {
        return getNorthWest(x, y, z);
    }

    /**
     * Gets the WGS84 coordinate for the upper right (north-east) corner of the tile.
     *
     * @return The WGS84 coordinate for the upper right (north-east) corner of the tile.
     */
    public Coordinate getNorthEast() {
        return getNorthEast(x, y, z);
    }

    /**
     * Gets the WGS84 coordinate for the lower right (south-east) corner of the tile.
     *
     * @return The WGS84 coordinate for the lower right (south-east) corner of the tile.
     */
    public Coordinate getSouthEast() {
        return getSouthEast(x, y, z);
    }

    /**
     * Gets the WGS84 coordinate for the lower left (south-west) corner of the tile.
     *
     * @return The WGS84 coordinate for the lower left (south-west) corner of the tile.
     */
    public Coordinate getSouthWest() {
        return getSouthWest(x, y, z);
    }


    @Override
    public boolean equals(Object obj) {
        // Exact class match, so an instance of a subclass never equals a MapTile.
        if(obj == null || obj.getClass() != getClass()) {
            return false;
        }
        MapTile t = (MapTile)obj;
        return t.x == this.x && t.y == this.y && t.z == this.z;
    }

    @Override
    public int hashCode() {
        // z lands in the top bits and x is shifted by 16. Once x or y reach 2^16, distinct tiles
        // can share a hash, while equals still compares all three fields.
        return (z << 24) ^ (x << 16) ^ y;
    }

    @Override
    public String toString() {
        return "X(" + x + ") Y(" + y + ") Z (" + z + ")";
    }

    @Override
    public void readObject(IInputObject input) throws IOException {
        // The read order x, y, z matches writeObject.
        x = input.readInt(X);
        y = input.readInt(Y);
        z = input.readInt(Z);
    }

    @Override
    public void writeObject(IOutputObject output) throws IOException {
        output.writeInt(X, x);
        output.writeInt(Y, y);
        output.writeInt(Z, z);
    }

    public static MapTile getMapTile(double longitude, double latitude, int zoom) {
        // 1 << zoom is the tile count per axis. Example: longitude 0, latitude 0 at zoom 1 gives x
        // = floor(0.5 × 2) = 1 and y = floor(1) = 1.
        int xtile = (int) Math.floor( (longitude + 180.0) / 360.0 * (1 << zoom) );
        int ytile = (int) Math.floor( (1.0 - Math.log(Math.tan(Math.toRadians(latitude)) + 1.0/Math.cos(Math.toRadians(latitude))) / Math.PI) / 2.0 * (1 << zoom) );
        // Longitude 180 gives x = n, and latitudes beyond about ±85.0511° fall outside the
        // Mercator square. Both cases are clamped to the nearest edge tile.
        if (xtile < 0)
            xtile=0;
        if (xtile >= (1<<zoom))
            xtile=((1<<zoom)-1);
        if (ytile < 0)
            ytile=0;
        if (ytile >= (1<<zoom))
            ytile=((1<<zoom)-1);
        return new MapTile(xtile, ytile, zoom);
    }

    /**
     * Gets the WGS84 coordinate for the upper left (north-west) corner of the requested tile.
     *
     * @param x    The slippy x coordinate.
     * @param y    The slippy y coordinate.
     * @param z    The zoom level for the tile.
     * @return The WGS84 coordinate for the upper left (north-west) corner of the requested tile.
     */
    public static Coordinate getNorthWest(int x, int y, int z) {
        // y grows southward, so the north-west corner sits at (x, y) and the other corners use x +
        // 1 and y + 1.
        return new Coordinate(getLongitude(x, z), getLatitude(y, z));
    }

    private static double getLongitude(int x, int z) {
        if(z > 31) {
            throw new IllegalArgumentException("Invalid zoom level " + z + " > 31.");
        }
        // x is wrapped into 0..n. x == n is kept so the east edge of the last column maps to 180°;
        // for z = 1, x = 1 maps to 0°.
        int n = 1 << z;
        while(x < 0)x += n;
        while(x > n)x -= n;
        return (double)x / n * 360.0 - 180.0;
    }

    private static double getLatitude(int y, int z) {
        if(z > 31) {
            throw new IllegalArgumentException("Invalid zoom level " + z + " > 31.");
        }
        // y == n is kept as the south edge of the last row: y = 0 gives about 85.0511° and y = n
        // about −85.0511°.
        int n = 1 << z;
        while(y < 0)y += n;
        while(y > n)y -= n;
        // Inverse Mercator: latitude = atan(sinh(π(1 − 2y/n))).
        double rad = Math.atan(Math.sinh(Math.PI * (1. - (double)(2 * y) / n)));
        return rad * 180.0 / Math.PI;
    }

    /**
     * Gets the WGS84 coordinate for the lower left (south-west) corner of the requested tile.
     *
     * @param x    The slippy x coordinate.
     * @param y    The slippy y coordinate.
     * @param z    The zoom level for the tile.
     * @return The WGS84 coordinate for the lower left (south-west) corner of the requested tile.
     */
    public static Coordinate getSouthWest(int x, int y, int z) {
        return new Coordinate(getLongitude(x, z), getLatitude(y + 1, z));
    }

    /**
     * Gets the WGS84 coordinate for the upper right (north-east) corner of the requested tile.
     *
     * @param x    The slippy x coordinate.
     * @param y    The slippy y coordinate.
     * @param z    The zoom level for the tile.
     * @return The WGS84 coordinate for the upper right (north-east) corner of the requested tile.
     */
    public static Coordinate getNorthEast(int x, int y, int z) {
        return new Coordinate(getLongitude(x + 1, z), getLatitude(y, z));
    }

    /**
     * Gets the WGS84 coordinate for the lower right (south-east) corner of the requested tile.
     *
     * @param x    The slippy x coordinate.
     * @param y    The slippy y coordinate.
     * @param z    The zoom level for the tile.
     * @return The WGS84 coordinate for the lower right (south-east) corner of the requested tile.
     */
    public static Coordinate getSouthEast(int x, int y, int z) {
        return new Coordinate(getLongitude(x + 1, z), getLatitude(y + 1, z));
    }

    /**
     * Calculates the tile coordinates for a given location and zoom level.
     * @param coordinate The location.
     * @param zoom The zoom level.
     * @return The matching tile for the WGS84 coordinate.
     */
    public static MapTile getMapTile(Coordinate coordinate, int zoom) {
        return getMapTile(coordinate.getLongitude(), coordinate.getLatitude(), zoom);
    }
}
