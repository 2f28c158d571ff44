/*
 * Reports connectivity changes to a single listener held in a static field. Each time the receiver
 * fires, it asks the connectivity manager for the active network and passes true only when one
 * exists and is connected or connecting. isConnected can also be called directly, and it reaches
 * the system service through MyApplication.getInstance's application context.
 */
package renvarix.city.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetCheck extends BroadcastReceiver {

    /**
     * Only one listener can be held at a time: assigning a new one replaces the old one, and null
     * makes onReceive do nothing.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected());
        }
    }

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
