// Stand-in for the data-transport batched log request.
package n3;

public class Payload {
}
