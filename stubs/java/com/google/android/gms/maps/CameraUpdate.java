// Stand-in for Google Maps Android API's CameraUpdate: a change it applies to a map's camera state.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraUpdate {

    abstract CameraPosition apply(CameraPosition camera);
}
