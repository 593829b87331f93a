/*
 * Combines the server configuration's anti-VPN switch with the transports of the active network,
 * and can show a dialog that ends the app's task. The configuration is read first, so while the
 * switch is off no network is queried. Callers decide when to check and when to warn.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.db.DatabaseHelper;

/**
 * The VPN check: a VPN counts while the server's configuration turns the anti-VPN check on.
 */
public class VpnChecker {

    private final Context context;

    public VpnChecker(Context context) {
        this.context = context;
    }

    /**
     * true when the active network runs over a VPN and the configuration's anti_vpn_enable is on.
     */
    public boolean isVpnDetected() {
        // A null or false switch counts as off.
        if (!Boolean.TRUE.equals(new DatabaseHelper(context).getConfiguration().getAppConfig().getAntiVpnEnable())) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // A null capabilities result counts as no VPN.
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /**
     * A dialog that cannot be dismissed; its button closes the app's screens.
     */
    public void showVpnWarning(Activity activity, String title, String message) {
        // The dialog is not cancellable, so the back key and taps outside leave it open. Its
        // button is the only way out.
        new MaterialAlertDialogBuilder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Fechar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // finishAffinity finishes this activity and every activity below it in the
                        // same task.
                        activity.finishAffinity();
                    }
                })
                .show();
    }
}
