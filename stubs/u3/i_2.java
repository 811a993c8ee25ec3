// Stand-in for the data-transport event-store function (database or cursor in, result out).
package u3;

public interface i_2 {
    Object a(Object input);
}
