// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapPoi (not served): a named place on the map.
// The plain map stand-in shows no places of its own, so none is ever tapped.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapPoi {
    private final String name;
    private final LatLng position;

    MapPoi(String name, LatLng position) {
        this.name = name;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public LatLng getPosition() {
        return position;
    }
}
