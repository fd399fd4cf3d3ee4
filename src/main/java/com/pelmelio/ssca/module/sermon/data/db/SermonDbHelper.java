/*
 * Opens the sermon content database through the SQLCipher asset helper base class. It stores the
 * database under the app's external files directory and uses version 21, which is also set as the
 * forced upgrade version.
 */
package com.pelmelio.ssca.module.sermon.data.db;

import android.content.Context;

import com.fenlanix.framework.sqlcipher.SqlCipherAssetHelper;
import com.pelmelio.ssca.module.sermon.SermonConstants;

import java.io.File;

public class SermonDbHelper extends SqlCipherAssetHelper {

    public SermonDbHelper(Context context) {
        // The location passed here is null when the external files directory is unavailable; the
        // version argument is 21.
        super(context,
                SermonConstants.DATABASE_NAME, "",
                getExternalFilesPath(context),
                null, 21);
        // Kept equal to the version passed to the constructor above.
        super.forcedUpgradeVersion = 21;
    }

    private static String getExternalFilesPath(Context context) {
        // Android returns null here when shared storage is not available.
        File externalFilesDir = context.getExternalFilesDir(null);
        return externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null;
    }
}
