/*
 * Graph model that reports expansion type 0 and treats no node as expandable, otherwise behaving
 * as DefaultGraphModel.
 */
package com.tellalin.pro.ui.graph.graph2d;

public class DefaultExpandableGraphModel extends DefaultGraphModel implements ExpandableGraphModel
{
    public DefaultExpandableGraphModel()
    {
    }//end DefaultExpandableGraphModel()

    public int getExpansionType()
    {
        return 0;
    }//end getExpansionType()

    public boolean isExpandable(Object node)
    {
        return false;
    }//end isExpandable(Object)
}
