// Stand-in for the Play Core lazy producer.
package playcore;

public interface Producer {
    Object produce();
}
