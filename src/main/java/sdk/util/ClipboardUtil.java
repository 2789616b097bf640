package sdk.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Writes text to the system clipboard.
 */
public class ClipboardUtil {

    /**
     * Puts the text on the clipboard as a plain-text clip.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever clip was there. "text" is only the clip's label.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
