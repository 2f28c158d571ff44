// Stand-in for Google Maps Android API's BitmapDescriptorFactory: loads nothing, keeps the resource id.
package com.google.android.gms.maps.model;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
