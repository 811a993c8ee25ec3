// Stand-in for the data-transport transport context.
package o3;

public interface i_2 {
}
