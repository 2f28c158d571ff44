// Stand-in for Google Maps Android API's Marker: a marker the GoogleMap stand-in keeps (nothing is drawn).
package com.google.android.gms.maps.model;

public class Marker {

    private final LatLng position;
    private final String title;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
        title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
