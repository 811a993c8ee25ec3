// Stand-in for AndroidX Core's font info entry (not served here).
package fontdata;

public class FontEntry {
    public int weight;
    public boolean italic;
}
