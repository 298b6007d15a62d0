// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.poi.PoiDetailSearchResult (not served); never answered.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
