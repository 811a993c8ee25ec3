// Stand-in for the Play-services dynamic-module selection result.
package app.media;

public final class VersionSelection {
    public int localVersion;
    public int remoteVersion;
    public int selection;

    public VersionSelection(int selection) {
        this.selection = selection;
    }
}
