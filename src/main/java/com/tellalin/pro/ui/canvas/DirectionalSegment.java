package com.tellalin.pro.ui.canvas;

/**
 * DirectionalSegment is more then a segNmbr only.
 * This class represents a DirectionalSegment of a Curve.
 *
 */
public class DirectionalSegment
{
    // -1 is an invalid entry !
    public int segment        = -1;

    // 1 = handle of a horizontal segment, 3 = handle of a vertical segment,
    // 5 = on a horizontal segment, 7 = on a vertical segment,
    // -1 = unset or neither horizontal nor vertical
    public int direction      = -1;

    // >=0  => from start, XX% - as percentage from start to end-point
    // <0   => from end,   XX% - as percentage from end to start (hinge-point)
    public double relativePosition = 0.0;
}
