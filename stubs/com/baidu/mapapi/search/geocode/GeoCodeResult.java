// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.geocode.GeoCodeResult (not served); the code
// asks for no forward geocoding, so it is never answered.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
