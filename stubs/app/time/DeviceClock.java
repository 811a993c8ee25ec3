// Stand-in for Play services' default clock of the analytics upload handler (not served here): a type only.
package app.time;

public class DeviceClock {
}
