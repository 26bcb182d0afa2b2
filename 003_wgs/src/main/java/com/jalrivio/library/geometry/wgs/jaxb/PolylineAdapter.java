/*
 * Maps a coordinate list to and from one encoded polyline string for JAXB, using the shared
 * `Coordinates.CODEC` in both directions.
 */
package com.jalrivio.library.geometry.wgs.jaxb;

import android.annotation.SuppressLint;

import com.jalrivio.library.geometry.wgs.Coordinate;
import com.jalrivio.library.geometry.wgs.Coordinates;

import java.util.List;

import javax.xml.bind.annotation.adapters.XmlAdapter;

@SuppressLint("all")
public class PolylineAdapter extends XmlAdapter<String, List<Coordinate>> {

	@Override
	public List<Coordinate> unmarshal(String v) throws Exception {
		// Null passes straight through, so a missing value stays null.
		if (v == null) {
			return null;
		}
		return Coordinates.CODEC.decode(v);
	}

	@Override
	public String marshal(List<Coordinate> v) throws Exception {
		// Null is returned without calling the codec.
		if (v == null) {
			return null;
		}
		return Coordinates.CODEC.encode(v);
	}
}
