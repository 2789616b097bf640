package sdk.payment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.DialogInterface;
import android.net.Uri;
import android.util.Log;

/**
 * The update check behind SMGameAPI.checkUpdate: offers a newer version in a dialog on the
 * calling Activity.
 */
public class PaymentReporter {

    private static final PaymentReporter INSTANCE = new PaymentReporter();

    public static PaymentReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the dialog only when versionCode is above the installed one. updateType 1 is a forced
     * update, whose dialog can't be closed; the update button opens downloadUrl and leaves the
     * dialog up.
     */
    public void report(int versionCode, String downloadUrl, Context context, String versionName, int updateType, String fixed) {
        try {
            // An equal or lower versionCode shows nothing.
            if (versionCode <= context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode) {
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // When the package is not found, the check only logs and shows no dialog.
            Log.e("SMGParams", "检查更新失败: e-->" + e);
            return;
        }
        // Any updateType other than 1 is an optional update.
        boolean forced = updateType == 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("新版本 " + versionName)
                .setCancelable(!forced)
                .setPositiveButton("更新", null);
        if (!forced) {
            builder.setNegativeButton("取消", null);
        }
        AlertDialog dialog = builder.show();
        // getButton works only after show(). The context must be an Activity for the dialog to
        // have a window.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v ->
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl))));
    }
}
