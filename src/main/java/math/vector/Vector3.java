package math.vector;

/**
 * 三维点。
 */
public class Vector3 {

    /**
     * X值。
     */
    public float offsetX;

    /**
     * Y值。
     */
    public float offsetY;

    /**
     * Z值。
     */
    public float offsetZ;
}
