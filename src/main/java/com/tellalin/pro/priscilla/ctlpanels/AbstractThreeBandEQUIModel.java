/*
 * Base for three-band EQ models; it adds nothing to AbstractUIModel.
 */
package com.tellalin.pro.priscilla.ctlpanels;

public abstract class AbstractThreeBandEQUIModel extends AbstractUIModel implements ThreeBandEQUIModel
{
}
