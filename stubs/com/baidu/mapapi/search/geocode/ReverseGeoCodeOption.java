// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.geocode.ReverseGeoCodeOption:
// the app only creates one, so it carries no options here.
package com.baidu.mapapi.search.geocode;

public class ReverseGeoCodeOption {
}
