/*
 * Binds the polyline XmlAdapter to the fields of a JAXB root element, and checks that a coordinate
 * list is marshalled as its encoded string and unmarshalled back.
 */
package com.jalrivio.library.geometry.wgs.jaxb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrivio.library.geometry.wgs.Coordinate;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.junit.jupiter.api.Test;

public class PolylineAdapterTest {

    /** A caller's class naming the binding on its fields. */
    @XmlRootElement
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Track {
        /**
         * With FIELD access the public fields are bound directly, each one through the adapter.
         */
        @XmlJavaTypeAdapter(PolylineAdapter.class)
        public List<Coordinate> line;

        @XmlJavaTypeAdapter(PolylineAdapter.class)
        public List<Coordinate> missing;
    }

    @Test
    public void jaxbMarshalsTheEncodedStringAndBack() throws Exception {
        Track track = new Track();
        track.line = Arrays.asList(new Coordinate(1.5, 1.5), new Coordinate(1.5, 2.0));
        JAXBContext context = JAXBContext.newInstance(Track.class);
        StringWriter xml = new StringWriter();
        context.createMarshaller().marshal(track, xml);
        assertTrue(xml.toString().contains("<line>_upzA_upzA_qo]?</line>"), xml.toString());
        // A null list produces no element at all, so its name does not appear anywhere.
        assertFalse(xml.toString().contains("missing"), xml.toString());

        Track read = (Track) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
        assertEquals(track.line, read.line);
        // With no element to read, the field stays null after unmarshalling.
        assertNull(read.missing);
    }

}
