// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Stroke (not served): an outline width and colour.
package com.baidu.mapapi.map;

public class Stroke {
    public final int strokeWidth;
    public final int color;

    public Stroke(int width, int color) {
        this.strokeWidth = width;
        this.color = color;
    }
}
