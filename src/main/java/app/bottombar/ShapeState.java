package app.bottombar;

import g6.e_2;

/**
 * Holds five float values; each stays 0f until a caller assigns it.
 */
public final class ShapeState extends e_2 implements Cloneable {
    public float horizontalOffset;
    public float topLeft;
    public float topRight;
    public float bottomRight;
    public float bottomLeft;
}
