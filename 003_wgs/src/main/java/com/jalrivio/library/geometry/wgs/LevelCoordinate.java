/*
 * Extends a WGS84 coordinate with an integer storey level. Serialization writes the base latitude
 * and longitude first and then the level, and reading accepts input that has no level. Equality
 * and hashing are inherited from Coordinate, so two instances that differ only in level compare
 * equal and hash the same.
 */
package com.jalrivio.library.geometry.wgs;

import com.jalrivio.library.io.IInputObject;
import com.jalrivio.library.io.IOutputObject;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A WGS84 coordinate on a particular level.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
@ApiModel(description = "Represents a coordinate on a level.", parent = Coordinate.class)
public class LevelCoordinate extends Coordinate {
    /**
     * Key under which the level is written and read.
     */
    public static final String LEVEL = "level";

    /**
     * The level of the coordinate.
     * <br>0 = ground level / 1st storey.
     * <br> + = above ground
     * <br> - = below ground
     */
    @XmlAttribute(required = true)
    @ApiModelProperty(
            value = "The level of the coordinate.",
            notes = "0=ground level, +=above ground, -=below ground",
            required = true)
    private int level;

    /**
     * Standard constructor for deserialization and JAXB.
     */
    public LevelCoordinate() {
    }

    public LevelCoordinate(double longitude, double latitude, int level) {
        super(longitude, latitude);
        this.level = level;
    }

    /**
     * The copy constructor takes only a LevelCoordinate, so a plain Coordinate has to go through
     * the three-argument constructor.
     */
    public LevelCoordinate(LevelCoordinate copy) {
        super(copy);
        level = copy.level;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void readObject(IInputObject input) throws IOException {
        super.readObject(input);
        // Any IOException from reading the level is swallowed, so the level keeps its prior value
        // (0 on a fresh instance) and input without a level still loads.
        try {
            level = input.readInt(LEVEL);
        } catch(IOException e) {}
    }

    @Override
    public void writeObject(IOutputObject output) throws IOException {
        super.writeObject(output);
        // The level comes after the base fields, matching the order in readObject.
        output.writeInt(LEVEL, level);
    }
}
