/*
 * Mutable holder of five float edge and corner values, constructed through its parent with
 * argument 0.
 */
package app.bottombar;

public class BottomAppBarShapeState extends app.network.ApiEnvironment implements Cloneable {
    public float topEdge;
    public float bottomEdge;
    public float cornerRadius;
    public float startEdge;
    public float endEdge;

    protected BottomAppBarShapeState() {
        super(0);
    }
}
