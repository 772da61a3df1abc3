// Stand-in for the Baidu Map SDK marker image (not served).
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
