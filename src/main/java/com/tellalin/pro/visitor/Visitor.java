package com.tellalin.pro.visitor;

/**
 * Visitor of a host object; implementers dispatch on the type of the host.
 */
public interface Visitor {

    void visit(Object host);
}
