// Stand-in for WorkManager's ConstraintTracker (not served here): the last known constraint state.
package constraints;

public class ConstraintTracker {
    public Object currentState;
}
