// Stand-in for the Play-services task completion source of an app-set id request.
package l5;

public final class TaskResultSource {
}
