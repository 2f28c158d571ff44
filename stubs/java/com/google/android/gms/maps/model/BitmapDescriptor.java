// Stand-in for Google Maps Android API's BitmapDescriptor: holds the drawable resource id of a marker icon.
package com.google.android.gms.maps.model;

public class BitmapDescriptor {

    private final int resourceId;

    public BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
