/*
 * Passes PathSegmentSerializer.class to the SerializerClassDescriptor constructor and declares
 * nothing else.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link PathSegmentSerializer}.
 */
public class PathSegmentSerializerDescriptor extends SerializerClassDescriptor {

    public PathSegmentSerializerDescriptor() {
        super(PathSegmentSerializer.class);
    }
}
