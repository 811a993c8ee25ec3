// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper (not served here): keeps its configuration.
package framework;

import android.content.Context;

import database.SupportSQLiteOpenHelper;

public class FrameworkSQLiteOpenHelper implements SupportSQLiteOpenHelper {
    public final Context context;
    public final String name;
    public final Object callback;
    public final boolean noBackupDirectory;
    public final boolean allowDataLossOnRecovery;

    /**
     * Only stores its arguments and never opens a database, unlike the androidx.sqlite helper.
     */
    public FrameworkSQLiteOpenHelper(Context context, String name, Object callback, boolean noBackupDirectory,
            boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.noBackupDirectory = noBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }
}
