/*
 * Extends EdgeTreatment with public float fields for a horizontal offset and four corner values.
 */
package app.bottombar;

import com.google.android.material.shape.EdgeTreatment;

public final class ShapeState extends EdgeTreatment implements Cloneable {
    public float horizontalOffset;
    public float topLeft;
    public float topRight;
    public float bottomRight;
    public float bottomLeft;
}
