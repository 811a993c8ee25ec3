// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration (not served here).
package database;

import android.content.Context;

public class AdapterConfig {
    public Context context;
    public String name;
    public Object callback;
    public boolean noBackupDirectory;
    public boolean allowDataLossOnRecovery;
}
