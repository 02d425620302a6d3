/*
 * Base for page-setup models; it adds nothing to AbstractUIModel.
 */
package com.tellalin.pro.priscilla.ctlpanels;

public abstract class AbstractPageSetupUIModel extends AbstractUIModel implements PageSetupUIModel
{
}
