// Stand-in for Baidu map's MapPoi (the stand-in map has no points of interest to tap).
package com.baidu.mapapi.map;

public class MapPoi {
}
